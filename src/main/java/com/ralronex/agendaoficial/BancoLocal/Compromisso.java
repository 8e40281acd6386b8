/*
 * Plain data holder extending DBFlow's BaseModel for one Compromisso row: an int key plus twelve
 * text fields, each with a getter and setter. Every value, including the date and the start and
 * end hours, is kept as a String exactly as set, with no parsing, range checks or null checks.
 * Compromisso_Table reads these getters when binding a row to SQL and calls the setters when
 * loading one from a cursor.
 */
package com.ralronex.agendaoficial.BancoLocal;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Compromisso extends BaseModel {

    /**
     * Row key; it is 0 on a new instance until the adapter stores the database-assigned id, and a
     * value of 0 or less makes exists return false.
     */
    private int codigo;

    private String codigo_com;

    /**
     * Stored as text with no format enforced here, so sorting or comparing by this column depends
     * on how callers write it.
     */
    private String data;

    private String descricao_com;

    private String nome_pai;

    /**
     * The start and end hours are independent strings, and nothing here checks that the end
     * follows the start.
     */
    private String hora_inicio_com;

    private String hora_fim_com;

    private String uf_est;

    private String nome_cid;

    private String nome_tip;

    private String nome_con;

    /**
     * Held as one string each; any list inside is kept as written and not split here.
     */
    private String emails;

    private String telefones;

    public int getCodigo() {
        return codigo;
    }

    public String getCodigo_com() {
        return codigo_com;
    }

    public String getData() {
        return data;
    }

    public String getDescricao_com() {
        return descricao_com;
    }

    public String getNome_pai() {
        return nome_pai;
    }

    public String getHora_inicio_com() {
        return hora_inicio_com;
    }

    public String getHora_fim_com() {
        return hora_fim_com;
    }

    public String getUf_est() {
        return uf_est;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public String getNome_tip() {
        return nome_tip;
    }

    public String getNome_con() {
        return nome_con;
    }

    public String getEmails() {
        return emails;
    }

    public String getTelefones() {
        return telefones;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDescricao_com(String descricao_com) {
        this.descricao_com = descricao_com;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }

    public void setHora_inicio_com(String hora_inicio_com) {
        this.hora_inicio_com = hora_inicio_com;
    }

    public void setHora_fim_com(String hora_fim_com) {
        this.hora_fim_com = hora_fim_com;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public void setNome_tip(String nome_tip) {
        this.nome_tip = nome_tip;
    }

    public void setNome_con(String nome_con) {
        this.nome_con = nome_con;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public void setTelefones(String telefones) {
        this.telefones = telefones;
    }
}
