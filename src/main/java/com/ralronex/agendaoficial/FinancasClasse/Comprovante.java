/*
 * Plain mutable record for one receipt, holding a path, a name and annotation text that are set
 * through the constructor and then read or replaced one by one through getters and setters.
 */
package com.ralronex.agendaoficial.FinancasClasse;

public class Comprovante{


    /**
     *
     * @param caminho caminho da imagem
     * @param nome_comprovante nome do comprovante se houver
     * @param texto_comprovante informar caso seja uma anotação
     */

    private String caminho;
    private String nome_comprovante;
    private String texto_comprovante;


    /**
     * Arguments are stored as given, with no checks, so a null or empty name or text stays that
     * way and readers of these fields must handle it.
     */
    public Comprovante(String caminho, String nome_comprovante, String texto_comprovante) {
        this.caminho = caminho;
        this.nome_comprovante = nome_comprovante;
        this.texto_comprovante = texto_comprovante;
    }

    public String getCaminho() {
        return caminho;
    }

    public void setCaminho(String caminho) {
        this.caminho = caminho;
    }

    public String getNome_comprovante() {
        return nome_comprovante;
    }

    public void setNome_comprovante(String nome_comprovante) {
        this.nome_comprovante = nome_comprovante;
    }

    public String getTexto_comprovante() {
        return texto_comprovante;
    }

    public void setTexto_comprovante(String texto_comprovante) {
        this.texto_comprovante = texto_comprovante;
    }
}
