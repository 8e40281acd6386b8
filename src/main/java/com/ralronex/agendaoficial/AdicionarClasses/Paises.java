/*
 * Holds one country entry as a code string and a name string, each with a getter and setter that
 * store and return values unchanged.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

public class Paises {

    private String codigo_pai;
    private String nome_pai;

    public String getCodigo_pai(){
        return codigo_pai;
    }

    public void setCodigo_pai(String codigo_pai){
        this.codigo_pai = codigo_pai;
    }
    public String getNome_pai(){
        return nome_pai;
    }

    public void setNome_pai(String nome_pai){
        this.nome_pai = nome_pai;
    }
}
