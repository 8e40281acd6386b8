/*
 * Wraps a status string and a DadosCompromisso as one Parcelable, so both can be passed between
 * Android components in a single object.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class DetalhesCompromissoResponse implements Parcelable {
    private String status;
    private DadosCompromisso dados;

    /**
     * Leaves status null; the no-argument constructor below leaves both fields null.
     */
    public DetalhesCompromissoResponse(DadosCompromisso dados) {
        this.dados = dados;
    }

    /**
     * Reads status then dados, mirroring writeToParcel. Any field added to one needs the same position
     * in the other.
     */
    protected DetalhesCompromissoResponse(Parcel in) {
        status = in.readString();
        dados = (DadosCompromisso) in.readValue(DadosCompromisso.class.getClassLoader());
    }

    public static final Creator<DetalhesCompromissoResponse> CREATOR = new Creator<DetalhesCompromissoResponse>() {
        @Override
        public DetalhesCompromissoResponse createFromParcel(Parcel in) {
            return new DetalhesCompromissoResponse(in);
        }

        @Override
        public DetalhesCompromissoResponse[] newArray(int size) {
            return new DetalhesCompromissoResponse[size];
        }
    };

    /**
     * Creates an object with both status and dados null; the setters fill them in later.
     */
    public DetalhesCompromissoResponse() {

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DadosCompromisso getDados() {
        return dados;
    }

    public void setDados(DadosCompromisso dados) {
        this.dados = dados;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // writeValue tags dados with its type so that readValue in the constructor can rebuild it,
        // or return null when dados is null.
        dest.writeValue(dados);
    }
}
