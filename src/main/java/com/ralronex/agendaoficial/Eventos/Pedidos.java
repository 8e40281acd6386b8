/*
 * Carries one pedido's listing data between the code that fills it and the code that reads it. An
 * instance is built either in one step through the twelve-argument constructor or field by field
 * through the setters, and it keeps no derived state and checks nothing.
 */
package com.ralronex.agendaoficial.Eventos;

/**
 * A pedido (agenda or reserva) as the calendar replies list it. Plain holder with no DBFlow
 * annotations, so it is never stored in a table (that is BancoLocal.Pedidos). Every field is a
 * String, including the codes and the date and time.
 */
public class Pedidos {

    private String codigo_ped;
    private String fechado_ped;
    private String cancel_ped;
    private String aprovado_ped;
    private String hora;
    private String data;
    private String nome_cid;
    private String uf_est;
    private String nome_art;
    private String codigo_art;
    private String cor_art;
    private String nome_eve;
    private String tipo;
    private String codigo_usu;

    /**
     * Leaves every field null until the setters run.
     */
    public Pedidos() {
    }

    /**
     * Arguments are positional and all Strings, and their order (codigo_art first, then
     * codigo_ped) differs from the field order, so swapped arguments still compile and silently
     * land in the wrong field.
     */
    public Pedidos(String codigo_art, String codigo_ped, String cancel_ped, String aprovado_ped, String hora,
                   String data, String nome_cid, String uf_est, String nome_art, String cor_art,
                   String nome_eve, String tipo) {
        this.codigo_art = codigo_art;
        this.codigo_ped = codigo_ped;
        this.cancel_ped = cancel_ped;
        this.aprovado_ped = aprovado_ped;
        this.hora = hora;
        this.data = data;
        this.nome_cid = nome_cid;
        this.uf_est = uf_est;
        this.nome_art = nome_art;
        this.cor_art = cor_art;
        this.nome_eve = nome_eve;
        this.tipo = tipo;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getFechado_ped() {
        return fechado_ped;
    }

    public String getCancel_ped() {
        return cancel_ped;
    }

    public void setCancel_ped(String cancel_ped) {
        this.cancel_ped = cancel_ped;
    }

    public String getAprovado_ped() {
        return aprovado_ped;
    }

    public void setAprovado_ped(String aprovado_ped) {
        this.aprovado_ped = aprovado_ped;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    /**
     * data and hora are kept as two separate unparsed strings, so any comparison or sorting by
     * date has to parse them outside this class.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    /**
     * The string is kept exactly as supplied; no color value is parsed or checked here.
     */
    public String getCor_art() {
        return cor_art;
    }

    public void setCor_art(String cor_art) {
        this.cor_art = cor_art;
    }

    public String getNome_eve() {
        return nome_eve;
    }

    public void setNome_eve(String nome_eve) {
        this.nome_eve = nome_eve;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * Null unless setCodigo_usu was called, because neither constructor sets it.
     */
    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }
}
