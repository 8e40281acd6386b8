/*
 * Holds one expense subcategory's code, name, expense count and total, all as strings, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order, code, name, count, total, or values land in the wrong fields.
 */
package com.ralronex.agendaoficial.FinancasClasse;

import android.os.Parcel;
import android.os.Parcelable;

public class Subcategorias implements Parcelable {

    private String codigo_subc;
    private String nome_subc;
    private String quantidade;
    private String total;


    protected Subcategorias(Parcel in) {
        codigo_subc = in.readString();
        nome_subc = in.readString();
        quantidade = in.readString();
        total = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR so the system can rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<Subcategorias> CREATOR = new Creator<Subcategorias>() {
        @Override
        public Subcategorias createFromParcel(Parcel in) {
            return new Subcategorias(in);
        }

        @Override
        public Subcategorias[] newArray(int size) {
            return new Subcategorias[size];
        }
    };

    public String getCodigo_subc() {
        return codigo_subc;
    }

    public void setCodigo_subc(String codigo_subc) {
        this.codigo_subc = codigo_subc;
    }

    public String getNome_subc() {
        return nome_subc;
    }

    public void setNome_subc(String nome_subc) {
        this.nome_subc = nome_subc;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(codigo_subc);
        dest.writeString(nome_subc);
        dest.writeString(quantidade);
        dest.writeString(total);

    }
}
