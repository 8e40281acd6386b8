/*
 * Mutable row model for the month list. It mixes day data (day text, weekday text and a Date) with
 * the fields of one pedido or compromisso. A row is built empty or with only its day fields, then
 * filled through setters. Nothing in the class checks that tipo, tipo_evento and the filled fields
 * agree with each other.
 */
package com.ralronex.agendaoficial.Eventos;

import java.util.Date;

/**
 * One row of the month list: a pedido or compromisso of a day, or a day without events. tipo 0
 * is the first row of a day, tipo 1 a further row; tipo_evento is "agenda", "reserva" or
 * "compromisso".
 */
public class Eventos {
    private String dia;
    private String diasemana;
    /**
     * data is a real Date, while datatxt holds a date as text. They are set separately, and
     * nothing here keeps them in step.
     */
    private Date data;
    /**
     * This is a primitive int, so a row that never gets setTipo reads 0. That marks it as the
     * first row of a day.
     */
    private int tipo;
    /**
     * The setter stores any text unchecked, so a misspelt type is kept as is. Readers comparing
     * against the three names get no match.
     */
    private String tipo_evento;
    private String tipoE;
    private String evento;
    private String datatxt;
    private String hora_inicio;
    private String hora_fim;
    private String nome_cid;
    private String uf_est;
    private String nome_art;
    private String cor_art;
    private String codigo_com;
    private String descricao_com;
    private String codigo_ped;
    private String fechado_ped;
    /**
     * The pedido flags are text, not booleans. Readers compare strings and must allow for null
     * when the setter was never called.
     */
    private String cancel_ped;
    private String aprovado_ped;
    private String nome_eve;

    public Eventos() {
    }

    /**
     * Day-only constructor. It leaves tipo at 0 and every event field null, so the row is a first
     * row with no event data.
     */
    public Eventos(String dia, String diasemana, Date data) {
        this.dia = dia;
        this.diasemana = diasemana;
        this.data = data;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getDiasemana() {
        return diasemana;
    }

    public void setDiasemana(String diasemana) {
        this.diasemana = diasemana;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public String getTipo_evento() {
        return tipo_evento;
    }

    public void setTipo_evento(String tipo_evento) {
        this.tipo_evento = tipo_evento;
    }

    public void setTipoE(String tipoE) {
        this.tipoE = tipoE;
    }

    public String getEvento() {
        return evento;
    }

    public void setEvento(String evento) {
        this.evento = evento;
    }

    public String getDatatxt() {
        return datatxt;
    }

    public void setDatatxt(String datatxt) {
        this.datatxt = datatxt;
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

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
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

    public void setCor_art(String cor_art) {
        this.cor_art = cor_art;
    }

    public String getCodigo_com() {
        return codigo_com;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    public void setDescricao_com(String descricao_com) {
        this.descricao_com = descricao_com;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public void setFechado_ped(String fechado_ped) {
        this.fechado_ped = fechado_ped;
    }

    public String getCancel_ped() {
        return cancel_ped;
    }

    public void setCancel_ped(String cancel_ped) {
        this.cancel_ped = cancel_ped;
    }

    public void setAprovado_ped(String aprovado_ped) {
        this.aprovado_ped = aprovado_ped;
    }

    public void setNome_eve(String nome_eve) {
        this.nome_eve = nome_eve;
    }
}
