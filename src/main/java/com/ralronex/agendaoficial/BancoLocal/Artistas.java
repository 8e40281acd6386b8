/*
 * Plain data holder extending DBFlow's BaseModel: an int key plus four text fields, each with a
 * getter and setter and no validation. Artistas_Table reads these getters to bind a row to SQL and
 * calls the setters to load one from a cursor.
 */
package com.ralronex.agendaoficial.BancoLocal;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Artistas extends BaseModel {

    /**
     * Row key; it stays 0 on a new instance until the adapter writes back the id that the database
     * assigns on insert.
     */
    private int codigo;

    private String codigo_usu;

    private String codigo_art;

    private String nome_art;

    private String cor_art;

    public int getCodigo() {
        return codigo;
    }

    public String getCodigo_usu() {
        return codigo_usu;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public String getNome_art() {
        return nome_art;
    }

    public String getCor_art() {
        return cor_art;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setCodigo_usu(String codigo_usu) {
        this.codigo_usu = codigo_usu;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    public void setCor_art(String cor_art) {
        this.cor_art = cor_art;
    }
}
