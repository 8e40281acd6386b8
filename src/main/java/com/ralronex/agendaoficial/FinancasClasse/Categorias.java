/*
 * Carries one category's code, name and total, all as text, and copies them through a Parcel for
 * fragment arguments.
 */
package com.ralronex.agendaoficial.FinancasClasse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An expense category of the month with its total (dot-decimal string). Parcelable because each
 * finance tab receives it in its arguments.
 */
public class Categorias implements Parcelable {
    private String codigo_cat;
    private String nome_cat;
    /**
     * The total stays a string, so summing needs parsing first. With a dot decimal, "12.50" parses
     * with Double.parseDouble, but "12,50" would throw NumberFormatException.
     */
    private String total;

    /**
     * Reads in the order writeToParcel writes: code, name, total. The two methods must change
     * together.
     */
    protected Categorias(Parcel in) {
        codigo_cat = in.readString();
        nome_cat = in.readString();
        total = in.readString();
    }

    public static final Creator<Categorias> CREATOR = new Creator<Categorias>() {
        @Override
        public Categorias createFromParcel(Parcel in) {
            return new Categorias(in);
        }

        @Override
        public Categorias[] newArray(int size) {
            return new Categorias[size];
        }
    };

    public String getCodigo_cat() {
        return codigo_cat;
    }

    public String getNome_cat() {
        return nome_cat;
    }

    public String getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_cat);
        dest.writeString(nome_cat);
        dest.writeString(total);
    }
}
