package com.ralronex.agendaoficial.AdicionarClasses;

import java.util.ArrayList;

/**
 * Reply of select/eventos: a status and the list of Evento.
 */
public class EventosResponse {
    private String status;
    private ArrayList<Evento> eventos;

    public String getStatus() {
        return status;
    }

    public ArrayList<Evento> getEventos() {
        return eventos;
    }
}
