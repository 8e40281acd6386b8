package com.ralronex.agendaoficial.servidor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in (not the real backend): one method per path of RetrofitService,
 * each working on the data in memory. Records keep the field names the app reads, so replies
 * copy them and add what they join from other lists (city, state, artist, contact...). Every
 * reply carries "status" as a string: "200" on success.
 */
class Servicos {

    /** Form field of agenda/inserir and agenda/alterar, and the pedido field it is kept in. */
    private static final String[][] CAMPOS_PEDIDO = {
            {"reserva", "reserva_ped"}, {"evento", "codigo_eve"}, {"cidade", "codigo_cid"}, {"tipo_evento", "codigo_tip"},
            {"local_evento", "codigo_loc"}, {"nome_evento", "nome_eve"}, {"status_comissao", "status_comissao_ped"},
            {"imposto_colocado", "imposto_colocado_ped"}, {"usuario", "codigo_usu"}, {"datashow", "data_show"}, {"hora", "hora"},
            {"status_cache_portaria", "status_cache_portaria_ped"}, {"portaria_percentual", "portaria_percentual_ped"},
            {"obs_pedido", "observacao_ped"}, {"obs_repasse", "obs_repasse_ped"}, {"contratante", "codigo_con"},
            {"vendedor", "codigo_ven"}, {"artista", "codigo_art"}, {"equipe", "equipe_ped"}, {"aereas", "aereas_ped"},
            {"vans", "vans_ped"}, {"carros", "carros_ped"}, {"palco", "palco_ped"}, {"camarim", "camarim_ped"}, {"som", "som_ped"},
            {"carregadores", "carregadores_ped"}, {"bagagem_excesso", "bagagem_excesso_ped"}, {"cancelado", "cancel_ped"},
            {"obs_cancelamento", "observacao_cancel_ped"}};
    /** The same for the amounts, which are kept with a dot as decimal mark. */
    private static final String[][] VALORES_PEDIDO = {
            {"cache", "cache_ped"}, {"portaria_garantia", "portaria_garantia_ped"}, {"diaria", "diaria_ped"},
            {"hospedagem", "hospedagem_ped"}, {"trans_onibus", "trans_onibus_ped"}, {"trans_aereo", "trans_aereo_ped"},
            {"trans_aereo_bagagem", "trans_aereo_bagagem_ped"}, {"trans_local", "trans_local_ped"},
            {"comissao_percentual", "comissao_percentual_ped"}, {"comissao_dinheiro", "comissao_dinheiro_ped"},
            {"desconto", "desconto_ped"}, {"acrescimo", "acrescimo_ped"}, {"imposto_total", "imposto_total_ped"},
            {"imposto_percentual", "imposto_percentual_ped"}, {"imposto_valor_pedido", "imposto_valor_ped"}, {"repasse", "repasse_ped"}};
    /** Parts of agenda/salvarSobreEvento, and the field of the pedido's "recebido" they are kept in. */
    private static final String[][] CAMPOS_RECEBIDO = {
            {"repasse", "repasse_rec"}, {"imposto", "imposto_sobre_evento_rec"}, {"tipo_comissao", "combinado_comissao_paga_rec"},
            {"obs_desconto_evento", "obs_desc_bruto_rec"}, {"obs_desconto_artista", "obs_desc_artista_rec"}};
    private static final String[][] VALORES_RECEBIDO = {
            {"total_bilheteria", "total_bruto_rec"}, {"desconto_evento", "desconto_bruto_rec"},
            {"recebido_estrada", "recebido_estrada_rec"}, {"diaria_alimentacao", "diaria_recebida_rec"},
            {"transporte", "trans_recebido_rec"}, {"hospedagem", "hospedagem_recebida_rec"}, {"comissao", "comissao_paga_rec"},
            {"desconto_artista", "desconto_artista_rec"}, {"pendencias_gerais", "pendenciasgerais_rec"},
            {"imposto_retido", "imposto_retido_rec"}};
    /** Defaults of a pedido's fields, so a seed record may leave them out. */
    private static final String[] PADRAO_PEDIDO = {
            "0.00", "cache_ped", "portaria_garantia_ped", "diaria_ped", "hospedagem_ped", "trans_onibus_ped", "trans_aereo_ped",
            "trans_aereo_bagagem_ped", "trans_local_ped", "comissao_percentual_ped", "comissao_dinheiro_ped", "desconto_ped",
            "acrescimo_ped", "imposto_total_ped", "imposto_percentual_ped", "imposto_valor_ped", "repasse_ped",
            "0", "portaria_percentual_ped", "status_cache_portaria_ped", "status_comissao_ped", "palco_ped", "camarim_ped", "som_ped",
            "carregadores_ped", "bagagem_excesso_ped", "cancel_ped", "fechado_ped", "aprovado_ped", "reserva_ped",
            "", "equipe_ped", "aereas_ped", "vans_ped", "carros_ped", "observacao_ped", "obs_repasse_ped", "observacao_cancel_ped",
            "codigo_ven", "codigo_eve", "nome_eve", "codigo_tip", "codigo_loc", "imposto_colocado_ped",
            "1", "ativo_ped"};
    private static final Pattern INDICE_PAGAMENTO = Pattern.compile("(?:tipo_pagamento|codigo_pagamento|inativo)\\[(\\d+)\\]");

    private final JsonObject dados;
    private final String baseUrl;

    Servicos(JsonObject dados, String baseUrl) {
        this.dados = dados;
        this.baseUrl = baseUrl;
        for (JsonElement p : lista("pedidos")) {
            completar(p.getAsJsonObject());
        }
        for (JsonElement c : lista("compromissos")) {
            padrao(c.getAsJsonObject(), "ativo_com", "1");
            listaDe(c.getAsJsonObject(), "logs");
        }
    }

