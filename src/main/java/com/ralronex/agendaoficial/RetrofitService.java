/*
 * Declares the app's HTTP contract with its backend as a Retrofit interface. Each method maps one
 * POST endpoint, relative to BASE_URL, to a typed response class, and Retrofit generates the code
 * that encodes the arguments and parses the reply. Most methods send form-encoded fields;
 * getSalvarSobreEvento and getUploadComprovante send multipart bodies that carry file parts. Every
 * method returns an unexecuted Call, so nothing reaches the network until the caller runs
 * execute() or enqueue(). A Call runs once unless it is cloned. The methods share no state except
 * the base address, and each request carries the user or client identifiers it needs as its own
 * fields.
 */
package com.ralronex.agendaoficial;

import com.ralronex.agendaoficial.AdicionarClasses.CidadesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.ContratantesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.EstadosResponse;
import com.ralronex.agendaoficial.AdicionarClasses.EventosResponse;
import com.ralronex.agendaoficial.AdicionarClasses.InserirAgendaResponse;
import com.ralronex.agendaoficial.AdicionarClasses.InserirCompromissoResponse;
import com.ralronex.agendaoficial.AdicionarClasses.InserirContratanteResponse;
import com.ralronex.agendaoficial.AdicionarClasses.InserirEventoResponse;
import com.ralronex.agendaoficial.AdicionarClasses.InserirLocalResponse;
import com.ralronex.agendaoficial.AdicionarClasses.LocaisResponse;
import com.ralronex.agendaoficial.AdicionarClasses.PaisesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.TipoEventoResponse;
import com.ralronex.agendaoficial.AlterarClasses.AlterarAgendaResponse;
import com.ralronex.agendaoficial.AlterarClasses.AlterarCompromissoResponse;
import com.ralronex.agendaoficial.AlterarEventos.DadosCompromissoResponse;
import com.ralronex.agendaoficial.AlterarEventos.DadosEventoResponse;
import com.ralronex.agendaoficial.BancoLocal.EventosAtt;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Eventos.TodosEventosResponse;
import com.ralronex.agendaoficial.ExcluirClasses.ExcluirAgendaResponse;
import com.ralronex.agendaoficial.ExcluirClasses.ExcluirCompromissoResponse;
import com.ralronex.agendaoficial.FinancasClasse.CategoriasResponse;
import com.ralronex.agendaoficial.FinancasClasse.RemoverResponse;
import com.ralronex.agendaoficial.FinancasClasse.SubcategoriasResponse;
import com.ralronex.agendaoficial.FinancasClasse.UploadComprovantesResponse;
import com.ralronex.agendaoficial.Login.EsqueceuSenhaResponse;
import com.ralronex.agendaoficial.Login.LoginResponse;
import com.ralronex.agendaoficial.Login.PermissoesResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.Menu.AlterarSenhaResponse;
import com.ralronex.agendaoficial.Perfil.DadosUsuarioResponse;
import com.ralronex.agendaoficial.Perfil.SalvarPerfilResponse;
import com.ralronex.agendaoficial.SobreEventoClasses.SalvarSobreEventoResponse;
import com.ralronex.agendaoficial.SobreEventoClasses.SobreEventoResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Every path below lacks a leading slash, so Retrofit appends it to the base URL's path instead of
 * replacing that path. With the default, login/entrar/ therefore lands under aplicativo/.
 * Retrofit's builder rejects a base URL that does not end in a slash, so an override of baseurl
 * must keep the trailing slash. BASE_URL is implicitly static final and is read once, when the
 * interface is initialized, so setting the system property after that has no effect.
 */
public interface RetrofitService {

    /** The backend's address: the system property baseurl, or the default below. */
    String BASE_URL = System.getProperty("baseurl", "https://app.service.example/aplicativo/");

    @FormUrlEncoded
    @POST("login/entrar/")
    Call<LoginResponse> getDadosLogin(@Field("email") String email, @Field("senha") String senha);

    /**
     * Sends a single grupo field. Because null fields are skipped, a null argument produces a body
     * with no grupo key at all, not grupo with an empty string.
     */
    @FormUrlEncoded
    @POST("agenda/getPermissoes")
    Call<PermissoesResponse> getPermissoes(@Field("grupo") String grupo);

    @FormUrlEncoded
    @POST("calendario/todos")
    Call<TodosEventosResponse> getTodosEventosArtistas(@Field("mes") String mes, @Field("ano") String ano, @Field("usuario") String usuario, @Field("busca") String busca);

