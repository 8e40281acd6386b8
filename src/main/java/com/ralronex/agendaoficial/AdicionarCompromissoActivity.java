/*
 * Screen for creating or editing one appointment (compromisso) on the server, shown as two
 * ViewPager pages whose forms live in SobreCompromissoFragment and ObservacoesCompromissoFragment.
 * Start-up runs a chain of asynchronous Retrofit calls: subscription check, then, when an event
 * code came in the intent, the appointment's stored data, then the artist list that builds the
 * pager adapter. Only after that chain succeeds, and after fixed delays, are the cancel, ok and
 * page listeners attached. Saving reads the fragments' static fields, sends an insert or an
 * update, reloads the appointment and restarts this activity. Static fields carry the event code,
 * the loaded appointment and the last save mode across those restarts.
 */
package com.ralronex.agendaoficial;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.ralronex.agendaoficial.AdicionarClasses.InserirCompromissoResponse;
import com.ralronex.agendaoficial.AdicionarCompromisso.AdicionarCompromissoAdapter;
import com.ralronex.agendaoficial.AdicionarCompromisso.ObservacoesCompromissoFragment;
import com.ralronex.agendaoficial.AdicionarCompromisso.SobreCompromissoFragment;
import com.ralronex.agendaoficial.AlterarClasses.AlterarCompromissoResponse;
import com.ralronex.agendaoficial.AlterarEventos.DadosCompromissoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.util.PrefUtil;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Back is swallowed, so the cancel icon is the only way out once its listener is attached. Every
 * server call builds its own Retrofit instance with a Gson converter.
 */
public class AdicionarCompromissoActivity extends AppCompatActivity {

    /**
     * Base address for every Retrofit instance built below; each request method builds its own
     * instance from it.
     */
    private String baseurl = RetrofitService.BASE_URL;

    /**
     * Latest artist list from the server, public and static so it can be reached without an
     * instance of this activity; it is overwritten on each artist fetch.
     */
    public static ArtistaTodosResponse artistaTodosResponse;

    /**
     * Adapter and pager of the most recent screen are kept static and public; each successful
     * artist fetch replaces the adapter, and each onCreate replaces the pager.
     */
    public static AdicionarCompromissoAdapter adapter;
    public static ViewPager viewpager;
    private CircleIndicator indicator;
    private TextView titulo;
    private ImageView cancel;
    private ImageView ok;
    private TSnackbar snackbar ;
    private TSnackbar snackbarinternet ;
    /**
     * Snapshot of the form values, copied from the fragments' static fields just before a save and
     * then passed to the insert or update call.
     */
    private String artista, nomeevento, duracao, datacompromisso, datainicial, datafinal, horainicial, horafinal, pais, estado, cidade, tipo, contratante, obs;
    /**
     * Set by verificaConexao on each call; the request methods call it but never read it, so a
     * request is still sent while offline.
     */
    private boolean conectado;
    private PrefUtil prefUtil;
    private ProgressBar loading;
    /**
     * Event code from the launching intent; null or empty means a new appointment, anything else
     * opens that appointment for editing.
     */
    private String codigoeve;