    JsonObject atender(String caminho, Formulario f, String ip) {
        switch (caminho) {
            case "login/entrar": return entrar(f);
            case "login/recuperarsenha": return recuperarSenha(f);
            case "login/verificaassinatura": return verificaAssinatura(f);
            case "agenda/getPermissoes": return permissoes(f);
            case "artista/todos": return artistas(f);
            case "calendario/todos": return eventos(f, null, f.get("mes"), "pedidos", "compromissos", null);
            case "calendario/porartista": return eventos(f, f.get("artistas"), f.get("mes"), "pedidos", "compromissos", null);
            case "calendario/todosOff": return eventos(f, null, null, "pedidos", "compromissos", null);
            case "evento/eventosAttOff": return eventos(f, null, null, "pedidosAtt", "compromissosAtt", f.get("datahora"));
            case "calendario/dadosevento": return "2".equals(f.get("tipo")) ? detalhesCompromisso(f) : detalhesPedido(f);
            case "agenda/dados": return dadosPedido(f);
            case "agenda/inserir": return salvarPedido(f, null, ip);
            case "agenda/alterar": return salvarPedido(f, f.get("codigo"), ip);
            case "agenda/inativar": return inativar(f, "pedidos", "codigo_ped", "ativo_ped", ip);
            case "agenda/sobreEvento": return sobreEvento(f);
            case "agenda/salvarSobreEvento": return salvarSobreEvento(f, ip);
            case "agenda/adicionaContratante": return inserirContratante(f);
            case "compromisso/dados": return dadosCompromisso(f);
            case "compromisso/inserir": return salvarCompromisso(f, null, ip);
            case "compromisso/alterar": return salvarCompromisso(f, f.get("codigo"), ip);
            case "compromisso/inativar": return inativar(f, "compromissos", "codigo_com", "ativo_com", ip);
            case "select/paises": return listar("paises");
            case "select/estados": return listar("estados", "codigo_pai", f.get("pais"));
            case "select/cidades": return listar("cidades", "codigo_est", f.get("estado"));
            case "select/locais": return listar("locais", "codigo_cid", f.get("cidade"), "codigo_cli", f.get("cliente"));
            case "select/eventos": return listar("eventos", "codigo_cid", f.get("cidade"), "codigo_cli", f.get("cliente"));
            case "select/tiposevento": return listar("tipos", "anual", f.get("anual"));
            case "filtro/contratantes": return contratantes(f);
            case "local/inserir": return inserirLocal(f);
            case "evento/inserir": return inserirEvento(f);
            case "usuario/dados": return dadosUsuario(f);
            case "usuario/salvar": return salvarUsuario(f);
            case "usuario/alterarsenha": return alterarSenha(f);
            case "despesas/categorias": return categorias(f);
            case "despesas/subcategorias": return subcategorias(f);
            case "despesas/alterar": return removerComprovante(f);
            case "despesas/uploadComprovante": return enviarComprovante(f);
            default: return null;
        }
    }

    // ---- login, users, permissions

    private JsonObject entrar(Formulario f) {
        JsonObject u = achar("usuarios", "email_usu", f.get("email"));
        if (u == null || !s(u, "senha_usu").equals(f.get("senha"))) {
            return resposta("404", "E-mail ou senha inválidos.");
        }
        JsonObject usuario = new JsonObject();
        usuario.addProperty("email", s(u, "email_usu"));
        usuario.addProperty("nome", s(u, "nome_usu"));
        usuario.addProperty("codigo", s(u, "codigo_usu"));
        usuario.addProperty("cliente", s(u, "codigo_cli"));
        usuario.addProperty("grupo", s(u, "codigo_gru"));
        usuario.addProperty("foto", s(u, "foto_usu"));
        usuario.addProperty("ano_cadastro", s(u, "ano_cadastro"));
        usuario.addProperty("reserva_cli", s(dados.getAsJsonObject("cliente"), "reserva_cli"));
        JsonObject r = resposta("200");
        r.add("usuario", usuario);
        r.add("artista_padrao", artista(achar("artistas", "codigo_art", s(u, "artista_padrao")), u));
        r.add("permissoes", achar("grupos", "codigo_gru", s(u, "codigo_gru")).get("permissoes").deepCopy());
        return r;
    }

    private JsonObject recuperarSenha(Formulario f) {
        JsonObject u = achar("usuarios", "email_usu", f.get("email"));
        if (u == null) {
            return resposta("404", "E-mail não cadastrado.");
        }
        u.addProperty("recuperacao_senha", agora("dd/MM/yyyy HH:mm"));
        return resposta("200", "As instruções foram enviadas para " + s(u, "email_usu") + ".");
    }

    /** Paid only when the account's assinatura_paga is true, which nothing here sets. */
    private JsonObject verificaAssinatura(Formulario f) {
        JsonObject u = usuario(f.get("usuario"));
        if (u != null && u.has("assinatura_paga") && u.get("assinatura_paga").getAsBoolean()) {
            return resposta("200");
        }
        JsonObject r = resposta("300");
        r.addProperty("redireciona", s(dados.getAsJsonObject("cliente"), "pagina_assinatura"));
        return r;
    }

    private JsonObject permissoes(Formulario f) {
        JsonObject g = achar("grupos", "codigo_gru", f.get("grupo"));
        if (g == null) {
            return resposta("404");
        }
        JsonObject r = resposta("200");
        r.add("permissoes", g.get("permissoes").deepCopy());
        return r;
    }

    private JsonObject dadosUsuario(Formulario f) {
        JsonObject u = usuario(f.get("usuario"));
        if (u == null) {
            return resposta("404");
        }
        JsonObject d = new JsonObject();
        for (String campo : new String[]{"codigo_usu", "email_usu", "nome_usu", "telefone_usu", "celular_usu", "codigo_cli"}) {
            d.addProperty(campo, s(u, campo));
        }
        JsonObject r = resposta("200");
        r.add("dados", d);
        return r;
    }

    private JsonObject salvarUsuario(Formulario f) {
        JsonObject u = usuario(f.get("usuario"));
        if (u == null) {
            return resposta("404", "Usuário não encontrado.");
        }
        String email = f.get("email");
        JsonObject outro = achar("usuarios", "email_usu", email);
        if (f.get("nome").isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || (outro != null && outro != u)) {
            return resposta("400", "E-mail e/ou nome inválidos.");
        }
        u.addProperty("nome_usu", f.get("nome"));
        u.addProperty("email_usu", email);
        if (f.tem("telefone")) {
            u.addProperty("telefone_usu", f.get("telefone"));
        }
        if (f.tem("celular")) {
            u.addProperty("celular_usu", f.get("celular"));
        }
        return resposta("200");
    }

    private JsonObject alterarSenha(Formulario f) {
        JsonObject u = usuario(f.get("usuario"));
        if (u == null) {
            return resposta("404", "Usuário não encontrado.");
        }
        if (f.get("senha_atual").isEmpty() || f.get("senha").isEmpty() || f.get("confirmar").isEmpty()) {
            return resposta("400", "Todos os campos devem ser preenchidos.");
        }
        if (!f.get("senha_atual").equals(s(u, "senha_usu"))) {
            return resposta("400", "A senha atual não confere.");
        }
        if (!f.get("senha").equals(f.get("confirmar"))) {
            return resposta("400", "A confirmação não confere com a nova senha.");
        }
        u.addProperty("senha_usu", f.get("senha"));
        return resposta("200", "Senha alterada.");
    }

    private JsonObject artistas(Formulario f) {
        JsonObject u = usuario(f.get("usuario"));
        JsonArray artistas = new JsonArray();
        for (String codigo : artistasDo(u)) {
            artistas.add(artista(achar("artistas", "codigo_art", codigo), u));
        }
        JsonObject r = resposta(u == null ? "404" : "200");
        r.add("artistas", artistas);
        return r;
    }

    private JsonObject artista(JsonObject a, JsonObject u) {
        JsonObject v = plano(a);
        v.addProperty("codigo_usu", s(u, "codigo_usu"));
        return v;
    }

    // ---- calendar lists and details

