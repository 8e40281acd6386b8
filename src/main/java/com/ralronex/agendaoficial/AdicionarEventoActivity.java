/*
 * Drives a paged form for creating or editing an agenda event and sends it to a server through
 * Retrofit. Start-up is a chain of asynchronous calls: a subscription check, then, for an existing
 * event, a fetch of its data, then the artists list that feeds the pager adapter. Only after that
 * chain, and after timed progress-bar stages, are the cancel, page-change and ok handlers
 * attached. Ok copies values that the page fragments expose as static fields, normalizes money
 * strings, builds an indexed payments map and calls insert or alter depending on whether event
 * data is loaded. The static fields dadosEventoResponse, codigoevento and tipoEditar outlive each
 * instance, which relaunches itself with its own intent to reload after a save.
 */
package com.ralronex.agendaoficial;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AdicionarClasses.InserirAgendaResponse;
import com.ralronex.agendaoficial.AdicionarClasses.Pagamento;
import com.ralronex.agendaoficial.AdicionarEventos.AdicionarEventoAdapter;
import com.ralronex.agendaoficial.AdicionarEventos.FormaPagamentoFragment;
import com.ralronex.agendaoficial.AdicionarEventos.NegocioFragment;
import com.ralronex.agendaoficial.AdicionarEventos.ObservacaoNegocioFragment;
import com.ralronex.agendaoficial.AdicionarEventos.ProducaoNegocioFragment;
import com.ralronex.agendaoficial.AdicionarEventos.SobreEventoFragment;
import com.ralronex.agendaoficial.AlterarClasses.AlterarAgendaResponse;
import com.ralronex.agendaoficial.AlterarEventos.DadosEventoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.util.PrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The back key is swallowed by onBackPressed. The close button, once its listener is attached, is
 * the exit path that also resets the static form state shared with the fragments.
 */
public class AdicionarEventoActivity extends AppCompatActivity {

    /**
     * Neither view has a click listener until the artists response arrives with status "200" and
     * two delays pass, about four seconds in all. Until then taps on them do nothing.
     */
    private ImageView cancel,ok;
    /**
     * Working copies of every form value, filled by the ok handler from the fragments' static
     * fields just before the insert or alter call. Money fields hold the dot-decimal form after
     * normalization, and the rest are copied as they come.
     */
    private String anualevento,reserva,evento,cidade,nomeevento,tipoevento,localevento,datashow,hora,artista,vendedor,contratante,impsobreval;
    private String statuscomissao,comissaovalor,comissaodinheiro,impostocolocado,codigoeve;
    private String statuscacheportaria,cache,portariapercentual,portariagarantia,diaria,hospedagem,transonibus,transaereo,repasse;
    private String transaereobagagem,translocal,comissaopercentual,desconto,acrescimo,obspedido,impostopercentual,impostototal;
    private String equipe,aereas,vans,carros,palco,camarim,som,carregadores,bagagemexcesso,obsrepasse,obscancelamento,cancelado;
    /**
     * Every request method builds a fresh Retrofit instance from this base address instead of
     * sharing one.
     */
    private String baseurl = RetrofitService.BASE_URL;
    /**
     * Static, so it keeps the mode of the last save in this process across relaunches of the
     * activity. Only the ok handler sets it: true when it sends an alter, false when it sends an
     * insert. Cancel reads it to decide whether DetalhesActivity is closed too.
     */
    private static boolean tipoEditar = false;
    /**
     * Static code of the event being edited. The subscription check copies it from the intent
     * extra, and a successful insert replaces it with the returned code. The alter call sends it,
     * and the reload after either kind of save fetches by it.
     */
    private static String codigoevento="";
    /**
     * Public and static, and reassigned on every onCreate. Both title switches and the indicator
     * work on the instance stored here.
     */
    public static ViewPager viewpager;
    /**
     * Last artists response. It is stored before its null check, the adapter is built from it, and
     * the delayed runnable tests its status before attaching the handlers.
     */
    public static ArtistaTodosResponse artistaTodosResponse;
    /**
     * Null means a new event, and ok calls insert. Non-null means edit mode, and ok calls alter.
     * Because it is static, the reload after a successful insert fills it, so the relaunched form
     * opens in edit mode even when its intent carries no code. Only the cancel handler sets it
     * back to null.
     */
    private static DadosEventoResponse dadosEventoResponse = null;
    private CircleIndicator indicator;
    /**
     * Written by each verificaConexao call, and read only there to decide whether to show
     * snackbarinternet. No request is skipped because of it.
     */
    private boolean conectado;
    /**
     * snackbar holds the latest validation or success message. RetrofitDadosEvento dismisses it
     * when reloading after a save, so a success branch must have assigned it first.
     * snackbarinternet is created in onCreate before the first verificaConexao call, which shows
     * it.
     */
    private TSnackbar snackbar,snackbarinternet;
    private TextView titulo;
    private ProgressBar loading;
    public static AdicionarEventoAdapter adapter;
    /**
     * Rebuilt on each ok press from the payment fragment's two lists, so the same entry is never
     * counted twice across presses.
     */
    private ArrayList<Pagamento> listaPag = new ArrayList<>();
    /**
     * Error text and flag for payments. Both are cleared at the start of each ok press, and
     * msgpagerro is appended to every validation message.
     */
    private String msgpagerro = "";
    private boolean pagerro = false;
    private PrefUtil prefUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order in onCreate matters: the offline snackbar exists before verificaConexao may show
        // it, views are bound before any callback touches them, and prefUtil and codigoeve are set
        // before the subscription check, whose callback reads both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionar_evento);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Pan mode shifts the window when the keyboard opens instead of resizing it, so the pager
        // and its pages keep their height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // LENGTH_INDEFINITE keeps the warning up until the user acts. Its action relaunches this
        // activity with the same intent, so the whole start-up chain runs again.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_addevento), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish followed by startActivity(getIntent()) gives a new instance. Static
                // fields such as dadosEventoResponse, codigoevento and tipoEditar carry over
                // unchanged.
                finish();
                startActivity(getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        // The library's inner text view is looked up by id so colour, gravity and line mode can be
        // changed. Every snackbar in this class repeats this pattern.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        // Only shows the warning. Start-up goes on even when offline, and a failing request then
        // reports through its own onFailure.
        verificaConexao();

        viewpager = findViewById(R.id.viewpager_addEvento);
        indicator = findViewById(R.id.indicator);
        cancel = findViewById(R.id.close_addevento);
        titulo = findViewById(R.id.titulo);
        ok = findViewById(R.id.ok_addevento);
        loading = findViewById(R.id.loading_AddEvento);

        // The bar runs on a 0 to 50 scale in stages: 1 to 25 here, 25 to 40 when the artists
        // arrive, and 40 to 50 when their status is "200". A save restarts it at 1 to 25 and ends
        // with 25 to 50 in the response callback.
        loading.setMax(50);
        // ObjectAnimator drives the "Progress" property through ProgressBar.setProgress, so the
        // name must match that setter.
        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress",1,25);
        anim.setDuration(1000);
        anim.start();

        prefUtil = new PrefUtil(getApplicationContext());

        // A null or empty extra means a new event. Otherwise the event's data is fetched before
        // the pager is built.
        codigoeve = getIntent().getStringExtra("codigoevento");

        // Starts the load chain: subscription check, then the optional event fetch, then artists,
        // then the delayed attachment of the handlers. Nothing else in onCreate makes a request.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());
    }

