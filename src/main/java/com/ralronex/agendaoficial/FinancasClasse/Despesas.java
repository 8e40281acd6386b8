/*
 * Holds a map from string keys to Model entries and declares itself Parcelable so it can be passed
 * where Android expects a Parcelable.
 */
package com.ralronex.agendaoficial.FinancasClasse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class Despesas implements Parcelable{

    private Map<String,Model> dados;

    protected Despesas(Parcel in) {
    }

    /**
     * Returns the map instance last passed to setDados, or null if setDados has not been called on
     * this object.
     */
    public Map<String, Model> getDados() {
        return dados;
    }

    public void setDados(Map<String, Model> dados) {
        this.dados = dados;
    }

    public static final Creator<Despesas> CREATOR = new Creator<Despesas>() {
        @Override
        public Despesas createFromParcel(Parcel in) {
            return new Despesas(in);
        }

        @Override
        public Despesas[] newArray(int size) {
            return new Despesas[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
