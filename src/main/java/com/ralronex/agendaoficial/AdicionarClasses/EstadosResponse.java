package com.ralronex.agendaoficial.AdicionarClasses;

import java.util.ArrayList;

/**
 * Reply of select/estados: a status and the list of Estados.
 */
public class EstadosResponse {
    private String status;
    private ArrayList<Estados> estados;

    public String getStatus() {
        return status;
    }

    public ArrayList<Estados> getEstados() {
        return estados;
    }
}