    /**
     * The user's shows (pedidos) and compromissos of the month (or of the year when mes is null),
     * kept to the artists given (null: all of the user's) and to busca: "2" both, "0" shows, "1"
     * compromissos. With desde (evento/eventosAttOff), only those changed since then, both kinds.
     */
    private JsonObject eventos(Formulario f, String artistas, String mes, String chavePedidos, String chaveCompromissos, String desde) {
        JsonObject u = usuario(f.get("usuario"));
        List<String> arts = artistasDo(u);
        if (artistas != null) {
            arts.retainAll(Arrays.asList(artistas.replace(" ", "").split(",")));
        }
        String busca = desde != null ? "2" : f.get("busca");
        JsonArray pedidos = new JsonArray();
        JsonArray compromissos = new JsonArray();
        for (JsonElement e : lista("pedidos")) {
            JsonObject p = e.getAsJsonObject();
            if (("2".equals(busca) || "0".equals(busca)) && visivel(p, u, arts, "ativo_ped", s(p, "data_show"), mes, f.get("ano"), desde)) {
                pedidos.add(itemPedido(p));
            }
        }
        for (JsonElement e : lista("compromissos")) {
            JsonObject c = e.getAsJsonObject();
            if (("2".equals(busca) || "1".equals(busca)) && visivel(c, u, arts, "ativo_com", s(c, "data"), mes, f.get("ano"), desde)) {
                compromissos.add(itemCompromisso(c));
            }
        }
        JsonObject r = resposta(u == null ? "404" : "200");
        r.add(chavePedidos, pedidos);
        r.add(chaveCompromissos, compromissos);
        return r;
    }

    private boolean visivel(JsonObject o, JsonObject u, List<String> arts, String ativo, String data, String mes, String ano, String desde) {
        String[] dma = data.split("/");
        return u != null && "1".equals(s(o, ativo)) && s(o, "codigo_cli").equals(s(u, "codigo_cli"))
                && arts.contains(s(o, "codigo_art")) && dma.length == 3
                && (ano.isEmpty() || inteiro(dma[2]) == inteiro(ano)) && (mes == null || inteiro(dma[1]) == inteiro(mes))
                && (desde == null || s(o, "alterado").compareTo(desde) >= 0);
    }

    private JsonObject itemPedido(JsonObject p) {
        JsonObject v = pedido(p);
        JsonObject item = new JsonObject();
        for (String campo : new String[]{"codigo_ped", "fechado_ped", "cancel_ped", "aprovado_ped", "hora", "nome_cid", "uf_est",
                "nome_art", "codigo_art", "cor_art", "nome_eve", "codigo_usu"}) {
            item.addProperty(campo, s(v, campo));
        }
        item.addProperty("data", s(p, "data_show"));
        item.addProperty("tipo", s(p, "reserva_ped"));
        return item;
    }

    private JsonObject itemCompromisso(JsonObject c) {
        JsonObject v = compromisso(c);
        JsonObject item = new JsonObject();
        for (String campo : new String[]{"codigo_com", "descricao_com", "data", "nome_cid", "uf_est", "nome_art", "codigo_art", "cor_art"}) {
            item.addProperty(campo, s(v, campo));
        }
        item.addProperty("hora_inicio", s(c, "hora_inicio_com"));
        item.addProperty("hora_fim", s(c, "hora_fim_com"));
        item.addProperty("tipo", "2");
        return item;
    }

    private JsonObject detalhesPedido(Formulario f) {
        JsonObject p = ativo("pedidos", "codigo_ped", f.get("evento"), "ativo_ped");
        if (p == null) {
            return resposta("404");
        }
        JsonObject d = new JsonObject();
        d.add("pedido", pedido(p));
        d.add("contratante", contato(s(p, "codigo_con")));
        d.add("vendedor", contato(s(p, "codigo_ven")));
        if (p.has("contrato")) {
            JsonObject contrato = plano(p.getAsJsonObject("contrato"));
            for (String campo : new String[]{"contrato_ecaminho_cont", "contrato_rcaminho_cont", "nota_caminho_cont"}) {
                contrato.addProperty(campo, url(s(contrato, campo)));
            }
            contrato.addProperty("codigo_ped", s(p, "codigo_ped"));
            d.add("contrato", contrato);
        }
        d.add("logistica", logistica(p));
        JsonObject financas = new JsonObject();
        JsonArray calendario = new JsonArray();
        calendario.add(financas(p));
        financas.add("calendario", calendario);
        d.add("financas", financas);
        d.add("pagamentos", pagamentos(p));
        JsonObject rec = recebido(p);
        JsonObject recebido = new JsonObject();
        recebido.addProperty("obs_desc_bruto_rec", s(rec, "obs_desc_bruto_rec"));
        recebido.addProperty("obs_desc_artista_rec", s(rec, "obs_desc_artista_rec"));
        recebido.addProperty("observacao_cancel_ped", s(p, "observacao_cancel_ped"));
        d.add("recebido", recebido);
        d.add("logs", p.get("logs").deepCopy());
        JsonObject r = resposta("200");
        r.add("dados", d);
        return r;
    }

    private JsonObject detalhesCompromisso(Formulario f) {
        JsonObject c = ativo("compromissos", "codigo_com", f.get("evento"), "ativo_com");
        if (c == null) {
            return resposta("404");
        }
        JsonObject d = new JsonObject();
        d.add("compromisso", compromisso(c));
        d.add("contratante", contato(s(c, "codigo_con")));
        d.add("logs", c.get("logs").deepCopy());
        JsonObject r = resposta("200");
        r.add("dados", d);
        return r;
    }

    private JsonObject logistica(JsonObject p) {
        JsonObject l = new JsonObject();
        JsonObject a = achar("artistas", "codigo_art", s(p, "codigo_art"));
        JsonObject base = new JsonObject();
        base.addProperty("nome_art", s(a, "nome_art"));
        juntarCidade(base, s(a, "codigo_cid"));
        JsonArray artista = new JsonArray();
        artista.add(base);
        l.add("artista", artista);
        JsonObject log = p.getAsJsonObject("logistica");
        l.add("funcionarios", log != null && log.has("funcionarios") ? log.get("funcionarios").deepCopy() : new JsonArray());
        if (log != null) {
            l.add("logistica", plano(log));
        }
        l.add("origem", new JsonArray());
        l.add("destino", new JsonArray());
        l.add("base", new JsonArray());
        return l;
    }

