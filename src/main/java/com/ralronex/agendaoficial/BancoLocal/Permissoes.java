/*
 * Maps one row of a local DBFlow table that stores the permissions of one category. The five
 * actions are each stored as a text flag, and the integer key is assigned by the database on
 * insert. Rows are filled through the setters and persisted with the methods inherited from
 * BaseModel.
 */
package com.ralronex.agendaoficial.BancoLocal;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row model for the Permissoes table: the five flags of one permission category, named in
 * nome. codigo is the autoincrement key and stays 0 until the row is inserted.
 */
@Table(database = AgendaDatabase.class)
public class Permissoes extends BaseModel {
    @PrimaryKey(autoincrement = true)
    private int codigo;
    /**
     * nome is an ordinary column, not a unique key, so saving the same category twice creates two
     * rows unless codigo is set to the existing key.
     */
    @Column
    private String nome;
    /**
     * Each flag holds whatever text the caller sets. No value is checked here, and an unset flag
     * reads back null.
     */
    @Column
    private String visualizar;
    @Column
    private String inserir;
    @Column
    private String alterar;
    @Column
    private String detalhar;
    @Column
    private String excluir;

    public int getCodigo() {
        return codigo;
    }

    /**
     * Setting this to an existing key makes save or update act on that row.
     */
    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getVisualizar() {
        return visualizar;
    }

    public void setVisualizar(String visualizar) {
        this.visualizar = visualizar;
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
}
