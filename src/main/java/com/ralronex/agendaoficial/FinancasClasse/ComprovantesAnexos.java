package com.ralronex.agendaoficial.FinancasClasse;

import java.io.File;

/**
 * An image picked to be sent as a receipt: its name ("IMG_01/jpg"), its size text, its type and
 * the file itself.
 */
public class ComprovantesAnexos {
    private String nome;
    private String size;
    private String tipo;
    private File anexo;

    public ComprovantesAnexos(String nome, String size, String tipo, File anexo) {
        this.nome = nome;
        this.size = size;
        this.tipo = tipo;
        this.anexo = anexo;
    }

    public String getNome() {
        return nome;
    }

    public String getSize() {
        return size;
    }

    public File getAnexo() {
        return anexo;
    }
}
