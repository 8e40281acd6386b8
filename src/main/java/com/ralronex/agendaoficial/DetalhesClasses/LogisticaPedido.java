/*
 * Holds one record of 59 text values, each with a plain getter and setter, and lets Android pass
 * it between components by flattening it into a Parcel and rebuilding it. writeToParcel writes
 * every field in declaration order, and the Parcel constructor reads them back in that same order.
 * CREATOR is the entry point the platform calls to rebuild an instance. A Parcel stores values by
 * position, not by name, so the write list and the read list must change together. The only
 * constructor takes a Parcel, so outside a subclass an instance comes from CREATOR.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mutable holder with no validation and no derived values. Setters store whatever String they
 * receive, including null, and getters return it unchanged. Any parsing of the text into numbers,
 * dates or flags is left to the code that reads these fields.
 */
public class LogisticaPedido implements Parcelable{
    /**
     * Every field below is a String and starts as null. The declaration order here is the order
     * used in the Parcel by writeToParcel and by the Parcel constructor, so a maintainer who adds,
     * removes or moves a field must keep all three lists aligned.
     */
    private String codigo_log;
    /**
     * codigo_ped is also a field of Logs and Origem in this package. Nothing here links these
     * records, so any matching of them by this value is left to callers.
     */
    private String codigo_ped;
    private String trans_aereo_log;
    private String trans_terrestre_log;
    private String hospedagem_log;
    private String lineup_log;
    private String obs_log;
    private String created_at;
    /**
     * datashow_ped is the ninth value written and read. Its position in this list, not its name,
     * decides where it sits in the Parcel, and the same holds for every field after it.
     */
    private String datashow_ped;
    private String hora_ped;
    private String created_ped;
    private String limite_ped;
    private String status_cache_portaria_ped;
    private String cache_ped;
    private String portaria_percentual_ped;
    private String portaria_garantia_ped;
    private String diaria_ped;
    private String hospedagem_ped;
    private String trans_onibus_ped;
    private String trans_aereo_ped;
    private String trans_aereo_bagagem_ped;
    private String trans_local_ped;
    private String status_comissao_ped;
    private String comissao_percentual_ped;
    private String comissao_dinheiro_ped;
    private String desconto_ped;
    private String acrescimo_ped;
    private String observacao_ped;
    private String imposto_total_ped;
    private String imposto_percentual_ped;
    private String imposto_colocado_ped;
    private String imposto_valor_ped;
    private String repasse_ped;
    private String obs_repasse_ped;
    private String fechado_ped;
    private String reserva_ped;
    /**
     * codigo_tip is the 37th value in the Parcel and codigo_cid is the 42nd. Like every other
     * field, these keys are kept as text, so a value such as "12" is neither checked nor converted
     * here.
     */
    private String codigo_tip;
    private String codigo_eve;
    private String codigo_con;
    private String codigo_loc;
    private String codigo_art;
    private String codigo_cid;
    private String equipe_ped;
    private String aereas_ped;
    private String vans_ped;
    private String carros_ped;
    private String ativo_ped;
    private String palco_ped;
    private String camarim_ped;
    private String som_ped;
    private String carregadores_ped;
    private String bagagem_excesso_ped;
    private String codigo_cli;
    private String cancel_ped;
    private String dataproposta_ped;
    private String enviacomissao_ped;
    private String codigo_ven;
    private String aprovado_ped;
    /**
     * This is the last field and the 59th value in the Parcel. A field added after it must also be
     * added at the end of both writeToParcel and the Parcel constructor, or every later read would
     * be off by one.
     */
    private String observacao_cancel_ped;

