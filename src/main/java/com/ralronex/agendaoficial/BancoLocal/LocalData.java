package com.ralronex.agendaoficial.BancoLocal;

import android.content.Context;
import android.util.Log;

import com.ralronex.agendaoficial.DetalhesClasses.Calendario;
import com.ralronex.agendaoficial.DetalhesClasses.CompromissoCompr;
import com.ralronex.agendaoficial.DetalhesClasses.Contratante;
import com.ralronex.agendaoficial.DetalhesClasses.Dados;
import com.ralronex.agendaoficial.DetalhesClasses.DadosCompromisso;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.FinancasD;
import com.ralronex.agendaoficial.DetalhesClasses.Pagamentos;
import com.ralronex.agendaoficial.DetalhesClasses.Pedido;
import com.ralronex.agendaoficial.DetalhesClasses.Vendedor;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Eventos.Compromissos;
import com.ralronex.agendaoficial.Eventos.TodosEventosResponse;
import com.ralronex.agendaoficial.Login.Agenda;
import com.ralronex.agendaoficial.Login.ArtistaPadrao;
import com.ralronex.agendaoficial.Login.Compr;
import com.ralronex.agendaoficial.Login.Contratos;
import com.ralronex.agendaoficial.Login.Desp;
import com.ralronex.agendaoficial.Login.Financas;
import com.ralronex.agendaoficial.Login.Logistica;
import com.ralronex.agendaoficial.Login.PermissoesResponse;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Each network method builds its own Retrofit client and returns at once. Rows are written only
 * later, inside the callbacks, so a caller cannot assume the tables are filled when a busca* or
 * detalhar call returns.
 */
public class LocalData implements LocalDataInterface {

    /**
     * Base address for every Retrofit client built in this class.
     */
    private String baseurl = RetrofitService.BASE_URL;
    /**
     * Supplies the codes and flags sent with each request and stores the results. buscaPermissoes
     * replaces it with one built from its Context, and every later call in this class uses that
     * replacement.
     */
    private PrefUtil prefUtil;
    /**
     * Written and read only by lerPermissoesOff, which rebuilds it from the table on every call
     * before saving it into PrefUtil.
     */
    private PermissoesResponse permissoesOff = new PermissoesResponse();


    /**
     * The given PrefUtil must be non-null, because every method except buscaPermissoes reads it
     * without replacing it.
     */
    public LocalData(PrefUtil prefUtil) {
        this.prefUtil = prefUtil;
    }

