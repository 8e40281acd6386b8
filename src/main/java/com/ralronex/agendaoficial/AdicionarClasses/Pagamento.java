/*
 * Holds one payment record: date, payment, amount and received date as strings, a received flag as
 * an int, an attached File, and further string fields, with a getter and setter for each. Three
 * constructors fill different subsets of the fields and leave the rest null, or 0 for recebido.
 * Filesize is set only through its setter.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

import java.io.File;

public class Pagamento {
    private String codigo;
    private String data;
    private String pagamento;
    private String valor;
    private String datarecebido;
    private int recebido;
    private File anexo;

    public Pagamento() {
    }

    /**
     * Sets every field except filesize. In the argument order, codigo and caixa come last, after
     * anexoantigo and inativo.
     */
    public Pagamento(String data, String pagamento, String valor, String datarecebido, int recebido, File anexo, String anexoantigo, String inativo, String codigo, String caixa) {
        this.data = data;
        this.pagamento = pagamento;
        this.valor = valor;
        this.datarecebido = datarecebido;
        this.recebido = recebido;
        this.anexo = anexo;
        this.anexoantigo = anexoantigo;
        this.inativo = inativo;
        this.codigo = codigo;
        this.caixa = caixa;
    }

    /**
     * This overload is chosen when the fifth argument is an int; codigo, anexo, anexoantigo,
     * inativo and caixa stay null.
     */
    public Pagamento(String data, String pagamento, String valor, String datarecebido, int recebido) {
        this.data = data;
        this.pagamento = pagamento;
        this.valor = valor;
        this.datarecebido = datarecebido;
        this.recebido = recebido;
    }

    /**
     * These fields are declared after the constructors but can still be set by them, because a
     * field's position in the class does not matter for that. Each starts as null.
     */
    private String filesize;
    private String anexoantigo;
    private String inativo;
    private String caixa;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * This constructor has the same number of arguments as the one above, and a String fifth
     * argument selects it. For example, new Pagamento(d, p, v, "7", "1") sets codigo to "7" and
     * inativo to "1", and leaves recebido at 0.
     */
    public Pagamento(String data, String pagamento, String valor, String codigo, String inativo) {
        this.data = data;
        this.pagamento = pagamento;
        this.valor = valor;
        this.codigo = codigo;
        this.inativo = inativo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPagamento() {
        return pagamento;
    }

    public void setPagamento(String pagamento) {
        this.pagamento = pagamento;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getDatarecebido() {
        return datarecebido;
    }

    public void setDatarecebido(String datarecebido) {
        this.datarecebido = datarecebido;
    }

    public int getRecebido() {
        return recebido;
    }

    public void setRecebido(int recebido){
        this.recebido = recebido;
    }

    public File getAnexo() {
        return anexo;
    }

    public void setAnexo(File anexo) {
        this.anexo = anexo;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getAnexoantigo() {
        return anexoantigo;
    }

    public void setAnexoantigo(String anexoantigo) {
        this.anexoantigo = anexoantigo;
    }

    public String getInativo() {
        return inativo;
    }

    public void setInativo(String inativo) {
        this.inativo = inativo;
    }

    public String getCaixa() {
        return caixa;
    }

    public void setCaixa(String caixa) {
        this.caixa = caixa;
    }
}
