/*
 * Plain data holder for one event entry. It keeps the time, event name, city, type, day and artist
 * name as strings, and cor_art as an int. The constructor sets every field, and each field can
 * then be read or replaced through its getter and setter. Nothing is parsed or checked, so time
 * and day stay as text.
 */
package com.ralronex.agendaoficial.util;

public class EventosDia {

    private String hora;
    private String nome_evento;
    private String cidade;
    private String tipo;
    private String dia;
    /**
     * The only numeric field, stored exactly as given with no range check.
     */
    private int cor_art;
    private String nome_art;

    /**
     * Arguments are taken in field order and stored as they are, with no null checks, so any
     * string field may be null.
     */
    public EventosDia(String hora, String nome_evento, String cidade, String tipo, String dia, int cor_art,String nome_art){
        this.hora = hora;
        this.nome_evento = nome_evento;
        this.cidade = cidade;
        this.tipo = tipo;
        this.dia = dia;
        this.cor_art = cor_art;
        this.nome_art = nome_art;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getNome_evento() {
        return nome_evento;
    }

    public void setNome_evento(String nome_evento) {
        this.nome_evento = nome_evento;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public int getCor_art() {
        return cor_art;
    }

    public void setCor_art(int cor_art) {
        this.cor_art = cor_art;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }
}
