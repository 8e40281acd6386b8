/*
 * Holds the figures of one event and moves them between screens as a Parcel. The constructor and
 * writeToParcel must handle the 29 fields in the same order, 27 strings and 2 doubles. The fields
 * have no setters, so a DadosSE only gets its values from the reply or from a parcel.
 */
package com.ralronex.agendaoficial.SobreEventoClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The dados of agenda/sobreEvento: what was agreed for the event (combinado_*) and what was
 * received (*_rec). Money values are dot-decimal strings, except combinado_trans and
 * sobra_desconto_acrescimo, which are numbers.
 */
public class DadosSE implements Parcelable {
    private String publico_total_rec;
    private String publico_pag_rec;
    private String status_cache_portaria_ped;
    private String total_bruto_rec;
    private String desconto_bruto_rec;
    private String recebido_estrada_rec;
    private String diaria_recebida_rec;
    private String combinado_diaria;
    /**
     * A double, not a String, so a missing value is 0.0 rather than null. The parcel carries it
     * with writeDouble and readDouble.
     */
    private double combinado_trans;
    private String trans_recebido_rec;
    private String hospedagem_recebida_rec;
    private String combinado_hosp;
    private String combinado_comissao_paga_rec;
    private String comissao_paga_rec;
    private String combinado_comis;
    private String repasse_rec;
    private String imposto_sobre_evento_rec;
    private String imposto_retido_rec;
    private String desconto_artista_rec;
    private String pendenciasgerais_rec;
    private String avaliacao_con;
    /**
     * Same as combinado_trans: a primitive double that defaults to 0.0 and is written and read as
     * a double.
     */
    private double sobra_desconto_acrescimo;
    private String portaria_percentual_ped;
    private String recebido_total;
    private String restante_estrada;
    private String combinado_rep;
    private String combinado_impos;
    /**
     * May be null. ObservacaoSobreEventoFragment then leaves its field empty.
     */
    private String obs_desc_bruto_rec;
    private String obs_desc_artista_rec;

    /**
     * Parcel stores values without names, so every read must match the write at the same position.
     * Adding, moving or removing a field on one side only shifts every later value; for example, a
     * string would be read where combinado_trans's double was written.
     */
    protected DadosSE(Parcel in) {
        publico_total_rec = in.readString();
        publico_pag_rec = in.readString();
        status_cache_portaria_ped = in.readString();
        total_bruto_rec = in.readString();
        desconto_bruto_rec = in.readString();
        recebido_estrada_rec = in.readString();
        diaria_recebida_rec = in.readString();
        combinado_diaria = in.readString();
        // Matches writeDouble in writeToParcel. Reading a string at this point would misalign
        // every later field.
        combinado_trans = in.readDouble();
        trans_recebido_rec = in.readString();
        hospedagem_recebida_rec = in.readString();
        combinado_hosp = in.readString();
        combinado_comissao_paga_rec = in.readString();
        comissao_paga_rec = in.readString();
        combinado_comis = in.readString();
        repasse_rec = in.readString();
        imposto_sobre_evento_rec = in.readString();
        imposto_retido_rec = in.readString();
        desconto_artista_rec = in.readString();
        pendenciasgerais_rec = in.readString();
        avaliacao_con = in.readString();
        // The second of the two doubles. It must sit after avaliacao_con and before
        // portaria_percentual_ped, as it is written.
        sobra_desconto_acrescimo = in.readDouble();
        portaria_percentual_ped = in.readString();
        recebido_total = in.readString();
        restante_estrada = in.readString();
        combinado_rep = in.readString();
        combinado_impos = in.readString();
        obs_desc_bruto_rec = in.readString();
        obs_desc_artista_rec = in.readString();
    }

    /**
     * SobreEventoResponse reads its dados with readParcelable, which looks up this CREATOR on the
     * class named in the parcel.
     */
    public static final Creator<DadosSE> CREATOR = new Creator<DadosSE>() {
        @Override
        public DadosSE createFromParcel(Parcel in) {
            return new DadosSE(in);
        }

        @Override
        public DadosSE[] newArray(int size) {
            // Used when the framework needs an array of this class; the slots start out null.
            return new DadosSE[size];
        }
    };

