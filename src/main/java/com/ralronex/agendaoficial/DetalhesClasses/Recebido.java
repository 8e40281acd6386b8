/*
 * Carries three observation texts of a pedido and copies them through a Parcel for fragment
 * arguments.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Notes on what was received for a pedido: the discounts on the gross and on the artist, and the
 * reason for a cancellation.
 */
public class Recebido implements Parcelable {
    /**
     * Only the Parcel constructor sets these fields, because there are no setters and no public
     * constructor. Parcel stores null strings too, so a missing note comes back as null.
     */
    private String obs_desc_bruto_rec;
    private String obs_desc_artista_rec;
    private String observacao_cancel_ped;

    /**
     * Reads in the order writeToParcel writes: the gross discount note, the artist discount note,
     * then the cancellation note. Swapping two lines in only one of the methods puts each text
     * into the wrong field, with no error.
     */
    protected Recebido(Parcel in) {
        obs_desc_bruto_rec = in.readString();
        obs_desc_artista_rec = in.readString();
        observacao_cancel_ped = in.readString();
    }

    public static final Creator<Recebido> CREATOR = new Creator<Recebido>() {
        @Override
        public Recebido createFromParcel(Parcel in) {
            return new Recebido(in);
        }

        @Override
        public Recebido[] newArray(int size) {
            return new Recebido[size];
        }
    };

    public String getObs_desc_bruto_rec() {
        return obs_desc_bruto_rec;
    }

    public String getObs_desc_artista_rec() {
        return obs_desc_artista_rec;
    }

    public String getObservacao_cancel_ped() {
        return observacao_cancel_ped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(obs_desc_bruto_rec);
        dest.writeString(obs_desc_artista_rec);
        dest.writeString(observacao_cancel_ped);
    }
}
