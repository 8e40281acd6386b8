/*
 * Keeps only the reply's status text, which has no setter here.
 */
package com.ralronex.agendaoficial.Login;

/**
 * Reply of login/recuperarsenha.
 */
public class EsqueceuSenhaResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