    /**
     * Targets calendario/porartista and places an artistas field between ano and usuario. Form
     * fields are written to the body in parameter order, so the body reads mes, ano, artistas,
     * usuario, busca.
     */
    @FormUrlEncoded
    @POST("calendario/porartista")
    Call<TodosEventosResponse> getTodosEventos(@Field("mes") String mes, @Field("ano") String ano, @Field("artistas") String artistas, @Field("usuario") String usuario, @Field("busca") String busca);

    /**
     * Sends only the usuario identifier and parses the reply into ArtistaTodosResponse.
     */
    @FormUrlEncoded
    @POST("artista/todos")
    Call<ArtistaTodosResponse> getArtistas(@Field("usuario") String usuario);

    /**
     * Shares the calendario/dadosevento path with getDadosEventoCompromisso. This variant sends
     * seven fields and reads the reply as DetalhesResponse. The variant a caller picks decides the
     * response class, so the server's reply must fit that class for the converter to fill it.
     */
    @FormUrlEncoded
    @POST("calendario/dadosevento")
    Call<DetalhesResponse> getDadosEvento(@Field("evento") String evento, @Field("usuario") String usuario, @Field("tipo") String tipo, @Field("mes") String mes, @Field("ano") String ano, @Field("artista") String artista, @Field("artpadrao") String artpadrao);

    @FormUrlEncoded
    @POST("compromisso/dados")
    Call<DadosCompromissoResponse> getRecuperaDadosCompromisso(@Field("usuario") String id_usuario, @Field("evento") String evento);

    /**
     * Mirrors getRecuperaDadosCompromisso with the same usuario and evento fields. It posts to
     * agenda/dados and parses into DadosEventoResponse.
     */
    @FormUrlEncoded
    @POST("agenda/dados")
    Call<DadosEventoResponse> getRecuperaDadosEvento(@Field("usuario") String id_usuario, @Field("evento") String evento);

    /**
     * Posts to the same path as getDadosEvento but sends only evento, usuario and tipo. The mes,
     * ano, artista and artpadrao keys are simply absent from the body, and the reply is read as
     * DetalhesCompromissoResponse.
     */
    @FormUrlEncoded
    @POST("calendario/dadosevento")
    Call<DetalhesCompromissoResponse> getDadosEventoCompromisso(@Field("evento") String evento, @Field("usuario") String usuario, @Field("tipo") String tipo);

    /**
     * Carries the full field set of one agenda entry, plus codigo, cancelado and obs_cancelamento,
     * which getInserirAgenda lacks. Entries of extras are written after obs_pedido and before
     * codigo, in the map's iteration order. Retrofit throws IllegalArgumentException if extras is
     * null or contains a null key or value, so pass an empty map when there is nothing extra. A
     * key in extras that repeats a named field, such as codigo, is sent twice rather than
     * replacing it. All parameters are Strings, so an argument shifted one position compiles and
     * goes out under the neighbouring key.
     */
    @FormUrlEncoded
    @POST("agenda/alterar")
    Call<AlterarAgendaResponse> getAlterarAgenda(@Field("anual_evento") String anual_evento,
                                                 @Field("reserva") String reserva,
                                                 @Field("evento") String evento,
                                                 @Field("cidade") String cidade,
                                                 @Field("tipo_evento") String tipo_evento,
                                                 @Field("local_evento") String local_evento,
                                                 @Field("nome_evento") String nome_evento,
                                                 @Field("cliente") String cliente,
                                                 @Field("status_comissao") String status_comissao,
                                                 @Field("comissao_valor") String comissao_valor,
                                                 @Field("comissao_dinheiro") String comissao_dinheiro,
                                                 @Field("imposto_colocado") String imposto_colocado,
                                                 @Field("usuario") String usuario,
                                                 @Field("datashow") String datashow,
                                                 @Field("hora") String hora,
                                                 @Field("status_cache_portaria") String status_cache_portaria,
                                                 @Field("cache") String cache,
                                                 @Field("portaria_percentual") String portaria_percentual,
                                                 @Field("portaria_garantia") String portaria_garantia,
                                                 @Field("diaria") String diaria,
                                                 @Field("hospedagem") String hospedagem,
                                                 @Field("trans_onibus") String trans_onibus,
                                                 @Field("trans_aereo") String trans_aereo,
                                                 @Field("trans_aereo_bagagem") String trans_aereo_bagagem,
                                                 @Field("trans_local") String trans_local,
                                                 @Field("comissao_percentual") String comissao_percentual,
                                                 @Field("desconto") String desconto,
                                                 @Field("acrescimo") String acrescimo,
                                                 @Field("observacao") String observacao,
                                                 @Field("imposto_total") String imposto_total,
                                                 @Field("imposto_percentual") String imposto_percentual,
                                                 @Field("repasse") String repasse,
                                                 @Field("obs_repasse") String obs_repasse,
                                                 @Field("contratante") String contratante,
                                                 @Field("vendedor") String vendedor,
                                                 @Field("artista") String artista,
                                                 @Field("equipe") String equipe,
                                                 @Field("aereas") String aereas,
                                                 @Field("vans") String vans,
                                                 @Field("carros") String carros,
                                                 @Field("palco") String palco,
                                                 @Field("camarim") String camarim,
                                                 @Field("som") String som,
                                                 @Field("carregadores") String carregadores,
                                                 @Field("bagagem_excesso") String bagagem_excesso,
                                                 @Field("obs_pedido") String obs_pedido,
                                                 @FieldMap Map<String, String> extras,
                                                 @Field("codigo") String codigo,
                                                 @Field("cancelado") String cancelado,
                                                 @Field("obs_cancelamento") String obs_cancelamento,
                                                 @Field("imposto_valor_pedido") String imposto_valor_pedido);

