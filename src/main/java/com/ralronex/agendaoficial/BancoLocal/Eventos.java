/*
 * Maps one row of a local DBFlow table that holds a calendar entry, with its key assigned by the
 * database. Every column except codigo is a String, so dates, times, flags and codes are all
 * stored as text exactly as the caller sets them. Callers fill an instance through the setters and
 * persist it with the save, insert or update methods inherited from BaseModel.
 */
package com.ralronex.agendaoficial.BancoLocal;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row model for the Eventos table: one pedido or compromisso of the calendar, flattened
 * by LocalData. codigo is the autoincrement key and stays 0 until the row is inserted.
 */
@Table(database = AgendaDatabase.class)
public class Eventos extends BaseModel {
    /**
     * Because the key is autoincrement, two inserts with identical column values still create two
     * separate rows.
     */
    @PrimaryKey(autoincrement = true)
    private int codigo;
    /**
     * The flag is free text: nothing here limits it to fixed values, and it reads back null if
     * never set.
     */
    @Column
    private String cancelado;
    @Column
    private String aprovado;
    /**
     * Times and the date are text, so sorting or range queries on them are only correct if every
     * writer uses one format that sorts lexically.
     */
    @Column
    private String hora_ini;
    @Column
    private String hora_fim;
    @Column
    private String data;
    @Column
    private String local;
    @Column
    private String nome_art;
    @Column
    private String cod_art;
    @Column
    private String cor_art;
    @Column
    private String evento;
    @Column
    private String tipo;
    /**
     * cod_evento is independent of codigo. codigo comes from the local database, while cod_evento
     * holds whatever string the caller stores.
     */
    @Column
    private String cod_evento;

    public int getCodigo() {
        return codigo;
    }

    /**
     * Setting codigo to the key of an existing row makes save or update act on that row instead of
     * adding a new one.
     */
    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCancelado() {
        return cancelado;
    }

    public void setCancelado(String cancelado) {
        this.cancelado = cancelado;
    }

    public String getAprovado() {
        return aprovado;
    }

    public void setAprovado(String aprovado) {
        this.aprovado = aprovado;
    }

    public String getHora_ini() {
        return hora_ini;
    }

    public void setHora_ini(String hora_ini) {
        this.hora_ini = hora_ini;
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

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCod_art() {
        return cod_art;
    }

    public void setCod_art(String cod_art) {
        this.cod_art = cod_art;
    }

    public String getCor_art() {
        return cor_art;
    }

    public void setCor_art(String cor_art) {
        this.cor_art = cor_art;
    }

    public String getEvento() {
        return evento;
    }

    public void setEvento(String evento) {
        this.evento = evento;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCod_evento() {
        return cod_evento;
    }

    public void setCod_evento(String cod_evento) {
        this.cod_evento = cod_evento;
    }
}
