package com.ralronex.agendaoficial.AdicionarClasses;

import java.util.ArrayList;

/**
 * Reply of select/cidades: a status and the list of Cidades.
 */
public class CidadesResponse {
    private String status;
    private ArrayList<Cidades> cidades;

    public String getStatus() {
        return status;
    }

    public ArrayList<Cidades> getCidades() {
        return cidades;
    }
}
