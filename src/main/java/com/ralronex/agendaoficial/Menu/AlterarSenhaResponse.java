package com.ralronex.agendaoficial.Menu;

/**
 * Reply of usuario/alterarsenha; mensagem tells what went wrong when status is not "200".
 */
public class AlterarSenhaResponse {
    private String status;
    private String mensagem;

    public String getStatus() {
        return status;
    }

    public String getMensagem() {
        return mensagem;
    }
}
