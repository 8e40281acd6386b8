/*
 * Carries one payment record as a set of string fields and makes it Parcelable so it can be passed
 * between Android components. Instances are rebuilt by CREATOR, which calls the Parcel
 * constructor. writeToParcel and that constructor must walk the thirteen fields in the same order,
 * because a Parcel holds values by position and not by name. Every field, including valor_pag and
 * parcerlas, is a String, so no number parsing or checking happens here.
 */
package com.ralronex.agendaoficial.FinancasClasse;

import android.os.Parcel;
import android.os.Parcelable;

public class Model implements Parcelable {
    /**
     * Any of these fields may be null; Parcel.writeString and readString carry a null through
     * unchanged.
     */
    private String codigo_des;
    private String data_pagamento;
    private String nome_sol;
    private String nome_fornecedor;
    private String descricao_des;
    private String nome_dep;
    private String nome_forp;
    private String parcerlas;
    private String valor_pag;
    private String codigo_subc;
    private String caminho_comprovante;
    private String comprovante_pag;
    private String comprovantetexto_pag;


    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For example, swapping the
     * reads of valor_pag and codigo_subc would silently put each value into the other field, since
     * both are strings and no error is raised.
     */
    protected Model(Parcel in) {
        codigo_des = in.readString();
        data_pagamento = in.readString();
        nome_sol = in.readString();
        nome_fornecedor = in.readString();
        descricao_des = in.readString();
        nome_dep = in.readString();
        nome_forp = in.readString();
        parcerlas = in.readString();
        valor_pag = in.readString();
        codigo_subc = in.readString();
        caminho_comprovante = in.readString();
        comprovante_pag = in.readString();
        comprovantetexto_pag = in.readString();
    }

    /**
     * Used by the Android framework to rebuild Model objects and arrays from a Parcel; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<Model> CREATOR = new Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel in) {
            return new Model(in);
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };

    public String getCodigo_des() {
        return codigo_des;
    }

    public void setCodigo_des(String codigo_des) {
        this.codigo_des = codigo_des;
    }

    public String getData_pagamento() {
        return data_pagamento;
    }

    public void setData_pagamento(String data_pagamento) {
        this.data_pagamento = data_pagamento;
    }

    public String getNome_sol() {
        return nome_sol;
    }

    public void setNome_sol(String nome_sol) {
        this.nome_sol = nome_sol;
    }

    public String getNome_fornecedor() {
        return nome_fornecedor;
    }

    public void setNome_fornecedor(String nome_fornecedor) {
        this.nome_fornecedor = nome_fornecedor;
    }

    public String getDescricao_des() {
        return descricao_des;
    }

    public void setDescricao_des(String descricao_des) {
        this.descricao_des = descricao_des;
    }

    public String getNome_dep() {
        return nome_dep;
    }

    public void setNome_dep(String nome_dep) {
        this.nome_dep = nome_dep;
    }

    public String getNome_forp() {
        return nome_forp;
    }

    public void setNome_forp(String nome_forp) {
        this.nome_forp = nome_forp;
    }

    public String getParcerlas() {
        return parcerlas;
    }

    public void setParcerlas(String parcerlas) {
        this.parcerlas = parcerlas;
    }

    public String getValor_pag() {
        return valor_pag;
    }

    public void setValor_pag(String valor_pag) {
        this.valor_pag = valor_pag;
    }

    public String getCodigo_subc() {
        return codigo_subc;
    }

    public void setCodigo_subc(String codigo_subc) {
        this.codigo_subc = codigo_subc;
    }

    public String getCaminho_comprovante() {
        return caminho_comprovante;
    }

    public void setCaminho_comprovante(String caminho_comprovante) {
        this.caminho_comprovante = caminho_comprovante;
    }

    public String getComprovante_pag() {
        return comprovante_pag;
    }

    public void setComprovante_pag(String comprovante_pag) {
        this.comprovante_pag = comprovante_pag;
    }

    public String getComprovantetexto_pag() {
        return comprovantetexto_pag;
    }

    public void setComprovantetexto_pag(String comprovantetexto_pag) {
        this.comprovantetexto_pag = comprovantetexto_pag;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A field added to the class
     * must be written and read at the same position in both methods, or every later field shifts
     * by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_des);
        dest.writeString(data_pagamento);
        dest.writeString(nome_sol);
        dest.writeString(nome_fornecedor);
        dest.writeString(descricao_des);
        dest.writeString(nome_dep);
        dest.writeString(nome_forp);
        dest.writeString(parcerlas);
        dest.writeString(valor_pag);
        dest.writeString(codigo_subc);
        dest.writeString(caminho_comprovante);
        dest.writeString(comprovante_pag);
        dest.writeString(comprovantetexto_pag);
    }
}