    public void RetrofitTodosArtistas(final String usuario){

        // Runs again on each call, but only to warn. The request below is sent whatever the
        // result.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final RetrofitService service = retrofit.create(RetrofitService.class);
        // The usuario given here is captured by the ok handler and sent with insert or alter, and
        // later with the reload, so all of them use the same user value.
        Call<ArtistaTodosResponse> artistaTodosResponseCall = service.getArtistas(usuario);
        artistaTodosResponseCall.enqueue(new Callback<ArtistaTodosResponse>() {
            @Override
            public void onResponse(Call<ArtistaTodosResponse> call, Response<ArtistaTodosResponse> response) {

                // A null body, as with a non-2xx reply, shows the offline snackbar and leaves the
                // pager without an adapter, so the form never appears on that attempt.
                artistaTodosResponse = response.body();
                if (artistaTodosResponse == null) {
                    snackbarinternet.show();
                    return;
                }

                // An offscreen limit of 5 keeps each page within five positions of the current one
                // alive. Pages 0 to 4, titled below, are therefore not destroyed as the user
                // swipes between them.
                viewpager.setOffscreenPageLimit(5);
                // A new adapter on each call. dadosEventoResponse is passed as it stands, null for
                // a new event and the loaded data in edit mode.
                adapter = new AdicionarEventoAdapter(getSupportFragmentManager(),artistaTodosResponse,dadosEventoResponse);
                viewpager.setAdapter(adapter);
                indicator.setViewPager(viewpager);

                // Sets the title once for the page shown right after setAdapter. The listener
                // attached later keeps it in step. Both switches use the same mapping, and a
                // position outside 0 to 4 leaves the title unchanged, so a new page needs a case
                // in both.
                switch (viewpager.getCurrentItem()){
                    case 0:
                        titulo.setText("EVENTO:");
                        break;
                    case 1:
                        titulo.setText("NEGÓCIO:");
                        break;
                    case 2:
                        titulo.setText("PRODUÇÃO:");
                        break;
                    case 3:
                        titulo.setText("OBSERVAÇÕES:");
                        break;
                    case 4:
                        titulo.setText("PAGAMENTOS:");
                        break;
                        default:
                            break;
                }

                // Second stage of the bar, started as soon as the artists body is non-null,
                // whatever its status.
                ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress",25,40);
                anim.setDuration(1000);
                anim.start();

                // The Handler is created on the main thread, where Retrofit on Android delivers
                // callbacks, so the delayed runnables can touch views directly.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Only status "200" goes on. Any other status stops here with the bar at
                        // 40 and with cancel and ok left without listeners.
                        if(artistaTodosResponse.getStatus().equals("200")){

                            // Third stage over 3000 ms. The nested runnable waits the same 3000
                            // ms, so the handlers are attached as the bar reaches 50.
                            ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress",40,50);
                            anim.setDuration(3000);
                            anim.start();

                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    // Tints the finished bar to mark the end of loading. The save
                                    // path applies the other tint when it reuses the bar.
                                    loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);

                                    // Resets the statics that would otherwise carry into the next
                                    // opening: SobreEventoFragment.primeiro goes back to true, the
                                    // loaded event data is dropped, and initCor runs on both
                                    // fragments before the activity finishes.
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SobreEventoFragment.primeiro = true;
                                            dadosEventoResponse = null;
                                            SobreEventoFragment.initCor();
                                            NegocioFragment.initCor();
                                            finish();
                                            // tipoEditar is static and records the last save in
                                            // this process, so after an edit has been saved,
                                            // closing the form also finishes DetalhesActivity when
                                            // its getInstance is non-null.
                                            if(tipoEditar && DetalhesActivity.getInstance() != null){
                                                DetalhesActivity.getInstance().finish();
                                            }
                                        }
                                    });

                                    // addOnPageChangeListener adds a listener instead of replacing
                                    // one. One listener is added per successful pass through this
                                    // runnable.
                                    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            switch (position){
                                                case 0:
                                                    titulo.setText("EVENTO:");
                                                    break;
                                                case 1:
                                                    titulo.setText("NEGÓCIO:");
                                                    break;
                                                case 2:
                                                    titulo.setText("PRODUÇÃO:");
                                                    break;
                                                case 3:
                                                    titulo.setText("OBSERVAÇÕES:");
                                                    break;
                                                case 4:
                                                    titulo.setText("PAGAMENTOS:");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });

