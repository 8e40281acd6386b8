package com.ralronex.agendaoficial.AdicionarClasses;

import java.util.ArrayList;

/**
 * Reply of select/paises: a status and the list of Paises.
 */
public class PaisesResponse {
    private String status;
    private ArrayList<Paises> paises;

    public String getStatus() {
        return status;
    }

    public ArrayList<Paises> getPaises() {
        return paises;
    }
}