    /**
     * Has the same field list as getAlterarAgenda minus codigo, cancelado and obs_cancelamento,
     * and posts to agenda/inserir. The extras map follows the same rules: the map must not be
     * null, it may hold no null keys or values, and its entries land between obs_pedido and
     * imposto_valor_pedido. Keep the order of the two signatures in step, because a value passed
     * one slot off is sent silently under the wrong key.
     */
    @FormUrlEncoded
    @POST("agenda/inserir")
    Call<InserirAgendaResponse> getInserirAgenda(@Field("anual_evento") String anual_evento,
                                                 @Field("reserva") String reserva,
                                                 @Field("evento") String evento,
                                                 @Field("cidade") String cidade,
                                                 @Field("tipo_evento") String tipo_evento,
                                                 @Field("local_evento") String local_evento,
                                                 @Field("nome_evento") String nome_evento,
                                                 @Field("cliente") String cliente,
                                                 @Field("status_comissao") String status_comissao,
                                                 @Field("comissao_valor") String comissao_valor,
                                                 @Field("comissao_dinheiro") String comissao_dinheiro,
                                                 @Field("imposto_colocado") String imposto_colocado,
                                                 @Field("usuario") String usuario,
                                                 @Field("datashow") String datashow,
                                                 @Field("hora") String hora,
                                                 @Field("status_cache_portaria") String status_cache_portaria,
                                                 @Field("cache") String cache,
                                                 @Field("portaria_percentual") String portaria_percentual,
                                                 @Field("portaria_garantia") String portaria_garantia,
                                                 @Field("diaria") String diaria,
                                                 @Field("hospedagem") String hospedagem,
                                                 @Field("trans_onibus") String trans_onibus,
                                                 @Field("trans_aereo") String trans_aereo,
                                                 @Field("trans_aereo_bagagem") String trans_aereo_bagagem,
                                                 @Field("trans_local") String trans_local,
                                                 @Field("comissao_percentual") String comissao_percentual,
                                                 @Field("desconto") String desconto,
                                                 @Field("acrescimo") String acrescimo,
                                                 @Field("observacao") String observacao,
                                                 @Field("imposto_total") String imposto_total,
                                                 @Field("imposto_percentual") String imposto_percentual,
                                                 @Field("repasse") String repasse,
                                                 @Field("obs_repasse") String obs_repasse,
                                                 @Field("contratante") String contratante,
                                                 @Field("vendedor") String vendedor,
                                                 @Field("artista") String artista,
                                                 @Field("equipe") String equipe,
                                                 @Field("aereas") String aereas,
                                                 @Field("vans") String vans,
                                                 @Field("carros") String carros,
                                                 @Field("palco") String palco,
                                                 @Field("camarim") String camarim,
                                                 @Field("som") String som,
                                                 @Field("carregadores") String carregadores,
                                                 @Field("bagagem_excesso") String bagagem_excesso,
                                                 @Field("obs_pedido") String obs_pedido,
                                                 @FieldMap Map<String, String> extras,
                                                 @Field("imposto_valor_pedido") String imposto_valor_pedido);

