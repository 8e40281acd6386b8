package com.ralronex.agendaoficial.Perfil;

/**
 * Reply of usuario/dados: the profile of the user in dados.
 */
public class DadosUsuarioResponse {
    private String status;
    private DadosU dados;

    public String getStatus() {
        return status;
    }

    public DadosU getDados() {
        return dados;
    }
}
