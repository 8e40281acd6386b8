/*
 * A plain data holder for nine string values: two codes, codigo_pag and codigo_gru, and seven
 * values named visualizar, inserir, alterar, detalhar, excluir, imprimir and graficos. Each field
 * has a getter and a setter. None of them validates, converts or defaults its value, so every
 * field is null until something assigns it.
 */
package com.ralronex.agendaoficial.Login;

public class Agenda {
    private String codigo_pag;
    private String codigo_gru;
    private String visualizar;
    private String inserir;
    private String alterar;
    private String detalhar;
    private String excluir;
    private String imprimir;
    private String graficos;



    public Agenda() {
    }

    /**
     * Sets only five of the nine fields. codigo_pag, codigo_gru, imprimir and graficos stay null
     * until their setters are called.
     */
    public Agenda(String visualizar, String inserir, String alterar, String detalhar, String excluir) {
        this.visualizar = visualizar;
        this.inserir = inserir;
        this.alterar = alterar;
        this.detalhar = detalhar;
        this.excluir = excluir;
    }

    public String getCodigo_pag() {
        return codigo_pag;
    }

    public void setCodigo_pag(String codigo_pag) {
        this.codigo_pag = codigo_pag;
    }

    public String getCodigo_gru() {
        return codigo_gru;
    }

    public void setCodigo_gru(String codigo_gru) {
        this.codigo_gru = codigo_gru;
    }

    public String getVisualizar() {
        return visualizar;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * needing this.
     */
    public void setVisualizar(String vizualizar) {
        visualizar = vizualizar;
    }

    public String getInserir() {
        return inserir;
    }

    public void setInserir(String inserir) {
        this.inserir = inserir;
    }

    public String getAlterar() {
        return alterar;
    }

    public void setAlterar(String alterar) {
        this.alterar = alterar;
    }

    public String getDetalhar() {
        return detalhar;
    }

    public void setDetalhar(String detalhar) {
        this.detalhar = detalhar;
    }

    public String getExcluir() {
        return excluir;
    }

    public void setExcluir(String excluir) {
        this.excluir = excluir;
    }

    public String getImprimir() {
        return imprimir;
    }

    public void setImprimir(String imprimir) {
        this.imprimir = imprimir;
    }

    public String getGraficos() {
        return graficos;
    }

    public void setGraficos(String graficos) {
        this.graficos = graficos;
    }
}
