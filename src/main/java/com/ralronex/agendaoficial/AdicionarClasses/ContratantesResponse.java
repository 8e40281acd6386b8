package com.ralronex.agendaoficial.AdicionarClasses;

import java.util.ArrayList;

/**
 * Reply of filtro/contratantes: a status and the list of Contatos.
 */
public class ContratantesResponse {
    private String status;
    private ArrayList<Contatos> contatos;

    public String getStatus() {
        return status;
    }

    public ArrayList<Contatos> getContatos() {
        return contatos;
    }
}
