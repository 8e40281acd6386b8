package com.ralronex.agendaoficial.AdicionarClasses;

/**
 * Reply of compromisso/inserir: a status and, on success, the code of the new record.
 */
public class InserirCompromissoResponse {
    private String status;
    private String codigo;

    public String getStatus() {
        return status;
    }

    public String getCodigo() {
        return codigo;
    }
}
