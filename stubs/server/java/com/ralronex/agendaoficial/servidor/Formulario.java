package com.ralronex.agendaoficial.servidor;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in (not the real backend): the fields of one request, read from an
 * application/x-www-form-urlencoded or a multipart/form-data body. Names are kept as sent, so
 * "valor_pagamento[0]" stays one key. File parts are kept with their bytes and file name.
 */
public class Formulario {

    /** One file part of a multipart body. */
    public static class Arquivo {
        public final String nome;
        public final byte[] conteudo;

        Arquivo(String nome, byte[] conteudo) {
            this.nome = nome;
            this.conteudo = conteudo;
        }
    }

    public final Map<String, String> campos = new LinkedHashMap<>();
    public final Map<String, Arquivo> arquivos = new LinkedHashMap<>();

    /** The value of a field, trimmed (also of no-break spaces), or "" when absent. */
    public String get(String nome) {
        String v = campos.get(nome);
        return v == null ? "" : v.replace('\u00A0', ' ').trim();
    }

    public boolean tem(String nome) {
        return campos.containsKey(nome);
    }

    static Formulario ler(String tipo, InputStream corpo) throws IOException {
        byte[] bytes = corpo.readAllBytes();
        Formulario f = new Formulario();
        if (tipo != null && tipo.toLowerCase().startsWith("multipart/form-data")) {
            f.lerMultipart(bytes, tipo.substring(tipo.indexOf("boundary=") + 9).replace("\"", "").trim());
        } else {
            f.lerUrlEncoded(new String(bytes, StandardCharsets.UTF_8));
        }
        return f;
    }

    private void lerUrlEncoded(String texto) {
        for (String par : texto.split("&")) {
            if (par.isEmpty()) {
                continue;
            }
            int i = par.indexOf('=');
            String nome = i < 0 ? par : par.substring(0, i);
            String valor = i < 0 ? "" : par.substring(i + 1);
            campos.put(URLDecoder.decode(nome, StandardCharsets.UTF_8), URLDecoder.decode(valor, StandardCharsets.UTF_8));
        }
    }

    private void lerMultipart(byte[] corpo, String fronteira) {
        byte[] marca = ("--" + fronteira).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indice(corpo, marca, 0);
        while (pos >= 0) {
            int inicio = pos + marca.length;
            if (inicio + 1 < corpo.length && corpo[inicio] == '-' && corpo[inicio + 1] == '-') {
                break;
            }
            inicio += 2; // CRLF after the boundary
            int proxima = indice(corpo, marca, inicio);
            if (proxima < 0) {
                break;
            }
            int fimCabecalho = indice(corpo, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), inicio);
            String cabecalho = new String(corpo, inicio, fimCabecalho - inicio, StandardCharsets.UTF_8);
            int fimConteudo = proxima - 2; // CRLF before the next boundary
            byte[] conteudo = new byte[Math.max(0, fimConteudo - (fimCabecalho + 4))];
            System.arraycopy(corpo, fimCabecalho + 4, conteudo, 0, conteudo.length);
            String nome = atributo(cabecalho, "name");
            String arquivo = atributo(cabecalho, "filename");
            if (nome != null) {
                if (arquivo != null) {
                    arquivos.put(nome, new Arquivo(arquivo, conteudo));
                } else {
                    campos.put(nome, new String(conteudo, StandardCharsets.UTF_8));
                }
            }
            pos = proxima;
        }
    }

    private static String atributo(String cabecalho, String nome) {
        String chave = " " + nome + "=\"";
        int i = cabecalho.indexOf(chave);
        if (i < 0) {
            chave = ";" + nome + "=\"";
            i = cabecalho.indexOf(chave);
        }
        if (i < 0) {
            return null;
        }
        int inicio = i + chave.length();
        return cabecalho.substring(inicio, cabecalho.indexOf('"', inicio));
    }

    private static int indice(byte[] dados, byte[] procura, int de) {
        for (int i = de; i <= dados.length - procura.length; i++) {
            int j = 0;
            while (j < procura.length && dados[i + j] == procura[j]) {
                j++;
            }
            if (j == procura.length) {
                return i;
            }
        }
        return -1;
    }
}
