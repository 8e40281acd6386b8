/*
 * Holds the status text and the Dados body of the detail reply, and copies both through a Parcel
 * so the object can travel in fragment arguments.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of calendario/dadosevento for a pedido (tipo "0" or "1"). Parcelable because every detail
 * tab receives it in its arguments.
 */
public class DetalhesResponse implements Parcelable {
    private String status;
    private Dados dados;

    public DetalhesResponse() {
    }

    /**
     * Sets only dados and leaves status null. The Parcel constructor is the only shown code that
     * fills status.
     */
    public DetalhesResponse(Dados dados) {
        this.dados = dados;
    }

    /**
     * Reads in the order writeToParcel writes: status, then dados. Changing one order without the
     * other misreads the parcel. Dados is rebuilt with its own class loader.
     */
    protected DetalhesResponse(Parcel in) {
        status = in.readString();
        dados = in.readParcelable(Dados.class.getClassLoader());
    }

    public static final Creator<DetalhesResponse> CREATOR = new Creator<DetalhesResponse>() {
        @Override
        public DetalhesResponse createFromParcel(Parcel in) {
            return new DetalhesResponse(in);
        }

        @Override
        public DetalhesResponse[] newArray(int size) {
            return new DetalhesResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public Dados getDados() {
        return dados;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeParcelable(dados, flags);
    }
}
