/*
 * Carries one compromisso's values with no behaviour beyond storing and returning them. An
 * instance is either built empty and filled through the setters, or filled all at once through the
 * eleven-argument constructor.
 */
package com.ralronex.agendaoficial.Eventos;

/**
 * A compromisso as the calendar replies list it. Plain holder with no table annotation and no
 * logic. Every field is a String, including codes, times and the date, and setters store values
 * unchanged with no parsing or null checks.
 */
public class Compromissos {
    private String codigo_com;
    private String descricao_com;
    /**
     * Start and end times are independent strings, and nothing checks that hora_fim comes after
     * hora_inicio or that either is a valid time.
     */
    private String hora_inicio;
    private String hora_fim;
    private String data;
    private String nome_cid;
    private String uf_est;
    private String nome_art;
    private String codigo_art;
    private String cor_art;
    private String tipo;

    /**
     * Leaves every field null until the matching setter runs, so each getter on a fresh instance
     * returns null.
     */
    public Compromissos() {
    }

    /**
     * Takes codigo_art first, ahead of codigo_com, which differs from the field order. Because all
     * eleven parameters are Strings, swapping two arguments compiles and silently stores values in
     * the wrong fields. For example, passing the compromisso code first puts it into codigo_art,
     * and codigo_com then receives the next argument.
     */
    public Compromissos(String codigo_art, String codigo_com, String descricao_com, String hora_inicio,
                        String hora_fim, String data, String nome_cid, String uf_est, String nome_art,
                        String cor_art, String tipo) {
        this.codigo_art = codigo_art;
        this.codigo_com = codigo_com;
        this.descricao_com = descricao_com;
        this.hora_inicio = hora_inicio;
        this.hora_fim = hora_fim;
        this.data = data;
        this.nome_cid = nome_cid;
        this.uf_est = uf_est;
        this.nome_art = nome_art;
        this.cor_art = cor_art;
        this.tipo = tipo;
    }

    public String getCodigo_com() {
        return codigo_com;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    public String getDescricao_com() {
        return descricao_com;
    }

    public void setDescricao_com(String descricao_com) {
        this.descricao_com = descricao_com;
    }

    public String getHora_inicio() {
        return hora_inicio;
    }

    public void setHora_inicio(String hora_inicio) {
        this.hora_inicio = hora_inicio;
    }

    public String getHora_fim() {
        return hora_fim;
    }

    public void setHora_fim(String hora_fim) {
        this.hora_fim = hora_fim;
    }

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

    /**
     * Set by the first constructor argument, not in the position this field holds among the
     * declarations.
     */
    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getCor_art() {
        return cor_art;
    }

    public void setCor_art(String cor_art) {
        this.cor_art = cor_art;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