    /**
     * The selection lookups form a chain by their parameters. getPaises takes nothing, getEstados
     * takes a pais, and this method takes an estado and returns CidadesResponse.
     */
    @FormUrlEncoded
    @POST("select/cidades")
    Call<CidadesResponse> getCidades(@Field("estado") String estado);

    /**
     * Needs both cidade and cliente. getEventos sends the same pair to select/eventos, so one
     * chosen city and client can drive both lists.
     */
    @FormUrlEncoded
    @POST("select/locais")
    Call<LocaisResponse> getLocais(@Field("cidade") String cidade, @Field("cliente") String cliente);

    @POST("select/paises")
    Call<PaisesResponse> getPaises();

    /**
     * Sends the pais value and parses into EstadosResponse. Its result reaches getCidades only
     * through the caller, who passes a chosen estado on.
     */
    @FormUrlEncoded
    @POST("select/estados")
    Call<EstadosResponse> getEstados(@Field("pais") String pais);

    /**
     * Searches by termo within one cliente, under the filtro/ prefix rather than select/. A null
     * termo drops the key entirely instead of sending an empty search term.
     */
    @FormUrlEncoded
    @POST("filtro/contratantes")
    Call<ContratantesResponse> getContratantes(@Field("termo") String termo, @Field("cliente") String cliente);

    @FormUrlEncoded
    @POST("calendario/todosOff")
    Call<TodosEventosResponse> getTodosEventosOff(@Field("ano") String ano, @Field("usuario") String usuario, @Field("busca") String busca);

    /**
     * Its response type, EventosAtt, comes from the BancoLocal package. It sends datahora together
     * with ano, mes and usuario. Any String compiles for datahora, so its format is set by
     * whatever the server expects, not by this signature.
     */
    @FormUrlEncoded
    @POST("evento/eventosAttOff")
    Call<EventosAtt> getEventosAttOff(@Field("datahora") String datahora, @Field("ano") String ano, @Field("mes") String mes, @Field("usuario") String usuario);

    /**
     * capacidade is sent as text, so formatting the number is the caller's job. Whatever string is
     * passed is form-encoded as it stands and reaches the server unchanged after decoding.
     */
    @FormUrlEncoded
    @POST("local/inserir")
    Call<InserirLocalResponse> getInserirLocal(@Field("nome") String nome,
                                               @Field("capacidade") String capacidade,
                                               @Field("cidade") String cidade,
                                               @Field("cliente") String cliente);

    /**
     * data_inicio and data_final travel as plain strings. No format or ordering check happens on
     * this side, so a final date earlier than the start date is sent as given.
     */
    @FormUrlEncoded
    @POST("evento/inserir")
    Call<InserirEventoResponse> getInserirEvento(@Field("cliente") String cliente,
                                                 @Field("tipo") String tipo,
                                                 @Field("nome") String nome,
                                                 @Field("cidade") String cidade,
                                                 @Field("data_inicio") String data_inicio,
                                                 @Field("data_final") String data_final);

    /**
     * Sends the same cidade and cliente pair as getLocais, to select/eventos, and parses into
     * EventosResponse.
     */
    @FormUrlEncoded
    @POST("select/eventos")
    Call<EventosResponse> getEventos(@Field("cidade") String cidade, @Field("cliente") String cliente);

    /**
     * Sends only the anual value. Its name matches the anual_evento field of the agenda insert and
     * change calls, but the link between them is made only by the caller.
     */
    @FormUrlEncoded
    @POST("select/tiposevento")
    Call<TipoEventoResponse> getTipoEventos(@Field("anual") String anual);

    /**
     * Sends only usuario and reads the reply as VerificaAssinaturaResponse. It sits under the same
     * login/ prefix as getDadosLogin.
     */
    @FormUrlEncoded
    @POST("login/verificaassinatura")
    Call<VerificaAssinaturaResponse> getVerificaAssinatura(@Field("usuario") String usuario);

    /**
     * Posts a single email field to login/recuperarsenha. As with every form method, a null email
     * omits the key from the body.
     */
    @FormUrlEncoded
    @POST("login/recuperarsenha")
    Call<EsqueceuSenhaResponse> getEsqueceuSenha(@Field("email") String email);

    /**
     * Sends only usuario and parses into DadosUsuarioResponse. getSalvarPerfil writes back a
     * subset of profile fields for the same usuario.
     */
    @FormUrlEncoded
    @POST("usuario/dados")
    Call<DadosUsuarioResponse> getDadosUsuario(@Field("usuario") String usuario);

