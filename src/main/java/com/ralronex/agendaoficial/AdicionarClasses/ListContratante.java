package com.ralronex.agendaoficial.AdicionarClasses;

/**
 * One row of the contratante drop-down: the label shown and its avaliacao ("1" warning, "cad"
 * create row, "mens" message row).
 */
public class ListContratante {

    private String contato;
    private String avaliacao;

    public ListContratante(String contato, String avaliacao) {
        this.contato = contato;
        this.avaliacao = avaliacao;
    }

    public String getContato() {
        return contato;
    }

    public String getAvaliacao() {
        return avaliacao;
    }
}
