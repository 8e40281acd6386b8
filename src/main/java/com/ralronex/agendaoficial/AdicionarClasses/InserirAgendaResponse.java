package com.ralronex.agendaoficial.AdicionarClasses;

/**
 * Reply of agenda/inserir: a status and, on success, the code of the new record.
 */
public class InserirAgendaResponse {
    private String status;
    private String codigo;

    public String getStatus() {
        return status;
    }

    public String getCodigo() {
        return codigo;
    }
}
