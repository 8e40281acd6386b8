package com.ralronex.agendaoficial.servidor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A stand-in for the app's HTTP backend, not the real one: a small server on the JDK's
 * com.sun.net.httpserver and Gson that serves every path of RetrofitService under /aplicativo/ on
 * the loopback address. It holds its data in memory, loaded at start from the class path resource
 * /seed.json, and the requests read and change that data (see Servicos). Files it keeps (uploads
 * and the seed's) are served under /aplicativo/arquivos/.
 *
 * Tests: {@code ServidorStandIn s = ServidorStandIn.iniciar(0);} then set the system property
 * baseurl to {@code s.getBaseUrl()}, and {@code s.parar()} at the end. getDados() and registro()
 * give the data it holds. By hand: {@code java ... ServidorStandIn 8080}.
 */
public class ServidorStandIn {

    private final HttpServer servidor;
    private final JsonObject dados;
    private final Servicos servicos;
    private final String baseUrl;

    private ServidorStandIn(int porta) throws IOException {
        InputStream semente = ServidorStandIn.class.getResourceAsStream("/seed.json");
        if (semente == null) {
            throw new IOException("seed.json not found on the class path");
        }
        try (InputStreamReader leitor = new InputStreamReader(semente, StandardCharsets.UTF_8)) {
            dados = new JsonParser().parse(leitor).getAsJsonObject();
        }
        servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        baseUrl = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/aplicativo/";
        servicos = new Servicos(dados, baseUrl);
        servidor.createContext("/aplicativo/", this::atender);
        servidor.start();
    }

    /** Starts the stand-in on the given port of 127.0.0.1 (0 = any free one). */
    public static ServidorStandIn iniciar(int porta) throws IOException {
        return new ServidorStandIn(porta);
    }

    /** "http://127.0.0.1:PORT/aplicativo/", the value for the system property baseurl. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void parar() {
        servidor.stop(0);
    }

    /** The data held in memory (the seed's tree, as the requests changed it). */
    public JsonObject getDados() {
        return dados;
    }

    /** The record of the list (e.g. "usuarios") whose field campo equals valor, or null. */
    public synchronized JsonObject registro(String lista, String campo, String valor) {
        return servicos.achar(lista, campo, valor);
    }

    private void atender(HttpExchange troca) throws IOException {
        try {
            String caminho = troca.getRequestURI().getPath().substring("/aplicativo/".length());
            if (caminho.startsWith("arquivos/")) {
                enviarArquivo(troca, caminho.substring("arquivos/".length()));
                return;
            }
            if (caminho.endsWith("/")) {
                caminho = caminho.substring(0, caminho.length() - 1);
            }
            Formulario f = Formulario.ler(troca.getRequestHeaders().getFirst("Content-Type"), troca.getRequestBody());
            JsonObject resposta;
            synchronized (this) {
                resposta = servicos.atender(caminho, f, troca.getRemoteAddress().getAddress().getHostAddress());
            }
            if (resposta == null) {
                enviar(troca, 404, "application/json; charset=utf-8", "{\"status\":\"404\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                enviar(troca, 200, "application/json; charset=utf-8", resposta.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            enviar(troca, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void enviarArquivo(HttpExchange troca, String nome) throws IOException {
        JsonElement arquivo;
        synchronized (this) {
            arquivo = dados.getAsJsonObject("arquivos").get(nome);
        }
        if (arquivo == null) {
            enviar(troca, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String tipo = nome.endsWith(".pdf") ? "application/pdf" : nome.endsWith(".png") ? "image/png"
                : nome.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        enviar(troca, 200, tipo, Base64.getDecoder().decode(arquivo.getAsString()));
    }

    private static void enviar(HttpExchange troca, int codigo, String tipo, byte[] corpo) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(codigo, corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }

    public static void main(String[] args) throws IOException {
        ServidorStandIn s = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + s.getBaseUrl());
    }
}