    /**
     * Sends the current password, the new password and its confirmation as separate fields.
     * Nothing in this signature compares senha with confirmar, so any match check happens outside
     * it.
     */
    @FormUrlEncoded
    @POST("usuario/alterarsenha")
    Call<AlterarSenhaResponse> getAlterarSenha(@Field("usuario") String usuario,
                                               @Field("senha_atual") String senha_atual,
                                               @Field("senha") String senha,
                                               @Field("confirmar") String confirmar);

    /**
     * Takes five String fields in a fixed order. telefone and celular are adjacent, so swapping
     * them at a call site compiles and sends each number under the other's key.
     */
    @FormUrlEncoded
    @POST("usuario/salvar")
    Call<SalvarPerfilResponse> getSalvarPerfil(@Field("usuario") String usuario,
                                               @Field("nome") String nome,
                                               @Field("email") String email,
                                               @Field("telefone") String telefone,
                                               @Field("celular") String celular);

    /**
     * Takes usuario and evento like getSalvarSobreEvento, and also sends mes, ano, artista and
     * cliente. It parses into SobreEventoResponse.
     */
    @FormUrlEncoded
    @POST("agenda/sobreEvento")
    Call<SobreEventoResponse> getAgendaSobreEvento(@Field("usuario") String usuario,
                                                   @Field("evento") String evento,
                                                   @Field("mes") String mes,
                                                   @Field("ano") String ano,
                                                   @Field("artista") String artista,
                                                   @Field("cliente") String cliente);

    /**
     * Named parameters are RequestBody values, each written as a part with the given name and the
     * body's own media type; a null one is skipped. Entries of partes become parts named by their
     * keys, converted by the Retrofit instance's converter. A null map, or a null value in it,
     * throws. Each element of files is added as-is, so every MultipartBody.Part must already carry
     * its form-data name, for example one built with MultipartBody.Part.createFormData. Parts
     * appear in parameter order: usuario, evento, the map entries, the files, then repasse onward.
     */
    @Multipart
    @POST("agenda/salvarSobreEvento")
    Call<SalvarSobreEventoResponse> getSalvarSobreEvento(@Part("usuario") RequestBody usuario,
                                                         @Part("evento") RequestBody evento,
                                                         @PartMap Map<String, String> partes,
                                                         @Part MultipartBody.Part[] files,
                                                         @Part("repasse") RequestBody repasse,
                                                         @Part("imposto") RequestBody imposto,
                                                         @Part("publico_total") RequestBody publico_total,
                                                         @Part("publico_pagantes") RequestBody publico_pagantes,
                                                         @Part("total_bilheteria") RequestBody total_bilheteria,
                                                         @Part("desconto_evento") RequestBody desconto_evento,
                                                         @Part("recebido_estrada") RequestBody recebido_estrada,
                                                         @Part("diaria_alimentacao") RequestBody diaria_alimentacao,
                                                         @Part("transporte") RequestBody transporte,
                                                         @Part("hospedagem") RequestBody hospedagem,
                                                         @Part("comissao") RequestBody comissao,
                                                         @Part("desconto_artista") RequestBody desconto_artista,
                                                         @Part("pendencias_gerais") RequestBody pendencias_gerais,
                                                         @Part("obs_desconto_evento") RequestBody obs_desconto_evento,
                                                         @Part("obs_desconto_artista") RequestBody obs_desconto_artista,
                                                         @Part("tipo_comissao") RequestBody tipo_comissao,
                                                         @Part("avaliacao_con") RequestBody avaliacao_con,
                                                         @Part("imposto_retido") RequestBody imposto_retido);

    /**
     * Follows the same multipart rules: usuario, despesa and mensagem become named parts around
     * the files array. An empty array adds no file parts. If every other part is also null, the
     * multipart body has zero parts, and OkHttp refuses to build it with IllegalStateException.
     */
    @Multipart
    @POST("despesas/uploadComprovante")
    Call<UploadComprovantesResponse> getUploadComprovante(@Part("usuario") RequestBody usuario,
                                                          @Part("despesa") RequestBody despesa,
                                                          @Part MultipartBody.Part[] files,
                                                          @Part("mensagem") RequestBody mensagem);

    /**
     * getExcluirCompromisso sends the same three fields in the same order, to a path that differs
     * only in its prefix. Calling the wrong one produces a well-formed request aimed at the other
     * kind of record.
     */
    @FormUrlEncoded
    @POST("agenda/inativar")
    Call<ExcluirAgendaResponse> getExcluirAgenda(@Field("usuario") String usuario, @Field("cliente") String cliente, @Field("evento") String evento);