    /**
     * Rebuilds an instance by reading 59 strings in exactly the order writeToParcel wrote them. A
     * mismatch shifts values instead of failing. For example, if writeToParcel gained a string
     * after codigo_ped that this constructor did not read, trans_aereo_log would receive the new
     * string, trans_terrestre_log would receive the old trans_aereo_log, and so on down to
     * observacao_cancel_ped.
     */
    protected LogisticaPedido(Parcel in) {
        // readString returns null wherever null was written, so a field that was unset before
        // parcelling comes back unset rather than as some placeholder text.
        codigo_log = in.readString();
        codigo_ped = in.readString();
        trans_aereo_log = in.readString();
        trans_terrestre_log = in.readString();
        hospedagem_log = in.readString();
        lineup_log = in.readString();
        obs_log = in.readString();
        created_at = in.readString();
        datashow_ped = in.readString();
        hora_ped = in.readString();
        created_ped = in.readString();
        limite_ped = in.readString();
        status_cache_portaria_ped = in.readString();
        cache_ped = in.readString();
        portaria_percentual_ped = in.readString();
        portaria_garantia_ped = in.readString();
        diaria_ped = in.readString();
        hospedagem_ped = in.readString();
        trans_onibus_ped = in.readString();
        trans_aereo_ped = in.readString();
        trans_aereo_bagagem_ped = in.readString();
        trans_local_ped = in.readString();
        status_comissao_ped = in.readString();
        comissao_percentual_ped = in.readString();
        comissao_dinheiro_ped = in.readString();
        desconto_ped = in.readString();
        acrescimo_ped = in.readString();
        observacao_ped = in.readString();
        imposto_total_ped = in.readString();
        imposto_percentual_ped = in.readString();
        imposto_colocado_ped = in.readString();
        imposto_valor_ped = in.readString();
        repasse_ped = in.readString();
        obs_repasse_ped = in.readString();
        fechado_ped = in.readString();
        reserva_ped = in.readString();
        codigo_tip = in.readString();
        codigo_eve = in.readString();
        codigo_con = in.readString();
        codigo_loc = in.readString();
        codigo_art = in.readString();
        codigo_cid = in.readString();
        equipe_ped = in.readString();
        aereas_ped = in.readString();
        vans_ped = in.readString();
        carros_ped = in.readString();
        ativo_ped = in.readString();
        palco_ped = in.readString();
        camarim_ped = in.readString();
        som_ped = in.readString();
        carregadores_ped = in.readString();
        bagagem_excesso_ped = in.readString();
        codigo_cli = in.readString();
        cancel_ped = in.readString();
        dataproposta_ped = in.readString();
        enviacomissao_ped = in.readString();
        codigo_ven = in.readString();
        aprovado_ped = in.readString();
        observacao_cancel_ped = in.readString();
    }

    /**
     * The Parcelable mechanism looks up a public static field named CREATOR to rebuild objects of
     * this class. This one holds no state and forwards to the Parcel constructor.
     */
    public static final Creator<LogisticaPedido> CREATOR = new Creator<LogisticaPedido>() {
        @Override
        public LogisticaPedido createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads this object's 59 strings
            // starting at the Parcel's current read position.
            return new LogisticaPedido(in);
        }

