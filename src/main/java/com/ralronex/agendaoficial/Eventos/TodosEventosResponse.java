package com.ralronex.agendaoficial.Eventos;

import java.util.ArrayList;

/**
 * Reply of calendario/porartista, calendario/todos and calendario/todosOff: the pedidos and the
 * compromissos of the period. LocalData also builds one from the local table.
 */
public class TodosEventosResponse {
    private String status;
    private ArrayList<Pedidos> pedidos;
    private ArrayList<Compromissos> compromissos;

    public String getStatus() {
        return status;
    }

    public ArrayList<Pedidos> getPedidos() {
        return pedidos;
    }

    public void setPedidos(ArrayList<Pedidos> pedidos) {
        this.pedidos = pedidos;
    }

    public ArrayList<Compromissos> getCompromissos() {
        return compromissos;
    }

    public void setCompromissos(ArrayList<Compromissos> compromissos) {
        this.compromissos = compromissos;
    }
}