                                    // Ok validates all pages, builds the payments map, copies and
                                    // normalizes the fields, and then sends insert or alter. On a
                                    // validation failure nothing is sent and one message explains
                                    // what is missing.
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Cleared on every press so that errors from an
                                            // earlier attempt do not remain in the message or
                                            // block a corrected submit.
                                            msgpagerro = "";
                                            pagerro = false;

                                            // Called before the static fields of these two
                                            // fragments are copied further down. The other two
                                            // page fragments are read through Completo and their
                                            // static fields.
                                            ProducaoNegocioFragment.recebeValores();
                                            ObservacaoNegocioFragment.recebeValores();

                                            // A copy of FormaPagamentoFragment.pagamentoLista, so
                                            // the entries from lista1 appended below do not go
                                            // into that list.
                                            listaPag = new ArrayList<>(FormaPagamentoFragment.pagamentoLista);
                                            // Entries from lista1 come after those of
                                            // pagamentoLista, so their positions follow its size.
                                            // With two entries in pagamentoLista and one in
                                            // lista1, the lista1 entry gets index 2 in the keys
                                            // and is named "Pagamento #3" in an error.
                                            for(int i =0;i<FormaPagamentoFragment.lista1.size();i++){
                                                listaPag.add(FormaPagamentoFragment.lista1.get(i));
                                            }

                                            // Keys carry the list position in brackets, such as
                                            // "valor_pagamento[0]". The map goes unchanged as the
                                            // payments argument of insert or alter.
                                            HashMap<String, String> pagamento = new HashMap<>();

                                            // Keys use the position i in the combined list, so a
                                            // skipped entry leaves a gap. With three entries where
                                            // the second is skipped, only index 0 and index 2 are
                                            // sent. An entry missing type or value is an error
                                            // unless inativo is "1" (removed); then it is dropped
                                            // without a message.
                                            for(int i=0; i<listaPag.size();i++) {
                                                if (listaPag.get(i).getPagamento() == null || listaPag.get(i).getPagamento().equals("") || listaPag.get(i).getValor() == null || listaPag.get(i).getValor().equals("")) {
                                                    if(!"1".equals(listaPag.get(i).getInativo())){
                                                        // The number shown is i + 1, one-based over the
                                                        // combined list, so it matches the order in which
                                                        // payments appear.
                                                        msgpagerro += "\n- Pagamento #"+(i+1)+": valor ou tipo de pagamento não foram preenchidos";
                                                        pagerro = true;
                                                    }
                                                } else {
                                                    // codigo_pagamento is put only when the entry has a
                                                    // code. The other four keys are always put for a
                                                    // filled entry, even when data or inativo is null.
                                                    if (listaPag.get(i).getCodigo() != null){
                                                        pagamento.put("codigo_pagamento[" + i + "]", listaPag.get(i).getCodigo());
                                                    }
                                                    pagamento.put("data_pagamento[" + i + "]", listaPag.get(i).getData());
                                                    pagamento.put("tipo_pagamento[" + i + "]", listaPag.get(i).getPagamento());
                                                    pagamento.put("valor_pagamento[" + i + "]", listaPag.get(i).getValor());
                                                    pagamento.put("inativo[" + i + "]", listaPag.get(i).getInativo());
                                                }
                                            }

