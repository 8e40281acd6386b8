/*
 * Holds twenty-eight String fields with plain getters and setters, and flattens them into an
 * Android Parcel so an instance can be rebuilt elsewhere. writeToParcel and the Parcel constructor
 * walk the fields in one fixed order, and CREATOR is the hook the platform calls to turn that
 * stream back into an object. No value is checked or converted: every field, including ones that
 * look like amounts or codes, stays a String and may be null.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor declared is the protected Parcel one, so Java adds no no-argument
 * constructor; code outside this package and its subclasses gets instances only through CREATOR.
 */
public class Funcionario implements Parcelable {

    /**
     * Each field starts as whatever string sat at its position in the Parcel, possibly null, and
     * changes afterwards only through its setter.
     */
    private String codigo_logfunc;
    private String codigo_log;
    private String codigo_ped;
    private String codigo_func;
    private String nome_func;
    private String ativo_func;
    private String tipo_func;
    private String cpf_func;
    private String rg_func;
    private String cnpj_func;
    private String razao_func;
    private String cep_func;
    private String endereco_func;
    private String numero_func;
    private String bairro_func;
    private String codigo_cid;
    private String telefone_func;
    private String celular_func;
    private String codigo_cli;
    private String complemento_func;
    private String fantasia_func;
    /**
     * codigo_fun, nome_fun and ativo_fun are separate fields from codigo_func, nome_func and
     * ativo_func even though their names differ by one letter. Each one has its own accessors and
     * its own Parcel slot, so setting one never affects the other.
     */
    private String codigo_fun;
    private String codigo_art;
    private String codigo_for;
    /**
     * valor_func and cache_func are kept as raw text. Any arithmetic on them needs parsing, and
     * that has to handle null and non-numeric strings.
     */
    private String valor_func;
    private String cache_func;
    private String nome_fun;
    private String ativo_fun;

    /**
     * Getters return the stored reference unchanged, and setters accept null without complaint.
     */
    public String getCodigo_logfunc() {
        return codigo_logfunc;
    }

    public void setCodigo_logfunc(String codigo_logfunc) {
        this.codigo_logfunc = codigo_logfunc;
    }

    public String getCodigo_log() {
        return codigo_log;
    }

