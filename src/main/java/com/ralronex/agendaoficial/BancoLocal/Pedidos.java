/*
 * Holds one pedido as a row of the local database: the @Table annotation binds it to
 * AgendaDatabase and BaseModel supplies the persistence calls, while the class itself only stores
 * values. codigo is the autoincrement primary key that identifies the row, and codigo_ped is an
 * ordinary text column beside it. Nearly every field is a String; total, imposto_retido and
 * restante are the only Double columns. Each getter and setter reads or writes one field with no
 * parsing, rounding or checks, so a value is kept exactly as it was set.
 */
package com.ralronex.agendaoficial.BancoLocal;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AgendaDatabase.class)
public class Pedidos extends BaseModel {
    /**
     * A primitive int, so it reads 0 until a key is set; with autoincrement = true the database
     * chooses the value on insert.
     */
    @PrimaryKey(autoincrement = true)
    private int codigo;
    /**
     * Text, and not the key: nothing here marks it unique, so two rows may carry the same
     * codigo_ped.
     */
    @Column
    private String codigo_ped;
    @Column
    private String data_show;
    @Column
    private String hora;
    @Column
    private String nome_pai;
    @Column
    private String uf_est;
    @Column
    private String nome_cid;
    @Column
    private String data_pedido;
    @Column
    private String nome_eve;
    @Column
    private String nome_tip;
    @Column
    private String nome_loc;
    @Column
    private String capacidade_loc;
    @Column
    private String nome_con;
    @Column
    private String emails;
    @Column
    private String telefones;
    @Column
    private String nome_ven;
    @Column
    private String emails_ven;
    @Column
    private String telefones_ven;
    /**
     * status_cache_portaria_ped and the three columns after it are free text; the class enforces
     * no set of values and no format on them.
     */
    @Column
    private String status_cache_portaria_ped;
    @Column
    private String cache_ped;
    @Column
    private String portaria_percentual_ped;
    @Column
    private String portaria_garantia_ped;
    @Column
    private String transporte;
    @Column
    private String ex_bagagem;
    @Column
    private String diaria;
    @Column
    private String hospedagem;
    @Column
    private String acrescismo;
    @Column
    private String imposto;
    @Column
    private String desconto;
    @Column
    private String comissao;
    @Column
    private String tipo_comissao;
    @Column
    private String repasse;
    /**
     * A boxed Double, so it can be null, and unboxing a null getTotal() into a double throws
     * NullPointerException.
     */
    @Column
    private Double total;
    @Column
    private String pagtes;
    @Column
    private String bruto_show;
    @Column
    private String desc_evento;
    @Column
    private String comissao_rec;
    @Column
    private String repasse_recClasse;
    @Column
    private String imposto_recClasse;
    @Column
    private String desc_artista;
    /**
     * Like total, a nullable Double rather than text, so the same null check applies before
     * arithmetic.
     */
    @Column
    private Double imposto_retido;

    @Column
    private String depositos;
    @Column
    private String rec_estrada;
    @Column
    private String trans_rec;
    @Column
    private String diaria_rec;
    @Column
    private String hosp_rec;
    @Column
    private String recebido_bruto;
    @Column
    private String recebido_artista;
    /**
     * The third Double column; it too may be null.
     */
    @Column
    private Double restante;
    @Column
    private String pendencias_gerais;

    /**
     * Returns 0 for an object whose key was never set, because the field is a primitive int.
     */
    public int getCodigo() {
        return codigo;
    }

    /**
     * The primary key identifies the row, so changing it on an object that is already stored makes
     * the object refer to a different row, or to none.
     */
    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCodigo_ped() {
        return codigo_ped;
    }

