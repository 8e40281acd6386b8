package com.ralronex.agendaoficial.Login;

/**
 * Reply of login/verificaassinatura: status "200" when the subscription is in order, "300" when
 * it is not, with the address to send the user to in redireciona.
 */
public class VerificaAssinaturaResponse {
    private String status;
    private String redireciona;

    public String getStatus() {
        return status;
    }

    public String getRedireciona() {
        return redireciona;
    }
}
