/*
 * Carries one record of 84 text fields between Android components by implementing Parcelable. The
 * protected constructor rebuilds an instance from a Parcel, and writeToParcel flattens it back.
 * Both walk the fields in the same fixed sequence, so the Parcel holds nothing but 84 strings in
 * declaration order. CREATOR is the entry point the framework uses to call that constructor when
 * unparcelling, and also to allocate arrays. Between those two steps the record is read and
 * changed only through plain getter and setter pairs, which neither validate nor convert values,
 * so every field stays a String whatever its name suggests.
 */
package com.ralronex.agendaoficial.AlterarClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mutable, flat record: all state lives in the private String fields below and no field depends
 * on another, so the setters can be called in any order without breaking a rule of the class.
 */
public class PedidoAlt implements Parcelable {

    /**
     * Fields are declared in exactly the order in which the Parcel constructor reads them and
     * writeToParcel writes them. Keeping all three lists aligned makes a mismatch easy to spot
     * when a field is added or removed.
     */
    private String codigo_ped;
    private String data_show;
    private String hora;
    private String data_pedido;
    private String limite_ped;
    private String status_cache_portaria_ped;
    private String cache_ped                ;
    private String portaria_percentual_ped  ;
    private String portaria_garantia_ped    ;
    private String diaria_ped               ;
    private String hospedagem_ped           ;
    private String trans_onibus_ped         ;
    private String trans_aereo_ped          ;
    private String trans_aereo_bagagem_ped  ;
    private String trans_local_ped          ;
    private String status_comissao_ped      ;
    private String comissao_percentual_ped  ;
    private String comissao_dinheiro_ped    ;
    private String desconto_ped             ;
    private String acrescimo_ped            ;
    private String observacao_ped           ;
    private String imposto_total_ped        ;
    private String imposto_percentual_ped   ;
    private String imposto_colocado_ped     ;
    private String repasse_ped              ;
    private String obs_repasse_ped          ;
    private String fechado_ped              ;
    private String reserva_ped              ;
    private String equipe_ped               ;
    private String aereas_ped               ;
    private String vans_ped                 ;
    private String carros_ped               ;
    private String ativo_ped                ;
    private String palco_ped                ;
    private String camarim_ped              ;
    private String som_ped                  ;
    private String carregadores_ped         ;
    private String bagagem_excesso_ped      ;
    private String cancel_ped               ;
    private String dataproposta_ped         ;
    private String enviacomissao_ped        ;
    /**
     * codigo_ven sits among the _ped fields rather than with the other codigo_ fields, and its
     * Parcel position follows this spot, between enviacomissao_ped and aprovado_ped. Moving only
     * the declaration changes nothing, but moving only its read or only its write corrupts every
     * later field.
     */
    private String codigo_ven               ;
    private String aprovado_ped             ;
    private String observacao_cancel_ped    ;
    private String codigo_eve               ;
    private String nome_eve                 ;
    private String inicio_eve               ;
    private String fim_eve                  ;
    private String observacao_eve           ;
    private String status_eve               ;
    private String codigo_tip               ;
    private String codigo_cid               ;
    private String ativo_eve                ;
    private String codigo_loc               ;
    private String codigo_cli               ;
    private String codigo_con               ;
    private String nome_tip                 ;
    private String capacidade_loc           ;
    private String site_loc                 ;
    private String nome_loc                 ;
    private String proprietario_loc         ;
    private String ativo_loc                ;
    private String cep_loc                  ;
    private String endereco_loc             ;
    private String numero_loc               ;
    private String bairro_loc               ;
    private String complemento_loc          ;
    private String cnpj_loc                 ;
    private String nome_cid                 ;
    private String codigo_est               ;
    private String uf_est                   ;
    private String codigo_pai               ;
    private String nome_pai                 ;
    private String nome_art                 ;
    private String codigo_usu               ;
    private String avaliacao_con            ;
    private String nome_contratante         ;
    private String apelido_contratante      ;
    private String razao_contratante        ;
    private String nome_vendedor            ;
    private String apelido_vendedor         ;
    private String razao_vendedor           ;
    private String codigo_art               ;
    /**
     * imposto_valor_ped is declared last and travels last in the Parcel, apart from the other
     * imposto_ fields. A new field is easiest to add after it, with matching lines appended at the
     * end of both the constructor and writeToParcel.
     */
    private String imposto_valor_ped        ;