    /** The finance summary of a show: what was agreed, what came in, and what is left. */
    private JsonObject financas(JsonObject p) {
        JsonObject rec = recebido(p);
        String status = s(p, "status_cache_portaria_ped");
        String cp = "0".equals(status) ? "C" : "3".equals(status) ? "CC" : "1".equals(status) ? "P" : "PC";
        double valor = d(s(p, cp.startsWith("C") ? "cache_ped" : "portaria_garantia_ped"));
        double transporte = d(s(p, "trans_onibus_ped")) + d(s(p, "trans_aereo_ped")) + d(s(p, "trans_local_ped"));
        double total = valor + transporte + d(s(p, "trans_aereo_bagagem_ped")) + d(s(p, "diaria_ped")) + d(s(p, "hospedagem_ped"))
                + d(s(p, "acrescimo_ped")) - d(s(p, "desconto_ped"));
        double depositos = depositado(p);
        double estrada = d(s(rec, "recebido_estrada_rec"));
        double recebidoNaEstrada = estrada + d(s(rec, "trans_recebido_rec")) + d(s(rec, "diaria_recebida_rec")) + d(s(rec, "hospedagem_recebida_rec"));
        JsonObject c = new JsonObject();
        c.addProperty("cp", cp);
        c.addProperty("porcentagem", s(p, "portaria_percentual_ped"));
        c.addProperty("valor_cache_portaria", dinheiro(valor));
        c.addProperty("transporte", dinheiro(transporte));
        c.addProperty("ex_bagagem", s(p, "trans_aereo_bagagem_ped"));
        c.addProperty("diaria", s(p, "diaria_ped"));
        c.addProperty("hospedagem", s(p, "hospedagem_ped"));
        c.addProperty("acrescismo", s(p, "acrescimo_ped"));
        c.addProperty("imposto", s(p, "imposto_valor_ped"));
        c.addProperty("desconto", s(p, "desconto_ped"));
        c.addProperty("comissao", s(p, "comissao_dinheiro_ped"));
        c.addProperty("repasse", s(p, "repasse_ped"));
        c.addProperty("total", total);
        c.addProperty("pagtes", s(rec, "publico_pag_rec"));
        c.addProperty("bruto_show", s(rec, "total_bruto_rec"));
        c.addProperty("desc_evento", s(rec, "desconto_bruto_rec"));
        c.addProperty("comissao_rec", s(rec, "comissao_paga_rec"));
        String tipoComissao = s(rec, "combinado_comissao_paga_rec");
        c.addProperty("tipo_comissao", "1".equals(tipoComissao) ? "Pago na Estrada" : "0".equals(tipoComissao) ? "Pago por Depósito" : "");
        c.addProperty("repasse_recClasse", classe(s(rec, "repasse_rec")));
        c.addProperty("imposto_recClasse", classe(s(rec, "imposto_sobre_evento_rec")));
        c.addProperty("desc_artista", s(rec, "desconto_artista_rec"));
        c.addProperty("imposto_retido", d(s(rec, "imposto_retido_rec")));
        c.addProperty("depositos", dinheiro(depositos));
        c.addProperty("rec_estrada", s(rec, "recebido_estrada_rec"));
        c.addProperty("trans_rec", s(rec, "trans_recebido_rec"));
        c.addProperty("diaria_rec", s(rec, "diaria_recebida_rec"));
        c.addProperty("hosp_rec", s(rec, "hospedagem_recebida_rec"));
        c.addProperty("recebido_bruto", dinheiro(depositos + estrada));
        c.addProperty("recebido_artista", dinheiro(depositos + recebidoNaEstrada - d(s(rec, "desconto_artista_rec"))));
        c.addProperty("pendencias_gerais", s(rec, "pendenciasgerais_rec"));
        c.addProperty("restante", total - depositos - recebidoNaEstrada);
        return c;
    }

    private static String classe(String simNao) {
        return "1".equals(simNao) ? "positivo" : "0".equals(simNao) ? "negativo" : "";
    }

    // ---- shows (pedidos)

    private JsonObject dadosPedido(Formulario f) {
        JsonObject p = ativo("pedidos", "codigo_ped", f.get("evento"), "ativo_ped");
        if (p == null) {
            return resposta("404");
        }
        JsonObject d = new JsonObject();
        d.add("pedido", pedido(p));
        d.add("pagamentos", pagamentos(p));
        JsonObject r = resposta("200");
        r.add("dados", d);
        return r;
    }

    private JsonObject salvarPedido(Formulario f, String codigo, String ip) {
        JsonObject u = usuario(f.get("usuario"));
        JsonObject p = codigo == null ? new JsonObject() : ativo("pedidos", "codigo_ped", codigo, "ativo_ped");
        if (u == null || p == null) {
            return resposta("404", "Evento ou usuário não encontrado.");
        }
        if (f.get("artista").isEmpty() || f.get("datashow").isEmpty() || f.get("cidade").isEmpty() || f.get("contratante").isEmpty()) {
            return resposta("400", "Artista, data, cidade e contratante são obrigatórios.");
        }
        if (codigo == null) {
            p.addProperty("codigo_ped", novoCodigo(lista("pedidos"), "codigo_ped"));
            p.addProperty("codigo_cli", s(u, "codigo_cli"));
            p.addProperty("data_pedido", agora("dd/MM/yyyy"));
            completar(p);
            lista("pedidos").add(p);
        }
        for (String[] c : CAMPOS_PEDIDO) {
            if (f.tem(c[0])) {
                p.addProperty(c[1], f.get(c[0]));
            }
        }
        for (String[] c : VALORES_PEDIDO) {
            if (f.tem(c[0])) {
                p.addProperty(c[1], dinheiro(f.get(c[0])));
            }
        }
        if ("1".equals(f.get("status_comissao"))) {
            p.addProperty("comissao_dinheiro_ped", dinheiro(f.get("comissao_valor")));
        }
        aplicarPagamentos(p, f);
        registrar(p, u, codigo == null ? "Cadastrou o evento" : "Alterou o evento", ip);
        JsonObject r = resposta("200");
        r.addProperty("codigo", s(p, "codigo_ped"));
        return r;
    }