    public void setCodigo_log(String codigo_log) {
        this.codigo_log = codigo_log;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getCodigo_func() {
        return codigo_func;
    }

    public void setCodigo_func(String codigo_func) {
        this.codigo_func = codigo_func;
    }

    public String getNome_func() {
        return nome_func;
    }

    public void setNome_func(String nome_func) {
        this.nome_func = nome_func;
    }

    public String getAtivo_func() {
        return ativo_func;
    }

    public void setAtivo_func(String ativo_func) {
        this.ativo_func = ativo_func;
    }

    public String getTipo_func() {
        return tipo_func;
    }

    public void setTipo_func(String tipo_func) {
        this.tipo_func = tipo_func;
    }

    public String getCpf_func() {
        return cpf_func;
    }

    public void setCpf_func(String cpf_func) {
        this.cpf_func = cpf_func;
    }

    public String getRg_func() {
        return rg_func;
    }

    public void setRg_func(String rg_func) {
        this.rg_func = rg_func;
    }

    public String getCnpj_func() {
        return cnpj_func;
    }

    public void setCnpj_func(String cnpj_func) {
        this.cnpj_func = cnpj_func;
    }

    public String getRazao_func() {
        return razao_func;
    }

    public void setRazao_func(String razao_func) {
        this.razao_func = razao_func;
    }

    public String getCep_func() {
        return cep_func;
    }

    public void setCep_func(String cep_func) {
        this.cep_func = cep_func;
    }

    public String getEndereco_func() {
        return endereco_func;
    }

    public void setEndereco_func(String endereco_func) {
        this.endereco_func = endereco_func;
    }

    public String getNumero_func() {
        return numero_func;
    }

    public void setNumero_func(String numero_func) {
        this.numero_func = numero_func;
    }

    public String getBairro_func() {
        return bairro_func;
    }

    public void setBairro_func(String bairro_func) {
        this.bairro_func = bairro_func;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getTelefone_func() {
        return telefone_func;
    }

    public void setTelefone_func(String telefone_func) {
        this.telefone_func = telefone_func;
    }

    public String getCelular_func() {
        return celular_func;
    }

    public void setCelular_func(String celular_func) {
        this.celular_func = celular_func;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getComplemento_func() {
        return complemento_func;
    }

    public void setComplemento_func(String complemento_func) {
        this.complemento_func = complemento_func;
    }

    public String getFantasia_func() {
        return fantasia_func;
    }

    public void setFantasia_func(String fantasia_func) {
        this.fantasia_func = fantasia_func;
    }

    public String getCodigo_fun() {
        return codigo_fun;
    }

    public void setCodigo_fun(String codigo_fun) {
        this.codigo_fun = codigo_fun;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getCodigo_for() {
        return codigo_for;
    }

    public void setCodigo_for(String codigo_for) {
        this.codigo_for = codigo_for;
    }

    public String getValor_func() {
        return valor_func;
    }

    public void setValor_func(String valor_func) {
        this.valor_func = valor_func;
    }

    public String getCache_func() {
        return cache_func;
    }

    public void setCache_func(String cache_func) {
        this.cache_func = cache_func;
    }

    public String getNome_fun() {
        return nome_fun;
    }

    public void setNome_fun(String nome_fun) {
        this.nome_fun = nome_fun;
    }

    public String getAtivo_fun() {
        return ativo_fun;
    }

    public void setAtivo_fun(String ativo_fun) {
        this.ativo_fun = ativo_fun;
    }

    @Override
    public int describeContents() {
        // Zero says no field holds a file descriptor, which is true here because every field is a
        // String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString appends one slot in declaration order, and a null field is written as a
        // null marker so it reads back as null. The flags argument is ignored. This sequence is
        // the whole wire format, and the constructor below must read it slot for slot.
        dest.writeString(this.codigo_logfunc);
        dest.writeString(this.codigo_log);
        dest.writeString(this.codigo_ped);
        dest.writeString(this.codigo_func);
        dest.writeString(this.nome_func);
        dest.writeString(this.ativo_func);
        dest.writeString(this.tipo_func);
        dest.writeString(this.cpf_func);
        dest.writeString(this.rg_func);
        dest.writeString(this.cnpj_func);
        dest.writeString(this.razao_func);
        dest.writeString(this.cep_func);
        dest.writeString(this.endereco_func);
        dest.writeString(this.numero_func);
        dest.writeString(this.bairro_func);
        dest.writeString(this.codigo_cid);
        dest.writeString(this.telefone_func);
        dest.writeString(this.celular_func);
        dest.writeString(this.codigo_cli);
        dest.writeString(this.complemento_func);
        dest.writeString(this.fantasia_func);
        dest.writeString(this.codigo_fun);
        dest.writeString(this.codigo_art);
        dest.writeString(this.codigo_for);
        dest.writeString(this.valor_func);
        dest.writeString(this.cache_func);
        dest.writeString(this.nome_fun);
        dest.writeString(this.ativo_fun);
    }

    /**
     * Reads the slots in exactly the order writeToParcel wrote them. If a field were written right
     * after nome_func but not read here, ativo_func would receive that field's value. Every later
     * field would then shift by one and the last slot would go unread, with no exception to reveal
     * it.
     */
    protected Funcionario(Parcel in) {
        this.codigo_logfunc = in.readString();
        this.codigo_log = in.readString();
        this.codigo_ped = in.readString();
        this.codigo_func = in.readString();
        this.nome_func = in.readString();
        this.ativo_func = in.readString();
        this.tipo_func = in.readString();
        this.cpf_func = in.readString();
        this.rg_func = in.readString();
        this.cnpj_func = in.readString();
        this.razao_func = in.readString();
        this.cep_func = in.readString();
        this.endereco_func = in.readString();
        this.numero_func = in.readString();
        this.bairro_func = in.readString();
        this.codigo_cid = in.readString();
        this.telefone_func = in.readString();
        this.celular_func = in.readString();
        this.codigo_cli = in.readString();
        this.complemento_func = in.readString();
        this.fantasia_func = in.readString();
        this.codigo_fun = in.readString();
        this.codigo_art = in.readString();
        this.codigo_for = in.readString();
        this.valor_func = in.readString();
        this.cache_func = in.readString();
        this.nome_fun = in.readString();
        this.ativo_fun = in.readString();
    }

    /**
     * Parcel looks up this public static field by the name CREATOR to rebuild the object, so
     * renaming it or making it non-static breaks unparceling. createFromParcel simply hands the
     * Parcel to the constructor.
     */
    public static final Parcelable.Creator<Funcionario> CREATOR = new Parcelable.Creator<Funcionario>() {
        @Override
        public Funcionario createFromParcel(Parcel source) {
            return new Funcionario(source);
        }

        @Override
        public Funcionario[] newArray(int size) {
            // The array comes back filled with nulls, and the platform populates it afterwards.
            return new Funcionario[size];
        }
    };
}
