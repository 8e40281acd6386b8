/*
 * Holds one contact record as six string fields, with a getter and setter for each. Nothing is
 * checked, so null or empty values are stored and returned exactly as given.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

public class Contatos {
    private String codigo_con;
    private String nome_contratante;
    private String fantasia_con;
    private String razao_con;
    private String apelido_con;
    private String avaliacao_con;


    public String getCodigo_con(){
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con){
        this.codigo_con = codigo_con;
    }
    /**
     * This accessor pair is named for nome_con but reads and writes the field nome_contratante,
     * because no field called nome_con exists.
     */
    public String getNome_con(){
        return nome_contratante;
    }

    public void setNome_con(String nome_con) {
        this.nome_contratante = nome_con;
    }
    public  String getFantasia_con(){
        return fantasia_con;
    }

    public void setFantasia_con(String fantasia_con){
        this.fantasia_con = fantasia_con;
    }
    public String getRazao_con(){
        return razao_con;
    }

    public void setRazao_con(String razao_con){
        this.razao_con = razao_con;
    }
    public String getApelido_con(){
        return apelido_con;
    }

    public void setApelido_con(String apelido_con){
        this.apelido_con = apelido_con;
    }

    public String getAvaliacao_con(){
        return avaliacao_con;
    }

    public void setAvaliacao_con(String avaliacao_con){
        this.avaliacao_con = avaliacao_con;
    }

}
