package com.ralronex.agendaoficial.AdicionarClasses;

import java.util.ArrayList;

/**
 * Reply of select/locais: a status and the list of Locais.
 */
public class LocaisResponse {
    private String status;
    private ArrayList<Locais> locais;

    public String getStatus() {
        return status;
    }

    public ArrayList<Locais> getLocais() {
        return locais;
    }
}
