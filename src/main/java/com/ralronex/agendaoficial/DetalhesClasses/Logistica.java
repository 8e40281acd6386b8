/*
 * Groups several lists of nested Parcelable records with one LogisticaPedido value, and parcels
 * the whole tree in a single pass. writeToParcel writes each list with writeTypedList and the
 * single value with writeValue, and the constructor reads them back in the same order with the
 * matching CREATORs. A null list survives the round trip as null, and a non-null list is rebuilt
 * as a new ArrayList.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Logistica implements Parcelable {

    public ArrayList<Origem> getOrigem() {
        return origem;
    }

    public void setOrigem(ArrayList<Origem> origem) {
        this.origem = origem;
    }

    /**
     * origem is declared after its accessors but is written third, after destino and base. Parcel
     * order follows writeToParcel, not the order of declarations.
     */
    private ArrayList<Origem> origem;
    private ArrayList<Localizacao> destino;
    private ArrayList<Localizacao> base;
    private LogisticaPedido logistica;
    private ArrayList<Funcionario> funcionarios;
    private ArrayList<Artista> artista;

    public ArrayList<Localizacao> getDestino() {
        return destino;
    }

    public void setDestino(ArrayList<Localizacao> destino) {
        this.destino = destino;
    }

    public ArrayList<Localizacao> getBase() {
        return base;
    }

    public void setBase(ArrayList<Localizacao> base) {
        this.base = base;
    }

    public LogisticaPedido getLogistica() {
        return logistica;
    }

    public void setLogistica(LogisticaPedido logistica) {
        this.logistica = logistica;
    }

    public ArrayList<Funcionario> getFuncionarios() {
        return funcionarios;
    }

    public void setFuncionarios(ArrayList<Funcionario> funcionarios) {
        this.funcionarios = funcionarios;
    }

    public ArrayList<Artista> getArtista() {
        return artista;
    }

    public void setArtista(ArrayList<Artista> artista) {
        this.artista = artista;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the list size and then each element through that element's own
        // writeToParcel. A null list is written as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(this.destino);
        dest.writeTypedList(this.base);
        dest.writeTypedList(this.origem);
        // writeValue stores a type tag ahead of the value, and readValue uses that tag to choose
        // how to read it back. A null logistica therefore round-trips as null.
        dest.writeValue(this.logistica);
        dest.writeTypedList(this.funcionarios);
        dest.writeTypedList(this.artista);
    }

    /**
     * Reads the fields back in the order they were written; destino and base each with
     * Localizacao.CREATOR. Changing the order here or in writeToParcel alone swaps destino and base
     * without any error.
     */
    protected Logistica(Parcel in) {
        this.destino = in.createTypedArrayList(Localizacao.CREATOR);
        this.base = in.createTypedArrayList(Localizacao.CREATOR);
        this.origem = in.createTypedArrayList(Origem.CREATOR);
        // The class loader lets readValue find the concrete class named in the stream. The cast
        // throws ClassCastException if the stored value is not a LogisticaPedido.
        this.logistica = (LogisticaPedido) in.readValue(LogisticaPedido.class.getClassLoader());
        this.funcionarios = in.createTypedArrayList(Funcionario.CREATOR);
        this.artista = in.createTypedArrayList(Artista.CREATOR);
    }

    /**
     * Gives Parcel the static hook it needs to rebuild a Logistica, including every nested list.
     */
    public static final Parcelable.Creator<Logistica> CREATOR = new Parcelable.Creator<Logistica>() {
        @Override
        public Logistica createFromParcel(Parcel source) {
            return new Logistica(source);
        }

        @Override
        public Logistica[] newArray(int size) {
            return new Logistica[size];
        }
    };
}