    /**
     * Sends usuario, cliente and evento to compromisso/inativar and parses into
     * ExcluirCompromissoResponse.
     */
    @FormUrlEncoded
    @POST("compromisso/inativar")
    Call<ExcluirCompromissoResponse> getExcluirCompromisso(@Field("usuario") String usuario, @Field("cliente") String cliente, @Field("evento") String evento);

    /**
     * Repeats the four fields of getCategorias in the same order and adds categoria last. A
     * category from that listing, plus the same cliente, mes, ano and artista, scopes this
     * request.
     */
    @FormUrlEncoded
    @POST("despesas/subcategorias")
    Call<SubcategoriasResponse> getSubcategorias(@Field("cliente") String cliente, @Field("mes") String mes, @Field("ano") String ano, @Field("artista") String artista, @Field("categoria") String categoria);

    /**
     * Sends cliente, mes, ano and artista to despesas/categorias. A null argument drops its key
     * from the body.
     */
    @FormUrlEncoded
    @POST("despesas/categorias")
    Call<CategoriasResponse> getCategorias(@Field("cliente") String cliente, @Field("mes") String mes, @Field("ano") String ano, @Field("artista") String artista);

    /**
     * Despite the method name, the request goes to despesas/alterar. The four fields make up the
     * whole body, and the reply is parsed into RemoverResponse.
     */
    @FormUrlEncoded
    @POST("despesas/alterar")
    Call<RemoverResponse> getRemoveComprovante(@Field("cliente") String cliente, @Field("comprovante") String comprovante, @Field("tipo") String tipo, @Field("despesa") String despesa);

    /**
     * Sends fourteen String fields to compromisso/inserir. getAlterarCompromisso repeats them in
     * the same order and appends codigo, so one argument list can serve both calls with codigo
     * added at the end.
     */
    @FormUrlEncoded
    @POST("compromisso/inserir")
    Call<InserirCompromissoResponse> getInserirCompromisso(@Field("usuario") String usuario,
                                                           @Field("cliente") String cliente,
                                                           @Field("duracao") String duracao,
                                                           @Field("data_compromisso") String data_compromisso,
                                                           @Field("data_inicio") String data_inicio,
                                                           @Field("data_fim") String data_fim,
                                                           @Field("hora_inicio") String hora_inicio,
                                                           @Field("hora_fim") String hora_fim,
                                                           @Field("descricao") String descricao,
                                                           @Field("observacao_compromisso") String observacao_compromisso,
                                                           @Field("contratante") String contratante,
                                                           @Field("artista") String artista,
                                                           @Field("cidade") String cidade,
                                                           @Field("tipo") String tipo);

    /**
     * Identical to getInserirCompromisso except for the compromisso/alterar path, the trailing
     * codigo field and the AlterarCompromissoResponse reply type.
     */
    @FormUrlEncoded
    @POST("compromisso/alterar")
    Call<AlterarCompromissoResponse> getAlterarCompromisso(@Field("usuario") String usuario,
                                                           @Field("cliente") String cliente,
                                                           @Field("duracao") String duracao,
                                                           @Field("data_compromisso") String data_compromisso,
                                                           @Field("data_inicio") String data_inicio,
                                                           @Field("data_fim") String data_fim,
                                                           @Field("hora_inicio") String hora_inicio,
                                                           @Field("hora_fim") String hora_fim,
                                                           @Field("descricao") String descricao,
                                                           @Field("observacao_compromisso") String observacao_compromisso,
                                                           @Field("contratante") String contratante,
                                                           @Field("artista") String artista,
                                                           @Field("cidade") String cidade,
                                                           @Field("tipo") String tipo,
                                                           @Field("codigo") String codigo);


    /**
     * Posts eight String fields to agenda/adicionaContratante. nomefantasia and razao are adjacent
     * and easy to swap without a compile error. The reply is read as InserirContratanteResponse.
     */
    @FormUrlEncoded
    @POST("agenda/adicionaContratante")
    Call<InserirContratanteResponse> getInserirContratante(@Field("tipo") String tipo,
                                                           @Field("cliente") String cliente,
                                                           @Field("nome") String nome,
                                                           @Field("nomefantasia") String nomefantasia,
                                                           @Field("razao") String razao,
                                                           @Field("cidade") String cidade,
                                                           @Field("email") String email,
                                                           @Field("telefone") String telefone);

}
