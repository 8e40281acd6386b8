/*
 * Holds one payment record as eleven String fields that Android can pass between components inside
 * a Parcel. Each public constructor fills only some of the fields, and the rest stay null until
 * their setters run. The getters and setters read and write the fields directly, with no checks.
 * writeToParcel flattens all eleven fields in a fixed order, and CREATOR rebuilds the object
 * through the protected Parcel constructor, which reads them back in that same order.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Pagamentos implements Parcelable {

    /**
     * Every field is a String, including values and dates, so nothing is parsed or validated here;
     * a null field is written and read back as null.
     */
    private String codigo_pag;
    private String data_pagamento;
    private String valor_pag;
    private String tipo_pag;
    private String recebido_pag;
    private String recebido_pendente_pag;
    private String datarec_pag;
    private String alter_pag;
    private String codigo_ped;
    private String caminho_pag;
    private String inativo;

    public Pagamentos() {
    }

    /**
     * Sets seven fields; recebido_pendente_pag, alter_pag, codigo_ped and inativo stay null.
     */
    public Pagamentos(String codigo_pag, String data_pagamento, String valor_pag,  String tipo_pag,
                      String recebido_pag, String datarec_pag, String caminho_pag) {

        this.codigo_pag = codigo_pag;
        this.data_pagamento = data_pagamento;
        this.valor_pag = valor_pag;
        this.tipo_pag = tipo_pag;
        this.recebido_pag = recebido_pag;
        this.datarec_pag = datarec_pag;
        this.caminho_pag = caminho_pag;
    }
    /**
     * The arguments come in a different order from the seven-argument constructor (data, tipo,
     * valor, codigo), so callers must follow this order; the other seven fields stay null.
     */
    public Pagamentos(String data_pagamento, String tipo_pag, String valor_pag, String codigo_pag ) {
        this.data_pagamento = data_pagamento;
        this.tipo_pag = tipo_pag;
        this.valor_pag = valor_pag;
        this.codigo_pag = codigo_pag;
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them; changing the order in only one
     * of the two methods shifts each later value into the wrong field, so if writeToParcel dropped
     * tipo_pag, tipo_pag here would receive the value of recebido_pag.
     */
    protected Pagamentos(Parcel in) {
        codigo_pag = in.readString();
        data_pagamento = in.readString();
        valor_pag = in.readString();
        tipo_pag = in.readString();
        recebido_pag = in.readString();
        recebido_pendente_pag = in.readString();
        datarec_pag = in.readString();
        alter_pag = in.readString();
        codigo_ped = in.readString();
        caminho_pag = in.readString();
        inativo = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild Pagamentos objects and arrays from a
     * Parcel.
     */
    public static final Creator<Pagamentos> CREATOR = new Creator<Pagamentos>() {
        @Override
        public Pagamentos createFromParcel(Parcel in) {
            return new Pagamentos(in);
        }

        @Override
        public Pagamentos[] newArray(int size) {
            return new Pagamentos[size];
        }
    };

    public String getCodigo_pag() {
        return codigo_pag;
    }

    public void setCodigo_pag(String codigo_pag) {
        this.codigo_pag = codigo_pag;
    }

    public String getData_pagamento() {
        return data_pagamento;
    }

    public void setData_pagamento(String data_pagamento) {
        this.data_pagamento = data_pagamento;
    }

    public String getValor_pag() {
        return valor_pag;
    }

    public void setValor_pag(String valor_pag) {
        this.valor_pag = valor_pag;
    }

    public String getTipo_pag() {
        return tipo_pag;
    }

    public void setTipo_pag(String tipo_pag) {
        this.tipo_pag = tipo_pag;
    }

    public String getRecebido_pag() {
        return recebido_pag;
    }

    public void setRecebido_pag(String recebido_pag) {
        this.recebido_pag = recebido_pag;
    }

    public String getDatarec_pag() {
        return datarec_pag;
    }

    public void setDatarec_pag(String datarec_pag) {
        this.datarec_pag = datarec_pag;
    }

    public String getAlter_pag() {
        return alter_pag;
    }

    public void setAlter_pag(String alter_pag) {
        this.alter_pag = alter_pag;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }
    public String getCaminho_pag() {
        return caminho_pag;
    }
    public void setCaminho_pag(String caminho_pag) {
        this.caminho_pag = caminho_pag;
    }
    public String getInativo() {
        return inativo;
    }
    public void setInativo(String inativo) {
        this.inativo = inativo;
    }
    public String getRecebido_pendente_pag() {
        return recebido_pendente_pag;
    }

    public void setRecebido_pendente_pag(String recebido_pendente_pag) {
        this.recebido_pendente_pag = recebido_pendente_pag;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The flags argument is ignored; this write order is what the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(codigo_pag);
        parcel.writeString(data_pagamento);
        parcel.writeString(valor_pag);
        parcel.writeString(tipo_pag);
        parcel.writeString(recebido_pag);
        parcel.writeString(recebido_pendente_pag);
        parcel.writeString(datarec_pag);
        parcel.writeString(alter_pag);
        parcel.writeString(codigo_ped);
        parcel.writeString(caminho_pag);
        parcel.writeString(inativo);
    }
}
