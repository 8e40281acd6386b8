/*
 * Describes one stored payment row: an autoincrement integer key plus eight text columns, each
 * with a plain getter and setter. Every value except the key, including the amount and the dates,
 * is kept as a String, so no format or numeric range is checked when a row is saved.
 */
package com.ralronex.agendaoficial.BancoLocal;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * DBFlow table stored in AgendaDatabase. BaseModel supplies save, update and delete for each
 * instance.
 */
@Table(database = AgendaDatabase.class)
public class Pagamento extends BaseModel {
    /**
     * The autoincrement primary key, as Pagamento_Table treats it: it stays 0 until the row is
     * inserted, and SQLite assigns it then.
     */
    @PrimaryKey(autoincrement = true)
    @Column
    private int codigo;

    /**
     * Payment code kept as text beside the integer key codigo. These are separate columns, and
     * nothing here ties one to the other.
     */
    @Column
    private String codigo_pag;

    /**
     * Stored as plain text with no foreign-key annotation, so a value that matches no other row is
     * saved as given.
     */
    @Column
    private String codigo_ped;

    /**
     * Kept as text, so ordering by this column follows character order rather than calendar order,
     * unless every value shares one sortable format.
     */
    @Column
    private String data_pagamento;

    @Column
    private String tipo_pag;

    /**
     * The amount is stored as a String, so ordering by this column compares text and "10" sorts
     * before "9".
     */
    @Column
    private String valor_pag;

    @Column
    private String datarec_pag;

    @Column
    private String recebido_pag;

    @Column
    private String caminho_pag;

    public String getCodigo_pag() {
        return codigo_pag;
    }

    public void setCodigo_pag(String codigo_pag) {
        this.codigo_pag = codigo_pag;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getData_pagamento() {
        return data_pagamento;
    }

    public void setData_pagamento(String data_pagamento) {
        this.data_pagamento = data_pagamento;
    }

    public String getTipo_pag() {
        return tipo_pag;
    }

    public void setTipo_pag(String tipo_pag) {
        this.tipo_pag = tipo_pag;
    }

    public String getValor_pag() {
        return valor_pag;
    }

    public void setValor_pag(String valor_pag) {
        this.valor_pag = valor_pag;
    }

    public String getDatarec_pag() {
        return datarec_pag;
    }

    public void setDatarec_pag(String datarec_pag) {
        this.datarec_pag = datarec_pag;
    }

    public String getRecebido_pag() {
        return recebido_pag;
    }

    public void setRecebido_pag(String recebido_pag) {
        this.recebido_pag = recebido_pag;
    }

    public String getCaminho_pag() {
        return caminho_pag;
    }

    public void setCaminho_pag(String caminho_pag) {
        this.caminho_pag = caminho_pag;
    }
}
