/*
 * Read-only holder of the logged-in user. Only getters exist, and every field, including codigo
 * and ano_cadastro, is a String.
 */
package com.ralronex.agendaoficial.Login;

/**
 * The logged-in user as login/entrar/ returns it. ano_cadastro is the year of registration
 * ("yyyy").
 */
public class Usuario {
    private String email;
    private String nome;
    private String codigo;
    private String cliente;
    private String grupo;
    private String foto;
    /**
     * Year arithmetic needs Integer.parseInt first. A four-digit value becomes an int, but null or
     * empty text throws NumberFormatException.
     */
    private String ano_cadastro;
    private String reserva_cli;

    public String getEmail() {
        return email;
    }

    public String getNome() {
        return nome;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getCliente() {
        return cliente;
    }

    public String getGrupo() {
        return grupo;
    }

    public String getFoto() {
        return foto;
    }

    public String getAno_cadastro() {
        return ano_cadastro;
    }

    public String getReserva_cli() {
        return reserva_cli;
    }
}
