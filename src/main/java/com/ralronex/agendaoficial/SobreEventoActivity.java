/*
 * Checks the user's subscription, loads one event's details into a swipeable pager, and sends the
 * edited values, payment rows and picked receipt images back to the server in one multipart
 * request. onCreate reads the artist, event, month and year from the launching intent and starts
 * the subscription check. Only a "200" answer from that check starts the event load, and a "300"
 * answer clears the session and opens the returned address in a browser. The load callback builds
 * the pager and, one second later, wires the page titles and the ok button only when the event
 * reply's own status is "200". Each ok click reads static fields of the pager's fragments,
 * converts the money texts, builds indexed payment fields and file parts, and calls the save
 * request, whose success restarts this screen. Picker results come back through onActivityResult
 * and are attached to the payment row at the shared static position.
 */
package com.ralronex.agendaoficial;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AdicionarClasses.Pagamento;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.SobreEvento.AdicionarSobreEventoAdapter;
import com.ralronex.agendaoficial.SobreEvento.ObservacaoSobreEventoFragment;
import com.ralronex.agendaoficial.SobreEvento.PagamentoSobreEventoFragment;
import com.ralronex.agendaoficial.SobreEvento.SobreEventoDetalhesFragment;
import com.ralronex.agendaoficial.SobreEventoClasses.RecyclerPagSobreEventoAdapter;
import com.ralronex.agendaoficial.SobreEventoClasses.SalvarSobreEventoResponse;
import com.ralronex.agendaoficial.SobreEventoClasses.SobreEventoResponse;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The RequestBody fields below are filled inside the ok listener on each click and handed to
 * RetrofitSalvarSobreEvento. The nine money fields from totBilheteria to pendGerais are reassigned
 * only when their text holds a dot or a comma. Otherwise they keep the value from an earlier
 * click, or stay null before the first one.
 */
public class SobreEventoActivity extends AppCompatActivity {

    private RequestBody repasse;
    private RequestBody imposto;
    private RequestBody pubTotal;
    private RequestBody pubPagantes;
    private RequestBody totBilheteria;
    private RequestBody descEvento;
    private RequestBody recEstrada;
    private RequestBody diaria;
    private RequestBody transporte;
    private RequestBody hospedagem;
    private RequestBody comissao;
    private RequestBody descArtista;
    private RequestBody pendGerais;
    private RequestBody obsDescEvento;
    private RequestBody obsDescArtista;
    private RequestBody avaliacaocon;
    private RequestBody impostoretido;
    private RequestBody tipocomissao;