    // Lê os campos na mesma ordem em que writeToParcel os grava
    protected PedidoAlt(Parcel in) {
        // Parcel reads are positional, with no field names or tags, so this first readString takes
        // whatever string was written first. A value written as null comes back as null rather
        // than as an empty string. This constructor is the only one declared, so there is no
        // no-arg constructor, and being protected it is reachable from CREATOR, from subclasses
        // and from this package.
        codigo_ped                  = in.readString();
        data_show                   = in.readString();
        hora                        = in.readString();
        data_pedido                 = in.readString();
        limite_ped                  = in.readString();
        status_cache_portaria_ped   = in.readString();
        cache_ped                   = in.readString();
        portaria_percentual_ped     = in.readString();
        portaria_garantia_ped       = in.readString();
        diaria_ped                  = in.readString();
        hospedagem_ped              = in.readString();
        trans_onibus_ped            = in.readString();
        trans_aereo_ped             = in.readString();
        trans_aereo_bagagem_ped     = in.readString();
        trans_local_ped             = in.readString();
        status_comissao_ped         = in.readString();
        comissao_percentual_ped     = in.readString();
        comissao_dinheiro_ped       = in.readString();
        desconto_ped                = in.readString();
        acrescimo_ped               = in.readString();
        observacao_ped              = in.readString();
        imposto_total_ped           = in.readString();
        imposto_percentual_ped      = in.readString();
        imposto_colocado_ped        = in.readString();
        repasse_ped                 = in.readString();
        obs_repasse_ped             = in.readString();
        fechado_ped                 = in.readString();
        reserva_ped                 = in.readString();
        equipe_ped                  = in.readString();
        aereas_ped                  = in.readString();
        vans_ped                    = in.readString();
        carros_ped                  = in.readString();
        ativo_ped                   = in.readString();
        palco_ped                   = in.readString();
        camarim_ped                 = in.readString();
        som_ped                     = in.readString();
        carregadores_ped            = in.readString();
        bagagem_excesso_ped         = in.readString();
        cancel_ped                  = in.readString();
        dataproposta_ped            = in.readString();
        enviacomissao_ped           = in.readString();
        codigo_ven                  = in.readString();
        aprovado_ped                = in.readString();
        observacao_cancel_ped       = in.readString();
        // From here the fields ending in _eve are read, followed by the _loc, _cid, _est, _pai and
        // remaining groups. These reads must stay in step with the writes from
        // dest.writeString(codigo_eve) onward.
        codigo_eve                  = in.readString();
        nome_eve                    = in.readString();
        inicio_eve                  = in.readString();
        fim_eve                     = in.readString();
        observacao_eve              = in.readString();
        status_eve                  = in.readString();
        codigo_tip                  = in.readString();
        codigo_cid                  = in.readString();
        ativo_eve                   = in.readString();
        codigo_loc                  = in.readString();
        codigo_cli                  = in.readString();
        codigo_con                  = in.readString();
        nome_tip                    = in.readString();
        capacidade_loc              = in.readString();
        site_loc                    = in.readString();
        nome_loc                    = in.readString();
        proprietario_loc            = in.readString();
        ativo_loc                   = in.readString();
        cep_loc                     = in.readString();
        endereco_loc                = in.readString();
        numero_loc                  = in.readString();
        bairro_loc                  = in.readString();
        complemento_loc             = in.readString();
        cnpj_loc                    = in.readString();
        nome_cid                    = in.readString();
        codigo_est                  = in.readString();
        uf_est                      = in.readString();
        codigo_pai                  = in.readString();
        nome_pai                    = in.readString();
        nome_art                    = in.readString();
        codigo_usu                  = in.readString();
        avaliacao_con               = in.readString();
        nome_contratante            = in.readString();
        apelido_contratante         = in.readString();
        razao_contratante           = in.readString();
        nome_vendedor               = in.readString();
        apelido_vendedor            = in.readString();
        razao_vendedor              = in.readString();
        codigo_art                  = in.readString();
        // Worked example of misalignment: suppose a read for a new field were inserted right after
        // hora but writeToParcel were left alone. The new field would then receive data_pedido's
        // value, data_pedido would receive limite_ped's, and every later field would shift by one
        // place. imposto_valor_ped would be left with no written value of its own.
        imposto_valor_ped           = in.readString();
    }



