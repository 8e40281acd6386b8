/*
 * Carries one pedido's finance figures between screens as a Parcelable. Every field is set once,
 * either by the 31-argument constructor or by rebuilding from a parcel. Only getters are exposed,
 * so an instance does not change after creation. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, with matching write and read calls, because a
 * Parcel is read back positionally.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The finance summary of a pedido (one entry of FinancasD.calendario). cp is "C", "P", "CC" or
 * "PC"; money values are dot-decimal strings, except total, restante and imposto_retido, which
 * are numbers and may be null.
 */
public class Calendario implements Parcelable {
    private String cp;
    private String porcentagem;
    private String valor_cache_portaria;
    private String transporte;
    private String ex_bagagem;
    private String diaria;
    private String hospedagem;
    private String imposto;
    private String acrescismo;
    private String desconto;
    private String comissao;
    private String repasse;
    /**
     * Boxed, so an absent number is held as null rather than 0.0.
     */
    private Double total;
    private String pagtes;
    private String bruto_show;
    private String desc_evento;
    private String comissao_rec;
    private String repasse_recClasse;
    private String imposto_recClasse;
    private String desc_artista;
    private String depositos;
    private String rec_estrada;
    private String trans_rec;
    private String diaria_rec;
    private String hosp_rec;
    private String recebido_bruto;
    private String recebido_artista;
    private String pendencias_gerais;
    /**
     * Like total, these two are boxed and may be null.
     */
    private Double restante;
    private Double imposto_retido;
    private String tipo_comissao;

    /**
     * Arguments follow field order. Since 28 of them are Strings, swapping two neighbouring String
     * arguments still compiles but stores each value under the wrong getter.
     */
    public Calendario(String cp, String porcentagem, String valor_cache_portaria,
                      String transporte, String ex_bagagem, String diaria, String hospedagem,
                      String imposto, String acrescismo, String desconto, String comissao,
                      String repasse, Double total, String pagtes, String bruto_show,
                      String desc_evento, String comissao_rec, String repasse_recClasse,
                      String imposto_recClasse, String desc_artista, String depositos,
                      String rec_estrada, String trans_rec, String diaria_rec, String hosp_rec,
                      String recebido_bruto, String recebido_artista, String pendencias_gerais,
                      Double restante, Double imposto_retido, String tipo_comissao) {
        this.cp = cp;
        this.porcentagem = porcentagem;
        this.valor_cache_portaria = valor_cache_portaria;
        this.transporte = transporte;
        this.ex_bagagem = ex_bagagem;
        this.diaria = diaria;
        this.hospedagem = hospedagem;
        this.imposto = imposto;
        this.acrescismo = acrescismo;
        this.desconto = desconto;
        this.comissao = comissao;
        this.repasse = repasse;
        this.total = total;
        this.pagtes = pagtes;
        this.bruto_show = bruto_show;
        this.desc_evento = desc_evento;
        this.comissao_rec = comissao_rec;
        this.repasse_recClasse = repasse_recClasse;
        this.imposto_recClasse = imposto_recClasse;
        this.desc_artista = desc_artista;
        this.depositos = depositos;
        this.rec_estrada = rec_estrada;
        this.trans_rec = trans_rec;
        this.diaria_rec = diaria_rec;
        this.hosp_rec = hosp_rec;
        this.recebido_bruto = recebido_bruto;
        this.recebido_artista = recebido_artista;
        this.pendencias_gerais = pendencias_gerais;
        this.restante = restante;
        this.imposto_retido = imposto_retido;
        this.tipo_comissao = tipo_comissao;
    }

