/*
 * Bundles a CompromissoCompr, its Contratante and a list of Logs into one Parcelable, so the three
 * travel together. The public constructor takes only compromisso and contratante, which leaves
 * logs null until setLogs is called.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DadosCompromisso implements Parcelable {
    private ArrayList<Logs> logs;
    private Contratante contratante;
    private CompromissoCompr compromisso;

    public DadosCompromisso(CompromissoCompr compromisso, Contratante contratante) {
        this.compromisso = compromisso;
        this.contratante = contratante;
    }

    /**
     * Reads logs, then contratante, then compromisso, the same order writeToParcel writes them. A
     * null list, null contratante or null compromisso comes back as null.
     */
    protected DadosCompromisso(Parcel in) {
        // createTypedArrayList pairs with writeTypedList and rebuilds each element through
        // Logs.CREATOR.
        logs = in.createTypedArrayList(Logs.CREATOR);
        contratante = in.readParcelable(Contratante.class.getClassLoader());
        // readValue pairs with writeValue, which records a type tag with the value; the class
        // loader lets that type be found when the Parcel is read.
        compromisso = (CompromissoCompr) in.readValue(CompromissoCompr.class.getClassLoader());
    }

    public static final Creator<DadosCompromisso> CREATOR = new Creator<DadosCompromisso>() {
        @Override
        public DadosCompromisso createFromParcel(Parcel in) {
            return new DadosCompromisso(in);
        }

        @Override
        public DadosCompromisso[] newArray(int size) {
            return new DadosCompromisso[size];
        }
    };

    public CompromissoCompr getCompromisso() {
        return compromisso;
    }

    public void setCompromisso(CompromissoCompr compromisso) {
        this.compromisso = compromisso;
    }

    public ArrayList<Logs> getLogs() {
        return logs;
    }

    public void setLogs(ArrayList<Logs> logs) {
        this.logs = logs;
    }

    public Contratante getContratante() {
        return contratante;
    }

    public void setContratante(Contratante contratante) {
        this.contratante = contratante;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(logs);
        dest.writeParcelable(contratante, flags);
        dest.writeValue(compromisso);
    }
}