        @Override
        public LogisticaPedido[] newArray(int size) {
            // Only allocates the array; every slot starts as null. It is used when an array of
            // these objects is read back and is filled by the caller.
            return new LogisticaPedido[size];
        }
    };

    /**
     * The getters and setters below are plain field accessors with no checks and no side effects.
     * A changed value reaches another component only if it is set before writeToParcel runs, since
     * the Parcel holds a snapshot taken at write time.
     */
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

    public String getTrans_aereo_log() {
        return trans_aereo_log;
    }

    public void setTrans_aereo_log(String trans_aereo_log) {
        this.trans_aereo_log = trans_aereo_log;
    }

    public String getTrans_terrestre_log() {
        return trans_terrestre_log;
    }

    public void setTrans_terrestre_log(String trans_terrestre_log) {
        this.trans_terrestre_log = trans_terrestre_log;
    }

    public String getHospedagem_log() {
        return hospedagem_log;
    }

    public void setHospedagem_log(String hospedagem_log) {
        this.hospedagem_log = hospedagem_log;
    }

    public String getLineup_log() {
        return lineup_log;
    }

    public void setLineup_log(String lineup_log) {
        this.lineup_log = lineup_log;
    }

    public String getObs_log() {
        return obs_log;
    }

    public void setObs_log(String obs_log) {
        this.obs_log = obs_log;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDatashow_ped() {
        return datashow_ped;
    }

    public void setDatashow_ped(String datashow_ped) {
        this.datashow_ped = datashow_ped;
    }

    public String getHora_ped() {
        return hora_ped;
    }

    public void setHora_ped(String hora_ped) {
        this.hora_ped = hora_ped;
    }

    public String getCreated_ped() {
        return created_ped;
    }

    public void setCreated_ped(String created_ped) {
        this.created_ped = created_ped;
    }

    public String getLimite_ped() {
        return limite_ped;
    }

    public void setLimite_ped(String limite_ped) {
        this.limite_ped = limite_ped;
    }

    public String getStatus_cache_portaria_ped() {
        return status_cache_portaria_ped;
    }

    public void setStatus_cache_portaria_ped(String status_cache_portaria_ped) {
        this.status_cache_portaria_ped = status_cache_portaria_ped;
    }

    public String getCache_ped() {
        return cache_ped;
    }

    public void setCache_ped(String cache_ped) {
        this.cache_ped = cache_ped;
    }

    public String getPortaria_percentual_ped() {
        return portaria_percentual_ped;
    }

    public void setPortaria_percentual_ped(String portaria_percentual_ped) {
        this.portaria_percentual_ped = portaria_percentual_ped;
    }

    public String getPortaria_garantia_ped() {
        return portaria_garantia_ped;
    }

    public void setPortaria_garantia_ped(String portaria_garantia_ped) {
        this.portaria_garantia_ped = portaria_garantia_ped;
    }

    public String getDiaria_ped() {
        return diaria_ped;
    }

    public void setDiaria_ped(String diaria_ped) {
        this.diaria_ped = diaria_ped;
    }

    public String getHospedagem_ped() {
        return hospedagem_ped;
    }

    public void setHospedagem_ped(String hospedagem_ped) {
        this.hospedagem_ped = hospedagem_ped;
    }

    public String getTrans_onibus_ped() {
        return trans_onibus_ped;
    }

    public void setTrans_onibus_ped(String trans_onibus_ped) {
        this.trans_onibus_ped = trans_onibus_ped;
    }

    public String getTrans_aereo_ped() {
        return trans_aereo_ped;
    }

    public void setTrans_aereo_ped(String trans_aereo_ped) {
        this.trans_aereo_ped = trans_aereo_ped;
    }

    public String getTrans_aereo_bagagem_ped() {
        return trans_aereo_bagagem_ped;
    }

    public void setTrans_aereo_bagagem_ped(String trans_aereo_bagagem_ped) {
        this.trans_aereo_bagagem_ped = trans_aereo_bagagem_ped;
    }

    public String getTrans_local_ped() {
        return trans_local_ped;
    }

    public void setTrans_local_ped(String trans_local_ped) {
        this.trans_local_ped = trans_local_ped;
    }

    public String getStatus_comissao_ped() {
        return status_comissao_ped;
    }

    public void setStatus_comissao_ped(String status_comissao_ped) {
        this.status_comissao_ped = status_comissao_ped;
    }

    public String getComissao_percentual_ped() {
        return comissao_percentual_ped;
    }

    public void setComissao_percentual_ped(String comissao_percentual_ped) {
        this.comissao_percentual_ped = comissao_percentual_ped;
    }

    public String getComissao_dinheiro_ped() {
        return comissao_dinheiro_ped;
    }

    public void setComissao_dinheiro_ped(String comissao_dinheiro_ped) {
        this.comissao_dinheiro_ped = comissao_dinheiro_ped;
    }

    public String getDesconto_ped() {
        return desconto_ped;
    }

    public void setDesconto_ped(String desconto_ped) {
        this.desconto_ped = desconto_ped;
    }

    public String getAcrescimo_ped() {
        return acrescimo_ped;
    }

    public void setAcrescimo_ped(String acrescimo_ped) {
        this.acrescimo_ped = acrescimo_ped;
    }

    public String getObservacao_ped() {
        return observacao_ped;
    }

    public void setObservacao_ped(String observacao_ped) {
        this.observacao_ped = observacao_ped;
    }

    public String getImposto_total_ped() {
        return imposto_total_ped;
    }

    public void setImposto_total_ped(String imposto_total_ped) {
        this.imposto_total_ped = imposto_total_ped;
    }

    public String getImposto_percentual_ped() {
        return imposto_percentual_ped;
    }

    public void setImposto_percentual_ped(String imposto_percentual_ped) {
        this.imposto_percentual_ped = imposto_percentual_ped;
    }

    public String getImposto_colocado_ped() {
        return imposto_colocado_ped;
    }

    public void setImposto_colocado_ped(String imposto_colocado_ped) {
        this.imposto_colocado_ped = imposto_colocado_ped;
    }

    public String getImposto_valor_ped() {
        return imposto_valor_ped;
    }

    public void setImposto_valor_ped(String imposto_valor_ped) {
        this.imposto_valor_ped = imposto_valor_ped;
    }

    public String getRepasse_ped() {
        return repasse_ped;
    }

    public void setRepasse_ped(String repasse_ped) {
        this.repasse_ped = repasse_ped;
    }

    public String getObs_repasse_ped() {
        return obs_repasse_ped;
    }

    public void setObs_repasse_ped(String obs_repasse_ped) {
        this.obs_repasse_ped = obs_repasse_ped;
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

    public String getCodigo_tip() {
        return codigo_tip;
    }

    public void setCodigo_tip(String codigo_tip) {
        this.codigo_tip = codigo_tip;
    }

    public String getCodigo_eve() {
        return codigo_eve;
    }

    public void setCodigo_eve(String codigo_eve) {
        this.codigo_eve = codigo_eve;
    }

    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    public String getCodigo_loc() {
        return codigo_loc;
    }

    public void setCodigo_loc(String codigo_loc) {
        this.codigo_loc = codigo_loc;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getEquipe_ped() {
        return equipe_ped;
    }

    public void setEquipe_ped(String equipe_ped) {
        this.equipe_ped = equipe_ped;
    }

    public String getAereas_ped() {
        return aereas_ped;
    }

    public void setAereas_ped(String aereas_ped) {
        this.aereas_ped = aereas_ped;
    }

    public String getVans_ped() {
        return vans_ped;
    }

    public void setVans_ped(String vans_ped) {
        this.vans_ped = vans_ped;
    }

    public String getCarros_ped() {
        return carros_ped;
    }

    public void setCarros_ped(String carros_ped) {
        this.carros_ped = carros_ped;
    }

    public String getAtivo_ped() {
        return ativo_ped;
    }

    public void setAtivo_ped(String ativo_ped) {
        this.ativo_ped = ativo_ped;
    }

    public String getPalco_ped() {
        return palco_ped;
    }

    public void setPalco_ped(String palco_ped) {
        this.palco_ped = palco_ped;
    }

    public String getCamarim_ped() {
        return camarim_ped;
    }

    public void setCamarim_ped(String camarim_ped) {
        this.camarim_ped = camarim_ped;
    }

    public String getSom_ped() {
        return som_ped;
    }

    public void setSom_ped(String som_ped) {
        this.som_ped = som_ped;
    }

    public String getCarregadores_ped() {
        return carregadores_ped;
    }

    public void setCarregadores_ped(String carregadores_ped) {
        this.carregadores_ped = carregadores_ped;
    }

    public String getBagagem_excesso_ped() {
        return bagagem_excesso_ped;
    }

    public void setBagagem_excesso_ped(String bagagem_excesso_ped) {
        this.bagagem_excesso_ped = bagagem_excesso_ped;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getCancel_ped() {
        return cancel_ped;
    }

    public void setCancel_ped(String cancel_ped) {
        this.cancel_ped = cancel_ped;
    }

    public String getDataproposta_ped() {
        return dataproposta_ped;
    }

    public void setDataproposta_ped(String dataproposta_ped) {
        this.dataproposta_ped = dataproposta_ped;
    }

    public String getEnviacomissao_ped() {
        return enviacomissao_ped;
    }

    public void setEnviacomissao_ped(String enviacomissao_ped) {
        this.enviacomissao_ped = enviacomissao_ped;
    }

    public String getCodigo_ven() {
        return codigo_ven;
    }

    public void setCodigo_ven(String codigo_ven) {
        this.codigo_ven = codigo_ven;
    }

    public String getAprovado_ped() {
        return aprovado_ped;
    }

    public void setAprovado_ped(String aprovado_ped) {
        this.aprovado_ped = aprovado_ped;
    }

    public String getObservacao_cancel_ped() {
        return observacao_cancel_ped;
    }

    public void setObservacao_cancel_ped(String observacao_cancel_ped) {
        this.observacao_cancel_ped = observacao_cancel_ped;
    }

    /**
     * Returns 0 because every field is a String, so the Parcel contains no file descriptor or
     * other special object that needs flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 59 fields as strings in declaration order, mirroring the Parcel constructor. The
     * flags argument is not consulted, so the output is the same in every write mode. writeString
     * accepts null, so unset fields are written without error and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This first write pairs with the constructor's first read of codigo_log. Each following
        // line pairs with the read at the same position there.
        dest.writeString(codigo_log);
        dest.writeString(codigo_ped);
        dest.writeString(trans_aereo_log);
        dest.writeString(trans_terrestre_log);
        dest.writeString(hospedagem_log);
        dest.writeString(lineup_log);
        dest.writeString(obs_log);
        dest.writeString(created_at);
        dest.writeString(datashow_ped);
        dest.writeString(hora_ped);
        dest.writeString(created_ped);
        dest.writeString(limite_ped);
        dest.writeString(status_cache_portaria_ped);
        dest.writeString(cache_ped);
        dest.writeString(portaria_percentual_ped);
        dest.writeString(portaria_garantia_ped);
        dest.writeString(diaria_ped);
        dest.writeString(hospedagem_ped);
        dest.writeString(trans_onibus_ped);
        dest.writeString(trans_aereo_ped);
        dest.writeString(trans_aereo_bagagem_ped);
        dest.writeString(trans_local_ped);
        dest.writeString(status_comissao_ped);
        dest.writeString(comissao_percentual_ped);
        dest.writeString(comissao_dinheiro_ped);
        dest.writeString(desconto_ped);
        dest.writeString(acrescimo_ped);
        dest.writeString(observacao_ped);
        dest.writeString(imposto_total_ped);
        dest.writeString(imposto_percentual_ped);
        dest.writeString(imposto_colocado_ped);
        dest.writeString(imposto_valor_ped);
        dest.writeString(repasse_ped);
        dest.writeString(obs_repasse_ped);
        dest.writeString(fechado_ped);
        dest.writeString(reserva_ped);
        dest.writeString(codigo_tip);
        dest.writeString(codigo_eve);
        dest.writeString(codigo_con);
        dest.writeString(codigo_loc);
        dest.writeString(codigo_art);
        dest.writeString(codigo_cid);
        dest.writeString(equipe_ped);
        dest.writeString(aereas_ped);
        dest.writeString(vans_ped);
        dest.writeString(carros_ped);
        dest.writeString(ativo_ped);
        dest.writeString(palco_ped);
        dest.writeString(camarim_ped);
        dest.writeString(som_ped);
        dest.writeString(carregadores_ped);
        dest.writeString(bagagem_excesso_ped);
        dest.writeString(codigo_cli);
        dest.writeString(cancel_ped);
        dest.writeString(dataproposta_ped);
        dest.writeString(enviacomissao_ped);
        dest.writeString(codigo_ven);
        dest.writeString(aprovado_ped);
        // This is the 59th and final write, matching the constructor's last read of
        // observacao_cancel_ped. Any new field goes after this line and after that read.
        dest.writeString(observacao_cancel_ped);
    }
}