    /**
     * Code of the appointment being edited, static so it survives the finish/startActivity restart
     * after a save. It is filled from the intent extra or from the code an insert returns, and the
     * update call sends it.
     */
    private static String codigoevento="";
    /**
     * Loaded appointment data; null means insert mode and non-null means update mode for the ok
     * button. Static, so a successful insert followed by the restart reopens the screen in edit
     * mode for the new record; only cancel sets it back to null.
     */
    private static DadosCompromissoResponse dadosCompromissoResponse=null;
    /**
     * True when the last ok press ran an update, false when it ran an insert; static, so the value
     * outlives restarts.
     */
    private static boolean tipoEditar=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionar_compromisso);

        // Clearing the fullscreen flag keeps the status bar visible, so the top snackbars have the
        // window area under it to show in.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The offline bar has to exist before the first verificaConexao call just below, because
        // that method calls show() on it. It stays until dismissed.
        snackbarinternet = TSnackbar
                .make(findViewById(R.id.root_addcompr), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        // Retry finishes this activity and starts it again with the same intent, so the whole
        // chain reruns from the subscription check; static state (event code, loaded data, save
        // mode) is kept.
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
        verificaConexao();

        viewpager = (ViewPager) findViewById(R.id.viewpager_addCompr);
        indicator = (CircleIndicator) findViewById(R.id.indicatorcompr);
        cancel = (ImageView) findViewById(R.id.close_addcompr);
        titulo = (TextView) findViewById(R.id.titulocompr);
        ok = (ImageView) findViewById(R.id.ok_addcompr);
        loading = (ProgressBar)findViewById(R.id.loading_AddCompromisso);

        // The progress bar runs over 0..50 in stages: 1→25 here, 25→40 when artists load, 40→50
        // before the controls are attached. A save resets it to 1→25, then 25→50 when the server
        // answers.
        loading.setMax(50);
        ObjectAnimator animation = ObjectAnimator.ofInt (loading, "Progress", 1, 25);
        animation.setDuration (1000);
        animation.start();

        prefUtil = new PrefUtil(getApplicationContext());

        // Null when the intent has no such extra; RetrofitConverterVerificaAssinatura checks for
        // null and empty before using it.
        codigoeve = getIntent().getStringExtra("codigoevento");

        // Starts the start-up chain with the stored user code; the pager, the listeners and all
        // later calls depend on this request succeeding.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());
    }

    /**
     * Left empty on purpose: back does nothing here, so this screen can only be left through the
     * cancel icon or a restart.
     */
    @Override
    public void onBackPressed() {
        //Segura :D
    }

    /**
     * Fetches the user's artists and builds the pager, then attaches the controls in two delayed
     * steps (1 s, then 3 s once status is "200"). Until then ok and cancel have no listener, and
     * with back disabled the screen cannot be left. The usuario value is captured by the ok
     * listener and reused for saves.
     */
    public void RetrofitTodosArtistas(final String usuario){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<ArtistaTodosResponse> artistaTodosResponseCall = service.getArtistas(usuario);

        artistaTodosResponseCall.enqueue(new Callback<ArtistaTodosResponse>() {
            @Override
            public void onResponse(Call<ArtistaTodosResponse> call, Response<ArtistaTodosResponse> response) {

                // Stored in the static field before the null check, so a failed body also clears
                // the previous list.
                artistaTodosResponse = response.body();
                // No body (for example an HTTP error status) is reported with the same offline
                // bar, whose retry restarts the activity.
                if (artistaTodosResponse == null) {
                    snackbarinternet.show();
                    return;
                }

                ObjectAnimator animation = ObjectAnimator.ofInt (loading, "Progress", 25, 40);
                animation.setDuration (1000);
                animation.start();

                viewpager.setOffscreenPageLimit(2);
                // The adapter gets both the artist list and any loaded appointment; a non-null
                // dadosCompromissoResponse is what lets the pages show existing values for
                // editing.
                adapter = new AdicionarCompromissoAdapter(getSupportFragmentManager(), artistaTodosResponse, dadosCompromissoResponse);
                viewpager.setAdapter(adapter);
                indicator.setViewPager(viewpager);

                // Sets the title for the page showing right after the adapter is set; later page
                // changes are handled by the listener attached further down.
                switch (viewpager.getCurrentItem()){
                    case 0:
                        titulo.setText("EVENTO:");
                        break;
                    case 1:
                        titulo.setText("OBSERVAÇÕES:");
                        break;
                }
                // The 1 s wait lines up with the 25→40 animation above; the status is checked only
                // after it finishes.
                Handler handler= new Handler();
                handler.postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        // Any status other than "200" stops here with no message, and the controls
                        // are never attached.
                        if(artistaTodosResponse.getStatus().equals("200")){
                            ObjectAnimator animation = ObjectAnimator.ofInt (loading, "Progress", 40, 50);
                            animation.setDuration (3000);
                            animation.start();

                            // The 3 s wait matches the 40→50 animation; greying the bar and wiring
                            // the buttons happen only once it has filled.
                            Handler handler= new Handler();
                            handler.postDelayed(new Runnable(){
                                @Override
                                public void run(){
                                    // Turning the bar to a light grey marks the end of loading;
                                    // the ok handler turns it blue again for a save.
                                    loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), android.graphics.PorterDuff.Mode.SRC_IN);

                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Clearing the loaded appointment makes the next
                                            // opening of this screen start in insert mode.
                                            // codigoevento and tipoEditar are left as they are.
                                            dadosCompromissoResponse= null;

                                            // Resets the form fragments' colour state, since their
                                            // static fields would otherwise carry into the next
                                            // opening of this screen.
                                            SobreCompromissoFragment.initCor();
                                            ObservacoesCompromissoFragment.initCor();

                                            finish();
                                            // tipoEditar keeps the mode of the last ok press,
                                            // across restarts too. When that press was an edit,
                                            // the details screen underneath, if there is one,
                                            // is closed as well.
                                            if(tipoEditar && DetalhesActivity.getInstance() != null){
                                                DetalhesActivity.getInstance().finish();
                                            }
                                        }
                                    });

                                    // The listener is added only once per successful load; a
                                    // restart builds a new activity, so listeners do not pile up
                                    // across saves.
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
                                                    titulo.setText("OBSERVAÇÕES:");
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }
                                    });

                                    // Saves only when both pages report complete; otherwise it
                                    // shows a long-duration bar listing the missing items from
                                    // whichever pages are incomplete.
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if(SobreCompromissoFragment.Completo() && ObservacoesCompromissoFragment.Completo()){
                                                // Disabled until the server answers, so repeated
                                                // taps cannot send the same save twice; both success
                                                // and failure of the request enable it again.
                                                ok.setEnabled(false);

                                                // Values are read from the fragments' static fields
                                                // at the moment of the tap, so they reflect whatever
                                                // the pages hold even if a page is off screen.
                                                artista = SobreCompromissoFragment.artistaStatic;
                                                nomeevento = SobreCompromissoFragment.nomeeventoStatic;
                                                duracao = SobreCompromissoFragment.duracaoStatic;
                                                datacompromisso = SobreCompromissoFragment.datacompromissoStatic;
                                                datainicial = SobreCompromissoFragment.datainicialStatic;
                                                datafinal = SobreCompromissoFragment.datafinalStatic;
                                                horainicial = SobreCompromissoFragment.horainicialStatic;
                                                horafinal = SobreCompromissoFragment.horafinalStatic;
                                                pais = SobreCompromissoFragment.paisStatic;
                                                estado = SobreCompromissoFragment.estadoStatic;
                                                cidade = SobreCompromissoFragment.cidadeStatic;
                                                tipo = SobreCompromissoFragment.tipoStatic;
                                                contratante = SobreCompromissoFragment.contratanteStatic;
                                                obs = ObservacoesCompromissoFragment.obsStatic;

                                                // The bar goes back to 0 before recolouring and
                                                // restarting at 1→25, so the save shows its own
                                                // two-stage progress on the same 0..50 scale.
                                                loading.setProgress(0);
                                                loading.getProgressDrawable().setColorFilter(Color.parseColor("#0076bf"), android.graphics.PorterDuff.Mode.SRC_IN);
                                                loading.setMax(50);
                                                ObjectAnimator animation = ObjectAnimator.ofInt (loading, "Progress", 1, 25);
                                                animation.setDuration (1000);
                                                animation.start();

                                                // A null loaded appointment means insert; otherwise
                                                // update, which also sends the static codigoevento
                                                // as the record to change.
                                                if (dadosCompromissoResponse==null){
                                                    tipoEditar=false;
                                                    RetrofitInserirCompromisso(
                                                            usuario,
                                                            prefUtil.getKeyCliente(),
                                                            duracao,
                                                            datacompromisso,
                                                            datainicial,
                                                            datafinal,
                                                            horainicial,
                                                            horafinal,
                                                            nomeevento,
                                                            obs,
                                                            contratante,
                                                            artista,
                                                            cidade,
                                                            tipo);
                                                }else{
                                                    tipoEditar=true;
                                                    RetrofitAlterarCompromisso(
                                                            usuario,
                                                            prefUtil.getKeyCliente(),
                                                            duracao,
                                                            datacompromisso,
                                                            datainicial,
                                                            datafinal,
                                                            horainicial,
                                                            horafinal,
                                                            nomeevento,
                                                            obs,
                                                            contratante,
                                                            artista,
                                                            cidade,
                                                            tipo,
                                                            codigoevento);
                                                }
                                            }else if (!SobreCompromissoFragment.Completo() && !ObservacoesCompromissoFragment.Completo()){
                                                // Both pages incomplete: the message joins the fixed
                                                // first line with both fragments' error texts, in
                                                // page order. The bar is multi-line and left aligned
                                                // so that list stays readable.
                                                snackbar = TSnackbar
                                                        .make(findViewById(R.id.root_addcompr), "", TSnackbar.LENGTH_LONG);
                                                snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                                                View snackbarView = snackbar.getView();
                                                snackbarView.setBackgroundColor(Color.BLACK);

                                                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                                textView.setTextColor(Color.WHITE);
                                                textView.setGravity(Gravity.LEFT);
                                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                textView.setSingleLine(false);
                                                textView.setText("Todos os campos devem ser preenchidos.\n" + SobreCompromissoFragment.getErro()+ObservacoesCompromissoFragment.getErro() );
                                                snackbar.show();
                                            }else if(!SobreCompromissoFragment.Completo()){
                                                snackbar = TSnackbar
                                                        .make(findViewById(R.id.root_addcompr), "", TSnackbar.LENGTH_LONG);
                                                snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                                                View snackbarView = snackbar.getView();
                                                snackbarView.setBackgroundColor(Color.BLACK);

                                                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                                textView.setTextColor(Color.WHITE);
                                                textView.setGravity(Gravity.LEFT);
                                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                textView.setSingleLine(false);
                                                textView.setText("Todos os campos devem ser preenchidos.\n" + SobreCompromissoFragment.getErro());
                                                snackbar.show();
                                            }else if(!ObservacoesCompromissoFragment.Completo()){
                                                snackbar = TSnackbar
                                                        .make(findViewById(R.id.root_addcompr), "", TSnackbar.LENGTH_LONG);
                                                snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                                                View snackbarView = snackbar.getView();
                                                snackbarView.setBackgroundColor(Color.BLACK);

                                                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                                textView.setTextColor(Color.WHITE);
                                                textView.setGravity(Gravity.LEFT);
                                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                                textView.setSingleLine(false);
                                                textView.setText("Todos os campos devem ser preenchidos.\n" + ObservacoesCompromissoFragment.getErro());
                                                snackbar.show();
                                            }
                                        }
                                    });

                                }
                            }, 3000);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<ArtistaTodosResponse> call, Throwable t) {
                Log.d("ArtistaTodos", "onFailure: "+ t.getMessage());
                snackbarinternet.show();

            }
        });

    }

    /**
     * Sends a new appointment. On a "200" answer it shows success, waits 2 s, takes the returned
     * code into codigoevento and reloads that record with mode 0, which restarts the screen in
     * edit mode. Any other status only greys the bar and enables ok again, with no message.
     */
    public void RetrofitInserirCompromisso(final String usuario,
                                           String cliente,
                                           String duracao,
                                           String data_compromisso,
                                           String data_inicio,
                                           String data_fim,
                                           String hora_inicio,
                                           String hora_fim,
                                           String descricao,
                                           String observacao_compromisso,
                                           String contratante,
                                           String artista,
                                           String cidade,
                                           String tipo){
        // Only warns when offline; the request below is sent either way.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<InserirCompromissoResponse> inserirCompromissoResponseCall = service.getInserirCompromisso(
                usuario,
                cliente,
                duracao,
                data_compromisso,
                data_inicio,
                data_fim,
                hora_inicio,
                hora_fim,
                descricao,
                observacao_compromisso,
                contratante,
                artista,
                cidade,
                tipo);

        inserirCompromissoResponseCall.enqueue(new Callback<InserirCompromissoResponse>() {
            @Override
            public void onResponse(Call<InserirCompromissoResponse> call,final Response<InserirCompromissoResponse> response) {
                // The bar finishes 25→50 over 1 s, and the handler below waits the same 1 s before
                // acting on the answer.
                ObjectAnimator animation = ObjectAnimator.ofInt (loading, "Progress", 25, 50);
                animation.setDuration (1000);
                animation.start();
                Handler handler= new Handler();
                handler.postDelayed(new Runnable(){
                    public void run(){
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), android.graphics.PorterDuff.Mode.SRC_IN);
                        // Enabled again whatever the status, so the user can retry after a
                        // rejected save.
                        ok.setEnabled(true);

                        final InserirCompromissoResponse inserirCompromissoResponse = response.body();

                        // The body is checked for null before its status, so an HTTP error body
                        // falls into the silent non-"200" path instead of failing.
                        if(inserirCompromissoResponse != null && inserirCompromissoResponse.getStatus().equals("200")){
                            // Indefinite duration: the success bar stays until
                            // RetrofitDadosCompromisso dismisses it right before the restart.
                            snackbar = TSnackbar
                                    .make(findViewById(R.id.root_addcompr), "", TSnackbar.LENGTH_INDEFINITE);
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

                            Handler handler= new Handler();
                            handler.postDelayed(new Runnable(){
                                public void run(){
                                    // When the server sends no code, the previous codigoevento is
                                    // kept. That is "" on a first run, or the code from an earlier
                                    // save in the same process.
                                    if (inserirCompromissoResponse.getCodigo() != null) {
                                        codigoevento = inserirCompromissoResponse.getCodigo();
                                    }
                                    // Mode 0 asks the reload to restart this activity rather than
                                    // rebuild the pager in place.
                                    RetrofitDadosCompromisso(usuario, codigoevento, 0);
                                }
                            }, 2000);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<InserirCompromissoResponse> call, Throwable t) {
                Log.d("InserirCompromisso", "onFailure: "+ t.getMessage());
                // On a network failure ok is enabled again and a short message suggests retrying;
                // the bar is left where the animation stopped.
                ok.setEnabled(true);
                TSnackbar.make(findViewById(R.id.root_addcompr), "Não foi possível enviar os dados. Tente novamente.", TSnackbar.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Loads one appointment into the static dadosCompromissoResponse. Mode 0 (after a save)
     * dismisses the success bar and restarts the activity; any other value (start-up with an event
     * code) goes on to the artist fetch, which builds the pager with this data. The body is stored
     * even when null, which switches ok back to insert mode.
     */
    public void RetrofitDadosCompromisso(final String usuario, String evento, final int tipo){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<DadosCompromissoResponse> dadosCompromissoResponseCall = service.getRecuperaDadosCompromisso(
                usuario,
                evento);

        dadosCompromissoResponseCall.enqueue(new Callback<DadosCompromissoResponse>() {
            @Override
            public void onResponse(Call<DadosCompromissoResponse> call,final Response<DadosCompromissoResponse> response) {
                dadosCompromissoResponse = response.body();
                if(tipo==0){
                    // The snackbar dismissed here is the indefinite success bar set by the insert
                    // or update callback; mode 0 is only used from those callbacks, after that bar
                    // is shown.
                    snackbar.dismiss();
                    finish();
                    // Restarting with the original intent reruns the start-up chain. With no event
                    // code in the intent it goes straight to the artist fetch, using the static
                    // data just stored to open in edit mode.
                    startActivity(getIntent());
                }else{
                    RetrofitTodosArtistas(usuario);
                }
            }

            @Override
            public void onFailure(Call<DadosCompromissoResponse> call, Throwable t) {
                Log.d("DadosCompromisso","onFailure: "+ t.getMessage());
                snackbarinternet.show();
            }
        });
    }

    /**
     * Same flow as the insert except that the record code is sent as well, and on success the
     * reload uses the current codigoevento since the update answer is not read for a code.
     */
    public void RetrofitAlterarCompromisso(final String usuario,
                                           String cliente,
                                           String duracao,
                                           String data_compromisso,
                                           String data_inicio,
                                           String data_fim,
                                           String hora_inicio,
                                           String hora_fim,
                                           String descricao,
                                           String observacao_compromisso,
                                           String contratante,
                                           String artista,
                                           String cidade,
                                           String tipo,
                                           String codigo){
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<AlterarCompromissoResponse> alterarCompromissoResponseCall = service.getAlterarCompromisso(
                usuario,
                cliente,
                duracao,
                data_compromisso,
                data_inicio,
                data_fim,
                hora_inicio,
                hora_fim,
                descricao,
                observacao_compromisso,
                contratante,
                artista,
                cidade,
                tipo,
                codigo);

        // Timing matches the insert callback: 25→50 over 1 s, then the answer is handled after a 1
        // s delay.
        alterarCompromissoResponseCall.enqueue(new Callback<AlterarCompromissoResponse>() {
            @Override
            public void onResponse(Call<AlterarCompromissoResponse> call,final Response<AlterarCompromissoResponse> response) {
                ObjectAnimator animation = ObjectAnimator.ofInt (loading, "Progress", 25, 50);
                animation.setDuration (1000);
                animation.start();
                Handler handler= new Handler();
                handler.postDelayed(new Runnable(){
                    public void run(){
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), android.graphics.PorterDuff.Mode.SRC_IN);
                        ok.setEnabled(true);

                        final AlterarCompromissoResponse alterarCompromissoResponse = response.body();

                        // Only a non-null body with status "200" shows success and triggers the
                        // reload; any other answer just greys the bar and enables ok again.
                        if(alterarCompromissoResponse != null && alterarCompromissoResponse.getStatus().equals("200")){
                            snackbar = TSnackbar
                                    .make(findViewById(R.id.root_addcompr), "", TSnackbar.LENGTH_INDEFINITE);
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

                            Handler handler= new Handler();
                            handler.postDelayed(new Runnable(){
                                public void run(){
                                    RetrofitDadosCompromisso(usuario, codigoevento, 0);
                                }
                            }, 2000);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<AlterarCompromissoResponse> call, Throwable t) {
                Log.d("AlterarCompromisso", "onFailure: "+ t.getMessage());
                ok.setEnabled(true);
                TSnackbar.make(findViewById(R.id.root_addcompr), "Não foi possível enviar os dados. Tente novamente.", TSnackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * First call of the start-up chain. Status "300" signs the user out and sends them to the
     * address in the answer; "200" goes on to load the appointment or the artists; any other
     * status, or a failed request, leaves the screen loading with no controls attached.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario){
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);

        verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call,final Response<VerificaAssinaturaResponse> response) {
                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();

                // The status strings are compared exactly, so a value such as " 200" or a number
                // sent as another text matches neither branch.
                if (verificaAssinaturaResponse.getStatus().equals("300")) {
                    // The last make argument is a custom duration of 2000 ms, the same delay used
                    // by the handler below before redirecting.
                    TSnackbar snackbar = TSnackbar
                            .make(findViewById(R.id.root_addcompr), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();

                    Handler handler= new Handler();
                    handler.postDelayed(new Runnable(){
                        public void run(){
                            // The session is cleared before the task is closed, so the next launch
                            // starts signed out.
                            prefUtil.clearSession();
                            // finishAffinity closes this activity and those below it in the task,
                            // so back cannot return to the app after the browser opens.
                            finishAffinity();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);
                        }
                    }, 2000);
                }else if(verificaAssinaturaResponse.getStatus().equals("200")){
                    // A non-empty code from the intent means edit mode: it is copied into the
                    // static codigoevento that a later update sends, and the record is loaded with
                    // mode 1 so the artist fetch follows.
                    if(codigoeve!=null && !codigoeve.equals("")){
                        codigoevento = codigoeve;
                        RetrofitDadosCompromisso(prefUtil.getKeyCodigo(), codigoeve, 1);

                    }else{
                        // No event code: the artists are loaded with whatever
                        // dadosCompromissoResponse the static field holds, null for a fresh insert
                        // or the data kept from a previous save.
                        RetrofitTodosArtistas(prefUtil.getKeyCodigo());
                    }

                }
            }

            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                // A failure is only logged: no bar is shown, and the screen keeps the first
                // progress stage without controls.
                Log.d("LoginActivity", "onFailure: "+ t.getMessage());
            }
        });
    }

    /**
     * Treats the device as online only when a ConnectivityManager exists and its active network is
     * both available and connected; any other case shows the offline bar with its retry action.
     * The result goes into conectado; nothing is thrown or returned.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which counts as offline without
        // checking the other flags.
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }
        // Showing an already visible bar again has no visible effect here, so repeated calls
        // during the chain only leave the one offline bar on screen.
        if(!conectado) {
            snackbarinternet.show();
        }
    }
}
