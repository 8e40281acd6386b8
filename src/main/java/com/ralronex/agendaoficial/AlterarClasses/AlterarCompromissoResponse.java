/*
 * Holds only the status string the server sends back for a compromisso update.
 */
package com.ralronex.agendaoficial.AlterarClasses;

/**
 * Reply of compromisso/alterar.
 */
public class AlterarCompromissoResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
