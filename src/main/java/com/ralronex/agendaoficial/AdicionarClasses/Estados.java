/*
 * Holds one state entry as a code string and a name string, each with a getter and setter that
 * store and return values unchanged.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

public class Estados {

    private String codigo_est;
    private String nome_est;

    public String getCodigo_est(){
        return codigo_est;
    }

    public void setCodigo_est(String codigo_est){
        this.codigo_est = codigo_est;
    }

    public String getNome_est(){
        return nome_est;
    }

    public void setNome_est(String nome_est){
        this.nome_est = nome_est;
    }
}
