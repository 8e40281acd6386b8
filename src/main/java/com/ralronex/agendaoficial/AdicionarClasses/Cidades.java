package com.ralronex.agendaoficial.AdicionarClasses;

/**
 * Code and name of one city.
 */
public class Cidades {

    private String codigo_cid;
    private String nome_cid;

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public String getNome_cid() {
        return nome_cid;
    }
}
