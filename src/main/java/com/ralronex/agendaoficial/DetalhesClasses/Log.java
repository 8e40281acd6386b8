/*
 * Holds seven string fields, including a user name, a date, an action, an IP and several codes,
 * and moves them through an Android Parcel. writeToParcel and the Parcel constructor share one
 * slot order, and CREATOR connects them when the object is read back.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Inside this package the simple name Log resolves to this class, so code here that wants
 * android.util.Log must import it explicitly or use its full name.
 */
public class Log implements Parcelable {

    private String codigo_lop;
    private String nome_usu;
    /**
     * data_lop is an unparsed string, so no date format is enforced or checked here.
     */
    private String data_lop;
    private String acao_lop;
    private String ip_lop;
    private String codigo_usu;
    private String codigo_com;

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

    public String getData_lop() {
        return data_lop;
    }

    public void setData_lop(String data_lop) {
        this.data_lop = data_lop;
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

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public String getCodigo_com() {
        return codigo_com;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field takes one slot, and null fields come back as null. The order here is the
        // format the constructor depends on.
        dest.writeString(this.codigo_lop);
        dest.writeString(this.nome_usu);
        dest.writeString(this.data_lop);
        dest.writeString(this.acao_lop);
        dest.writeString(this.ip_lop);
        dest.writeString(this.codigo_usu);
        dest.writeString(this.codigo_com);
    }

    /**
     * Reads the seven slots in the same order they were written. A mismatch would shift values
     * into the wrong fields without raising any error.
     */
    protected Log(Parcel in) {
        this.codigo_lop = in.readString();
        this.nome_usu = in.readString();
        this.data_lop = in.readString();
        this.acao_lop = in.readString();
        this.ip_lop = in.readString();
        this.codigo_usu = in.readString();
        this.codigo_com = in.readString();
    }

    /**
     * Parcel finds this public static CREATOR field by name and uses it to rebuild a Log from the
     * stream.
     */
    public static final Parcelable.Creator<Log> CREATOR = new Parcelable.Creator<Log>() {
        @Override
        public Log createFromParcel(Parcel source) {
            return new Log(source);
        }

        @Override
        public Log[] newArray(int size) {
            return new Log[size];
        }
    };
}