    /**
     * Payment rows sent as indexed fields (data_pagamento[i], tipo_pagamento[i], valor_pagamento[i],
     * codigo_pagamento[i], inativo[i], and from the event report also data_recebido_pagamento[i],
     * recebido_pagamento[i], comprovante_pagamento[i], caixa[i] and the file anexos[i]). A row with
     * a known codigo changes that payment; one without is a new payment.
     */
    private void aplicarPagamentos(JsonObject p, Formulario f) {
        TreeSet<Integer> indices = new TreeSet<>();
        for (String chave : f.campos.keySet()) {
            Matcher m = INDICE_PAGAMENTO.matcher(chave);
            if (m.matches()) {
                indices.add(Integer.valueOf(m.group(1)));
            }
        }
        JsonArray pagamentos = p.getAsJsonArray("pagamentos");
        for (int i : indices) {
            String n = "[" + i + "]";
            JsonObject pag = acharEm(pagamentos, "codigo_pag", f.get("codigo_pagamento" + n));
            if (pag == null) {
                if ("1".equals(f.get("inativo" + n))) {
                    continue;
                }
                pag = new JsonObject();
                List<JsonElement> todos = new ArrayList<>();
                for (JsonElement e : lista("pedidos")) {
                    e.getAsJsonObject().getAsJsonArray("pagamentos").forEach(todos::add);
                }
                pag.addProperty("codigo_pag", novoCodigo(todos, "codigo_pag"));
                pag.addProperty("datarec_pag", "00/00/0000");
                pag.addProperty("recebido_pag", "0");
                pag.addProperty("recebido_pendente_pag", "0");
                pag.addProperty("caminho_pag", "");
                pag.addProperty("codigo_cai", "");
                pag.addProperty("inativo", "0");
                pagamentos.add(pag);
            }
            copiar(f, "data_pagamento" + n, pag, "data_pagamento");
            copiar(f, "tipo_pagamento" + n, pag, "tipo_pag");
            copiar(f, "inativo" + n, pag, "inativo");
            copiar(f, "data_recebido_pagamento" + n, pag, "datarec_pag");
            copiar(f, "caixa" + n, pag, "codigo_cai");
            if (f.tem("valor_pagamento" + n)) {
                pag.addProperty("valor_pag", dinheiro(f.get("valor_pagamento" + n)));
            }
            if (f.tem("recebido_pagamento" + n)) {
                pag.addProperty("recebido_pag", "1".equals(f.get("recebido_pagamento" + n)) ? "1" : "0");
                pag.addProperty("recebido_pendente_pag", "2".equals(f.get("recebido_pagamento" + n)) ? "1" : "0");
            }
            if (f.tem("comprovante_pagamento" + n)) {
                String antigo = f.get("comprovante_pagamento" + n);
                pag.addProperty("caminho_pag", antigo.substring(antigo.lastIndexOf('/') + 1));
            }
            Formulario.Arquivo anexo = f.arquivos.get("anexos" + n);
            if (anexo != null) {
                pag.addProperty("caminho_pag", guardarArquivo("ped" + s(p, "codigo_ped") + "-" + anexo.nome, anexo.conteudo));
            }
        }
    }

    private JsonObject inativar(Formulario f, String nomeLista, String campoCodigo, String campoAtivo, String ip) {
        JsonObject u = usuario(f.get("usuario"));
        JsonObject o = ativo(nomeLista, campoCodigo, f.get("evento"), campoAtivo);
        if (u == null || o == null || !s(o, "codigo_cli").equals(f.get("cliente"))) {
            return resposta("404");
        }
        o.addProperty(campoAtivo, "0");
        registrar(o, u, "Removeu o evento", ip);
        return resposta("200");
    }

