package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Holds the calendario list and totais.
 */
public class FinancasD implements Parcelable {
    private ArrayList<Calendario> calendario;
    private Totais totais;

    /**
     * Totais is not a parameter, so it stays null until setTotais.
     */
    public FinancasD(ArrayList<Calendario> calendario) {
        this.calendario = calendario;
    }

    /**
     * Reads nothing, matching the empty writeToParcel. Keep both in step when adding fields.
     */
    protected FinancasD(Parcel in) {
    }

    public static final Creator<FinancasD> CREATOR = new Creator<FinancasD>() {
        @Override
        public FinancasD createFromParcel(Parcel in) {
            return new FinancasD(in);
        }

        @Override
        public FinancasD[] newArray(int size) {
            return new FinancasD[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ArrayList<Calendario> getCalendario() {
        return calendario;
    }

    public void setCalendario(ArrayList<Calendario> calendario) {
        this.calendario = calendario;
    }

    public Totais getTotais() {
        return totais;
    }

    public void setTotais(Totais totais) {
        this.totais = totais;
    }
}
