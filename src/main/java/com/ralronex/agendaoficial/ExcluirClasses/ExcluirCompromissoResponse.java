/*
 * Holds only the status text of that reply, and nothing shown sets it.
 */
package com.ralronex.agendaoficial.ExcluirClasses;

/**
 * Reply of compromisso/inativar.
 */
public class ExcluirCompromissoResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