    /** The figures of a show that took place: what was agreed, and what the office recorded. */
    private JsonObject sobreEvento(Formulario f) {
        JsonObject p = ativo("pedidos", "codigo_ped", f.get("evento"), "ativo_ped");
        if (p == null) {
            JsonObject r = resposta("404");
            r.add("pagamentos", new JsonArray());
            r.add("caixas", new JsonArray());
            return r;
        }
        JsonObject d = plano(recebido(p));
        padrao(d, "obs_desc_bruto_rec", "");
        padrao(d, "obs_desc_artista_rec", "");
        String status = s(p, "status_cache_portaria_ped");
        double valor = d(s(p, "0".equals(status) || "3".equals(status) ? "cache_ped" : "portaria_garantia_ped"));
        double sobra = valor + d(s(p, "acrescimo_ped")) - d(s(p, "desconto_ped"));
        double depositos = depositado(p);
        d.addProperty("status_cache_portaria_ped", status);
        d.addProperty("portaria_percentual_ped", s(p, "portaria_percentual_ped"));
        d.addProperty("combinado_diaria", s(p, "diaria_ped"));
        d.addProperty("combinado_trans", d(s(p, "trans_onibus_ped")) + d(s(p, "trans_aereo_ped")) + d(s(p, "trans_local_ped")));
        d.addProperty("combinado_hosp", s(p, "hospedagem_ped"));
        d.addProperty("combinado_comis", s(p, "comissao_dinheiro_ped"));
        d.addProperty("combinado_rep", s(p, "repasse_ped"));
        d.addProperty("combinado_impos", s(p, "imposto_valor_ped"));
        d.addProperty("sobra_desconto_acrescimo", sobra);
        d.addProperty("recebido_total", dinheiro(depositos));
        d.addProperty("restante_estrada", dinheiro(sobra - depositos));
        d.addProperty("avaliacao_con", s(achar("contatos", "codigo_con", s(p, "codigo_con")), "avaliacao_con"));
        JsonArray caixas = new JsonArray();
        for (JsonElement e : lista("caixas")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "codigo_cli").equals(s(p, "codigo_cli")) && (s(c, "codigo_art").isEmpty() || s(c, "codigo_art").equals(s(p, "codigo_art")))) {
                caixas.add(plano(c));
            }
        }
        JsonObject r = resposta("200");
        r.add("dados", d);
        r.add("pagamentos", pagamentos(p));
        r.add("caixas", caixas);
        return r;
    }

    private JsonObject salvarSobreEvento(Formulario f, String ip) {
        JsonObject u = usuario(f.get("usuario"));
        JsonObject p = ativo("pedidos", "codigo_ped", f.get("evento"), "ativo_ped");
        if (u == null || p == null) {
            return resposta("404");
        }
        // The amounts of this path come with a dot as decimal mark; other text is refused.
        for (String[] c : VALORES_RECEBIDO) {
            if (f.tem(c[0]) && !f.get(c[0]).matches("-?\\d+(\\.\\d+)?")) {
                return resposta("400");
            }
        }
        JsonObject rec = recebido(p);
        p.add("recebido", rec);
        for (String[] c : CAMPOS_RECEBIDO) {
            copiar(f, c[0], rec, c[1]);
        }
        for (String[] c : VALORES_RECEBIDO) {
            if (f.tem(c[0])) {
                rec.addProperty(c[1], dinheiro(f.get(c[0])));
            }
        }
        if (f.tem("publico_total")) {
            rec.addProperty("publico_total_rec", f.get("publico_total").replaceAll("\\D", ""));
        }
        if (f.tem("publico_pagantes")) {
            rec.addProperty("publico_pag_rec", f.get("publico_pagantes").replaceAll("\\D", ""));
        }
        JsonObject contratante = achar("contatos", "codigo_con", s(p, "codigo_con"));
        int avaliacao = (int) d(f.get("avaliacao_con"));
        if (contratante != null && avaliacao > 0) {
            contratante.addProperty("avaliacao_con", String.valueOf(avaliacao));
        }
        aplicarPagamentos(p, f);
        registrar(p, u, "Atualizou os dados do evento realizado", ip);
        return resposta("200");
    }

    private JsonObject pedido(JsonObject p) {
        JsonObject v = plano(p);
        v.addProperty("datashow_ped", s(p, "data_show"));
        JsonObject evento = achar("eventos", "codigo_eve", s(p, "codigo_eve"));
        v.addProperty("status_eve", evento == null ? "0" : "1");
        if (evento != null) {
            v.addProperty("nome_eve", s(evento, "nome_eve"));
            v.addProperty("codigo_tip", s(evento, "codigo_tip"));
            v.addProperty("inicio_eve", s(evento, "inicio_eve"));
            v.addProperty("fim_eve", s(evento, "fim_eve"));
        }
        v.addProperty("nome_tip", s(achar("tipos", "codigo_tip", s(v, "codigo_tip")), "nome_tip"));
        JsonObject local = achar("locais", "codigo_loc", s(p, "codigo_loc"));
        v.addProperty("nome_loc", s(local, "nome_loc"));
        v.addProperty("capacidade_loc", s(local, "capacidade_loc"));
        juntarCidade(v, s(p, "codigo_cid"));
        juntarArtista(v, s(p, "codigo_art"));
        JsonObject con = achar("contatos", "codigo_con", s(p, "codigo_con"));
        v.addProperty("nome_contratante", s(con, "nome_contratante"));
        v.addProperty("apelido_contratante", s(con, "apelido_con"));
        v.addProperty("razao_contratante", s(con, "razao_con"));
        v.addProperty("avaliacao_con", s(con, "avaliacao_con"));
        JsonObject ven = achar("contatos", "codigo_con", s(p, "codigo_ven"));
        v.addProperty("nome_vendedor", s(ven, "nome_contratante"));
        v.addProperty("apelido_vendedor", s(ven, "apelido_con"));
        v.addProperty("razao_vendedor", s(ven, "razao_con"));
        return v;
    }

    private JsonArray pagamentos(JsonObject p) {
        JsonArray r = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("pagamentos")) {
            JsonObject pag = e.getAsJsonObject();
            if (!"1".equals(s(pag, "inativo"))) {
                JsonObject v = plano(pag);
                v.addProperty("codigo_ped", s(p, "codigo_ped"));
                v.addProperty("caminho_pag", url(s(pag, "caminho_pag")));
                r.add(v);
            }
        }
        return r;
    }

    private double depositado(JsonObject p) {
        double soma = 0;
        for (JsonElement e : p.getAsJsonArray("pagamentos")) {
            JsonObject pag = e.getAsJsonObject();
            if (!"1".equals(s(pag, "inativo")) && "1".equals(s(pag, "recebido_pag"))) {
                soma += d(s(pag, "valor_pag"));
            }
        }
        return soma;
    }

    private static JsonObject recebido(JsonObject p) {
        return p.has("recebido") ? p.getAsJsonObject("recebido") : new JsonObject();
    }

    private static void completar(JsonObject p) {
        String valor = null;
        for (String item : PADRAO_PEDIDO) {
            if (item.isEmpty() || item.equals("0") || item.equals("1") || item.equals("0.00")) {
                valor = item;
            } else {
                padrao(p, item, valor);
            }
        }
        listaDe(p, "pagamentos");
        listaDe(p, "logs");
    }

    // ---- compromissos

    private JsonObject dadosCompromisso(Formulario f) {
        JsonObject c = ativo("compromissos", "codigo_com", f.get("evento"), "ativo_com");
        if (c == null) {
            return resposta("404");
        }
        JsonObject d = new JsonObject();
        d.add("compromisso", compromisso(c));
        JsonObject r = resposta("200");
        r.add("dados", d);
        return r;
    }

    private JsonObject salvarCompromisso(Formulario f, String codigo, String ip) {
        JsonObject u = usuario(f.get("usuario"));
        JsonObject c = codigo == null ? new JsonObject() : ativo("compromissos", "codigo_com", codigo, "ativo_com");
        if (u == null || c == null) {
            return resposta("404", "Compromisso ou usuário não encontrado.");
        }
        String data = "1".equals(f.get("duracao")) ? f.get("data_inicio") : f.get("data_compromisso");
        if (data.isEmpty() || f.get("descricao").isEmpty()) {
            return resposta("400", "Descrição e data são obrigatórias.");
        }
        if (codigo == null) {
            c.addProperty("codigo_com", novoCodigo(lista("compromissos"), "codigo_com"));
            c.addProperty("codigo_cli", f.tem("cliente") ? f.get("cliente") : s(u, "codigo_cli"));
            c.addProperty("ativo_com", "1");
            c.add("logs", new JsonArray());
            lista("compromissos").add(c);
        }
        c.addProperty("data", data);
        String[][] campos = {{"usuario", "codigo_usu"}, {"duracao", "duracao_com"}, {"data_inicio", "data_inicio_com"},
                {"data_fim", "data_fim_com"}, {"hora_inicio", "hora_inicio_com"}, {"hora_fim", "hora_fim_com"},
                {"descricao", "descricao_com"}, {"observacao_compromisso", "observacao_com"}, {"contratante", "codigo_con"},
                {"artista", "codigo_art"}, {"cidade", "codigo_cid"}, {"tipo", "codigo_tip"}};
        for (String[] campo : campos) {
            copiar(f, campo[0], c, campo[1]);
        }
        registrar(c, u, codigo == null ? "Cadastrou o compromisso" : "Alterou o compromisso", ip);
        JsonObject r = resposta("200");
        r.addProperty("codigo", s(c, "codigo_com"));
        return r;
    }

    private JsonObject compromisso(JsonObject c) {
        JsonObject v = plano(c);
        v.addProperty("data_com", s(c, "data"));
        v.addProperty("nome_tip", s(achar("tipos", "codigo_tip", s(c, "codigo_tip")), "nome_tip"));
        juntarCidade(v, s(c, "codigo_cid"));
        juntarArtista(v, s(c, "codigo_art"));
        JsonObject con = achar("contatos", "codigo_con", s(c, "codigo_con"));
        for (String campo : new String[]{"nome_contratante", "apelido_con", "fantasia_con", "razao_con", "avaliacao_con"}) {
            v.addProperty(campo, s(con, campo));
        }
        v.addProperty("nome_con", s(con, "nome_contratante"));
        return v;
    }

    // ---- selects and new records (contacts, places, events)

    /** The records of a list whose fields equal the values given (pairs of field and value). */
    private JsonObject listar(String nome, String... filtros) {
        JsonArray itens = new JsonArray();
        for (JsonElement e : lista(nome)) {
            boolean ok = true;
            for (int i = 0; i < filtros.length; i += 2) {
                ok &= s(e.getAsJsonObject(), filtros[i]).equals(filtros[i + 1]);
            }
            if (ok) {
                itens.add(e.deepCopy());
            }
        }
        JsonObject r = resposta("200");
        r.add(nome, itens);
        return r;
    }

    /** Contacts (contratantes and vendedores) whose name, nickname or "name (nickname)" holds termo. */
    private JsonObject contratantes(Formulario f) {
        String termo = f.get("termo").toLowerCase(Locale.ROOT);
        JsonArray contatos = new JsonArray();
        for (JsonElement e : lista("contatos")) {
            JsonObject c = e.getAsJsonObject();
            String apelido = s(c, "apelido_con");
            String rotulo = s(c, "nome_contratante") + (apelido.isEmpty() ? "" : " (" + apelido + ")");
            if (termo.length() >= 3 && s(c, "codigo_cli").equals(f.get("cliente"))
                    && (rotulo + " " + s(c, "fantasia_con") + " " + s(c, "razao_con")).toLowerCase(Locale.ROOT).contains(termo)) {
                contatos.add(plano(c));
            }
        }
        JsonObject r = resposta("200");
        r.add("contatos", contatos);
        return r;
    }

    private JsonObject inserirContratante(Formulario f) {
        String nome = "2".equals(f.get("tipo")) ? f.get("nomefantasia") : f.get("nome");
        if (nome.isEmpty() || f.get("cliente").isEmpty()) {
            return resposta("400", "O nome é obrigatório.");
        }
        JsonObject c = novo("contatos", "codigo_con");
        c.addProperty("codigo_cli", f.get("cliente"));
        c.addProperty("tipo_con", f.get("tipo"));
        c.addProperty("nome_contratante", nome);
        c.addProperty("apelido_con", "");
        c.addProperty("fantasia_con", f.get("nomefantasia"));
        c.addProperty("razao_con", f.get("razao"));
        c.addProperty("codigo_cid", f.get("cidade"));
        c.addProperty("emails", f.get("email"));
        c.addProperty("telefones", f.get("telefone"));
        c.addProperty("avaliacao_con", "");
        return criado(c, "codigo_con");
    }

    private JsonObject inserirLocal(Formulario f) {
        if (f.get("nome").isEmpty() || f.get("cidade").isEmpty() || f.get("cliente").isEmpty()) {
            return resposta("400", "Nome e cidade são obrigatórios.");
        }
        JsonObject l = novo("locais", "codigo_loc");
        l.addProperty("nome_loc", f.get("nome"));
        l.addProperty("capacidade_loc", f.get("capacidade").replaceAll("\\D", ""));
        l.addProperty("codigo_cid", f.get("cidade"));
        l.addProperty("codigo_cli", f.get("cliente"));
        return criado(l, "codigo_loc");
    }

    private JsonObject inserirEvento(Formulario f) {
        if (f.get("nome").isEmpty() || f.get("cidade").isEmpty() || f.get("tipo").isEmpty() || f.get("cliente").isEmpty()) {
            return resposta("400", "Nome, tipo e cidade são obrigatórios.");
        }
        JsonObject e = novo("eventos", "codigo_eve");
        e.addProperty("nome_eve", f.get("nome"));
        e.addProperty("codigo_tip", f.get("tipo"));
        e.addProperty("codigo_cid", f.get("cidade"));
        e.addProperty("codigo_cli", f.get("cliente"));
        e.addProperty("inicio_eve", f.get("data_inicio"));
        e.addProperty("fim_eve", f.get("data_final"));
        return criado(e, "codigo_eve");
    }

    private JsonObject novo(String nomeLista, String campoCodigo) {
        JsonObject o = new JsonObject();
        o.addProperty(campoCodigo, novoCodigo(lista(nomeLista), campoCodigo));
        lista(nomeLista).add(o);
        return o;
    }

    private static JsonObject criado(JsonObject o, String campoCodigo) {
        JsonObject r = resposta("200");
        r.addProperty("codigo", s(o, campoCodigo));
        return r;
    }

    // ---- expenses and receipts

    private JsonObject categorias(Formulario f) {
        JsonArray categorias = new JsonArray();
        for (JsonElement e : lista("categorias")) {
            JsonObject cat = e.getAsJsonObject();
            if (s(cat, "codigo_cli").equals(f.get("cliente"))) {
                double total = 0;
                for (JsonObject d : despesas(f, s(cat, "codigo_cat"), null)) {
                    total += d(s(d, "valor_pag"));
                }
                JsonObject v = plano(cat);
                v.addProperty("total", dinheiro(total));
                categorias.add(v);
            }
        }
        JsonObject r = resposta("200");
        r.add("categorias", categorias);
        return r;
    }

    private JsonObject subcategorias(Formulario f) {
        JsonArray subcategorias = new JsonArray();
        JsonObject porSubcategoria = new JsonObject();
        for (JsonElement e : lista("subcategorias")) {
            JsonObject sub = e.getAsJsonObject();
            if (s(sub, "codigo_cat").equals(f.get("categoria"))) {
                JsonArray itens = new JsonArray();
                double total = 0;
                for (JsonObject d : despesas(f, null, s(sub, "codigo_subc"))) {
                    total += d(s(d, "valor_pag"));
                    JsonObject v = plano(d);
                    List<String> nomes = new ArrayList<>();
                    d.getAsJsonArray("comprovantes").forEach(n -> nomes.add(n.getAsString()));
                    v.addProperty("caminho_comprovante", baseUrl + "arquivos/");
                    v.addProperty("comprovante_pag", nomes.isEmpty() ? null : String.join("|sep|", nomes));
                    itens.add(v);
                }
                JsonObject v = plano(sub);
                v.addProperty("quantidade", String.valueOf(itens.size()));
                v.addProperty("total", dinheiro(total));
                subcategorias.add(v);
                if (itens.size() > 0) {
                    porSubcategoria.add(s(sub, "codigo_subc"), itens);
                }
            }
        }
        JsonObject r = resposta("200");
        r.add("subcategorias", subcategorias);
        r.add("despesas", porSubcategoria);
        return r;
    }

    /** The office's expenses of the month, year and artist sent, of one category or subcategory. */
    private List<JsonObject> despesas(Formulario f, String categoria, String subcategoria) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : lista("despesas")) {
            JsonObject d = e.getAsJsonObject();
            String[] dma = s(d, "data_pagamento").split("/");
            String sub = s(d, "codigo_subc");
            if (s(d, "codigo_cli").equals(f.get("cliente")) && s(d, "codigo_art").equals(f.get("artista")) && dma.length == 3
                    && inteiro(dma[1]) == inteiro(f.get("mes")) && inteiro(dma[2]) == inteiro(f.get("ano"))
                    && (subcategoria == null || sub.equals(subcategoria))
                    && (categoria == null || s(achar("subcategorias", "codigo_subc", sub), "codigo_cat").equals(categoria))) {
                r.add(d);
            }
        }
        return r;
    }

    /** tipo "0" takes the file named comprovante off the expense, tipo "1" its text. */
    private JsonObject removerComprovante(Formulario f) {
        JsonObject d = achar("despesas", "codigo_des", f.get("despesa"));
        if (d == null || !s(d, "codigo_cli").equals(f.get("cliente"))) {
            return resposta("404");
        }
        if ("1".equals(f.get("tipo"))) {
            if (d.remove("comprovantetexto_pag") == null) {
                return resposta("404");
            }
        } else {
            JsonArray nomes = d.getAsJsonArray("comprovantes");
            JsonElement nome = null;
            for (JsonElement n : nomes) {
                if (n.getAsString().equals(f.get("comprovante"))) {
                    nome = n;
                }
            }
            if (nome == null) {
                return resposta("404");
            }
            nomes.remove(nome);
        }
        return resposta("200");
    }

    /** Keeps the files comp_pag[i] and adds mensagem to the expense's text (kept in Base64). */
    private JsonObject enviarComprovante(Formulario f) {
        JsonObject d = achar("despesas", "codigo_des", f.get("despesa"));
        if (d == null || usuario(f.get("usuario")) == null) {
            return resposta("404");
        }
        for (Map.Entry<String, Formulario.Arquivo> a : f.arquivos.entrySet()) {
            if (a.getKey().startsWith("comp_pag")) {
                d.getAsJsonArray("comprovantes").add(guardarArquivo("des" + s(d, "codigo_des") + "-" + a.getValue().nome, a.getValue().conteudo));
            }
        }
        if (!f.get("mensagem").isEmpty()) {
            String texto = d.has("comprovantetexto_pag")
                    ? new String(Base64.getDecoder().decode(s(d, "comprovantetexto_pag")), StandardCharsets.UTF_8) + "\n" : "";
            d.addProperty("comprovantetexto_pag", Base64.getEncoder().encodeToString((texto + f.get("mensagem")).getBytes(StandardCharsets.UTF_8)));
        }
        return resposta("200");
    }

    // ---- helpers

    JsonObject achar(String nomeLista, String campo, String valor) {
        return acharEm(lista(nomeLista), campo, valor);
    }

    private static JsonObject acharEm(Iterable<JsonElement> lista, String campo, String valor) {
        for (JsonElement e : lista) {
            if (valor != null && !valor.isEmpty() && valor.equals(s(e.getAsJsonObject(), campo))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ativo(String nomeLista, String campo, String valor, String campoAtivo) {
        JsonObject o = achar(nomeLista, campo, valor);
        return o != null && "1".equals(s(o, campoAtivo)) ? o : null;
    }

    private JsonArray lista(String nome) {
        return dados.getAsJsonArray(nome);
    }

    private JsonObject usuario(String codigo) {
        return achar("usuarios", "codigo_usu", codigo);
    }

    private static List<String> artistasDo(JsonObject u) {
        List<String> r = new ArrayList<>();
        if (u != null) {
            u.getAsJsonArray("artistas").forEach(a -> r.add(a.getAsString()));
        }
        return r;
    }

    private void juntarCidade(JsonObject v, String codigoCidade) {
        JsonObject cidade = achar("cidades", "codigo_cid", codigoCidade);
        JsonObject estado = achar("estados", "codigo_est", s(cidade, "codigo_est"));
        v.addProperty("nome_cid", s(cidade, "nome_cid"));
        v.addProperty("codigo_est", s(estado, "codigo_est"));
        v.addProperty("nome_est", s(estado, "nome_est"));
        v.addProperty("uf_est", s(estado, "uf_est"));
        v.addProperty("codigo_pai", s(estado, "codigo_pai"));
        v.addProperty("nome_pai", s(achar("paises", "codigo_pai", s(estado, "codigo_pai")), "nome_pai"));
    }

    private void juntarArtista(JsonObject v, String codigoArtista) {
        JsonObject a = achar("artistas", "codigo_art", codigoArtista);
        v.addProperty("nome_art", s(a, "nome_art"));
        v.addProperty("cor_art", s(a, "cor"));
    }

    private JsonObject contato(String codigo) {
        JsonObject c = achar("contatos", "codigo_con", codigo);
        if (c == null) {
            return null;
        }
        JsonObject v = plano(c);
        v.addProperty("nome_con", s(c, "nome_contratante"));
        return v;
    }

    /** Adds a log line to a pedido or compromisso and marks it changed now. */
    private void registrar(JsonObject o, JsonObject u, String acao, String ip) {
        JsonArray logs = o.getAsJsonArray("logs");
        JsonObject log = new JsonObject();
        log.addProperty("codigo_lop", String.valueOf(logs.size() + 1));
        log.addProperty("data_log", agora("dd/MM/yyyy HH:mm"));
        log.addProperty("nome_usu", s(u, "nome_usu"));
        log.addProperty("codigo_usu", s(u, "codigo_usu"));
        log.addProperty("ip_lop", ip);
        log.addProperty("acao_lop", acao);
        logs.add(log);
        o.addProperty("alterado", agora("yyyy-MM-dd HH:mm:ss"));
    }

    /** Keeps a file under a name not yet taken, and returns that name. */
    private String guardarArquivo(String nome, byte[] conteudo) {
        JsonObject arquivos = dados.getAsJsonObject("arquivos");
        nome = nome.substring(nome.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        String livre = nome;
        for (int i = 2; arquivos.has(livre); i++) {
            livre = i + "-" + nome;
        }
        arquivos.addProperty(livre, Base64.getEncoder().encodeToString(conteudo));
        return livre;
    }

    private String url(String arquivo) {
        return arquivo.isEmpty() ? "" : baseUrl + "arquivos/" + arquivo;
    }

    private static void copiar(Formulario f, String campo, JsonObject o, String chave) {
        if (f.tem(campo)) {
            o.addProperty(chave, f.get(campo));
        }
    }

    private static void padrao(JsonObject o, String campo, String valor) {
        if (!o.has(campo)) {
            o.addProperty(campo, valor);
        }
    }

    private static void listaDe(JsonObject o, String campo) {
        if (!o.has(campo)) {
            o.add(campo, new JsonArray());
        }
    }

    /** A copy of the record's plain fields (nested lists and objects left out). */
    private static JsonObject plano(JsonObject o) {
        JsonObject v = new JsonObject();
        if (o != null) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    v.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return v;
    }

    private static String novoCodigo(Iterable<JsonElement> lista, String campo) {
        int maior = 0;
        for (JsonElement e : lista) {
            maior = Math.max(maior, inteiro(s(e.getAsJsonObject(), campo)));
        }
        return String.valueOf(maior + 1);
    }

    static String s(JsonObject o, String campo) {
        JsonElement e = o == null ? null : o.get(campo);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject resposta(String status) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        return r;
    }

    private static JsonObject resposta(String status, String mensagem) {
        JsonObject r = resposta(status);
        r.addProperty("mensagem", mensagem);
        return r;
    }

    /** An amount as the app sends it ("1.234,56", " 1234.56") with a dot as decimal mark. */
    private static String dinheiro(String valor) {
        String v = valor.replace('\u00A0', ' ').trim();
        return v.contains(",") ? v.replace(".", "").replace(",", ".") : v;
    }

    private static String dinheiro(double valor) {
        return String.format(Locale.ROOT, "%.2f", valor);
    }

    private static double d(String valor) {
        try {
            return valor.isEmpty() ? 0 : Double.parseDouble(dinheiro(valor));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int inteiro(String valor) {
        try {
            return Integer.parseInt(valor.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String agora(String formato) {
        return new SimpleDateFormat(formato, Locale.ROOT).format(new Date());
    }
}
