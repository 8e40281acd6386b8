/*
 * Gson fills only status from the save reply; the app reads nothing else from it.
 */
package com.ralronex.agendaoficial.Perfil;

/**
 * Reply of usuario/salvar.
 */
public class SalvarPerfilResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
