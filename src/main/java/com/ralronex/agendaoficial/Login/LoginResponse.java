package com.ralronex.agendaoficial.Login;

/**
 * Reply of login/entrar/: the user, the default artist and the group's permissions.
 */
public class LoginResponse {
    private String status;
    private Usuario usuario;
    private ArtistaPadrao artista_padrao;
    private Permissoes permissoes;

    public String getStatus() {
        return status;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public ArtistaPadrao getArtista_padrao() {
        return artista_padrao;
    }

    public Permissoes getPermissoes() {
        return permissoes;
    }
}
