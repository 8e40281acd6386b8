/*
 * Carries five location strings, a state code, city name, city code, latitude and longitude, with
 * accessors and Parcel support. Its write and read methods share one field order, and CREATOR
 * rebuilds instances from that order.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Localizacao implements Parcelable {

    /**
     * Latitude and longitude are stored as text, not numbers, so callers must parse them and
     * handle null or malformed values.
     */
    private String uf_est,
            nome_cid,
            codigo_cid,
            latitude_cid,
            longitude_cid;

    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getLatitude_cid() {
        return latitude_cid;
    }

    public void setLatitude_cid(String latitude_cid) {
        this.latitude_cid = latitude_cid;
    }

    public String getLongitude_cid() {
        return longitude_cid;
    }

    public void setLongitude_cid(String longitude_cid) {
        this.longitude_cid = longitude_cid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in this order, and the constructor must read them in the same
        // order. Swapping two writes would silently exchange those values on the receiving side.
        dest.writeString(this.uf_est);
        dest.writeString(this.nome_cid);
        dest.writeString(this.codigo_cid);
        dest.writeString(this.latitude_cid);
        dest.writeString(this.longitude_cid);
    }

    protected Localizacao(Parcel in) {
        this.uf_est = in.readString();
        this.nome_cid = in.readString();
        this.codigo_cid = in.readString();
        this.latitude_cid = in.readString();
        this.longitude_cid = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, which is the only way to create an
     * instance outside this package.
     */
    public static final Parcelable.Creator<Localizacao> CREATOR = new Parcelable.Creator<Localizacao>() {
        @Override
        public Localizacao createFromParcel(Parcel source) {
            return new Localizacao(source);
        }

        @Override
        public Localizacao[] newArray(int size) {
            return new Localizacao[size];
        }
    };
}
