/*
 * Carries a contrato record of 13 String fields between Android components as a Parcelable. Its
 * only constructor reads from a Parcel, so outside this package and its subclasses an instance
 * comes from CREATOR, and the setters can change its fields afterwards. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because a Parcel stores values by
 * position only.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Contrato implements Parcelable {
    /**
     * Every field, whatever its content, is kept and transferred as a String, and null is allowed;
     * no field is parsed or checked here.
     */
    private String codigo_cont;
    private String codigo_ped;
    private String contrato_status_cont;
    private String contrato_envio_cont;
    private String contrato_ecaminho_cont;
    private String contrato_retorno_cont;
    private String contrato_rcaminho_cont;
    private String nota_caminho_cont;
    private String dtgerado_cont;
    private String gerado_cont;
    private String enviado_cont;
    private String fechado_ped;
    private String reserva_ped;

    /**
     * Reads the 13 strings in the same sequence writeToParcel writes them. For example, reading
     * codigo_ped before codigo_cont would swap the values of those two fields.
     */
    protected Contrato(Parcel in) {
        codigo_cont = in.readString();
        codigo_ped = in.readString();
        contrato_status_cont = in.readString();
        contrato_envio_cont = in.readString();
        contrato_ecaminho_cont = in.readString();
        contrato_retorno_cont = in.readString();
        contrato_rcaminho_cont = in.readString();
        nota_caminho_cont = in.readString();
        dtgerado_cont = in.readString();
        gerado_cont = in.readString();
        enviado_cont = in.readString();
        fechado_ped = in.readString();
        reserva_ped = in.readString();
    }

    /**
     * Android reads this public static field by name to rebuild Contrato objects; createFromParcel
     * simply delegates to the protected constructor.
     */
    public static final Creator<Contrato> CREATOR = new Creator<Contrato>() {
        @Override
        public Contrato createFromParcel(Parcel in) {
            return new Contrato(in);
        }

        @Override
        public Contrato[] newArray(int size) {
            return new Contrato[size];
        }
    };

    public String getCodigo_cont() {
        return codigo_cont;
    }

    /**
     * Setters replace values without checks, so an object received from a Parcel can be changed
     * locally. The change reaches another component only if the object is parceled again.
     */
    public void setCodigo_cont(String codigo_cont) {
        this.codigo_cont = codigo_cont;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getContrato_status_cont() {
        return contrato_status_cont;
    }

    public void setContrato_status_cont(String contrato_status_cont) {
        this.contrato_status_cont = contrato_status_cont;
    }

    public String getContrato_envio_cont() {
        return contrato_envio_cont;
    }

    public void setContrato_envio_cont(String contrato_envio_cont) {
        this.contrato_envio_cont = contrato_envio_cont;
    }

    public String getContrato_ecaminho_cont() {
        return contrato_ecaminho_cont;
    }

    public void setContrato_ecaminho_cont(String contrato_ecaminho_cont) {
        this.contrato_ecaminho_cont = contrato_ecaminho_cont;
    }

    public String getContrato_retorno_cont() {
        return contrato_retorno_cont;
    }

    public void setContrato_retorno_cont(String contrato_retorno_cont) {
        this.contrato_retorno_cont = contrato_retorno_cont;
    }

    public String getContrato_rcaminho_cont() {
        return contrato_rcaminho_cont;
    }

    public void setContrato_rcaminho_cont(String contrato_rcaminho_cont) {
        this.contrato_rcaminho_cont = contrato_rcaminho_cont;
    }

    public String getNota_caminho_cont() {
        return nota_caminho_cont;
    }

    public void setNota_caminho_cont(String nota_caminho_cont) {
        this.nota_caminho_cont = nota_caminho_cont;
    }

    public String getDtgerado_cont() {
        return dtgerado_cont;
    }

    public void setDtgerado_cont(String dtgerado_cont) {
        this.dtgerado_cont = dtgerado_cont;
    }

    public String getGerado_cont() {
        return gerado_cont;
    }

    public void setGerado_cont(String gerado_cont) {
        this.gerado_cont = gerado_cont;
    }

    public String getEnviado_cont() {
        return enviado_cont;
    }

    public void setEnviado_cont(String enviado_cont) {
        this.enviado_cont = enviado_cont;
    }

    public String getFechado_ped() {
        return fechado_ped;
    }

    public void setFechado_ped(String fechado_ped) {
        this.fechado_ped = fechado_ped;
    }

    public String getReserva_ped() {
        return reserva_ped;
    }

    public void setReserva_ped(String reserva_ped) {
        this.reserva_ped = reserva_ped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_cont);
        dest.writeString(codigo_ped);
        dest.writeString(contrato_status_cont);
        dest.writeString(contrato_envio_cont);
        dest.writeString(contrato_ecaminho_cont);
        dest.writeString(contrato_retorno_cont);
        dest.writeString(contrato_rcaminho_cont);
        dest.writeString(nota_caminho_cont);
        dest.writeString(dtgerado_cont);
        dest.writeString(gerado_cont);
        dest.writeString(enviado_cont);
        dest.writeString(fechado_ped);
        dest.writeString(reserva_ped);
    }
}
