/*
 * Holds one artist record of eleven string fields, and implements Parcelable so the record can be
 * passed between Android components through a Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR is the factory
 * that Android uses to rebuild instances and arrays on the receiving side. Setters can change any
 * field at any time, so only values set before writing are carried over.
 */
package com.ralronex.agendaoficial.Login;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtistaPadrao implements Parcelable {

    /**
     * Android finds this factory through the public static field named CREATOR, so the field must
     * keep that name and modifier. newArray returns an array of the given size whose slots are all
     * null.
     */
    public static final Creator<ArtistaPadrao> CREATOR = new Creator<ArtistaPadrao>() {
        @Override
        public ArtistaPadrao createFromParcel(Parcel in) {
            return new ArtistaPadrao(in);
        }

        @Override
        public ArtistaPadrao[] newArray(int size) {
            return new ArtistaPadrao[size];
        }
    };
    private String codigo_usu;
    private String nome_art;
    private String cor;
    private String codigo_art;
    private String carros_art;
    private String vans_art;
    private String equipe_art;
    private String km_art;
    private String diaria_art;
    private String cache_art;
    private String garantia_art;


    /**
     * Leaves all eleven fields null. They are filled through the setters.
     */
    public ArtistaPadrao() {

    }

    /**
     * Sets only the code, name and colour. The other eight fields stay null, and writeString and
     * readString carry those nulls through a parcel as null.
     */
    public ArtistaPadrao(String codigo_art, String nome_art, String cor) {
        this.codigo_art = codigo_art;
        this.nome_art = nome_art;
        this.cor = cor;
    }

    /**
     * The read order must match writeToParcel exactly: codigo_usu first, garantia_art last. If a
     * field is added to only one side, or at a different position, every value after it lands in
     * the wrong field.
     */
    protected ArtistaPadrao(Parcel in) {
        codigo_usu = in.readString();
        nome_art = in.readString();
        cor = in.readString();
        codigo_art = in.readString();
        carros_art = in.readString();
        vans_art = in.readString();
        equipe_art = in.readString();
        km_art = in.readString();
        diaria_art = in.readString();
        cache_art = in.readString();
        garantia_art = in.readString();
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public String getCarros_art() {
        return carros_art;
    }

    public void setCarros_art(String carros_art) {
        this.carros_art = carros_art;
    }

    public String getVans_art() {
        return vans_art;
    }

    public void setVans_art(String vans_art) {
        this.vans_art = vans_art;
    }

    public String getEquipe_art() {
        return equipe_art;
    }

    public void setEquipe_art(String equipe_art) {
        this.equipe_art = equipe_art;
    }

    public String getKm_art() {
        return km_art;
    }

    public void setKm_art(String km_art) {
        this.km_art = km_art;
    }

    public String getDiaria_art() {
        return diaria_art;
    }

    public void setDiaria_art(String diaria_art) {
        this.diaria_art = diaria_art;
    }

    public String getCache_art() {
        return cache_art;
    }

    public void setCache_art(String cache_art) {
        this.cache_art = cache_art;
    }

    public String getGarantia_art() {
        return garantia_art;
    }

    public void setGarantia_art(String garantia_art) {
        this.garantia_art = garantia_art;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format that the Parcel constructor reads back. Change both
        // together.
        dest.writeString(codigo_usu);
        dest.writeString(nome_art);
        dest.writeString(cor);
        dest.writeString(codigo_art);
        dest.writeString(carros_art);
        dest.writeString(vans_art);
        dest.writeString(equipe_art);
        dest.writeString(km_art);
        dest.writeString(diaria_art);
        dest.writeString(cache_art);
        dest.writeString(garantia_art);
    }
}