    /**
     * Replaces the stored permissions of the current group with the server's copy. On a valid
     * response it saves them to PrefUtil and to the Permissoes table, and that table is then read
     * back into PrefUtil.
     */
    @Override
    public void buscaPermissoes(Context context) {

        // The table is emptied before the request, so the rows left after a successful response
        // come from this response alone. On a failure the table stays empty.
        SQLite.delete(Permissoes.class)
                .async()
                .execute();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        // From here on the field holds this new PrefUtil, so later methods read the preferences
        // through the Context given here.
        prefUtil = new PrefUtil(context);
        // Permissions are requested per group, using the group key held in PrefUtil.
        Call<PermissoesResponse> permissoesResponseCall = service.getPermissoes(prefUtil.getKeyGrupo());

        permissoesResponseCall.enqueue(new Callback<PermissoesResponse>() {
            @Override
            public void onResponse(Call<PermissoesResponse> call, Response<PermissoesResponse> response) {

                PermissoesResponse permissoesResponse = response.body();

                // A null body, which Retrofit returns for unsuccessful HTTP responses, or a status
                // other than the string "200" leaves both PrefUtil and the table untouched.
                if (permissoesResponse != null && permissoesResponse.getStatus().equals("200")) {
                    if (permissoesResponse.getPermissoes() != null) {
                        // A missing Despesas list is replaced by one entry with all five flags set
                        // to "0". salvarPermissoesOff then still writes a Despesas row, and
                        // lerPermissoesOff still rebuilds that category.
                        if (permissoesResponse.getPermissoes().getDespesas() == null) {
                            Desp desp = new Desp("0", "0", "0", "0", "0");
                            ArrayList<Desp> despesa = new ArrayList<>();
                            despesa.add(desp);
                            permissoesResponse.getPermissoes().setDespesas(despesa);
                        }
                        // The response is saved to PrefUtil as received, and then overwritten at
                        // the end of salvarPermissoesOff by the version rebuilt from the table.
                        prefUtil.savePermissoes(permissoesResponse);
                        salvarPermissoesOff(permissoesResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<PermissoesResponse> call, Throwable t) {
                // A failure is only logged. The table, already cleared, stays empty until the next
                // successful call.
                Log.d("PermissoesResponse", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Writes one Permissoes row per entry in each of the six categories, tagged by a category name
     * that lerPermissoesOff matches on, so the two sets of names must stay identical. Expects
     * getPermissoes() to be non-null, since it is dereferenced without a check. Null category
     * lists are skipped.
     */
    @Override
    public void salvarPermissoesOff(PermissoesResponse permissoesResponse) {
        if (permissoesResponse.getPermissoes().getAgenda() != null) {
            for (int i = 0; i < permissoesResponse.getPermissoes().getAgenda().size(); i++) {
                Agenda per = permissoesResponse.getPermissoes().getAgenda().get(i);

                Permissoes permissoes = new Permissoes();

                permissoes.setNome("Agenda");
                permissoes.setVisualizar(per.getVisualizar());
                permissoes.setInserir(per.getInserir());
                permissoes.setAlterar(per.getAlterar());
                permissoes.setDetalhar(per.getDetalhar());
                permissoes.setExcluir(per.getExcluir());

                // Each save runs synchronously on the calling thread. Here that is the Retrofit
                // callback thread, which on Android is the main thread.
                permissoes.save();
            }
        }

        if (permissoesResponse.getPermissoes().getFinancas() != null) {
            for (int i = 0; i < permissoesResponse.getPermissoes().getFinancas().size(); i++) {
                Financas per = permissoesResponse.getPermissoes().getFinancas().get(i);

                Permissoes permissoes = new Permissoes();

                permissoes.setNome("Financas");
                permissoes.setVisualizar(per.getVisualizar());
                permissoes.setInserir(per.getInserir());
                permissoes.setAlterar(per.getAlterar());
                permissoes.setDetalhar(per.getDetalhar());
                permissoes.setExcluir(per.getExcluir());

                permissoes.save();
            }
        }

        if (permissoesResponse.getPermissoes().getCompromisso() != null) {
            for (int i = 0; i < permissoesResponse.getPermissoes().getCompromisso().size(); i++) {
                Compr per = permissoesResponse.getPermissoes().getCompromisso().get(i);

                Permissoes permissoes = new Permissoes();

                permissoes.setNome("Compromisso");
                permissoes.setVisualizar(per.getVisualizar());
                permissoes.setInserir(per.getInserir());
                permissoes.setAlterar(per.getAlterar());
                permissoes.setDetalhar(per.getDetalhar());
                permissoes.setExcluir(per.getExcluir());

                permissoes.save();
            }
        }

        if (permissoesResponse.getPermissoes().getDespesas() != null) {
            for (int i = 0; i < permissoesResponse.getPermissoes().getDespesas().size(); i++) {
                Desp per = permissoesResponse.getPermissoes().getDespesas().get(i);

                Permissoes permissoes = new Permissoes();

                permissoes.setNome("Despesas");
                permissoes.setVisualizar(per.getVisualizar());
                permissoes.setInserir(per.getInserir());
                permissoes.setAlterar(per.getAlterar());
                permissoes.setDetalhar(per.getDetalhar());
                permissoes.setExcluir(per.getExcluir());

                permissoes.save();
            }
        }

        if (permissoesResponse.getPermissoes().getContratos() != null) {
            for (int i = 0; i < permissoesResponse.getPermissoes().getContratos().size(); i++) {
                Contratos per = permissoesResponse.getPermissoes().getContratos().get(i);

                Permissoes permissoes = new Permissoes();

                permissoes.setNome("Contratos");
                permissoes.setVisualizar(per.getVisualizar());
                permissoes.setInserir(per.getInserir());
                permissoes.setAlterar(per.getAlterar());
                permissoes.setDetalhar(per.getDetalhar());
                permissoes.setExcluir(per.getExcluir());

                permissoes.save();
            }
        }

        if (permissoesResponse.getPermissoes().getLogistica() != null) {
            for (int i = 0; i < permissoesResponse.getPermissoes().getLogistica().size(); i++) {
                Logistica per = permissoesResponse.getPermissoes().getLogistica().get(i);

                Permissoes permissoes = new Permissoes();

                permissoes.setNome("Logistica");
                permissoes.setVisualizar(per.getVisualizar());
                permissoes.setInserir(per.getInserir());
                permissoes.setAlterar(per.getAlterar());
                permissoes.setDetalhar(per.getDetalhar());
                permissoes.setExcluir(per.getExcluir());

                permissoes.save();
            }
        }
        // Reading back at once rebuilds the PrefUtil copy from the rows just written.
        lerPermissoesOff();
    }

    /**
     * Rebuilds a PermissoesResponse from the Permissoes table and saves it into PrefUtil, so the
     * stored permissions match the table even when the app is offline.
     */
    @Override
    public void lerPermissoesOff() {

        permissoesOff = new PermissoesResponse();
        com.ralronex.agendaoficial.Login.Permissoes per = new com.ralronex.agendaoficial.Login.Permissoes();

        // All rows are read, in no order imposed by this query.
        List<Permissoes> permissoes = SQLite.select().from(Permissoes.class).queryList();

        for (int i = 0; i < permissoes.size(); i++) {
            // Each case replaces its category with a one-element list, so only the last row read
            // for a name survives. For example, two "Agenda" rows leave a single Agenda entry
            // holding the second row's flags. Names outside the six cases are ignored.
            switch (permissoes.get(i).getNome()) {
                case "Agenda":
                    ArrayList<Agenda> ag = new ArrayList<>();
                    ag.add(new Agenda(permissoes.get(i).getVisualizar(), permissoes.get(i).getInserir(),
                            permissoes.get(i).getAlterar(), permissoes.get(i).getDetalhar(), permissoes.get(i).getExcluir()));
                    per.setAgenda(ag);
                    break;
                case "Financas":
                    ArrayList<Financas> fin = new ArrayList<>();
                    fin.add(new Financas(permissoes.get(i).getVisualizar(), permissoes.get(i).getInserir(),
                            permissoes.get(i).getAlterar(), permissoes.get(i).getDetalhar(), permissoes.get(i).getExcluir()));
                    per.setFinancas(fin);
                    break;
                case "Compromisso":
                    ArrayList<Compr> com1 = new ArrayList<>();
                    com1.add(new Compr(permissoes.get(i).getVisualizar(), permissoes.get(i).getInserir(),
                            permissoes.get(i).getAlterar(), permissoes.get(i).getDetalhar(), permissoes.get(i).getExcluir()));
                    per.setCompromisso(com1);
                    break;
                case "Despesas":
                    ArrayList<Desp> des = new ArrayList<>();
                    des.add(new Desp(permissoes.get(i).getVisualizar(), permissoes.get(i).getInserir(),
                            permissoes.get(i).getAlterar(), permissoes.get(i).getDetalhar(), permissoes.get(i).getExcluir()));
                    per.setDespesas(des);
                    break;
                case "Contratos":
                    ArrayList<Contratos> con = new ArrayList<>();
                    con.add(new Contratos(permissoes.get(i).getVisualizar(), permissoes.get(i).getInserir(),
                            permissoes.get(i).getAlterar(), permissoes.get(i).getDetalhar(), permissoes.get(i).getExcluir()));
                    per.setContratos(con);
                    break;
                case "Logistica":
                    ArrayList<Logistica> log = new ArrayList<>();
                    log.add(new Logistica(permissoes.get(i).getVisualizar(), permissoes.get(i).getInserir(),
                            permissoes.get(i).getAlterar(), permissoes.get(i).getDetalhar(), permissoes.get(i).getExcluir()));
                    per.setLogistica(log);
                    break;
            }
            // The same per object is set again on each pass. On an empty table the loop never
            // runs, and the fresh response is saved without setPermissoes having been called.
            permissoesOff.setPermissoes(per);
        }
        prefUtil.savePermissoes(permissoesOff);
    }

    /**
     * Replaces the cached artist list with the server's list for the current user code.
     */
    @Override
    public void buscaArtistasOff() {

        // Asynchronous clear. The new rows are saved later, from the response callback.
        SQLite.delete(Artistas.class)
                .async()
                .execute();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<ArtistaTodosResponse> artistaTodosResponseCall = service.getArtistas(prefUtil.getKeyCodigo());
        artistaTodosResponseCall.enqueue(new Callback<ArtistaTodosResponse>() {
            @Override
            public void onResponse(Call<ArtistaTodosResponse> call, Response<ArtistaTodosResponse> response) {

                ArtistaTodosResponse artistaTodosResponse = response.body();

                // A null body, returned for an unsuccessful HTTP status, saves nothing and leaves
                // the cleared table empty.
                if (artistaTodosResponse != null) {
                    salvarArtistasOff(artistaTodosResponse);
                }
            }

            @Override
            public void onFailure(Call<ArtistaTodosResponse> call, Throwable t) {
                Log.d("ArtistaTodos", "onFailure: " + t.getMessage());

            }
        });
    }

    /**
     * Saves one Artistas row per artist in the response. getArtistas() must be non-null, because
     * its size is read without a check.
     */
    @Override
    public void salvarArtistasOff(ArtistaTodosResponse artistaTodosResponse) {

        for (int i = 0; i < artistaTodosResponse.getArtistas().size(); i++) {

            Artistas art = new Artistas();

            // codigo_usu is the column lerArtistasOff filters on, so rows saved under another user
            // code are not returned to the current user.
            art.setCodigo_usu(artistaTodosResponse.getArtistas().get(i).getCodigo_usu());
            art.setCodigo_art(artistaTodosResponse.getArtistas().get(i).getCodigo_art());
            art.setNome_art(artistaTodosResponse.getArtistas().get(i).getNome_art());
            // The response's cor field is stored as cor_art, which lerArtistasOff passes back as
            // the artist colour.
            art.setCor_art(artistaTodosResponse.getArtistas().get(i).getCor());
            art.save();
        }
    }

    /**
     * Requests the events of one month for the current artist and user, with a filter code taken
     * from the two visibility flags in PrefUtil.
     */
    @Override
    public void buscaEventos(String mes, String ano) {

        // busca is "2" when both flags are "1", "0" when only the A flag is "1", "1" when only the
        // C flag is "1", and stays "" when neither is. For example, A="1" and C="0" give "0".
        String busca = "";
        if (prefUtil.getKeyAVizualizar().equals("1") && prefUtil.getKeyCVizualizar().equals("1")) {
            busca = "2";
        } else if (prefUtil.getKeyAVizualizar().equals("1")) {
            busca = "0";
        } else if (prefUtil.getKeyCVizualizar().equals("1")) {
            busca = "1";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        // Argument order here is month, year, artist code, user code, filter code. buscaEventosOff
        // takes year before month.
        Call<TodosEventosResponse> todosEventosResponseCall = service.getTodosEventos(mes, ano, prefUtil.getKeyCodigoArt(), prefUtil.getKeyCodigo(), busca);
        todosEventosResponseCall.enqueue(new Callback<TodosEventosResponse>() {
            @Override
            public void onResponse(Call<TodosEventosResponse> call, Response<TodosEventosResponse> response) {

                TodosEventosResponse response1 = response.body();
            }

            @Override
            public void onFailure(Call<TodosEventosResponse> call, Throwable t) {
                Log.d("TodosEventos", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Merges a month's events into the Eventos table. An empty table gets the whole response, and
     * a table with data gets only the codes it lacks, followed by a change request since dataoff.
     * getPedidos() and getCompromissos() must be non-null, since their sizes are read without
     * checks.
     */
    @Override
    public void buscaEventosOff(String ano, String mes, TodosEventosResponse todosEventosResponse) {

        // The whole table is loaded only to tell whether it holds any row.
        List<Eventos> eventos = SQLite.select().from(Eventos.class).queryList();
        boolean tabelaVazia = true;
        if (eventos.size() > 0) {
            tabelaVazia = false;
        }

        if (prefUtil.getKeyAVizualizar().equals("1") && prefUtil.getKeyCVizualizar().equals("1")) {

        } else if (prefUtil.getKeyAVizualizar().equals("1")) {

        } else if (prefUtil.getKeyCVizualizar().equals("1")) {

        }

        // Incremental path: existing rows are kept and only new event codes are added.
        if (tabelaVazia == false) {
            for (int i = 0; i < todosEventosResponse.getPedidos().size(); i++) {
                com.ralronex.agendaoficial.Eventos.Pedidos pedido = todosEventosResponse.getPedidos().get(i);
                // The lookup matches cod_evento alone. An order and an appointment with the same
                // code therefore count as one stored event.
                List<Eventos> pedList = SQLite.select().from(Eventos.class).where(Eventos_Table.cod_evento.is(pedido.getCodigo_ped())).queryList();
                if (pedList.size() == 0) {
                    salvarEventosOff(pedido, null);
                }
            }

            for (int i = 0; i < todosEventosResponse.getCompromissos().size(); i++) {

                Compromissos compromisso = todosEventosResponse.getCompromissos().get(i);
                List<Eventos> comList = SQLite.select().from(Eventos.class).where(Eventos_Table.cod_evento.is(compromisso.getCodigo_com())).queryList();
                if (comList.size() == 0) {
                    salvarEventosOff(null, compromisso);
                }
            }
            // Without a stored stamp, the current time becomes the starting point, in the same
            // pattern used everywhere in this class.
            if (prefUtil.getKeyDataoff() == null || prefUtil.getKeyDataoff().equals("")) {
                Date date = new Date();
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strDate = dateFormat.format(date);
                prefUtil.saveDataOff(strDate);
            }
            String dataoff = prefUtil.getKeyDataoff();

            // tipo 0 makes eventosAttOff refresh the Eventos table itself, not the detail tables.
            eventosAttOff(dataoff, ano, mes, 0);
        } else {
            // Empty table: every event is saved without lookups, and no change request is made.
            for (int i = 0; i < todosEventosResponse.getPedidos().size(); i++) {

                com.ralronex.agendaoficial.Eventos.Pedidos pedido = todosEventosResponse.getPedidos().get(i);

                salvarEventosOff(pedido, null);
            }

            for (int i = 0; i < todosEventosResponse.getCompromissos().size(); i++) {

                Compromissos compromisso = todosEventosResponse.getCompromissos().get(i);
                salvarEventosOff(null, compromisso);
            }
            // The copy's stamp, so the next sync asks for the changes made after it.
            prefUtil.saveDataOff(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
    }

    /**
     * Maps either an order or an appointment onto one Eventos row, sharing the same columns. If
     * both arguments are given, only the order is saved. If both are null, nothing is saved but
     * the flag is still set.
     */
    @Override
    public void salvarEventosOff(com.ralronex.agendaoficial.Eventos.Pedidos pedido, Compromissos compromisso) {

        Eventos eve = new Eventos();
        if (pedido != null) {
            eve.setCancelado(pedido.getCancel_ped());
            eve.setAprovado(pedido.getAprovado_ped());
            eve.setHora_ini(pedido.getHora());
            // Orders have only a start time, so the end time is stored blank.
            eve.setHora_fim("");
            eve.setData(pedido.getData());
            // City and state are joined with " - ", which lerEventosOff splits on. For example,
            // "Natal" and "RN" become "Natal - RN". A null part is written by string concatenation
            // as "null".
            eve.setLocal(pedido.getNome_cid() + " - " + pedido.getUf_est());
            eve.setNome_art(pedido.getNome_art());
            eve.setCod_art(pedido.getCodigo_art());
            eve.setCor_art(pedido.getCor_art());
            eve.setEvento(pedido.getNome_eve());
            eve.setTipo(pedido.getTipo());
            eve.setCod_evento(pedido.getCodigo_ped());
            eve.save();

        } else {
            if (compromisso != null) {
                // Appointments carry no cancelled or approved status, so both are stored blank.
                eve.setCancelado("");
                eve.setAprovado("");
                eve.setHora_ini(compromisso.getHora_inicio());
                eve.setHora_fim(compromisso.getHora_fim());
                eve.setData(compromisso.getData());
                eve.setLocal(compromisso.getNome_cid() + " - " + compromisso.getUf_est());
                eve.setNome_art(compromisso.getNome_art());
                eve.setCod_art(compromisso.getCodigo_art());
                eve.setCor_art(compromisso.getCor_art());
                eve.setEvento(compromisso.getDescricao_com());
                // The tipo comes from the appointment itself. eventosAttOff deletes appointment
                // rows by tipo "2", and lerEventosOff treats any tipo other than "0" and "1" as an
                // appointment.
                eve.setTipo(compromisso.getTipo());
                eve.setCod_evento(compromisso.getCodigo_com());
                eve.save();
            }

        }
        // Set after every call, including the one where nothing was saved.
        prefUtil.saveFlagEve("true");
    }

    /**
     * Asks the server what changed since datahora for the given year and month, then replaces the
     * changed items. tipo 0 rewrites Eventos rows, tipo 1 deletes the detail rows and fetches them
     * again through detalhar, and any other tipo ignores the response.
     */
    @Override
    public void eventosAttOff(String datahora, String ano, String mes, int tipo) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        // The user code is the only value taken from PrefUtil for this request. Year and month
        // come from the caller.
        Call<EventosAtt> todosEventosResponseCall = service.getEventosAttOff(datahora, ano, mes, prefUtil.getKeyCodigo());

        todosEventosResponseCall.enqueue(new Callback<EventosAtt>() {
            @Override
            public void onResponse(Call<EventosAtt> call, Response<EventosAtt> response) {

                EventosAtt todosEventosResponse = response.body();


                // The stamp is taken when the response arrives, not when the request was sent.
                if (tipo == 0) {
                    Date date = new Date();
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate = dateFormat.format(date);

                    // The flag is set even when the body is null.
                    prefUtil.saveFlagEve("true");

                    if (todosEventosResponse != null) {


                        if (todosEventosResponse.getPedidosAtt() != null) {
                            for (int i = 0; i < todosEventosResponse.getPedidosAtt().size(); i++) {

                                // dataoff moves to the response time only inside the loops, so it
                                // stays unchanged when the server reports no changed item.
                                prefUtil.saveDataOff(strDate);
                                com.ralronex.agendaoficial.Eventos.Pedidos pedido = todosEventosResponse.getPedidosAtt().get(i);
                                // Order rows are deleted by code and by any tipo other than "2",
                                // leaving an appointment that shares the code in place before the
                                // order is saved again.
                                SQLite.delete(Eventos.class)
                                        .where(Eventos_Table.cod_evento.is(pedido.getCodigo_ped()), Eventos_Table.tipo.isNot("2"))
                                        .execute();
                                // Re-saving through salvarEventosOff also sets the event flag
                                // again.
                                salvarEventosOff(pedido, null);
                            }
                        }


                        if (todosEventosResponse.getCompromissosAtt() != null) {
                            for (int i = 0; i < todosEventosResponse.getCompromissosAtt().size(); i++) {

                                prefUtil.saveDataOff(strDate);
                                Compromissos compromissos = todosEventosResponse.getCompromissosAtt().get(i);

                                // The mirror of the order case: only tipo "2" rows with this code
                                // are removed.
                                SQLite.delete(Eventos.class)
                                        .where(Eventos_Table.cod_evento.is(compromissos.getCodigo_com()), Eventos_Table.tipo.is("2"))
                                        .execute();

                                salvarEventosOff(null, compromissos);

                            }
                        }
                    }
                } else if(tipo == 1){

                    // tipo 1 handles the detail tables (Pedidos, Pagamento, Compromisso), not
                    // Eventos. dataoff and the flag are not touched on this path.
                    if ( todosEventosResponse != null) {
                        if (todosEventosResponse.getPedidosAtt() != null) {
                            for (int i = 0; i < todosEventosResponse.getPedidosAtt().size(); i++) {
                                com.ralronex.agendaoficial.Eventos.Pedidos pedido = todosEventosResponse.getPedidosAtt().get(i);

                                // Only the stored Pedidos row and its payments are removed here.
                                // The new rows are written later, when the details request started
                                // by detalhar completes. If that request fails, the item stays
                                // missing until it is fetched again.
                                SQLite.delete(Pedidos.class)
                                        .where(Pedidos_Table.codigo_ped.is(pedido.getCodigo_ped()))
                                        .async()
                                        .execute();
                                SQLite.delete(Pagamento.class)
                                        .where(Pagamento_Table.codigo_ped.is(pedido.getCodigo_ped()))
                                        .async()
                                        .execute();

                                // The original order is passed so detalhar can send its artist
                                // code.
                                detalhar(pedido.getCodigo_ped(), pedido.getTipo(), ano, mes, pedido, null);
                            }
                        }
                        if(todosEventosResponse.getCompromissosAtt()!= null) {
                            for (int i = 0; i < todosEventosResponse.getCompromissosAtt().size(); i++) {
                                Compromissos compromissos = todosEventosResponse.getCompromissosAtt().get(i);

                                // Appointments have no payments, so only the Compromisso row is
                                // deleted before it is fetched again.
                                SQLite.delete(Compromisso.class)
                                        .where(Compromisso_Table.codigo_com.is(compromissos.getCodigo_com()))
                                        .async()
                                        .execute();

                                detalhar(compromissos.getCodigo_com(), compromissos.getTipo(), ano, mes, null, compromissos);
                            }
                        }
                    }
                    System.out.println("Detalhes");
                }
            }

            @Override
            public void onFailure(Call<EventosAtt> call, Throwable t) {
                Log.d("TodosEventos", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Fills the Pedidos and Compromisso detail tables for the events in a month's response. When
     * either table holds data, only missing codes are fetched and a tipo-1 change request follows.
     * When both are empty, every event is fetched.
     */
    @Override
    public void getAllDetalhes(String datahora, String ano, String mes, TodosEventosResponse todosEventosResponse) {

        boolean tabelaVazia = true;

        // The detail tables count as empty only when both hold no rows.
        List<Pedidos> detalhesP = SQLite.select().from(Pedidos.class).queryList();
        if (detalhesP.size() > 0){ tabelaVazia = false; }
        List<Compromisso> detalhesC = SQLite.select().from(Compromisso.class).queryList();
        if (detalhesC.size() > 0){ tabelaVazia = false; }

        // Incremental path: codes already stored are skipped, and changes since datahora are
        // handled by eventosAttOff.
        if(tabelaVazia == false) {
            if (todosEventosResponse.getPedidos() != null) {
                for (int i = 0; i < todosEventosResponse.getPedidos().size(); i++) {
                    com.ralronex.agendaoficial.Eventos.Pedidos pedido = todosEventosResponse.getPedidos().get(i);
                    // Orders are matched on codigo_ped and appointments on codigo_com, each in its
                    // own table.
                    List<Pedidos> pedList = SQLite.select().from(Pedidos.class).where(Pedidos_Table.codigo_ped.is(pedido.getCodigo_ped())).queryList();
                    if (pedList.size() == 0) {
                        detalhar(pedido.getCodigo_ped(), pedido.getTipo(), ano, mes, pedido, null);
                    }
                }
            }

            if (todosEventosResponse.getCompromissos() != null) {
                for (int i = 0; i < todosEventosResponse.getCompromissos().size(); i++) {

                    Compromissos compromisso = todosEventosResponse.getCompromissos().get(i);
                    List<Compromisso> comList = SQLite.select().from(Compromisso.class).where(Compromisso_Table.codigo_com.is(compromisso.getCodigo_com())).queryList();
                    if (comList.size() == 0) {
                        detalhar(compromisso.getCodigo_com(), compromisso.getTipo(), ano, mes, null, compromisso);
                    }
                }
            }
            // This runs right after the requests above are enqueued, so the two sets of responses
            // may arrive in any order.
            eventosAttOff(datahora, ano, mes, 1);

        }else {
            //Tabela está vazia, então salvar sem verificar
            if ( todosEventosResponse.getPedidos() != null) {
                // Unlike the incremental path, no change request is made here, and dataoff is not
                // read or written.
                for (int i = 0; i < todosEventosResponse.getPedidos().size(); i++) {
                    com.ralronex.agendaoficial.Eventos.Pedidos pedido = todosEventosResponse.getPedidos().get(i);
                    detalhar(pedido.getCodigo_ped(), pedido.getTipo(), ano, mes, pedido, null);
                }
            }
            if(todosEventosResponse.getCompromissos()!= null) {
                for (int i = 0; i < todosEventosResponse.getCompromissos().size(); i++) {
                    Compromissos compromisso = todosEventosResponse.getCompromissos().get(i);
                    detalhar(compromisso.getCodigo_com(), compromisso.getTipo(), ano, mes, null, compromisso);
                }
            }
        }

    }

    /**
     * Fetches the details of one event and, on a usable body, saves them through salvaDetalhesOff.
     * evento is the order or appointment code, and tipo decides which table receives the row.
     */
    @Override
    public void detalhar(String evento, String tipo, String ano, String mes, com.ralronex.agendaoficial.Eventos.Pedidos pedidos, Compromissos compromissos) {

        // The event's artist code comes from whichever object is given. The order is checked
        // first, and codart stays "" when both are null.
        String codart = "";
        if(pedidos != null){
            codart = pedidos.getCodigo_art();
        }else if(compromissos != null) {
            codart = compromissos.getCodigo_art();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        // Sends the event's artist code and also the current artist code from PrefUtil, together
        // with the user code, tipo, month and year.
        Call<DetalhesResponse> detalhesResponseCall = service.getDadosEvento(evento, prefUtil.getKeyCodigo(), tipo, mes, ano, codart, prefUtil.getKeyCodigoArt());


        detalhesResponseCall.enqueue(new Callback<DetalhesResponse>() {
            @Override
            public void onResponse(Call<DetalhesResponse> call, Response<DetalhesResponse> response) {

                // Retrofit returns a null body for unsuccessful HTTP statuses, and the callback
                // then stores nothing.
                DetalhesResponse detalhesResponse = response.body();
                // Recomputed in the callback only so the printed line can show it.
                String codart = "";
                if(pedidos != null){
                    codart = pedidos.getCodigo_art();
                }else if(compromissos != null) {
                    codart = compromissos.getCodigo_art();
                }

                if(detalhesResponse != null) {

                    // When the body has no dados, the request parameters are printed, and
                    // nothing is stored.
                    if(detalhesResponse.getDados() == null){
                        System.out.println(evento + " - " + prefUtil.getKeyCodigo() + " - " + tipo + " - " + mes + " - " + ano + " - " + codart + " - " + prefUtil.getKeyCodigoArt());
                        return;
                    }

                    // salvaDetalhesOff relies on getDados() being non-null, which the check above
                    // ensures.
                    salvaDetalhesOff(detalhesResponse,tipo);
                }

            }

            @Override
            public void onFailure(Call<DetalhesResponse> call, Throwable t) {
                Log.d("DetalhesActivity", "onFailure: " + t.getMessage());
            }
        });

    }

    /**
     * Turns one detail response into rows. tipo "0" or "1" writes a Pedidos row plus its Pagamento
     * rows, tipo "2" writes a Compromisso row, and any other tipo writes nothing. detalhesResponse
     * and its dados must be non-null.
     */
    @Override
    public void salvaDetalhesOff(DetalhesResponse detalhesResponse, String tipo) {

        Dados dados = detalhesResponse.getDados();


        if (tipo.equals("0") || tipo.equals("1")) {
            Pedidos ped = new Pedidos();

            // Each section is optional. A missing one leaves its columns unset on the saved row.
            if (dados.getPedido() != null) {
                ped.setStatus_cache_portaria_ped(dados.getPedido().getStatus_cache_portaria_ped());
                ped.setCodigo_ped(dados.getPedido().getCodigo_ped());
                ped.setData_show(dados.getPedido().getDatashow_ped());
                ped.setHora(dados.getPedido().getHora());
                ped.setNome_pai(dados.getPedido().getNome_pai());
                ped.setUf_est(dados.getPedido().getUf_est());
                ped.setNome_cid(dados.getPedido().getNome_cid());
                ped.setData_pedido(dados.getPedido().getData_pedido());
                ped.setNome_eve(dados.getPedido().getNome_eve());
                ped.setNome_tip(dados.getPedido().getNome_tip());
                ped.setNome_loc(dados.getPedido().getNome_loc());
                ped.setCapacidade_loc(dados.getPedido().getCapacidade_loc());
            }
            if (dados.getContratante() != null) {
                ped.setNome_con(dados.getContratante().getNome_contratante());
                ped.setEmails(dados.getContratante().getEmails());
                ped.setTelefones(dados.getContratante().getTelefones());
            }
            if (dados.getVendedor() != null) {
                ped.setNome_ven(dados.getVendedor().getNome_contratante());
                ped.setEmails_ven(dados.getVendedor().getEmails());
                ped.setTelefones_ven(dados.getVendedor().getTelefones());
            }

            if (dados.getFinancas() != null) {
                // Only the first calendar entry is stored. getCalendario() must be non-null when
                // financas is present.
                if (dados.getFinancas().getCalendario().size() > 0) {

                    // The cp code from the calendar overwrites the status set from the pedido
                    // section, and lerDetalhesOff later reads it back as the cp code.
                    ped.setStatus_cache_portaria_ped(dados.getFinancas().getCalendario().get(0).getCp());
                    // The same valor_cache_portaria is stored in both cache_ped and
                    // portaria_garantia_ped. With cp "P" and value "500", both columns hold "500",
                    // and lerDetalhesOff picks portaria_garantia_ped by the "P" code to give back
                    // "500".
                    ped.setCache_ped(dados.getFinancas().getCalendario().get(0).getValor_cache_portaria());
                    ped.setPortaria_percentual_ped(dados.getFinancas().getCalendario().get(0).getPorcentagem());
                    ped.setPortaria_garantia_ped(dados.getFinancas().getCalendario().get(0).getValor_cache_portaria());
                    ped.setTransporte(dados.getFinancas().getCalendario().get(0).getTransporte());
                    ped.setEx_bagagem(dados.getFinancas().getCalendario().get(0).getEx_bagagem());
                    ped.setDiaria(dados.getFinancas().getCalendario().get(0).getDiaria());
                    ped.setHospedagem(dados.getFinancas().getCalendario().get(0).getHospedagem());
                    ped.setAcrescismo(dados.getFinancas().getCalendario().get(0).getAcrescismo());
                    ped.setImposto(dados.getFinancas().getCalendario().get(0).getImposto());
                    ped.setDesconto(dados.getFinancas().getCalendario().get(0).getDesconto());
                    ped.setComissao(dados.getFinancas().getCalendario().get(0).getComissao());
                    ped.setRepasse(dados.getFinancas().getCalendario().get(0).getRepasse());
                    ped.setTotal(dados.getFinancas().getCalendario().get(0).getTotal());
                    ped.setPagtes(dados.getFinancas().getCalendario().get(0).getPagtes());
                    ped.setBruto_show(dados.getFinancas().getCalendario().get(0).getBruto_show());
                    ped.setDesc_evento(dados.getFinancas().getCalendario().get(0).getDesc_evento());
                    ped.setComissao_rec(dados.getFinancas().getCalendario().get(0).getComissao_rec());
                    ped.setRepasse_recClasse(dados.getFinancas().getCalendario().get(0).getRepasse_recClasse());
                    ped.setImposto_recClasse(dados.getFinancas().getCalendario().get(0).getImposto_recClasse());
                    ped.setDesc_artista(dados.getFinancas().getCalendario().get(0).getDesc_artista());
                    ped.setImposto_retido(dados.getFinancas().getCalendario().get(0).getImposto_retido());
                    ped.setDesconto(dados.getFinancas().getCalendario().get(0).getDesconto());
                    ped.setDepositos(dados.getFinancas().getCalendario().get(0).getDepositos());
                    ped.setRec_estrada(dados.getFinancas().getCalendario().get(0).getRec_estrada());
                    ped.setTrans_rec(dados.getFinancas().getCalendario().get(0).getTrans_rec());
                    ped.setDiaria_rec(dados.getFinancas().getCalendario().get(0).getDiaria_rec());
                    ped.setHosp_rec(dados.getFinancas().getCalendario().get(0).getHosp_rec());
                    ped.setRecebido_bruto(dados.getFinancas().getCalendario().get(0).getRecebido_bruto());
                    ped.setRecebido_artista(dados.getFinancas().getCalendario().get(0).getRecebido_artista());
                    ped.setPendencias_gerais(dados.getFinancas().getCalendario().get(0).getPendencias_gerais());
                    ped.setRestante(dados.getFinancas().getCalendario().get(0).getRestante());
                    ped.setTipo_comissao(dados.getFinancas().getCalendario().get(0).getTipo_comissao());
                }
            }

            // Every payment in the response is saved before the order row. getPagamentos() must be
            // non-null, since its size is read without a check.
            for (int i = 0; i < dados.getPagamentos().size(); i++) {

                Pagamento pag = new Pagamento();

                pag.setCodigo_pag(dados.getPagamentos().get(i).getCodigo_pag());
                pag.setCodigo_ped(dados.getPagamentos().get(i).getCodigo_ped());
                pag.setData_pagamento(dados.getPagamentos().get(i).getData_pagamento());
                pag.setTipo_pag(dados.getPagamentos().get(i).getTipo_pag());
                pag.setValor_pag(dados.getPagamentos().get(i).getValor_pag());
                pag.setDatarec_pag(dados.getPagamentos().get(i).getDatarec_pag());
                pag.setRecebido_pag(dados.getPagamentos().get(i).getRecebido_pag());
                pag.setCaminho_pag(dados.getPagamentos().get(i).getCaminho_pag());
                pag.save();
            }

            // The order row is saved even when every section was null. It then holds only the
            // fields set above, possibly none.
            ped.save();
        } else if (tipo.equals("2")) {

            // Appointment details have no financial or payment data, so only these fields and the
            // contractor are stored.
            Compromisso com1 = new Compromisso();

            if (dados.getCompromisso() != null) {
                com1.setCodigo_com(dados.getCompromisso().getCodigo_com());
                com1.setData(dados.getCompromisso().getData_com());
                com1.setDescricao_com(dados.getCompromisso().getDescricao_com());
                com1.setNome_pai(dados.getCompromisso().getNome_pai());
                com1.setHora_inicio_com(dados.getCompromisso().getHora_inicio_com());
                com1.setHora_fim_com(dados.getCompromisso().getHora_fim_com());
                com1.setUf_est(dados.getCompromisso().getUf_est());
                com1.setNome_cid(dados.getCompromisso().getNome_cid());
                com1.setNome_tip(dados.getCompromisso().getNome_tip());
            }
            if (dados.getContratante() != null) {
                com1.setNome_con(dados.getContratante().getNome_con());
                com1.setEmails(dados.getContratante().getEmails());
                com1.setTelefones(dados.getContratante().getTelefones());
            }
            // Saved even when both sections are null.
            com1.save();
        }
    }

    /**
     * Works like eventosAttOff with tipo 1, but also sets the flag and advances dataoff. A null
     * body or change list is skipped.
     */
    @Override
    public void detalhesAttOff(String datahora, String ano, String mes) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<EventosAtt> todosEventosResponseCall = service.getEventosAttOff(datahora, ano, mes, prefUtil.getKeyCodigo());

        todosEventosResponseCall.enqueue(new Callback<EventosAtt>() {
            @Override
            public void onResponse(Call<EventosAtt> call, Response<EventosAtt> response) {

                EventosAtt todosEventosResponse = response.body();

                // One stamp for the whole response, written to dataoff once per changed item.
                Date date = new Date();
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strDate = dateFormat.format(date);

                // Set before the null check, so a null body still sets the flag.
                prefUtil.saveFlagEve("true");

                if (todosEventosResponse == null) {
                    return;
                }

                // The null check sits in the loop condition, so a null list runs no iteration.
                for (int i = 0; todosEventosResponse.getPedidosAtt() != null && i < todosEventosResponse.getPedidosAtt().size(); i++) {

                    prefUtil.saveDataOff(strDate);
                    com.ralronex.agendaoficial.Eventos.Pedidos pedido = todosEventosResponse.getPedidosAtt().get(i);
                    // Only the Pedidos row is deleted here. Any Pagamento rows with this code stay
                    // in the table when salvaDetalhesOff saves the payments again.
                    SQLite.delete(Pedidos.class)
                            .where(Pedidos_Table.codigo_ped.is(pedido.getCodigo_ped()))
                            .async()
                            .execute();
                    // The new row is written only when this request succeeds with dados.
                    detalhar(pedido.getCodigo_ped(), pedido.getTipo(), ano, mes, pedido, null);
                }


                // Changed appointments are handled the same way through the Compromisso table.
                for (int i = 0; todosEventosResponse.getCompromissosAtt() != null && i < todosEventosResponse.getCompromissosAtt().size(); i++) {

                    prefUtil.saveDataOff(strDate);
                    Compromissos compromissos = todosEventosResponse.getCompromissosAtt().get(i);

                    SQLite.delete(Compromisso.class)
                            .where(Compromisso_Table.codigo_com.is(compromissos.getCodigo_com()))
                            .async()
                            .execute();

                    detalhar(compromissos.getCodigo_com(), compromissos.getTipo(), ano, mes, null, compromissos);

                }
                System.out.println("detalhes");
            }

            @Override
            public void onFailure(Call<EventosAtt> call, Throwable t) {
                Log.d("TodosEventos", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Builds an ArtistaTodosResponse from the Artistas rows saved under the current user code. If
     * none match, it returns an empty list rather than null.
     */
    @Override
    public ArtistaTodosResponse lerArtistasOff() {

        ArtistaTodosResponse artistaTodosResponse = new ArtistaTodosResponse();
        ArrayList<ArtistaPadrao> artistas = new ArrayList<>();

        // The filter uses the user code in PrefUtil at the time of the call.
        List<Artistas> artistasList = SQLite.select().from(Artistas.class).where(Artistas_Table.codigo_usu.is(prefUtil.getKeyCodigo())).queryList();

        for (int i = 0; i < artistasList.size(); i++) {

            artistas.add(new ArtistaPadrao(
                    artistasList.get(i).getCodigo_art(),
                    artistasList.get(i).getNome_art(),
                    artistasList.get(i).getCor_art()));

        }
        artistaTodosResponse.setArtistas(artistas);

        return artistaTodosResponse;
    }

    public TodosEventosResponse lerEventosOff() {

        TodosEventosResponse todosEventosResponse = new TodosEventosResponse();
        ArrayList<com.ralronex.agendaoficial.Eventos.Pedidos> ped = new ArrayList<>();
        ArrayList<Compromissos> com1 = new ArrayList<>();
        String[] cid;

        // Only rows whose cod_art equals the artist code in PrefUtil are returned, whatever their
        // month.
        List<Eventos> eventosList = SQLite.select().from(Eventos.class).where(Eventos_Table.cod_art.is(prefUtil.getKeyCodigoArt())).queryList();

        for (int i = 0; i < eventosList.size(); i++) {

            // tipo "0" or "1" marks an order, and every other value is treated as an appointment.
            if (eventosList.get(i).getTipo().equals("0") || eventosList.get(i).getTipo().equals("1")) {

                // The limit of -1 keeps trailing empty parts. "Natal - RN" gives ["Natal", "RN"],
                // and "Natal - " gives ["Natal", ""], so the second element exists whenever the
                // stored local contains " - ", as salvarEventosOff writes it.
                cid = eventosList.get(i).getLocal().split(" - ", -1);
                ped.add(new com.ralronex.agendaoficial.Eventos.Pedidos(
                        eventosList.get(i).getCod_art(),
                        eventosList.get(i).getCod_evento(),
                        eventosList.get(i).getCancelado(),
                        eventosList.get(i).getAprovado(),
                        eventosList.get(i).getHora_ini(),
                        eventosList.get(i).getData(),
                        cid[0],
                        cid[1],
                        eventosList.get(i).getNome_art(),
                        eventosList.get(i).getCor_art(),
                        eventosList.get(i).getEvento(),
                        eventosList.get(i).getTipo()));
            } else {

                // Same split as for orders. Appointments also restore the end time, which orders
                // keep blank.
                cid = eventosList.get(i).getLocal().split(" - ", -1);
                com1.add(new Compromissos(
                        eventosList.get(i).getCod_art(),
                        eventosList.get(i).getCod_evento(),
                        eventosList.get(i).getEvento(),
                        eventosList.get(i).getHora_ini(),
                        eventosList.get(i).getHora_fim(),
                        eventosList.get(i).getData(),
                        cid[0],
                        cid[1],
                        eventosList.get(i).getNome_art(),
                        eventosList.get(i).getCor_art(),
                        eventosList.get(i).getTipo()));
            }
        }
        // Both lists are set even when empty, so callers get empty lists, not null.
        todosEventosResponse.setPedidos(ped);
        todosEventosResponse.setCompromissos(com1);


        return todosEventosResponse;
    }

    /**
     * Rebuilds the detail response of one order from its Pedidos row and Pagamento rows. If no row
     * has the code, the response wraps a null dados.
     */
    public DetalhesResponse lerDetalhesOff(String codigo_ev) {

        Dados dados = null;
        // Created once, outside the loop, so with several rows for one code every row appends to
        // the same payment and calendar lists.
        ArrayList<Pagamentos> pagamentos = new ArrayList<>();
        ArrayList<Calendario> calendario = new ArrayList<>();
        com.ralronex.agendaoficial.DetalhesClasses.Compromisso compromisso;


        // codigo_ped is matched against the code passed in, so more than one row is possible if
        // the same order was saved more than once.
        List<Pedidos> pedidosList = SQLite.select().from(Pedidos.class).where(Pedidos_Table.codigo_ped.is(codigo_ev)).queryList();

        for (int i = 0; i < pedidosList.size(); i++) {

            Pedido pedidos = new Pedido(
                    pedidosList.get(i).getHora(),
                    pedidosList.get(i).getNome_pai(),
                    pedidosList.get(i).getUf_est(),
                    pedidosList.get(i).getNome_cid(),
                    pedidosList.get(i).getData_pedido(),
                    pedidosList.get(i).getNome_eve(),
                    pedidosList.get(i).getNome_loc(),
                    pedidosList.get(i).getCapacidade_loc(),
                    pedidosList.get(i).getNome_tip());

            // Order details carry no appointment part.
            compromisso = null;

            Contratante contratante = new Contratante(
                    pedidosList.get(i).getNome_con(),
                    pedidosList.get(i).getTelefones(),
                    pedidosList.get(i).getEmails());

            Vendedor vendedor = new Vendedor(
                    pedidosList.get(i).getNome_ven(),
                    pedidosList.get(i).getTelefones_ven(),
                    pedidosList.get(i).getEmails_ven());

            // Payments are looked up by the requested code, the same value the Pedidos rows
            // matched.
            List<Pagamento> pagamentoList = SQLite.select().from(Pagamento.class).where(Pagamento_Table.codigo_ped.is(codigo_ev)).queryList();

            for (int j = 0; j < pagamentoList.size(); j++) {
                pagamentos.add(new Pagamentos(
                        pagamentoList.get(j).getCodigo_pag(),
                        pagamentoList.get(j).getData_pagamento(),
                        pagamentoList.get(j).getValor_pag(),
                        pagamentoList.get(j).getTipo_pag(),
                        pagamentoList.get(j).getRecebido_pag(),
                        pagamentoList.get(j).getDatarec_pag(),
                        pagamentoList.get(j).getCaminho_pag()));
            }

            // cp follows the stored cp code (salvaDetalhesOff keeps it in the status column): "C" or
            // "CC" take cache_ped, and "P" or "PC" take portaria_garantia_ped. Any other code
            // leaves cp as an empty string.
            String cp = "";
            if (pedidosList.get(i).getStatus_cache_portaria_ped().equals("C") || pedidosList.get(i).getStatus_cache_portaria_ped().equals("CC")) {
                cp = pedidosList.get(i).getCache_ped();
            } else if (pedidosList.get(i).getStatus_cache_portaria_ped().equals("P") || pedidosList.get(i).getStatus_cache_portaria_ped().equals("PC")) {
                cp = pedidosList.get(i).getPortaria_garantia_ped();
            }

            calendario.add(new Calendario(
                    pedidosList.get(i).getStatus_cache_portaria_ped(),
                    pedidosList.get(i).getPortaria_percentual_ped(),
                    cp,
                    pedidosList.get(i).getTransporte(),
                    pedidosList.get(i).getEx_bagagem(),
                    pedidosList.get(i).getDiaria(),
                    pedidosList.get(i).getHospedagem(),
                    pedidosList.get(i).getImposto(),
                    pedidosList.get(i).getAcrescismo(),
                    pedidosList.get(i).getDesconto(),
                    pedidosList.get(i).getComissao(),
                    pedidosList.get(i).getRepasse(),
                    pedidosList.get(i).getTotal(),
                    pedidosList.get(i).getPagtes(),
                    pedidosList.get(i).getBruto_show(),
                    pedidosList.get(i).getDesc_evento(),
                    pedidosList.get(i).getComissao_rec(),
                    pedidosList.get(i).getRepasse_recClasse(),
                    pedidosList.get(i).getImposto_recClasse(),
                    pedidosList.get(i).getDesc_artista(),
                    pedidosList.get(i).getDepositos(),
                    pedidosList.get(i).getRec_estrada(),
                    pedidosList.get(i).getTrans_rec(),
                    pedidosList.get(i).getDiaria_rec(),
                    pedidosList.get(i).getHosp_rec(),
                    pedidosList.get(i).getRecebido_bruto(),
                    pedidosList.get(i).getRecebido_artista(),
                    pedidosList.get(i).getPendencias_gerais(),
                    pedidosList.get(i).getRestante(),
                    pedidosList.get(i).getImposto_retido(),
                    pedidosList.get(i).getTipo_comissao()));

            // Holds every calendar entry built so far, not only this row's.
            FinancasD financas = new FinancasD(calendario);

            // Each pass replaces dados, so the last matching row decides the returned data.
            dados = new Dados(pedidos, contratante, vendedor, pagamentos, financas, compromisso);
        }

        // dados is still null when no row matched.
        return new DetalhesResponse(dados);
    }

    /**
     * Rebuilds the detail response of one appointment from its Compromisso row. With no matching
     * row it returns a response wrapping null.
     */
    public DetalhesCompromissoResponse lerDetalhesComOff(String codigo_ev) {

        DadosCompromisso dados = null;

        // Matched on codigo_com, the code that salvaDetalhesOff stored from the appointment
        // section.
        List<Compromisso> compromissoList = SQLite.select().from(Compromisso.class).where(Compromisso_Table.codigo_com.is(codigo_ev)).queryList();

        for (int i = 0; i < compromissoList.size(); i++) {

            CompromissoCompr compromisso = new CompromissoCompr(
                    compromissoList.get(i).getHora_inicio_com(),
                    compromissoList.get(i).getHora_fim_com(),
                    compromissoList.get(i).getDescricao_com(),
                    compromissoList.get(i).getNome_cid(),
                    compromissoList.get(i).getUf_est(),
                    compromissoList.get(i).getNome_tip(),
                    compromissoList.get(i).getNome_pai());

            Contratante contratante = new Contratante(
                    compromissoList.get(i).getNome_con(),
                    compromissoList.get(i).getTelefones(),
                    compromissoList.get(i).getEmails());

            // Each pass replaces dados, so the last matching row is the one returned.
            dados = new DadosCompromisso(compromisso, contratante);
        }

        return new DetalhesCompromissoResponse(dados);
    }


}