    public String getPublico_total_rec() {
        return publico_total_rec;
    }

    public String getPublico_pag_rec() {
        return publico_pag_rec;
    }

    public String getStatus_cache_portaria_ped() {
        return status_cache_portaria_ped;
    }

    public String getTotal_bruto_rec() {
        return total_bruto_rec;
    }

    public String getDesconto_bruto_rec() {
        return desconto_bruto_rec;
    }

    public String getRecebido_estrada_rec() {
        return recebido_estrada_rec;
    }

    public String getDiaria_recebida_rec() {
        return diaria_recebida_rec;
    }

    public String getCombinado_diaria() {
        return combinado_diaria;
    }

    public double getCombinado_trans() {
        return combinado_trans;
    }

    public String getTrans_recebido_rec() {
        return trans_recebido_rec;
    }

    public String getHospedagem_recebida_rec() {
        return hospedagem_recebida_rec;
    }

    public String getCombinado_hosp() {
        return combinado_hosp;
    }

    public String getCombinado_comissao_paga_rec() {
        return combinado_comissao_paga_rec;
    }

    public String getComissao_paga_rec() {
        return comissao_paga_rec;
    }

    public String getCombinado_comis() {
        return combinado_comis;
    }

    public String getRepasse_rec() {
        return repasse_rec;
    }

    public String getImposto_sobre_evento_rec() {
        return imposto_sobre_evento_rec;
    }

    public String getImposto_retido_rec() {
        return imposto_retido_rec;
    }

    public String getDesconto_artista_rec() {
        return desconto_artista_rec;
    }

    public String getPendenciasgerais_rec() {
        return pendenciasgerais_rec;
    }

    public String getAvaliacao_con() {
        return avaliacao_con;
    }

    public double getSobra_desconto_acrescimo() {
        return sobra_desconto_acrescimo;
    }

    public String getPortaria_percentual_ped() {
        return portaria_percentual_ped;
    }

    public String getRecebido_total() {
        return recebido_total;
    }

    public String getRestante_estrada() {
        return restante_estrada;
    }

    public String getCombinado_rep() {
        return combinado_rep;
    }

    public String getCombinado_impos() {
        return combinado_impos;
    }

    public String getObs_desc_bruto_rec() {
        return obs_desc_bruto_rec;
    }

    public String getObs_desc_artista_rec() {
        return obs_desc_artista_rec;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * writeString accepts null and readString gives null back, so absent string fields survive the
     * trip unchanged. The order here is the contract the constructor reads by.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publico_total_rec);
        dest.writeString(publico_pag_rec);
        dest.writeString(status_cache_portaria_ped);
        dest.writeString(total_bruto_rec);
        dest.writeString(desconto_bruto_rec);
        dest.writeString(recebido_estrada_rec);
        dest.writeString(diaria_recebida_rec);
        dest.writeString(combinado_diaria);
        // Written as a double at this position, which matches readDouble in the constructor.
        dest.writeDouble(combinado_trans);
        dest.writeString(trans_recebido_rec);
        dest.writeString(hospedagem_recebida_rec);
        dest.writeString(combinado_hosp);
        dest.writeString(combinado_comissao_paga_rec);
        dest.writeString(comissao_paga_rec);
        dest.writeString(combinado_comis);
        dest.writeString(repasse_rec);
        dest.writeString(imposto_sobre_evento_rec);
        dest.writeString(imposto_retido_rec);
        dest.writeString(desconto_artista_rec);
        dest.writeString(pendenciasgerais_rec);
        dest.writeString(avaliacao_con);
        // The second double, at the same position as readDouble in the constructor.
        dest.writeDouble(sobra_desconto_acrescimo);
        dest.writeString(portaria_percentual_ped);
        dest.writeString(recebido_total);
        dest.writeString(restante_estrada);
        dest.writeString(combinado_rep);
        dest.writeString(combinado_impos);
        dest.writeString(obs_desc_bruto_rec);
        dest.writeString(obs_desc_artista_rec);
    }
}
