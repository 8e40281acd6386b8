/*
 * Holds eight text values for one record and passes them between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in the same order, and CREATOR
 * rebuilds instances from a Parcel. Unlike the other two holders in this package, it also has a
 * public no-argument constructor, so an instance can start empty and be filled through setters.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Logs implements Parcelable{
    private String codigo_lop;
    private String nome_usu;
    private String data_log;
    private String acao_lop;
    private String ip_lop;
    private String codigo_ped;
    private String codigo_usu;
    private String datahora;

    /**
     * Reads the fields in the same order writeToParcel writes them. If writeToParcel wrote
     * codigo_ped before ip_lop while this kept the old order, ip_lop would receive the codigo_ped
     * text and codigo_ped would receive ip_lop's.
     */
    protected Logs(Parcel in) {
        codigo_lop = in.readString();
        nome_usu = in.readString();
        data_log = in.readString();
        acao_lop = in.readString();
        ip_lop = in.readString();
        codigo_ped = in.readString();
        codigo_usu = in.readString();
        datahora = in.readString();
    }

    /**
     * Leaves all eight fields null until setters run. Such an object can still be written, because
     * writeString accepts null, and the rebuilt copy comes back with the same nulls.
     */
    public Logs() {}

    public static final Creator<Logs> CREATOR = new Creator<Logs>() {
        @Override
        public Logs createFromParcel(Parcel in) {
            return new Logs(in);
        }

        @Override
        public Logs[] newArray(int size) {
            return new Logs[size];
        }
    };

    public String getCodigo_lop() {
        return codigo_lop;
    }

    public void setCodigo_lop(String codigo_lop) {
        this.codigo_lop = codigo_lop;
    }

    public String getNome_usu() {
        return nome_usu;
    }

    public void setNome_usu(String nome_usu) {
        this.nome_usu = nome_usu;
    }

    public String getData_log() {
        return data_log;
    }

    public void setData_log(String data_log) {
        this.data_log = data_log;
    }

    public String getAcao_lop() {
        return acao_lop;
    }

    public void setAcao_lop(String acao_lop) {
        this.acao_lop = acao_lop;
    }

    public String getIp_lop() {
        return ip_lop;
    }

    public void setIp_lop(String ip_lop) {
        this.ip_lop = ip_lop;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public String getDatahora() {
        return datahora;
    }

    public void setDatahora(String datahora) {
        this.datahora = datahora;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_lop);
        dest.writeString(nome_usu);
        dest.writeString(data_log);
        dest.writeString(acao_lop);
        dest.writeString(ip_lop);
        dest.writeString(codigo_ped);
        dest.writeString(codigo_usu);
        dest.writeString(datahora);
    }
}
