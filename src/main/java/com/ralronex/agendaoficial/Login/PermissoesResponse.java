package com.ralronex.agendaoficial.Login;

/**
 * Reply of agenda/getPermissoes. LocalData also builds one from the local table.
 */
public class PermissoesResponse {
    private String status;
    private Permissoes permissoes;

    public String getStatus() {
        return status;
    }

    public Permissoes getPermissoes() {
        return permissoes;
    }

    public void setPermissoes(Permissoes permissoes) {
        this.permissoes = permissoes;
    }
}
