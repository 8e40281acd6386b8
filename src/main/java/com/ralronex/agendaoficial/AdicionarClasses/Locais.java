/*
 * Holds one place entry as a code string and a name string, each with a getter and setter that
 * store and return values unchanged.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

public class Locais {

    private String codigo_loc;
    private String nome_loc;

    public String getCodigo_loc(){
        return codigo_loc;
    }

    public void setCodigo_loc(String codigo_loc){
        this.codigo_loc = codigo_loc;
    }
    public String getNome_loc(){
        return nome_loc;
    }

    public void setNome_loc(String nome_loc){
        this.nome_loc = nome_loc;
    }

}
