/*
 * Stores one expense permission entry as five text flags, set once by a constructor and then only
 * read.
 */
package com.ralronex.agendaoficial.Login;

/**
 * The five action flags ("1"/"0") of the Despesas permission, kept as strings.
 */
public class Desp {
    private String visualizar;
    private String inserir;
    private String alterar;
    private String detalhar;
    private String excluir;

    /**
     * Leaves every flag null, so a getter can return null rather than "0".
     */
    public Desp() {
    }

    /**
     * The compiler cannot catch a swapped pair such as inserir and excluir, so keep the order of
     * the fields.
     */
    public Desp(String visualizar, String inserir, String alterar, String detalhar, String excluir) {
        this.visualizar = visualizar;
        this.inserir = inserir;
        this.alterar = alterar;
        this.detalhar = detalhar;
        this.excluir = excluir;
    }

    public String getVisualizar() {
        return visualizar;
    }

    public String getInserir() {
        return inserir;
    }

    public String getAlterar() {
        return alterar;
    }

    public String getDetalhar() {
        return detalhar;
    }

    public String getExcluir() {
        return excluir;
    }
}
