/*
 * A minimal holder for an artist's name, colour, artist code and user code. It has only the
 * default constructor, so all four strings are null until set.
 */
package com.ralronex.agendaoficial.Login;

public class ArtistaVer {
    private String nome_art;
    private String cor_art;
    private String codigo_art;
    private String codigo_usu;

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCor_art() {
        return cor_art;
    }

    public void setCor_art(String cor_art) {
        this.cor_art = cor_art;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }
}
