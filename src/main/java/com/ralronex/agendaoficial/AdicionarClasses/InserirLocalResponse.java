package com.ralronex.agendaoficial.AdicionarClasses;

/**
 * Reply of local/inserir: a status and, on success, the code of the new record.
 */
public class InserirLocalResponse {
    private String status;
    private String codigo;

    public String getStatus() {
        return status;
    }

    public String getCodigo() {
        return codigo;
    }
}
