/*
 * Holds eight String values with plain getters and setters, and flattens them into a Parcel so
 * Android can pass the object between components. writeToParcel and the Parcel constructor share a
 * single field order, and CREATOR rebuilds instances through that constructor, which is the only
 * one declared.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Origem implements Parcelable{
    private String codigo_ped;
    private String data;
    private String hora;
    private String codigo_cid;
    private String nome_cid;
    /**
     * latitude_cid and longitude_cid are stored as text, so nothing here checks that they parse as
     * numbers. Converting them is left to the code that reads these fields.
     */
    private String latitude_cid;
    private String longitude_cid;
    private String uf_est;

    /**
     * Must read the fields in writeToParcel's order. If hora were not read here, codigo_cid would
     * receive the hora text and each later field would shift by one, with the last string left
     * unread.
     */
    protected Origem(Parcel in) {
        codigo_ped = in.readString();
        data = in.readString();
        hora = in.readString();
        codigo_cid = in.readString();
        nome_cid = in.readString();
        latitude_cid = in.readString();
        longitude_cid = in.readString();
        uf_est = in.readString();
    }

    public static final Creator<Origem> CREATOR = new Creator<Origem>() {
        @Override
        public Origem createFromParcel(Parcel in) {
            return new Origem(in);
        }

        @Override
        public Origem[] newArray(int size) {
            return new Origem[size];
        }
    };

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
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

    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_ped);
        dest.writeString(data);
        dest.writeString(hora);
        dest.writeString(codigo_cid);
        dest.writeString(nome_cid);
        dest.writeString(latitude_cid);
        dest.writeString(longitude_cid);
        dest.writeString(uf_est);
    }
}
