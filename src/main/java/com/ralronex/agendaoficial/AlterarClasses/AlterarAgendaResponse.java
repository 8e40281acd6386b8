/*
 * Holds only the status string the server sends back for an agenda update.
 */
package com.ralronex.agendaoficial.AlterarClasses;

/**
 * Reply of agenda/alterar.
 */
public class AlterarAgendaResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