    /**
     * Getters hand back the stored reference directly. Because String is immutable, a caller
     * cannot change this object through a returned value, only through the matching setter.
     */
    public String getCodigo_ped() {
        return codigo_ped;
    }

    /**
     * Setters store the argument as given, with no trimming, format check or null check. Null and
     * empty strings are both accepted, and both survive a Parcel round trip unchanged.
     */
    public void setCodigo_ped(String codigo_ped) {
        this.codigo_ped = codigo_ped;
    }

    public String getData_show() {
        return data_show;
    }

    public void setData_show(String data_show) {
        this.data_show = data_show;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getData_pedido() {
        return data_pedido;
    }

    public void setData_pedido(String data_pedido) {
        this.data_pedido = data_pedido;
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

    /**
     * cache_ped is kept as text, like the other fields whose names suggest amounts, percentages or
     * counts. No arithmetic or parsing happens in this class, so anything numeric must be
     * converted by whoever reads it.
     */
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

    /**
     * The trans_ fields are stored and parcelled separately. trans_aereo_ped and
     * trans_aereo_bagagem_ped are written one after the other, and swapping those two writes would
     * raise no error: after unparcelling the two values would simply be exchanged, since both are
     * strings.
     */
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

    /**
     * imposto_total_ped, imposto_percentual_ped, imposto_colocado_ped and imposto_valor_ped are
     * independent fields. Setting one never recalculates another here, so nothing in this class
     * keeps them consistent with each other.
     */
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

    /**
     * fechado_ped, ativo_ped, cancel_ped and aprovado_ped are plain strings, not booleans, so no
     * fixed set of allowed values is enforced here. Any check on them depends on the exact text
     * stored.
     */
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

    /**
     * A getter like this one returns null only if null was read from the Parcel for that field or
     * a setter stored null. Every field is assigned during construction, and no default value is
     * substituted on the way out.
     */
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
     * The _eve accessors start here. Their fields live in the same object as the _ped ones, so one
     * PedidoAlt carries all of them together, and one writeToParcel call sends all 84 values at
     * once.
     */
    public String getCodigo_eve() {
        return codigo_eve;
    }

    public void setCodigo_eve(String codigo_eve) {
        this.codigo_eve = codigo_eve;
    }

    public String getNome_eve() {
        return nome_eve;
    }

    public void setNome_eve(String nome_eve) {
        this.nome_eve = nome_eve;
    }

    public String getInicio_eve() {
        return inicio_eve;
    }

    public void setInicio_eve(String inicio_eve) {
        this.inicio_eve = inicio_eve;
    }

    public String getFim_eve() {
        return fim_eve;
    }

    public void setFim_eve(String fim_eve) {
        this.fim_eve = fim_eve;
    }

    public String getObservacao_eve() {
        return observacao_eve;
    }

    public void setObservacao_eve(String observacao_eve) {
        this.observacao_eve = observacao_eve;
    }

    public String getStatus_eve() {
        return status_eve;
    }

    public void setStatus_eve(String status_eve) {
        this.status_eve = status_eve;
    }

    public String getCodigo_tip() {
        return codigo_tip;
    }

    public void setCodigo_tip(String codigo_tip) {
        this.codigo_tip = codigo_tip;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getAtivo_eve() {
        return ativo_eve;
    }

    public void setAtivo_eve(String ativo_eve) {
        this.ativo_eve = ativo_eve;
    }

    /**
     * codigo_loc and the other codigo_ fields are held as text like everything else. Comparing two
     * of them therefore needs equals, because == on String compares references, not contents.
     */
    public String getCodigo_loc() {
        return codigo_loc;
    }

    public void setCodigo_loc(String codigo_loc) {
        this.codigo_loc = codigo_loc;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    public String getNome_tip() {
        return nome_tip;
    }

    public void setNome_tip(String nome_tip) {
        this.nome_tip = nome_tip;
    }

    public String getCapacidade_loc() {
        return capacidade_loc;
    }

    public void setCapacidade_loc(String capacidade_loc) {
        this.capacidade_loc = capacidade_loc;
    }

    public String getSite_loc() {
        return site_loc;
    }

    public void setSite_loc(String site_loc) {
        this.site_loc = site_loc;
    }

    public String getNome_loc() {
        return nome_loc;
    }

    public void setNome_loc(String nome_loc) {
        this.nome_loc = nome_loc;
    }

    public String getProprietario_loc() {
        return proprietario_loc;
    }

    public void setProprietario_loc(String proprietario_loc) {
        this.proprietario_loc = proprietario_loc;
    }

    public String getAtivo_loc() {
        return ativo_loc;
    }

    public void setAtivo_loc(String ativo_loc) {
        this.ativo_loc = ativo_loc;
    }

    public String getCep_loc() {
        return cep_loc;
    }

    public void setCep_loc(String cep_loc) {
        this.cep_loc = cep_loc;
    }

    public String getEndereco_loc() {
        return endereco_loc;
    }

    public void setEndereco_loc(String endereco_loc) {
        this.endereco_loc = endereco_loc;
    }

    public String getNumero_loc() {
        return numero_loc;
    }

    public void setNumero_loc(String numero_loc) {
        this.numero_loc = numero_loc;
    }

    public String getBairro_loc() {
        return bairro_loc;
    }

    public void setBairro_loc(String bairro_loc) {
        this.bairro_loc = bairro_loc;
    }

    public String getComplemento_loc() {
        return complemento_loc;
    }

    public void setComplemento_loc(String complemento_loc) {
        this.complemento_loc = complemento_loc;
    }

    public String getCnpj_loc() {
        return cnpj_loc;
    }

    public void setCnpj_loc(String cnpj_loc) {
        this.cnpj_loc = cnpj_loc;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public String getCodigo_est() {
        return codigo_est;
    }

    public void setCodigo_est(String codigo_est) {
        this.codigo_est = codigo_est;
    }

    /**
     * uf_est, codigo_est, codigo_pai and nome_pai are carried as they are. The class holds no link
     * between a codigo_ field and its matching nome_ field, so setting codigo_cid, for instance,
     * leaves nome_cid untouched.
     */
    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public String getCodigo_pai() {
        return codigo_pai;
    }

    public void setCodigo_pai(String codigo_pai) {
        this.codigo_pai = codigo_pai;
    }

    public String getNome_pai() {
        return nome_pai;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public String getAvaliacao_con() {
        return avaliacao_con;
    }

    public void setAvaliacao_con(String avaliacao_con) {
        this.avaliacao_con = avaliacao_con;
    }

    /**
     * The contratante and vendedor accessors each come as nome, apelido and razao triples. None of
     * the three is derived from the others, so setting one leaves the other two as they were.
     */
    public String getNome_contratante() {
        return nome_contratante;
    }

    public void setNome_contratante(String nome_contratante) {
        this.nome_contratante = nome_contratante;
    }

    public String getApelido_contratante() {
        return apelido_contratante;
    }

    public void setApelido_contratante(String apelido_contratante) {
        this.apelido_contratante = apelido_contratante;
    }

    public String getRazao_contratante() {
        return razao_contratante;
    }

    public void setRazao_contratante(String razao_contratante) {
        this.razao_contratante = razao_contratante;
    }

    public String getNome_vendedor() {
        return nome_vendedor;
    }

    public void setNome_vendedor(String nome_vendedor) {
        this.nome_vendedor = nome_vendedor;
    }

    public String getApelido_vendedor() {
        return apelido_vendedor;
    }

    public void setApelido_vendedor(String apelido_vendedor) {
        this.apelido_vendedor = apelido_vendedor;
    }

    public String getRazao_vendedor() {
        return razao_vendedor;
    }

    public void setRazao_vendedor(String razao_vendedor) {
        this.razao_vendedor = razao_vendedor;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    /**
     * Last accessor pair. Matching its place as the final field, imposto_valor_ped is read and
     * written after codigo_art.
     */
    public String getImposto_valor_ped() {
        return imposto_valor_ped;
    }

    public void setImposto_valor_ped(String imposto_valor_ped) {
        this.imposto_valor_ped = imposto_valor_ped;
    }


    /**
     * describeContents returns 0 because only strings are written and no file descriptors travel
     * in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored: every field is a String, so a flag such as PARCELABLE_WRITE_RETURN_VALUE
     * makes no difference to what is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes begin with codigo_ped to match the constructor's first read. Each writeString
        // stores either the string or a null marker, so the only thing that separates fields is
        // their order.
        dest.writeString(codigo_ped);
        dest.writeString(data_show);
        dest.writeString(hora);
        dest.writeString(data_pedido);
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
        dest.writeString(repasse_ped);
        dest.writeString(obs_repasse_ped);
        dest.writeString(fechado_ped);
        dest.writeString(reserva_ped);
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
        dest.writeString(cancel_ped);
        dest.writeString(dataproposta_ped);
        dest.writeString(enviacomissao_ped);
        dest.writeString(codigo_ven);
        dest.writeString(aprovado_ped);
        dest.writeString(observacao_cancel_ped);
        dest.writeString(codigo_eve);
        dest.writeString(nome_eve);
        dest.writeString(inicio_eve);
        dest.writeString(fim_eve);
        dest.writeString(observacao_eve);
        dest.writeString(status_eve);
        dest.writeString(codigo_tip);
        dest.writeString(codigo_cid);
        dest.writeString(ativo_eve);
        dest.writeString(codigo_loc);
        dest.writeString(codigo_cli);
        dest.writeString(codigo_con);
        dest.writeString(nome_tip);
        dest.writeString(capacidade_loc);
        dest.writeString(site_loc);
        dest.writeString(nome_loc);
        dest.writeString(proprietario_loc);
        dest.writeString(ativo_loc);
        dest.writeString(cep_loc);
        dest.writeString(endereco_loc);
        dest.writeString(numero_loc);
        dest.writeString(bairro_loc);
        dest.writeString(complemento_loc);
        dest.writeString(cnpj_loc);
        dest.writeString(nome_cid);
        dest.writeString(codigo_est);
        dest.writeString(uf_est);
        dest.writeString(codigo_pai);
        dest.writeString(nome_pai);
        dest.writeString(nome_art);
        dest.writeString(codigo_usu);
        dest.writeString(avaliacao_con);
        dest.writeString(nome_contratante);
        dest.writeString(apelido_contratante);
        dest.writeString(razao_contratante);
        dest.writeString(nome_vendedor);
        dest.writeString(apelido_vendedor);
        dest.writeString(razao_vendedor);
        dest.writeString(codigo_art);
        // There are 84 writes in total, matching the 84 reads. A quick check after editing is that
        // the last write here and the last read in the constructor name the same field.
        dest.writeString(imposto_valor_ped);
    }

    /**
     * The framework finds this field by name, so it must stay public static final and be called
     * CREATOR. Without it, unparcelling a PedidoAlt fails at runtime with a
     * BadParcelableException.
     */
    public static final Parcelable.Creator<PedidoAlt> CREATOR = new Parcelable.Creator<PedidoAlt>() {
        @Override
        public PedidoAlt createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes exactly 84 strings starting
            // at the Parcel's current position.
            return new PedidoAlt(in);
        }

        @Override
        public PedidoAlt[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The framework fills it
            // when reading a typed array of PedidoAlt.
            return new PedidoAlt[size];
        }
    };
}
