/*
 * Holds nine String values, each set and read through its own getter and setter pair, with no
 * validation, trimming or conversion. The values cover a user's email, name, code, phone and
 * mobile numbers, a client code, and an SMTP host, address and password. Every field starts as
 * null until its setter is called, and getters return whatever was last stored, null included.
 */
package com.ralronex.agendaoficial.Perfil;

public class DadosU {
    /**
     * Two private String fields are declared on one line here, and both default to null like the
     * others.
     */
    private String email_usu,nome_usu;
    private String codigo_usu;
    private String host_smtp;
    private String email_smtp;
    private String senha_smtp;
    private String codigo_cli;
    private String telefone_usu;
    private String celular_usu;

    public String getEmail_usu() {
        return email_usu;
    }

    public void setEmail_usu(String email_usu) {
        this.email_usu = email_usu;
    }

    public String getNome_usu(){
        return nome_usu;
    }

    public void setNome_usu(String nome_usu){
        this.nome_usu= nome_usu;
    }

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public String getHost_smtp() {
        return host_smtp;
    }

    public void setHost_smtp(String host_smtp) {
        this.host_smtp = host_smtp;
    }

    public String getEmail_smtp() {
        return email_smtp;
    }

    public void setEmail_smtp(String email_smtp) {
        this.email_smtp = email_smtp;
    }

    public String getSenha_smtp() {
        return senha_smtp;
    }

    /**
     * The password is stored exactly as passed and handed back unchanged by the getter above.
     */
    public void setSenha_smtp(String senha_smtp) {
        this.senha_smtp = senha_smtp;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getTelefone_usu() {
        return telefone_usu;
    }

    public void setTelefone_usu(String telefone_usu) {
        this.telefone_usu = telefone_usu;
    }

    public String getCelular_usu() {
        return celular_usu;
    }

    public void setCelular_usu(String celular_usu) {
        this.celular_usu = celular_usu;
    }
}
