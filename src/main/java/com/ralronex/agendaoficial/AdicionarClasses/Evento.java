/*
 * Holds one event entry as a code string and a name string, each with a getter and setter that
 * store and return values unchanged.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

public class Evento {
    private String codigo_eve;
    private String nome_eve;

    public String getCodigo_eve(){
        return codigo_eve;
    }

    public void setCodigo_eve(String codigo_eve){
        this.codigo_eve = codigo_eve;
    }
    public String getNome_eve(){
        return nome_eve;
    }

    public void setNome_eve(String nome_eve){
        this.nome_eve = nome_eve;
    }
}