    /**
     * Stores the string as given, null included; nothing links this value to codigo.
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

    public String getNome_pai() {
        return nome_pai;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }

    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public String getData_pedido() {
        return data_pedido;
    }

    public void setData_pedido(String data_pedido) {
        this.data_pedido = data_pedido;
    }

    public String getNome_eve() {
        return nome_eve;
    }

    public void setNome_eve(String nome_eve) {
        this.nome_eve = nome_eve;
    }

    public String getNome_tip() {
        return nome_tip;
    }

    public void setNome_tip(String nome_tip) {
        this.nome_tip = nome_tip;
    }

    public String getNome_loc() {
        return nome_loc;
    }

    public void setNome_loc(String nome_loc) {
        this.nome_loc = nome_loc;
    }

    public String getCapacidade_loc() {
        return capacidade_loc;
    }

    public void setCapacidade_loc(String capacidade_loc) {
        this.capacidade_loc = capacidade_loc;
    }

    public String getNome_con() {
        return nome_con;
    }

    public void setNome_con(String nome_con) {
        this.nome_con = nome_con;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getTelefones() {
        return telefones;
    }

    public void setTelefones(String telefones) {
        this.telefones = telefones;
    }

    public String getNome_ven() {
        return nome_ven;
    }

    public void setNome_ven(String nome_ven) {
        this.nome_ven = nome_ven;
    }

    public String getEmails_ven() {
        return emails_ven;
    }

    public void setEmails_ven(String emails_ven) {
        this.emails_ven = emails_ven;
    }

    public String getTelefones_ven() {
        return telefones_ven;
    }

    public void setTelefones_ven(String telefones_ven) {
        this.telefones_ven = telefones_ven;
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

    public String getTransporte() {
        return transporte;
    }

    public void setTransporte(String transporte) {
        this.transporte = transporte;
    }

    public String getEx_bagagem() {
        return ex_bagagem;
    }

    public void setEx_bagagem(String ex_bagagem) {
        this.ex_bagagem = ex_bagagem;
    }

    public String getDiaria() {
        return diaria;
    }

    public void setDiaria(String diaria) {
        this.diaria = diaria;
    }

    public String getHospedagem() {
        return hospedagem;
    }

    public void setHospedagem(String hospedagem) {
        this.hospedagem = hospedagem;
    }

    public String getAcrescismo() {
        return acrescismo;
    }

    public void setAcrescismo(String acrescismo) {
        this.acrescismo = acrescismo;
    }

    public String getImposto() {
        return imposto;
    }

    public void setImposto(String imposto) {
        this.imposto = imposto;
    }

    public String getDesconto() {
        return desconto;
    }

    public void setDesconto(String desconto) {
        this.desconto = desconto;
    }

    public String getComissao() {
        return comissao;
    }

    public void setComissao(String comissao) {
        this.comissao = comissao;
    }

    public String getRepasse() {
        return repasse;
    }

    public void setRepasse(String repasse) {
        this.repasse = repasse;
    }

    /**
     * May return null, so callers that unbox it must check first.
     */
    public Double getTotal() {
        return total;
    }

    /**
     * Accepts null, which leaves the total column empty.
     */
    public void setTotal(Double total) {
        this.total = total;
    }

    public String getPagtes() {
        return pagtes;
    }

    public void setPagtes(String pagtes) {
        this.pagtes = pagtes;
    }

    public String getBruto_show() {
        return bruto_show;
    }

    public void setBruto_show(String bruto_show) {
        this.bruto_show = bruto_show;
    }

    public String getDesc_evento() {
        return desc_evento;
    }

    public void setDesc_evento(String desc_evento) {
        this.desc_evento = desc_evento;
    }

    public String getComissao_rec() {
        return comissao_rec;
    }

    public void setComissao_rec(String comissao_rec) {
        this.comissao_rec = comissao_rec;
    }

    public String getRepasse_recClasse() {
        return repasse_recClasse;
    }

    public void setRepasse_recClasse(String repasse_recClasse) {
        this.repasse_recClasse = repasse_recClasse;
    }

    public String getImposto_recClasse() {
        return imposto_recClasse;
    }

    public void setImposto_recClasse(String imposto_recClasse) {
        this.imposto_recClasse = imposto_recClasse;
    }

    public String getDesc_artista() {
        return desc_artista;
    }

    public void setDesc_artista(String desc_artista) {
        this.desc_artista = desc_artista;
    }

    /**
     * Nullable in the same way as getTotal.
     */
    public Double getImposto_retido() {
        return imposto_retido;
    }

    public void setImposto_retido(Double imposto_retido) {
        this.imposto_retido = imposto_retido;
    }

    public String getDepositos() {
        return depositos;
    }

    public void setDepositos(String depositos) {
        this.depositos = depositos;
    }

    public String getRec_estrada() {
        return rec_estrada;
    }

    public void setRec_estrada(String rec_estrada) {
        this.rec_estrada = rec_estrada;
    }

    public String getTrans_rec() {
        return trans_rec;
    }

    public void setTrans_rec(String trans_rec) {
        this.trans_rec = trans_rec;
    }

    public String getDiaria_rec() {
        return diaria_rec;
    }

    public void setDiaria_rec(String diaria_rec) {
        this.diaria_rec = diaria_rec;
    }

    public String getHosp_rec() {
        return hosp_rec;
    }

    public void setHosp_rec(String hosp_rec) {
        this.hosp_rec = hosp_rec;
    }

    public String getRecebido_bruto() {
        return recebido_bruto;
    }

    public void setRecebido_bruto(String recebido_bruto) {
        this.recebido_bruto = recebido_bruto;
    }

    public String getRecebido_artista() {
        return recebido_artista;
    }

    public void setRecebido_artista(String recebido_artista) {
        this.recebido_artista = recebido_artista;
    }

    public String getPendencias_gerais() {
        return pendencias_gerais;
    }

    public void setPendencias_gerais(String pendencias_gerais) {
        this.pendencias_gerais = pendencias_gerais;
    }

    /**
     * Nullable Double, like getTotal and getImposto_retido.
     */
    public Double getRestante() {
        return restante;
    }

    public void setRestante(Double restante) {
        this.restante = restante;
    }

    /**
     * tipo_comissao's accessors come last, though the field is declared next to comissao.
     */
    public String getTipo_comissao() {
        return tipo_comissao;
    }

    public void setTipo_comissao(String tipo_comissao) {
        this.tipo_comissao = tipo_comissao;
    }
}
