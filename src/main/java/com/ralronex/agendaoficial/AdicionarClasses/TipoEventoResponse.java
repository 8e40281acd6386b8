/*
 * Holds a status string and a list of Tipos records, with plain getters and setters that store and
 * return the same list reference.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

import java.util.ArrayList;

public class TipoEventoResponse {
    private String status;
   private ArrayList<Tipos> tipos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Tipos> getTipos() {
        return tipos;
    }

    public void setTipos(ArrayList<Tipos> tipos) {
        this.tipos = tipos;
    }
}
