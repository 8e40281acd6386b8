/*
 * Holds a status string together with a list of Pedidos and a list of Compromissos. The setters
 * store the lists they are given and the getters return those same references without copying, so
 * a change made through a returned list shows up in this object.
 */
package com.ralronex.agendaoficial.BancoLocal;

import com.ralronex.agendaoficial.Eventos.Compromissos;
import com.ralronex.agendaoficial.Eventos.Pedidos;

import java.util.ArrayList;

public class EventosAtt{
    private String status;
    private ArrayList<Pedidos> pedidosAtt;
    private ArrayList<Compromissos> compromissosAtt;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Pedidos> getPedidosAtt() {
        return pedidosAtt;
    }

    public void setPedidosAtt(ArrayList<Pedidos> pedidosAtt) {
        this.pedidosAtt = pedidosAtt;
    }

    public ArrayList<Compromissos> getCompromissosAtt() {
        return compromissosAtt;
    }

    public void setCompromissosAtt(ArrayList<Compromissos> compromissosAtt) {
        this.compromissosAtt = compromissosAtt;
    }
}