    private TextView titulo;
    private ProgressBar loading;
    /**
     * Filled from the "artista", "evento", "mes" and "ano" intent extras, and they stay null when
     * an extra is absent. They reach the server only through the event load that the subscription
     * callback starts.
     */
    private String cod_art, cod_ev, mes, ano;
    private String baseurl = RetrofitService.BASE_URL;
    /**
     * Static, so the references outlive this instance. They are replaced on every successful load,
     * because a new adapter is built from each reply.
     */
    public static ViewPager viewpager;
    public static AdicionarSobreEventoAdapter adapter;
    private CircleIndicator indicator;
    private ImageView cancel, ok;
    private PrefUtil prefUtil;
    private TSnackbar snackbarinternet,snackbar;
    /**
     * Both are reset at the start of every ok click. The message then gains one line per active
     * payment row that lacks a type or a value, and any such line blocks the save.
     */
    private boolean pagerro=false;
    private String msgpagerro="";
    /**
     * Rebuilt on each ok click as the concatenation of the fragment's two payment lists. Its index
     * is the index used in every payment field name and attachment part.
     */
    private ArrayList<Pagamento> pagLista = new ArrayList<Pagamento>();





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre_evento);
        // Clears the fullscreen window flag, so the status bar shows on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Built before the first verificaConexao call, because that method shows this snackbar
        // whenever it finds no network. The action finishes and relaunches the activity with the
        // same intent, so the extras are read again and the subscription check reruns.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_addsobreevento), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        // Only shows the snackbar when offline. onCreate goes on and still sends the subscription
        // request.
        verificaConexao();

        viewpager = findViewById(R.id.viewpager_addsobreEvento);
        indicator = findViewById(R.id.indicator_sobreevento);
        cancel = findViewById(R.id.close_addsobreevento);
        titulo = findViewById(R.id.titulo_sobreevento);
        ok = findViewById(R.id.ok_addsobreevento);

        loading = (ProgressBar) findViewById(R.id.loading_AddSobreEvento);


        // The bar is split into halves of 25 out of a maximum of 50. The first half is animated
        // now, and the second half only once the event reply arrives, so a full bar means the load
        // has answered.
        loading.setMax(50);
        ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
        animation.setDuration(1000);
        animation.start();


        cod_art = getIntent().getStringExtra("artista");
        cod_ev = getIntent().getStringExtra("evento");
        mes = getIntent().getStringExtra("mes");
        ano = getIntent().getStringExtra("ano");


        prefUtil = new PrefUtil(getApplicationContext());
        // The event load is not started here. It runs only from the subscription callback, after a
        // "200" status.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());

    }

    /**
     * Loads the event and builds the pager. Cancel is wired when the request is sent; the other
     * buttons one second after the response, once the progress animation ends.
     */
    public void RetrofitAgendaSobreEvento(String usuario, String evento, String mes, String ano, String artista, String cliente) {

        // This check does not stop the method, so the request below is still sent while offline.
        verificaConexao();

        // A new Retrofit with a plain Gson converter is built on every call, and nothing is cached
        // between requests.
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<SobreEventoResponse> sobreEventoResponseCall = service.getAgendaSobreEvento(usuario, evento, mes, ano, artista, cliente);
        // A failed or refused load still lets the user leave.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sobreEventoResponseCall.enqueue(new Callback<SobreEventoResponse>() {
            @Override
            public void onResponse(Call<SobreEventoResponse> call, Response<SobreEventoResponse> response) {


                final SobreEventoResponse sobreEventoResponse = response.body();
                // The pages read the event's data unchecked, so a reply without it builds none.
                if (sobreEventoResponse == null || sobreEventoResponse.getDados() == null) {
                    return;
                }

                // Keeps up to three pages on each side of the current one alive, so pages the user
                // has swiped past are not destroyed while values are still being edited.
                viewpager.setOffscreenPageLimit(3);
                adapter = new AdicionarSobreEventoAdapter(getSupportFragmentManager(), sobreEventoResponse);
                viewpager.setAdapter(adapter);
                indicator.setViewPager(viewpager);

                // Sets the title for the page that is showing just after setAdapter. Later title
                // changes come only from the page listener, which is attached on status "200".
                switch (viewpager.getCurrentItem()) {

                    case 0:
                        titulo.setText("EVENTO:");
                        break;
                    case 1:
                        titulo.setText("OBSERVAÇÕES:");
                        break;
                    case 2:
                        titulo.setText("PAGAMENTOS:");
                        break;
                    default:
                        break;
                }

                // The second half of the bar runs for the same 1000 ms as the delay below, so the
                // listeners are attached only after the bar is full.
                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animation.setDuration(1000);
                animation.start();

                // Retrofit on Android delivers onResponse on the main thread, so this Handler
                // posts back to the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Recolors the finished bar to a light gray once its second half has
                        // played.
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);

                        // Only status "200" attaches listeners to the pager and ok. With any
                        // other status those controls do nothing, and cancel keeps its own.
                        if (sobreEventoResponse.getStatus().equals("200")) {


                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });

                            // A listener is added once per load. Each activity instance loads only
                            // once, because a retry or a save restarts the activity.
                            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    switch (position) {

                                        case 0:
                                            titulo.setText("EVENTO:");
                                            break;
                                        case 1:
                                            titulo.setText("OBSERVAÇÕES:");
                                            break;
                                        case 2:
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

                            // Every click runs the same pipeline. It resets the error state, calls
                            // recebeValores on both fragments, reads their static fields into text
                            // parts, assembles the payment rows, and then either reports the
                            // missing fields or sends the save.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    pagerro=false;
                                    msgpagerro="";

                                    // Both recebeValores calls come before any static field of
                                    // those fragments is read below.
                                    SobreEventoDetalhesFragment.recebeValores();
                                    ObservacaoSobreEventoFragment.recebeValores();


                                    // Repasse, imposto and both audience counts are sent as typed,
                                    // with no separator conversion.
                                    repasse = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.repasseStatic);

                                    imposto = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.impostoStatic);

                                    pubTotal = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.pubTotalStatic);

                                    pubPagantes = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.pubPagantesStatic);

                                    // Valores monetários: remove o separador de milhar e troca a vírgula decimal por ponto
                                    if (SobreEventoDetalhesFragment.totBilheteriaStatic.contains(".")){

                                        // Example: "1.234,56" contains a dot, so dropping the dots
                                        // gives "1234,56" and the comma swap gives "1234.56".
                                        totBilheteria = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.totBilheteriaStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.totBilheteriaStatic.contains(",")){

                                        // Example: "34,5" has no dot, so only the comma is
                                        // swapped, giving "34.5". A text such as "100" matches
                                        // neither branch and leaves the field as it was.
                                        totBilheteria = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.totBilheteriaStatic.replace(",","."));

                                    }


                                    // This is the same two-branch conversion as totBilheteria,
                                    // repeated for each money field down to pendGerais.
                                    if (SobreEventoDetalhesFragment.descEventoStatic.contains(".")){

                                        descEvento = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.descEventoStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.descEventoStatic.contains(",")){

                                        descEvento = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.descEventoStatic.replace(",","."));

                                    }


                                    if (SobreEventoDetalhesFragment.recEstradaStatic.contains(".")){

                                        recEstrada = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.recEstradaStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.recEstradaStatic.contains(",")){

                                        recEstrada = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.recEstradaStatic.replace(",","."));

                                    }


                                    if (SobreEventoDetalhesFragment.diariaStatic.contains(".")){

                                        diaria = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.diariaStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.diariaStatic.contains(",")){

                                        diaria = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.diariaStatic.replace(",","."));

                                    }


                                    if (SobreEventoDetalhesFragment.transporteStatic.contains(".")){

                                        transporte = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.transporteStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.transporteStatic.contains(",")){

                                        transporte = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.transporteStatic.replace(",","."));

                                    }


                                    if (SobreEventoDetalhesFragment.hospedagemStatic.contains(".")){

                                        hospedagem = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.hospedagemStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.hospedagemStatic.contains(",")){

                                        hospedagem = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.hospedagemStatic.replace(",","."));

                                    }


                                    if (SobreEventoDetalhesFragment.comissaoStatic.contains(".")){

                                        comissao = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.comissaoStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.comissaoStatic.contains(",")){

                                        comissao = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.comissaoStatic.replace(",","."));

                                    }


                                    if (SobreEventoDetalhesFragment.descArtistaStatic.contains(".")){

                                        descArtista = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.descArtistaStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.descArtistaStatic.contains(",")){

                                        descArtista = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.descArtistaStatic.replace(",","."));

                                    }


                                    if (SobreEventoDetalhesFragment.pendGeraisStatic.contains(".")){

                                        pendGerais = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.pendGeraisStatic.replace(".","").replace(",","."));

                                    } else if (SobreEventoDetalhesFragment.pendGeraisStatic.contains(",")){

                                        pendGerais = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.pendGeraisStatic.replace(",","."));

                                    }




                                    // Both observation texts are sent unchanged.
                                    obsDescEvento = RequestBody.create(MediaType.parse("text/plain"), ObservacaoSobreEventoFragment.obsDescEventoStatic);

                                    obsDescArtista = RequestBody.create(MediaType.parse("text/plain"), ObservacaoSobreEventoFragment.obsDescArtistaStatic);


                                    // The commission type and the rating are sent as is. The
                                    // withheld tax is always converted without a branch, so
                                    // "1.200,50" becomes "1200.50", and this field is reassigned
                                    // on every click.
                                    tipocomissao = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.tipoComissaoStatic);
                                    avaliacaocon = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.avaliacaoconStatic);
                                    impostoretido = RequestBody.create(MediaType.parse("text/plain"), SobreEventoDetalhesFragment.impRetidoStatic.replace(".","").replace(",","."));



                                    // Holds every payment field as a text entry keyed with an
                                    // array-style index, such as "valor_pagamento[2]". It is
                                    // passed as the parameter map of the save call.
                                    Map<String,String> map = new HashMap<String, String>();

                                    // pagLista becomes a copy of
                                    // PagamentoSobreEventoFragment.pagamentoLista, so the rows
                                    // appended from lista1 below are not added to that list.
                                    pagLista=new ArrayList<Pagamento>(PagamentoSobreEventoFragment.pagamentoLista);

                                    int pagamentoListasize=PagamentoSobreEventoFragment.lista1.size();



                                    // Rows from lista1 are appended after the rows of
                                    // pagamentoLista. With two rows in the first list and one in
                                    // lista1, the indices are 0, 1 and 2, and the lista1 row is
                                    // index 2.
                                    for (int a = 0; a < PagamentoSobreEventoFragment.lista1.size(); a++){

                                        pagLista.add(PagamentoSobreEventoFragment.lista1.get(a));

                                    }

                                    // Sized to every row, and slot a is filled only for a sent row
                                    // that has a new file. Every other slot stays null.
                                    MultipartBody.Part anexos[] = new MultipartBody.Part[pagLista.size()];

                                    for (int a = 0; a < pagLista.size(); a++) {


                                        // A row is sent only when both its type and its value are
                                        // non-null and non-empty. A row that fails this is
                                        // reported only when its inativo flag is "0", and
                                        // otherwise it is skipped without a message. Example: full
                                        // row 0, empty row 1 with inativo "1", full row 2 yields
                                        // keys [0] and [2] and no [1].
                                        if (pagLista.get(a).getPagamento() != null && !pagLista.get(a).getPagamento().equals("") && pagLista.get(a).getValor() != null && !pagLista.get(a).getValor().equals("")){

                                        map.put("data_pagamento["+ a +"]", pagLista.get(a).getData());
                                        map.put("tipo_pagamento["+ a +"]", pagLista.get(a).getPagamento());
                                        map.put("valor_pagamento["+ a +"]", pagLista.get(a).getValor());
                                        // Rows without a code are sent without a codigo_pagamento
                                        // entry.
                                        if (pagLista.get(a).getCodigo()!=null){
                                            map.put("codigo_pagamento["+ a +"]", pagLista.get(a).getCodigo());
                                        }
                                            map.put("inativo["+ a +"]", pagLista.get(a).getInativo());
                                            if (pagLista.get(a).getDatarecebido() != null && !pagLista.get(a).getDatarecebido().equals("")) {
                                                map.put("data_recebido_pagamento[" + a + "]", pagLista.get(a).getDatarecebido());
                                            }
                                            // Concatenating with "" turns whatever getRecebido
                                            // returns into its string form before it goes into the
                                            // map.
                                            map.put("recebido_pagamento["+ a +"]", "" + pagLista.get(a).getRecebido());
                                            if (pagLista.get(a).getAnexo() != null && !pagLista.get(a).getAnexo().equals("")) {
                                            }
                                            // A previously stored receipt is sent as a text field
                                            // under comprovante_pagamento, while a newly picked
                                            // file goes as a file part below. A row that has both
                                            // sends both under the same index.
                                            if (pagLista.get(a).getAnexoantigo() != null && !pagLista.get(a).getAnexoantigo().equals("")) {
                                                map.put("comprovante_pagamento[" + a + "]", pagLista.get(a).getAnexoantigo());
                                            }
                                            if (pagLista.get(a).getCaixa() != null && !pagLista.get(a).getCaixa().equals("")) {
                                                map.put("caixa[" + a + "]", pagLista.get(a).getCaixa());
                                            }


                                        if (pagLista.get(a).getAnexo()!=null) {

                                            File file = new File(pagLista.get(a).getAnexo().getPath());
                                            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
                                            MultipartBody.Part anexoPart = MultipartBody.Part.createFormData("anexos[" + a + "]", file.getName(), reqFile);
                                            anexos[a] = anexoPart;


                                        } else{

                                            anexos[a] = null;

                                        }

                                        } else if (pagLista.get(a).getInativo().equals("0")){

                                            // The message numbers rows from one, so index 0 is
                                            // reported as "Pagamento #1".
                                            pagerro=true;
                                            msgpagerro = msgpagerro + "\n- Pagamento #"+(a+1)+": valor ou tipo de pagamento não foram preenchidos";

                                        }


                                    }

                                    // When any active row is incomplete, nothing is sent. The
                                    // snackbar is anchored to the details page's root view, found
                                    // through the activity's view tree.
                                    if (pagerro){

                                        snackbar = TSnackbar.make(findViewById(R.id.root_sobreeventodetalhes),
                                                "", TSnackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                                        View snackbarView = snackbar.getView();
                                        snackbarView.setBackgroundColor(Color.BLACK);
                                        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(Color.WHITE);
                                        textView.setGravity(Gravity.LEFT);
                                        textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                        textView.setSingleLine(false);
                                        textView.setText("Todos os campos devem ser preenchidos.\n" +
                                                msgpagerro);
                                        snackbar.show();


                                    } else{

                                        // Stays disabled until the save reply or failure handler
                                        // turns it back on, so a second click cannot send a
                                        // duplicate request.
                                        ok.setEnabled(false);

                                        // The bar restarts from zero in blue and plays its first
                                        // half, mirroring the load sequence. The save callback
                                        // completes the second half.
                                        loading.setProgress(0);
                                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#0076bf"), PorterDuff.Mode.SRC_IN);
                                        loading.setMax(50);
                                        ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                                        animation.setDuration(1000);
                                        animation.start();


                                        // usuario and evento are this method's own parameters,
                                        // captured by the listener. From the subscription callback
                                        // they are the stored user code and the event code from
                                        // the intent.
                                        RetrofitSalvarSobreEvento(RequestBody.create(MediaType.parse("text/plain"), usuario), RequestBody.create(MediaType.parse("text/plain"), evento), map, anexos, repasse, imposto, pubTotal, pubPagantes, totBilheteria, descEvento, recEstrada, diaria, transporte, hospedagem,comissao, descArtista, pendGerais, obsDescEvento, obsDescArtista, tipocomissao, avaliacaocon, impostoretido);

                                    }


                                }
                            });

                        }

                    }
                }, 1000);

            }

            @Override
            public void onFailure(Call<SobreEventoResponse> call, Throwable t) {


                Log.d("SobreEvento", "onFailure: " + t.getMessage());
                snackbarinternet.show();
            }
        });


    }


    /**
     * Sends every part in one multipart call. The arguments are forwarded to getSalvarSobreEvento
     * in the same order they arrive here.
     */
    public void RetrofitSalvarSobreEvento(RequestBody usuario, RequestBody evento, Map<String,String> parametros, MultipartBody.Part[] anexos, RequestBody repasse, RequestBody imposto, RequestBody publico_total, RequestBody publico_pagantes, RequestBody total_bilheteria,
                                          RequestBody desconto_evento, RequestBody recebido_estrada, RequestBody diaria_alimentacao, RequestBody transporte,
                                          RequestBody hospedagem, RequestBody comissao, RequestBody desconto_artista, RequestBody pendencias_gerais,
                                          RequestBody obs_desconto_evento, RequestBody obs_desconto_artista,
                                          RequestBody tipocomissao, RequestBody avaliacaocon, RequestBody impostoretido) {

        verificaConexao();

        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
        // strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        verificaConexao();

        // Connect, write and read timeouts are all 300 seconds, far above OkHttp's 10-second
        // defaults, so slow image uploads are not cut off.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();

        // Retrofit uses the first converter that handles a type, so plain String and primitive
        // types go through the scalars converter and the reply object falls through to Gson.
        final Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(baseurl)
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<SalvarSobreEventoResponse> salvarSobreEventoResponseCall = service.getSalvarSobreEvento(usuario, evento, parametros, anexos, repasse, imposto, publico_total, publico_pagantes, total_bilheteria,
                desconto_evento, recebido_estrada, diaria_alimentacao, transporte, hospedagem, comissao, desconto_artista, pendencias_gerais,
                obs_desconto_evento, obs_desconto_artista, tipocomissao, avaliacaocon, impostoretido);

        salvarSobreEventoResponseCall.enqueue(new Callback<SalvarSobreEventoResponse>() {
            @Override
            public void onResponse(Call<SalvarSobreEventoResponse> call, Response<SalvarSobreEventoResponse> response) {

                // Plays the second half of the bar, and the handler below waits the same 1000 ms
                // before showing the result.
                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animation.setDuration(1000);
                animation.start();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);

                        // Ok is re-enabled on both outcomes, so the user can send again after an
                        // error.
                        ok.setEnabled(true);
                        // Retrofit gives a null body for a non-2xx reply or an empty one. The
                        // check below treats both like a failed save.
                        SalvarSobreEventoResponse salvarResponse = response.body();
                        snackbar = TSnackbar.make(findViewById(R.id.root_addsobreevento),
                                "", TSnackbar.LENGTH_INDEFINITE);
                        snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(Color.BLACK);
                        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.LEFT);
                        textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        textView.setSingleLine(false);
                        // On error the screen stays open with the edited values still in place.
                        if (!response.isSuccessful() || salvarResponse == null) {
                            textView.setText("Não foi possível salvar os dados. Tente novamente.");
                            snackbar.show();
                            return;
                        }
                        textView.setText("Sucesso! Os dados foram atualizados.");
                        snackbar.show();

                        // Two seconds after success, the snackbar is dismissed and the activity is
                        // relaunched with its original intent. The relaunch reruns the
                        // subscription check and reloads the saved event from the server.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                snackbar.dismiss();
                                finish();
                                startActivity(getIntent());

                            }
                        }, 2000);




                    }
                }, 1000);

            }


            @Override
            public void onFailure(Call<SalvarSobreEventoResponse> call, Throwable t) {


                Log.d("SobreEvento", "onFailure: " + t.getMessage());
                // The failure path skips the second animation half and recolors the bar at once.
                loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                ok.setEnabled(true);
                TSnackbar.make(findViewById(R.id.root_addsobreevento), "Não foi possível salvar os dados. Tente novamente.", TSnackbar.LENGTH_LONG).show();
            }
        });


    }



    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int RC_CODE_PICKER = 2000;

    /**
     * Rewritten on every verificaConexao call and read only inside that method.
     */
    private boolean conectado;



    /**
     * Resolves a MediaStore content URI to a file path through the DATA column of the first row of
     * the query.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }


    /**
     * Reads only the reply's status. "300" shows a notice, then clears the session and opens the
     * redirect address, while "200" starts the event load. Any other status, a null body or a
     * network failure leaves the screen with only the first half of the bar and no pager.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario) {

        verificaConexao();

        final Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);
        verificaAssinaturaResponseCall.enqueue(new Callback<com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse> call, Response<com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse> response) {


                final com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse  verificaAssinaturaResponse = response.body();

                if (verificaAssinaturaResponse.getStatus().equals("300")){

                    // The snackbar duration of 2000 matches the handler delay below, so the
                    // redirect happens as the notice ends.
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_addsobreevento),
                            "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);

                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);

                    snackbar.show();

                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The session is cleared and every activity in the task is finished
                            // before the browser is opened. Returning from the browser therefore
                            // does not come back to a logged-in screen.
                            prefUtil.clearSession();
                            finishAffinity();

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);

                        }
                    },2000);


                } else if (verificaAssinaturaResponse.getStatus().equals("200")){

                    RetrofitAgendaSobreEvento(prefUtil.getKeyCodigo(),cod_ev, mes, ano, cod_art,prefUtil.getKeyCliente());


                }

            }

            @Override
            public void onFailure(Call<com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse> call, Throwable t) {

                Log.d("LoginActivity", "onFailure: " + t.getMessage());


            }
        });


    }



    /**
     * Without a call to super, the back button does nothing. The screen is left through cancel,
     * the retry action, a restart after saving, or the subscription redirect.
     */
    @Override
    public void onBackPressed() {



    }

    /**
     * Counts the device as online only when an active network exists that is both available and
     * connected. Otherwise it shows the indefinite offline snackbar, and it never stops the
     * caller.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {

                conectado = true;

            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }

        if (conectado == false) {

            snackbarinternet.show();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only picker results that come back with this request code, RESULT_OK and a
        // non-null intent.
        if (requestCode == RC_CODE_PICKER && resultCode == RESULT_OK && data != null) {

            // Only the first picked image, index 0, is used below.
            ArrayList<Image> images = (ArrayList<Image>) ImagePicker.getImages(data);

            // The row at RecyclerPagSobreEventoAdapter.itemposition must be laid out on screen.
            // findViewHolderForAdapterPosition returns null for a row that is not, and itemView is
            // read here without a check.
            View viewpick = PagamentoSobreEventoFragment.listapag.findViewHolderForAdapterPosition(RecyclerPagSobreEventoAdapter.itemposition).itemView;

            final ProgressBar loadingfile = (ProgressBar) viewpick.findViewById(R.id.loading_file);

            final RelativeLayout rlSalvarEdicao = (RelativeLayout) viewpick.findViewById(R.id.rlSalvarEdição);
            Button btnAnexar = (Button) viewpick.findViewById(R.id.btnanexar_pagsobreevento);
            RelativeLayout rlAnexar = (RelativeLayout) viewpick.findViewById(R.id.rlAnexar_sobreevento);
            // The Pagamento at the same position receives the file. The ok listener later reads it
            // back through getAnexo.
            final Pagamento pagamentoitem = PagamentoSobreEventoFragment.adapter.getPagamento(RecyclerPagSobreEventoAdapter.itemposition);
            final TextView tvAnexo = (TextView) viewpick.findViewById(R.id.label_anexo_sobreevento);

            ImageView typefile = (ImageView) viewpick.findViewById(R.id.typefile);

            TextView filesize = (TextView) viewpick.findViewById(R.id.label_filesize);

            // A fixed two-second fill of the row's bar, reset to zero after 2.5 seconds. It is not
            // tied to the work done below.
            loadingfile.setMax(100);
            ObjectAnimator animation = ObjectAnimator.ofInt(loadingfile, "Progress", 1, 100);
            animation.setDuration(2000);
            animation.start();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    ObjectAnimator animation = ObjectAnimator.ofInt(loadingfile, "Progress", 0, 0);
                    animation.setDuration(0);
                    animation.start();

                }
            }, 2500);


            // Shows the row's save area and attachment area and hides its attach button.
            rlSalvarEdicao.setVisibility(View.VISIBLE);

            btnAnexar.setVisibility(View.GONE);

            rlAnexar.setVisibility(View.VISIBLE);

            // The file name is the last path segment, so "/storage/DCIM/IMG_001.jpg" shows as
            // "IMG_001.jpg".
            String[] caminho = images.get(0).getPath().split("/");

            tvAnexo.setText(caminho[caminho.length - 1]);

            // The extension is the text after the first dot: "IMG_001.jpg" becomes "IMG_001/jpg"
            // and then ["IMG_001", "jpg"]. A name with a second dot, such as "a.b.png", yields
            // "b", and an upper-case "JPG" or a name without a dot matches no case, so the icon is
            // left as it was.
            String nome = caminho[caminho.length-1].replace(".","/");

            String otimizado[]= nome.split("/");

            switch (otimizado.length > 1 ? otimizado[1] : ""){

                case "png":
                    typefile.setImageResource(R.mipmap.png_image);
                    break;

                case "jpg":
                    typefile.setImageResource(R.mipmap.jpg_image);
                    break;

                case "jpeg":
                    typefile.setImageResource(R.mipmap.jpg_image);
                    break;

                case "tif":
                    typefile.setImageResource(R.mipmap.tif_image);
                    break;

                case "pdf":
                    typefile.setImageResource(R.mipmap.pdf_image);
                    break;

            }

            String namesplit[];



            try {

                // insertImage copies the picked file into MediaStore and returns a content URI
                // string, which getPath turns into a file path.
                namesplit = getPath(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), images.get(0).getPath(), null, null))).replace(".",",").split(",");

                // The stored attachment is the MediaStore copy, not the picked file. When
                // insertImage throws FileNotFoundException, the row keeps its earlier attachment.
                pagamentoitem.setAnexo(new File(getPath(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), images.get(0).getPath(), null, null)))));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }



            double dataSize;

            // The size shown comes from the originally picked file, in KB rounded up. 1500 bytes
            // gives 1.46 and shows " 2 Kb", and a missing file has length 0 and shows " 0 Kb".
            dataSize = (double) new File(images.get(0).getPath()).length() / 1024;



            filesize.setText(" " + (int) Math.ceil(dataSize) + " Kb");



        }
    }








}