    /**
     * Reads in the order writeToParcel writes; the three numbers go through readValue so that a
     * null comes back as null.
     */
    protected Calendario(Parcel in) {
        cp = in.readString();
        porcentagem = in.readString();
        valor_cache_portaria = in.readString();
        transporte = in.readString();
        ex_bagagem = in.readString();
        diaria = in.readString();
        hospedagem = in.readString();
        imposto = in.readString();
        acrescismo = in.readString();
        desconto = in.readString();
        comissao = in.readString();
        repasse = in.readString();
        // readValue matches writeValue, which writes a type tag before the number, or only a null
        // tag. That lets a null total survive the round trip. Using readDouble here would read the
        // wrong bytes and shift every field after it.
        total = (Double) in.readValue(Double.class.getClassLoader());
        pagtes = in.readString();
        bruto_show = in.readString();
        desc_evento = in.readString();
        comissao_rec = in.readString();
        repasse_recClasse = in.readString();
        imposto_recClasse = in.readString();
        desc_artista = in.readString();
        depositos = in.readString();
        rec_estrada = in.readString();
        trans_rec = in.readString();
        diaria_rec = in.readString();
        hosp_rec = in.readString();
        recebido_bruto = in.readString();
        recebido_artista = in.readString();
        pendencias_gerais = in.readString();
        // restante and imposto_retido are read one after the other, just after pendencias_gerais,
        // exactly as writeToParcel writes them.
        restante = (Double) in.readValue(Double.class.getClassLoader());
        imposto_retido = (Double) in.readValue(Double.class.getClassLoader());
        tipo_comissao = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances, for example when a
     * Calendario is read back with readParcelable or inside a typed list.
     */
    public static final Creator<Calendario> CREATOR = new Creator<Calendario>() {
        @Override
        public Calendario createFromParcel(Parcel in) {
            return new Calendario(in);
        }

        @Override
        public Calendario[] newArray(int size) {
            return new Calendario[size];
        }
    };

    public String getCp() {
        return cp;
    }

    public String getPorcentagem() {
        return porcentagem;
    }

    public String getValor_cache_portaria() {
        return valor_cache_portaria;
    }

    public String getTransporte() {
        return transporte;
    }

    public String getEx_bagagem() {
        return ex_bagagem;
    }

    public String getDiaria() {
        return diaria;
    }

    public String getHospedagem() {
        return hospedagem;
    }

    public String getImposto() {
        return imposto;
    }

    public String getAcrescismo() {
        return acrescismo;
    }

    public String getDesconto() {
        return desconto;
    }

    public String getComissao() {
        return comissao;
    }

    public String getRepasse() {
        return repasse;
    }

    /**
     * Unboxing this into a double without a null check throws NullPointerException when the value
     * is absent.
     */
    public Double getTotal() {
        return total;
    }

    public String getPagtes() {
        return pagtes;
    }

    public String getBruto_show() {
        return bruto_show;
    }

    public String getDesc_evento() {
        return desc_evento;
    }

    public String getComissao_rec() {
        return comissao_rec;
    }

    public String getRepasse_recClasse() {
        return repasse_recClasse;
    }

    public String getImposto_recClasse() {
        return imposto_recClasse;
    }

    public String getDesc_artista() {
        return desc_artista;
    }

    public String getDepositos() {
        return depositos;
    }

    public String getRec_estrada() {
        return rec_estrada;
    }

    public String getTrans_rec() {
        return trans_rec;
    }

    public String getDiaria_rec() {
        return diaria_rec;
    }

    public String getHosp_rec() {
        return hosp_rec;
    }

    public String getRecebido_bruto() {
        return recebido_bruto;
    }

    public String getRecebido_artista() {
        return recebido_artista;
    }

    public String getPendencias_gerais() {
        return pendencias_gerais;
    }

    /**
     * May be null, so check before unboxing.
     */
    public Double getRestante() {
        return restante;
    }

    /**
     * May be null, so check before unboxing.
     */
    public Double getImposto_retido() {
        return imposto_retido;
    }

    public String getTipo_comissao() {
        return tipo_comissao;
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. A new field must be written and read at the same
        // position on both sides. For example, a String appended after tipo_comissao must also be
        // read last in the Parcel constructor.
        dest.writeString(cp);
        dest.writeString(porcentagem);
        dest.writeString(valor_cache_portaria);
        dest.writeString(transporte);
        dest.writeString(ex_bagagem);
        dest.writeString(diaria);
        dest.writeString(hospedagem);
        dest.writeString(imposto);
        dest.writeString(acrescismo);
        dest.writeString(desconto);
        dest.writeString(comissao);
        dest.writeString(repasse);
        // writeValue is used for the three Double fields so that null can be written. writeDouble
        // would need a non-null value and would throw on unboxing.
        dest.writeValue(total);
        dest.writeString(pagtes);
        dest.writeString(bruto_show);
        dest.writeString(desc_evento);
        dest.writeString(comissao_rec);
        dest.writeString(repasse_recClasse);
        dest.writeString(imposto_recClasse);
        dest.writeString(desc_artista);
        dest.writeString(depositos);
        dest.writeString(rec_estrada);
        dest.writeString(trans_rec);
        dest.writeString(diaria_rec);
        dest.writeString(hosp_rec);
        dest.writeString(recebido_bruto);
        dest.writeString(recebido_artista);
        dest.writeString(pendencias_gerais);
        dest.writeValue(restante);
        dest.writeValue(imposto_retido);
        dest.writeString(tipo_comissao);
    }
}
