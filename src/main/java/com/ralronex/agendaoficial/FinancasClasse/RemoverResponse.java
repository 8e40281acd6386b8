package com.ralronex.agendaoficial.FinancasClasse;

/**
 * Reply of despesas/alterar, which removes a receipt from an expense.
 */
public class RemoverResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