                                            // Sending needs both fragments to report complete and
                                            // no payment error. Otherwise the else branch below
                                            // builds one message.
                                            if (SobreEventoFragment.Completo() && NegocioFragment.Completo() && !pagerro) {

                                                // Blocks a second submit while the request is in
                                                // flight. Every callback path of insert and alter
                                                // turns it back on, the success path included.
                                                ok.setEnabled(false);

                                                // Fields from SobreEventoFragment are copied as they
                                                // are, with no separator conversion, including the
                                                // date, time and artist.
                                                anualevento = SobreEventoFragment.anualeventoStatic;
                                                reserva = SobreEventoFragment.reservaStatic;
                                                cidade = SobreEventoFragment.cidadeStatic;
                                                tipoevento = SobreEventoFragment.tipoeventoStatic;
                                                localevento = SobreEventoFragment.localeventoStatic;
                                                nomeevento = SobreEventoFragment.nomeeventoStatic;
                                                evento = SobreEventoFragment.eventoStatic;
                                                datashow = SobreEventoFragment.datashowStatic;
                                                hora = SobreEventoFragment.horaStatic;
                                                artista = SobreEventoFragment.artistaStatic;
                                                cancelado = SobreEventoFragment.canceladoStatic;

                                                // Valores monetários: "1.234,56" vira "1234.56" e "12,5" vira "12.5"
                                                statuscomissao = NegocioFragment.statuscomissaoStatic;
                                                // A dot anywhere is taken as a thousands separator,
                                                // so "1.000" becomes "1000" and "2.500.000,00"
                                                // becomes "2500000.00". Text with neither separator
                                                // passes unchanged. The same three-way rule is
                                                // repeated for each money and percent field below,
                                                // and each source string must be non-null here
                                                // because contains is called on it.
                                                if(NegocioFragment.comissaovalorStatic.contains(".")){
                                                    comissaovalor = NegocioFragment.comissaovalorStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.comissaovalorStatic.contains(",")){
                                                    comissaovalor = NegocioFragment.comissaovalorStatic.replace(",",".");
                                                }
                                                else {
                                                    comissaovalor = NegocioFragment.comissaovalorStatic;
                                                }
                                                if(NegocioFragment.comissaodinheiroStatic.contains(".")){
                                                    comissaodinheiro = NegocioFragment.comissaodinheiroStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.comissaodinheiroStatic.contains(",")){
                                                    comissaodinheiro = NegocioFragment.comissaodinheiroStatic.replace(",",".");
                                                }
                                                else {
                                                    comissaodinheiro = NegocioFragment.comissaodinheiroStatic;
                                                }
                                                // The status fields and impostocolocado are copied
                                                // raw because they are not amounts.
                                                impostocolocado = NegocioFragment.impostocolocadoStatic;

                                                statuscacheportaria = NegocioFragment.statuscacheportariaStatic;
                                                if(NegocioFragment.cacheStatic.contains(".")){
                                                    cache = NegocioFragment.cacheStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.cacheStatic.contains(",")){
                                                    cache = NegocioFragment.cacheStatic.replace(",",".");
                                                }
                                                else {
                                                    cache = NegocioFragment.cacheStatic;
                                                }
                                                // portariapercentual is copied without the separator
                                                // rule, unlike comissaopercentual and
                                                // impostopercentual further down, so a comma typed
                                                // in it reaches the server unchanged.
                                                portariapercentual = NegocioFragment.portariapercentualStatic;
                                                if(NegocioFragment.portariagarantiaStatic.contains(".")){
                                                    portariagarantia = NegocioFragment.portariagarantiaStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.portariagarantiaStatic.contains(",")){
                                                    portariagarantia = NegocioFragment.portariagarantiaStatic.replace(",",".");
                                                }
                                                else {
                                                    portariagarantia = NegocioFragment.portariagarantiaStatic;
                                                }
                                                if(NegocioFragment.diariaStatic.contains(".")){
                                                    diaria = NegocioFragment.diariaStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.diariaStatic.contains(",")){
                                                    diaria = NegocioFragment.diariaStatic.replace(",",".");
                                                }
                                                else {
                                                    diaria = NegocioFragment.diariaStatic;
                                                }
                                                if(NegocioFragment.hospedagemStatic.contains(".")){
                                                    hospedagem = NegocioFragment.hospedagemStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.hospedagemStatic.contains(",")){
                                                    hospedagem = NegocioFragment.hospedagemStatic.replace(",",".");
                                                }
                                                else {
                                                    hospedagem = NegocioFragment.hospedagemStatic;
                                                }
                                                if(NegocioFragment.transonibusStatic.contains(".")){
                                                    transonibus = NegocioFragment.transonibusStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.transonibusStatic.contains(",")){
                                                    transonibus = NegocioFragment.transonibusStatic.replace(",",".");
                                                }
                                                else {
                                                    transonibus = NegocioFragment.transonibusStatic;
                                                }
                                                if(NegocioFragment.transaereoStatic.contains(".")){
                                                    transaereo = NegocioFragment.transaereoStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.transaereoStatic.contains(",")){
                                                    transaereo = NegocioFragment.transaereoStatic.replace(",",".");
                                                }
                                                else {
                                                    transaereo = NegocioFragment.transaereoStatic;
                                                }
                                                if(NegocioFragment.transaereobagagemStatic.contains(".")){
                                                    transaereobagagem = NegocioFragment.transaereobagagemStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.transaereobagagemStatic.contains(",")){
                                                    transaereobagagem = NegocioFragment.transaereobagagemStatic.replace(",",".");
                                                }
                                                else {
                                                    transaereobagagem = NegocioFragment.transaereobagagemStatic;
                                                }
                                                if(NegocioFragment.translocalStatic.contains(".")){
                                                    translocal = NegocioFragment.translocalStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.translocalStatic.contains(",")){
                                                    translocal = NegocioFragment.translocalStatic.replace(",",".");
                                                }
                                                else {
                                                    translocal = NegocioFragment.translocalStatic;
                                                }
                                                // Percent fields that do go through the rule turn
                                                // "12,5" into "12.5".
                                                if(NegocioFragment.comissaopercentualStatic.contains(".")){
                                                    comissaopercentual = NegocioFragment.comissaopercentualStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.comissaopercentualStatic.contains(",")){
                                                    comissaopercentual = NegocioFragment.comissaopercentualStatic.replace(",",".");
                                                }
                                                else {
                                                    comissaopercentual = NegocioFragment.comissaopercentualStatic;
                                                }
                                                if(NegocioFragment.descontoStatic.contains(".")){
                                                    desconto = NegocioFragment.descontoStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.descontoStatic.contains(",")){
                                                    desconto = NegocioFragment.descontoStatic.replace(",",".");
                                                }
                                                else {
                                                    desconto = NegocioFragment.descontoStatic;
                                                }
                                                if(NegocioFragment.acrescimoStatic.contains(".")){
                                                    acrescimo = NegocioFragment.acrescimoStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.acrescimoStatic.contains(",")){
                                                    acrescimo = NegocioFragment.acrescimoStatic.replace(",",".");
                                                }
                                                else {
                                                    acrescimo = NegocioFragment.acrescimoStatic;
                                                }
                                                if(NegocioFragment.impostototalStatic.contains(".")){
                                                    impostototal = NegocioFragment.impostototalStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.impostototalStatic.contains(",")){
                                                    impostototal = NegocioFragment.impostototalStatic.replace(",",".");
                                                }
                                                else {
                                                    impostototal = NegocioFragment.impostototalStatic;
                                                }
                                                if(NegocioFragment.impostopercentualStatic.contains(".")){
                                                    impostopercentual = NegocioFragment.impostopercentualStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.impostopercentualStatic.contains(",")){
                                                    impostopercentual = NegocioFragment.impostopercentualStatic.replace(",",".");
                                                }
                                                else {
                                                    impostopercentual = NegocioFragment.impostopercentualStatic;
                                                }
                                                if(NegocioFragment.repasseStatic.contains(".")){
                                                    repasse = NegocioFragment.repasseStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.repasseStatic.contains(",")){
                                                    repasse = NegocioFragment.repasseStatic.replace(",",".");
                                                }
                                                else {
                                                    repasse = NegocioFragment.repasseStatic;
                                                }
                                                // contratante and vendedor are passed through as
                                                // they are.
                                                contratante = NegocioFragment.contratanteStatic;
                                                vendedor = NegocioFragment.vendedorStatic;
                                                // The value read from impostovalorpedStatic ends up
                                                // in impsobreval, which is the last argument of both
                                                // the insert and the alter call.
                                                if(NegocioFragment.impostovalorpedStatic.contains(".")){
                                                    impsobreval = NegocioFragment.impostovalorpedStatic.replace(".","").replace(",",".");
                                                }
                                                else if(NegocioFragment.impostovalorpedStatic.contains(",")){
                                                    impsobreval = NegocioFragment.impostovalorpedStatic.replace(",",".");
                                                }
                                                else {
                                                    impsobreval = NegocioFragment.impostovalorpedStatic;
                                                }

                                                // Production and observation values are copied as
                                                // they are, after recebeValores has refreshed them
                                                // at the top of this handler.
                                                equipe = ProducaoNegocioFragment.equipeStatic;
                                                aereas = ProducaoNegocioFragment.aereasStatic;
                                                vans = ProducaoNegocioFragment.vansStatic;
                                                carros = ProducaoNegocioFragment.carrosStatic;
                                                palco = ProducaoNegocioFragment.palcoStatic;
                                                camarim = ProducaoNegocioFragment.camarimStatic;
                                                som = ProducaoNegocioFragment.somStatic;
                                                carregadores = ProducaoNegocioFragment.carregadoresStatic;
                                                bagagemexcesso = ProducaoNegocioFragment.bagagemexcessoStatic;


                                                obsrepasse = ObservacaoNegocioFragment.obsrepasseStatic;
                                                obspedido = ObservacaoNegocioFragment.obspedidoStatic;
                                                obscancelamento = ObservacaoNegocioFragment.obscancelamentoStatic;

                                                // Reset to 0 first so the save animation visibly
                                                // starts over, then the bar gets the working tint
                                                // and max 50 again before the first save stage, 1 to
                                                // 25.
                                                loading.setProgress(0);
                                                loading.getProgressDrawable().setColorFilter(Color.parseColor("#0076bf"), PorterDuff.Mode.SRC_IN);
                                                loading.setMax(50);
                                                ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress",1,25);
                                                anim.setDuration(1000);
                                                anim.start();

                                                // Mode is chosen by the static event data: null
                                                // inserts and non-null alters. tipoEditar records
                                                // the choice for the cancel handler.
                                                if (dadosEventoResponse == null) {
                                                    tipoEditar = false;
                                                    // cliente comes from prefUtil.getKeyCliente(), while
                                                    // usuario is the value captured from
                                                    // RetrofitTodosArtistas. All arguments are Strings,
                                                    // so their order must match the method signature
                                                    // exactly, because a swap would still compile.
                                                    RetrofitInserirAgenda(anualevento,reserva,evento,cidade,tipoevento,localevento,nomeevento,prefUtil.getKeyCliente(),
                                                            statuscomissao,comissaovalor,comissaodinheiro,impostocolocado,usuario,datashow,hora,statuscacheportaria,cache,
                                                            portariapercentual,portariagarantia,diaria,hospedagem,transonibus,transaereo,transaereobagagem,translocal,
                                                            comissaopercentual,desconto,acrescimo,obspedido,impostototal,impostopercentual,repasse,obsrepasse,contratante,vendedor,
                                                            artista,equipe,aereas,vans,carros,palco,camarim,som,carregadores,bagagemexcesso,obspedido,pagamento,impsobreval);
                                                } else {
                                                    tipoEditar = true;
                                                    // The alter call adds codigoevento, cancelado and
                                                    // obscancelamento before impsobreval. Its long
                                                    // String list must follow RetrofitAlterarAgenda's
                                                    // parameter order position by position.
                                                    RetrofitAlterarAgenda(anualevento,reserva,evento,cidade,tipoevento,localevento,nomeevento,prefUtil.getKeyCliente(),
                                                            statuscomissao,comissaovalor,comissaodinheiro,impostocolocado,usuario,datashow,hora,statuscacheportaria,cache,
                                                            portariapercentual,portariagarantia,diaria,hospedagem,transonibus,transaereo,transaereobagagem,translocal,
                                                            comissaopercentual,desconto,acrescimo,obspedido,impostototal,impostopercentual,repasse,obsrepasse,contratante,vendedor,
                                                            artista,equipe,aereas,vans,carros,palco,camarim,som,carregadores,bagagemexcesso,obspedido,pagamento,codigoevento,cancelado,obscancelamento,impsobreval);
                                                }

                                            } else {
                                                SobreEventoFragment.Completo();
                                                // Chooses one message. If both fragments are
                                                // incomplete, both error texts are shown. If only
                                                // one is incomplete, its text is shown. If only
                                                // payments failed, they are shown alone. msgpagerro
                                                // is appended in every case.
                                                if(!SobreEventoFragment.Completo() && !NegocioFragment.Completo()){
                                                    // A LENGTH_LONG snackbar is assigned to the shared
                                                    // field, replacing any earlier one. Multi-line mode
                                                    // lets the joined error lines show in full.
                                                    snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_LONG);
                                                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                                                    View snackbarView = snackbar.getView();
                                                    snackbarView.setBackgroundColor(Color.BLACK);
                                                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                                    textView.setTextColor(Color.WHITE);
                                                    textView.setGravity(Gravity.LEFT);
                                                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                    textView.setSingleLine(false);
                                                    SobreEventoFragment.getErro();
                                                    // The header line is followed directly by the
                                                    // fragments' error texts and then by the payment
                                                    // lines. Each payment line starts with "\n", so
                                                    // every bad payment gets its own line.
                                                    textView.setText("Todos os campos devem ser preenchidos.\n" + SobreEventoFragment.getErro()+NegocioFragment.getErro()+msgpagerro);
                                                    snackbar.show();
                                                } else if (!SobreEventoFragment.Completo()) {
                                                    snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_LONG);
                                                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                                                    View snackbarView = snackbar.getView();
                                                    snackbarView.setBackgroundColor(Color.BLACK);
                                                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                                    textView.setTextColor(Color.WHITE);
                                                    textView.setGravity(Gravity.LEFT);
                                                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                    textView.setSingleLine(false);
                                                    textView.setText("Todos os campos devem ser preenchidos.\n" + SobreEventoFragment.getErro()+msgpagerro);
                                                    snackbar.show();
                                                } else if (!NegocioFragment.Completo()) {
                                                    snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_LONG);
                                                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                                                    View snackbarView = snackbar.getView();
                                                    snackbarView.setBackgroundColor(Color.BLACK);
                                                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                                    textView.setTextColor(Color.WHITE);
                                                    textView.setGravity(Gravity.LEFT);
                                                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                    textView.setSingleLine(false);
                                                    textView.setText("Todos os campos devem ser preenchidos.\n" + NegocioFragment.getErro()+msgpagerro);
                                                    snackbar.show();
                                                } else if(pagerro){
                                                    snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_LONG);
                                                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                                                    View snackbarView = snackbar.getView();
                                                    snackbarView.setBackgroundColor(Color.BLACK);
                                                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                                    textView.setTextColor(Color.WHITE);
                                                    textView.setGravity(Gravity.LEFT);
                                                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                    textView.setSingleLine(false);
                                                    textView.setText("Todos os campos devem ser preenchidos.\n"+msgpagerro);
                                                    snackbar.show();
                                                }
                                            }
                                        }
                                    });
                                }
                            };
                            // The runnable that attaches the handlers waits 3000 ms, matching the
                            // final animation.
                            handler.postDelayed(r, 3000);
                        }
                    }
                };
                // First wait of 1000 ms after the second stage. Together the two waits put the
                // handlers about four seconds after the response.
                handler.postDelayed(r, 1000);
            }

            @Override
            public void onFailure(Call<ArtistaTodosResponse> call, Throwable t) {
                // Shows the offline snackbar, whose action relaunches the activity to retry the
                // whole chain.
                Log.d("ArtistaTodos", "onFailure: "+t.getMessage());
                snackbarinternet.show();
            }
        });
    }

    /**
     * Sends a new event. On a "200" reply it shows success, stores the returned code, waits, and
     * then reloads through RetrofitDadosEvento, which relaunches the activity.
     */
    public void RetrofitInserirAgenda(String anualevento, String reserva, String evento, String cidade, String tipoevento, String localevento,String nomeevento,
                                      String cliente,String statuscomissao, String comissaovalor, String comissaodinheiro, String impostocolocado,final String usuario,
                                      String datashow, String hora, String statuscacheportaria, String cache, String portariapercentual,String portariagarantia,
                                      String diaria, String hospedagem, String transonibus, String transaereo,String transaereobagagem, String translocal,
                                      String comissaopercentual, String desconto, String acrescimo, String observacao, String impostototal, String impostopercentual,
                                      String repasse, String obsrepasse,String contratante,String vendedor,String artista,String equipe,String aereas,String vans,
                                      String carros,String palco,String camarim,String som,String carregadores,String bagagemexcesso,String obspedido,
                                      HashMap<String, String> pagamento,String impsobreval){

        // Warns only and does not stop the request.
        verificaConexao();

        // Both Gson and scalar converters are registered, and Retrofit asks converter factories in
        // the order they were added.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        final RetrofitService service = retrofit.create(RetrofitService.class);
        Call<InserirAgendaResponse> inserirAgendaResponseCall = service.getInserirAgenda(anualevento,reserva,evento,cidade,tipoevento,localevento,nomeevento,cliente,
                statuscomissao,comissaovalor,comissaodinheiro,impostocolocado,usuario,datashow,hora,statuscacheportaria,cache,
                portariapercentual,portariagarantia,diaria,hospedagem,transonibus,transaereo,transaereobagagem,translocal,
                comissaopercentual,desconto,acrescimo,observacao,impostototal,impostopercentual,repasse,obsrepasse,
                contratante,vendedor,artista,equipe,aereas,vans,carros,palco,camarim,som,carregadores,bagagemexcesso,
                obspedido,pagamento,impsobreval);
        inserirAgendaResponseCall.enqueue(new Callback<InserirAgendaResponse>() {
            @Override
            public void onResponse(Call<InserirAgendaResponse> call, final Response<InserirAgendaResponse> response) {

                // Final save stage of the bar, started on any HTTP response before its body is
                // checked.
                ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress",25,50);
                anim.setDuration(1000);
                anim.start();

                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Runs after 1000 ms whatever the body holds: the bar is retinted and ok
                        // re-enabled. A null body or a status other than "200" ends here with no
                        // message.
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);

                        ok.setEnabled(true);

                        final InserirAgendaResponse inserirAgendaResponse = response.body();
                        if (inserirAgendaResponse != null && inserirAgendaResponse.getStatus().equals("200")) {
                            // LENGTH_INDEFINITE keeps the success message up until
                            // RetrofitDadosEvento dismisses it just before the relaunch.
                            snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_INDEFINITE);
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            textView.setText("Sucesso! Os dados foram atualizados.");
                            snackbar.show();

                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    // Keeps the previous codigoevento when the response carries no
                                    // code, so the reload then fetches whatever code was already
                                    // stored.
                                    if (inserirAgendaResponse.getCodigo() != null) {
                                        codigoevento = inserirAgendaResponse.getCodigo();
                                    }
                                    // Type 0 reloads the saved event into the static
                                    // dadosEventoResponse and relaunches, so the new instance
                                    // opens the form in edit mode.
                                    RetrofitDadosEvento(usuario, codigoevento,0);
                                }
                            };
                            // The 2000 ms pause leaves the success message readable before the
                            // activity is relaunched.
                            handler.postDelayed(r, 2000);
                        }
                    }
                };
                handler.postDelayed(r, 1000);
            }

            @Override
            public void onFailure(Call<InserirAgendaResponse> call, Throwable t) {
                // On failure the form stays as filled, with the bar retinted and ok enabled again,
                // so the user can retry without retyping.
                Log.d("InserirAgenda", "onFailure: "+t.getMessage());
                loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                ok.setEnabled(true);
                TSnackbar.make(findViewById(R.id.root_addevento), "Não foi possível salvar. Tente novamente.", TSnackbar.LENGTH_LONG).show();
            }
        });
    }

    // tipo 0: recarrega a tela após salvar; outro valor: segue para carregar os artistas
    public void RetrofitDadosEvento(final String usuario,final String evento,final int tipo){

        // Fetches the event by user and event code. The body replaces the static
        // dadosEventoResponse before the type is checked, in both modes.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final RetrofitService service = retrofit.create(RetrofitService.class);
        Call<DadosEventoResponse> dadosEventoResponseCall = service.getRecuperaDadosEvento(usuario,evento);
        dadosEventoResponseCall.enqueue(new Callback<DadosEventoResponse>() {
            @Override
            public void onResponse(Call<DadosEventoResponse> call, Response<DadosEventoResponse> response) {
                // A null body, as with a non-2xx reply, leaves the static null, so with type 1 the
                // form opens as a new event, and after a save the next ok press inserts.
                dadosEventoResponse = response.body();
                if(tipo==0) {
                    // The only callers with type 0 are the success branches of insert and alter,
                    // which assign snackbar just before, so it is non-null here.
                    snackbar.dismiss();
                    finish();
                    // The relaunch reuses the same intent, so onCreate reads the same codigoevento
                    // extra and runs the subscription check again.
                    startActivity(getIntent());
                }
                else {
                    // Type 1 comes from the subscription check and continues the start-up chain
                    // with the event data now in place.
                    RetrofitTodosArtistas(usuario);
                }
            }

            @Override
            public void onFailure(Call<DadosEventoResponse> call, Throwable t) {
                Log.d("DadosAgenda", "onFailure: "+t.getMessage());
                // The chain stops here with the offline snackbar shown, so the form is not built
                // on this attempt.
                snackbarinternet.show();
            }
        });
    }

    /**
     * Same flow as insert, but for an existing event. It also sends the event code, the cancelled
     * flag and the cancellation note. Only the Gson converter is registered here, and success
     * reloads by the unchanged codigoevento.
     */
    public void RetrofitAlterarAgenda(String anualevento, String reserva, String evento, String cidade, String tipoevento, String localevento,String nomeevento,
                                      String cliente,String statuscomissao, String comissaovalor, String comissaodinheiro, String impostocolocado,final String usuario,
                                      String datashow, String hora, String statuscacheportaria, String cache, String portariapercentual,String portariagarantia,
                                      String diaria, String hospedagem, String transonibus, String transaereo,String transaereobagagem, String translocal,
                                      String comissaopercentual, String desconto, String acrescimo, String observacao, String impostototal, String impostopercentual,
                                      String repasse, String obsrepasse,String contratante,String vendedor,String artista,String equipe,String aereas,String vans,
                                      String carros,String palco,String camarim,String som,String carregadores,String bagagemexcesso,String obspedido,
                                      HashMap<String, String> pagamento,String codigo,String cancelado,String obs_cancelamento,String impsobreval){

        // Warns only, and the request is still sent.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final RetrofitService service = retrofit.create(RetrofitService.class);
        Call<AlterarAgendaResponse> alterarAgendaResponseCall = service.getAlterarAgenda(anualevento,reserva,evento,cidade,tipoevento,localevento,nomeevento,cliente,
                statuscomissao,comissaovalor,comissaodinheiro,impostocolocado,usuario,datashow,hora,statuscacheportaria,cache,
                portariapercentual,portariagarantia,diaria,hospedagem,transonibus,transaereo,transaereobagagem,translocal,
                comissaopercentual,desconto,acrescimo,observacao,impostototal,impostopercentual,repasse,obsrepasse,
                contratante,vendedor,artista,equipe,aereas,vans,carros,palco,camarim,som,carregadores,bagagemexcesso,
                obspedido,pagamento,codigo,cancelado,obs_cancelamento,impsobreval);
        alterarAgendaResponseCall.enqueue(new Callback<AlterarAgendaResponse>() {
            @Override
            public void onResponse(Call<AlterarAgendaResponse> call, final Response<AlterarAgendaResponse> response) {

                // Final save stage of the bar, started on any HTTP response before its body is
                // checked.
                ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress",25,50);
                anim.setDuration(1000);
                anim.start();

                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // After 1000 ms the bar is retinted and ok enabled again, whatever the
                        // outcome. A null body or another status shows nothing further.
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);

                        ok.setEnabled(true);

                        AlterarAgendaResponse alterarAgendaResponse = response.body();
                        if (alterarAgendaResponse != null && alterarAgendaResponse.getStatus().equals("200")) {
                            // LENGTH_INDEFINITE keeps the success message up until the reload
                            // dismisses it.
                            snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "", TSnackbar.LENGTH_INDEFINITE);
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            textView.setText("Sucesso! Os dados foram atualizados.");
                            snackbar.show();

                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    // The alter response is not read for a code, so the reload
                                    // uses the code already stored in codigoevento.
                                    RetrofitDadosEvento(usuario, codigoevento,0);
                                }
                            };
                            handler.postDelayed(r, 2000);
                        }
                    }
                };
                // Same 1000 ms wait as in insert, so the bar reaches its end before the result is
                // shown.
                handler.postDelayed(r, 1000);
            }

            @Override
            public void onFailure(Call<AlterarAgendaResponse> call, Throwable t) {
                Log.d("AlterarAgenda", "onFailure: "+t.getMessage());
                loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                ok.setEnabled(true);
                TSnackbar.make(findViewById(R.id.root_addevento), "Não foi possível salvar. Tente novamente.", TSnackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * First link of the load chain, called from onCreate with prefUtil.getKeyCodigo(). Its "200"
     * branch passes that same value on as usuario to the next calls.
     */
    public void RetrofitConverterVerificaAssinatura(final String usuario){

        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final RetrofitService service = retrofit.create(RetrofitService.class);
        Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);
        verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call, Response<VerificaAssinaturaResponse> response) {

                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();
                // Status "300" shows a 2000 ms message. After the same 2000 ms delay, the session
                // is cleared, the task (the agenda below too) closes and the redirect address from
                // the response opens in a browser. A status other than "300" or "200" starts
                // nothing further.
                if(verificaAssinaturaResponse.getStatus().equals("300")){

                    // The integer 2000 is passed as the duration in milliseconds, matching the
                    // delay of the redirect runnable below.
                    final TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_addevento), "Conta temporariamente inativa devido a problemas com sua assinatura. "+
                            "Você será redirecionado para a verficação dos dados.", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();

                    Handler handler = new Handler();
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            // The session is cleared before the activities close, so a later login
                            // starts from nothing. The browser is then opened with the address
                            // returned in the response.
                            prefUtil.clearSession();
                            finishAffinity();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);
                        }
                    };
                    handler.postDelayed(r, 2000);
                }
                else if(verificaAssinaturaResponse.getStatus().equals("200")){
                    // A non-empty extra means edit mode. The code goes into the static
                    // codigoevento for a later alter, and the event data is fetched first with
                    // type 1, which then loads the artists.
                    if(codigoeve != null && !codigoeve.equals("")){
                        codigoevento = codigoeve;
                        RetrofitDadosEvento(prefUtil.getKeyCodigo(),codigoeve,1);
                    }
                    else {
                        // No code in the intent leads straight to the artists. dadosEventoResponse
                        // may still hold data from a save earlier in this process, and then the
                        // form opens in edit mode.
                        RetrofitTodosArtistas(prefUtil.getKeyCodigo());
                    }
                }
            }

            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                // Only logs. No snackbar is shown and the chain stops, so the form is not built
                // and the bar stays at its first stage.
                Log.d("LoginActivity", "onFailure: "+t.getMessage());
            }
        });
    }



    /**
     * Left empty so the back key does nothing. Leaving goes through the close button, which also
     * resets the static state.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Treats a missing manager or a missing active network as offline, and otherwise needs the
     * network to be both available and connected. It shows the indefinite snackbar when offline
     * and never hides it.
     */
    public void verificaConexao(){
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if(conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }
        if(!conectado){
            snackbarinternet.show();
        }
    }
}
