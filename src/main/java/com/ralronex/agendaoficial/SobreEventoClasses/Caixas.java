/*
 * Parcelable record of thirteen String fields: nine describe a caixa entry and four more hold bank
 * data. The only declared constructor rebuilds an instance from a Parcel, and writeToParcel writes
 * the same fields in the same order. This matters because a Parcel is read back sequentially, with
 * no field names. Instances travel inside SobreEventoResponse, whose getCaixas list the payment
 * fragment hands to its adapter.
 */
package com.ralronex.agendaoficial.SobreEventoClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Caixas implements Parcelable {
    private String codigo_cai;
    private String nome_cai;
    private String descricao_cai;
    private String codigo_ban;
    private String agencia_cai;
    private String conta_cai;
    private String codigo_cli;
    private String codigo_art;
    private String ativo_cai;

    /**
     * These bank fields are written and read after ativo_cai, so their position in the sequence
     * depends on the nine fields above.
     */
    private String code_ban;
    private String nome_ban;
    private String site_ban;
    private String ativo_ban;

    /**
     * Reads in exactly the order writeToParcel writes. Any new field must be added at the same
     * position in both places, or every following value lands in the wrong field.
     */
    protected Caixas(Parcel in) {
        codigo_cai = in.readString();
        nome_cai = in.readString();
        descricao_cai = in.readString();
        codigo_ban = in.readString();
        agencia_cai = in.readString();
        conta_cai = in.readString();
        codigo_cli = in.readString();
        codigo_art = in.readString();
        ativo_cai = in.readString();
        code_ban = in.readString();
        nome_ban = in.readString();
        site_ban = in.readString();
        ativo_ban = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects, for example when a
     * SobreEventoResponse holding these entries is read with getParcelable.
     */
    public static final Creator<Caixas> CREATOR = new Creator<Caixas>() {
        @Override
        public Caixas createFromParcel(Parcel in) {
            return new Caixas(in);
        }

        @Override
        public Caixas[] newArray(int size) {
            // Returns an array of nulls with the requested length, for the framework to fill.
            return new Caixas[size];
        }
    };

    public String getCodigo_cai() {
        return codigo_cai;
    }

    public void setCodigo_cai(String codigo_cai) {
        this.codigo_cai = codigo_cai;
    }

    public String getNome_cai() {
        return nome_cai;
    }

    public void setNome_cai(String nome_cai) {
        this.nome_cai = nome_cai;
    }

    public String getDescricao_cai() {
        return descricao_cai;
    }

    public void setDescricao_cai(String descricao_cai) {
        this.descricao_cai = descricao_cai;
    }

    public String getCodigo_ban() {
        return codigo_ban;
    }

    public void setCodigo_ban(String codigo_ban) {
        this.codigo_ban = codigo_ban;
    }

    public String getAgencia_cai() {
        return agencia_cai;
    }

    public void setAgencia_cai(String agencia_cai) {
        this.agencia_cai = agencia_cai;
    }

    public String getConta_cai() {
        return conta_cai;
    }

    public void setConta_cai(String conta_cai) {
        this.conta_cai = conta_cai;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getAtivo_cai() {
        return ativo_cai;
    }

    public void setAtivo_cai(String ativo_cai) {
        this.ativo_cai = ativo_cai;
    }

    public String getCode_ban() {
        return code_ban;
    }

    public void setCode_ban(String code_ban) {
        this.code_ban = code_ban;
    }

    public String getNome_ban() {
        return nome_ban;
    }

    public void setNome_ban(String nome_ban) {
        this.nome_ban = nome_ban;
    }

    public String getSite_ban() {
        return site_ban;
    }

    public void setSite_ban(String site_ban) {
        this.site_ban = site_ban;
    }

    public String getAtivo_ban() {
        return ativo_ban;
    }

    public void setAtivo_ban(String ativo_ban) {
        this.ativo_ban = ativo_ban;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_cai);
        dest.writeString(nome_cai);
        dest.writeString(descricao_cai);
        dest.writeString(codigo_ban);
        dest.writeString(agencia_cai);
        dest.writeString(conta_cai);
        dest.writeString(codigo_cli);
        dest.writeString(codigo_art);
        dest.writeString(ativo_cai);
        dest.writeString(code_ban);
        dest.writeString(nome_ban);
        dest.writeString(site_ban);
        dest.writeString(ativo_ban);
    }
}
