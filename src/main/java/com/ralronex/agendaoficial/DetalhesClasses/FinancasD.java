/*
 * Holds a list of Calendario entries and a Totais value as one Parcelable. The constructor sets
 * only calendario, so totais stays null until setTotais is called, and a null totais survives
 * parceling as null.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FinancasD implements Parcelable {
    private ArrayList<Calendario> calendario;
    private Totais totais;

    public FinancasD(ArrayList<Calendario> calendario) {
        this.calendario = calendario;
    }

    /**
     * Reads calendario, then totais, the same order writeToParcel writes them.
     */
    protected FinancasD(Parcel in) {
        // createTypedArrayList rebuilds each Calendario through its CREATOR and returns null if a
        // null list was written.
        calendario = in.createTypedArrayList(Calendario.CREATOR);
        totais = (Totais) in.readValue(Totais.class.getClassLoader());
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
        dest.writeTypedList(calendario);
        dest.writeValue(totais);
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
