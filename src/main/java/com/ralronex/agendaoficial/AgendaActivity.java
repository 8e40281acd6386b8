package com.ralronex.agendaoficial;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.Agenda.AgendaFragmentAdapter;
import com.ralronex.agendaoficial.Agenda.ListcalendarFragment;
import com.ralronex.agendaoficial.BancoLocal.LocalData;
import com.ralronex.agendaoficial.Eventos.TodosEventosResponse;
import com.ralronex.agendaoficial.Financas.TabsFinancasAdapter;
import com.ralronex.agendaoficial.FinancasClasse.Categorias;
import com.ralronex.agendaoficial.FinancasClasse.CategoriasAux;
import com.ralronex.agendaoficial.FinancasClasse.CategoriasResponse;
import com.ralronex.agendaoficial.FinancasClasse.SubcategoriasResponse;
import com.ralronex.agendaoficial.Login.Desp;
import com.ralronex.agendaoficial.Login.PermissoesResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.util.LoadingActivity;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.ralronex.agendaoficial.util.StickyService;
import com.github.akashandroid90.imageletter.MaterialLetterIcon;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jpeng.jpspringmenu.MenuListener;
import com.jpeng.jpspringmenu.SpringMenu;
import com.ramotion.foldingcell.FoldingCell;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements ListcalendarFragment.OnPageChangeListener so that swipes in the calendar pager reach
 * onPageSelected, and MenuListener, whose three callbacks are left empty.
 */
public class AgendaActivity extends AppCompatActivity implements ListcalendarFragment.OnPageChangeListener, MenuListener {

    /**
     * Artist filter sent with every events and categories request. It comes from the launching
     * intent or from prefUtil, and the result of SelecionaartistaActivity replaces it.
     */
    public static String artpadrao;
    public static TextView mesano;
    /**
     * Static, so other classes can reach the agenda pager. It is reassigned on each onCreate.
     */
    public static ViewPager viewPager;
    public TabsFinancasAdapter adapterFin;
    private TSnackbar snackbar;
    public static Toolbar toolbar;
    /**
     * Becomes true when the subscription check returns "200" or is skipped while offline, and
     * false on "300". onStop rewrites the saved date only while it is true.
     */
    public static boolean verificadoassinatura = false;
    /**
     * Result of the last connectivity check, written by both verificaConexao and
     * verificaConexaoOff.
     */
    private boolean conectado;
    /**
     * Refers to the most recently created instance of this screen, set in onCreate.
     */
    public static AgendaActivity agActivity;
    // Uri do web tem de ter uma / no final
    private String baseurl = RetrofitService.BASE_URL;
    /**
     * Labels for spinnerano. Each label is a four-digit year followed by a space, which is why
     * every reader takes substring(0,4).
     */
    private List<String> anos;
    /**
     * Month names for spinnermes, January first. mesnumSpinnerMes turns them back into numbers 1
     * to 12.
     */
    private List<String> meses;
    private MaterialLetterIcon letterIcon;
    private TextView usuarionome, email;
    private Button sair;
    private SpringMenu mSpringMenu;
    private ImageView menu, voltar_menu, calendar, selec_art, financas, imgperfil;
    private TSnackbar snackbarinternet;
    /**
     * Working date as day, month and year strings. The month is 1-based, and callers send only the
     * first four characters of the year.
     */
    private String[] data;
    private FloatingActionButton addEvento, addCompr;
    private FloatingActionMenu fabmenu;
    /**
     * Both are read from the device clock on each events load. month is 0-based, as Calendar.MONTH
     * gives it.
     */
    private int month;
    private int year;
    private String usuario;
    private String anocad;
    private LocalData lc;
    private PrefUtil prefUtil;
    private ProgressBar loading, loadingFin;
    private Spinner spinnermes, spinnerano;
    private RelativeLayout perfil, altSenha, meajuda, logout, rlViewPager, rlFinancas, rlMesAno, rlFin;
    private ArrayAdapter<String> dataAdapterM, dataAdapterA;
    private AgendaFragmentAdapter agendaFragmentAdapter;
    private LinearLayoutManager mLayoutManager;
    public static TodosEventosResponse todosEventosResponse;
    private FoldingCell foldingCell;
    private Dialog alertDialog;
    /**
     * Page index last seen by onPageSelected. A new index below it means a swipe back one month,
     * and one above it means a swipe forward.
     */
    private int lastpage;
    private String anocadastro;
    private int qtano;
    /**
     * Start page and page count passed to ListcalendarFragment.newInstance on every pager rebuild.
     */
    private int qtmesesvisiveis = 0, qtmesesvisiveisprox = 0;
    /**
     * Spinner positions of the month and year last chosen on the agenda panel. Each spinner
     * listener reads the other one's value to rebuild the pager.
     */
    private int  auxmes = 0, auxano = 0;
    /**
     * contmes is added to qtmesesvisiveis when the pager is rebuilt after the first events load.
     */
    private int contmes = 0, contano = 0;
    private int posmes, posano;
    private String busca;
    private boolean financasVisivel=false;
    private TabLayout tabLayoutFin;
    private ViewPager viewPagerFin;
    private ArrayList<Fragment> fragmentsFin = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private CategoriasResponse categoriasResponse;
    /**
     * primeira stays true until the first successful events load has built the pager.
     */
    private boolean primeira = true, continuarconectado;
    /**
     * cont counts the subcategory replies in the current pass, and size is how many requests that
     * pass sent.
     */
    private int cont=0, size=0;
    /**
     * Round number of the finance load. Each subcategory request captures it, so that replies from
     * a superseded round are dropped.
     */
    private int carga = 0;
    /**
     * Categories still waiting for their subcategories. They are consumed from the front as
     * replies arrive in list order.
     */
    private ArrayList<Categorias> categorias = new ArrayList<>();
    private ArrayList<Categorias> cat = new ArrayList<>();
    /**
     * Categories paired with their subcategories, and the matching tab titles in str, both filled
     * in the order of categorias.
     */
    private ArrayList<CategoriasAux> categaux = new ArrayList<>();
    private ArrayList<String> str = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //desloca a tela quando o teclado abre
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // StickyService is started on every create. Calling startService on a service that is
        // already running only delivers another start command.
        Intent intent = new Intent(this, StickyService.class);
        startService(intent);

        prefUtil = new PrefUtil(this.getApplicationContext());
        // LocalData is built around the same PrefUtil instance the activity uses.
        lc = new LocalData(prefUtil);

        // busca is "2" when both view permissions are granted, "0" for A only and "1" for C only.
        // With neither, it stays null. Set before BancoLocal reads it.
        if((prefUtil.getKeyAVizualizar().equals("1") && prefUtil.getKeyCVizualizar().equals("1"))){
            busca = "2";
        }else if (prefUtil.getKeyAVizualizar().equals("1")) {
            busca = "0";
        }else if(prefUtil.getKeyCVizualizar().equals("1")){
            busca = "1";
        }

        // With a network, the BancoLocal task refreshes the local copy in the background. Without
        // one, LocalData.lerPermissoesOff runs instead.
        if(this.verificaConexaoOff()){
          salvarDadosOffline();
        }else{
            lc.lerPermissoesOff();
        }

        // Indefinite snackbar that verificaConexao shows when offline. Its action finishes this
        // screen and restarts it with the same intent, which reruns onCreate and the whole load.
        snackbar = TSnackbar.make(findViewById(R.id.root_agenda), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });

        snackbar.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        agActivity = this;
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        spinnermes = (Spinner) findViewById(R.id.spinnermes);
        spinnerano = (Spinner) findViewById(R.id.spinnerano);
        calendar = (ImageView) findViewById(R.id.calendar_ag);
        loading = (ProgressBar) findViewById(R.id.loading_agenda);
        selec_art = (ImageView) findViewById(R.id.selecart_agenda);
        menu = (ImageView) findViewById(R.id.menu_agenda);
        addEvento = (FloatingActionButton) findViewById(R.id.addAgenda_agenda);
        addCompr = (FloatingActionButton) findViewById(R.id.addCompromisso_agenda);
        fabmenu = (FloatingActionMenu) findViewById(R.id.menu);
        financas = (ImageView) findViewById(R.id.financas_ag);
        rlViewPager = (RelativeLayout) findViewById(R.id.rlViewPager);
        rlFinancas = (RelativeLayout) findViewById(R.id.rlFinancas);
        viewPagerFin = (ViewPager) findViewById(R.id.viewpager_financas);
        tabLayoutFin = (TabLayout) findViewById(R.id.tab_financas);
        loadingFin = (ProgressBar) findViewById(R.id.loading_financas);
        rlMesAno = (RelativeLayout) findViewById(R.id.rlMesAno);
        rlFin = (RelativeLayout) findViewById(R.id.rlFin);

        fabmenu.setMenuButtonColorNormal(Color.parseColor("#019ae8"));
        fabmenu.setMenuButtonColorPressed(Color.parseColor("#019ae8"));
        fabmenu.setClosedOnTouchOutside(true);
        addEvento.setColorNormal(Color.WHITE);
        addCompr.setColorNormal(Color.WHITE);

        // The add menu follows the two insert permissions. Both "1" shows the menu with both
        // buttons, and a single "1" shows only that button. Both "0" hides the whole menu. Any
        // other pair of values leaves the visibility set by the layout.
        if((prefUtil.getKeyAInserir().equals("1")) && (prefUtil.getKeyCInserir().equals("1"))){
            fabmenu.setVisibility(View.VISIBLE);
            addEvento.setVisibility(View.VISIBLE);
            addCompr.setVisibility(View.VISIBLE);
        }else if(prefUtil.getKeyAInserir().equals("1")){
            fabmenu.setVisibility(View.VISIBLE);
            addEvento.setVisibility(View.VISIBLE);
            addCompr.setVisibility(View.GONE);
        }else if(prefUtil.getKeyCInserir().equals("1")){
            fabmenu.setVisibility(View.VISIBLE);
            addEvento.setVisibility(View.GONE);
            addCompr.setVisibility(View.VISIBLE);
        }else if(prefUtil.getKeyAInserir().equals("0") && prefUtil.getKeyCInserir().equals("0")){
            fabmenu.setVisibility(View.GONE);
            addEvento.setVisibility(View.VISIBLE);
            addCompr.setVisibility(View.VISIBLE);
        }

        // extras are read only when no date is saved, so a first launch has to carry the "usuario"
        // and "anocad" extras.
        Bundle extras = this.getIntent().getExtras();
        String d = prefUtil.getKeyDataapp();

        data = new String[3];

        // No saved date means a fresh session, and today becomes the working date. For example, 5
        // March 2021 saves "5/3/2021", because Calendar.MONTH is 0-based and gets +1. Later
        // launches split the saved string back into the same three parts and take the user,
        // registration year and artist from prefUtil.
        if(d == null){
            data[0] = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+"";
            data[1] = (Calendar.getInstance().get(Calendar.MONTH) + 1)+"";
            data[2] = Calendar.getInstance().get(Calendar.YEAR)+"";

            usuario = extras.getString("usuario");
            anocad = extras.getString("anocad");

            artpadrao = this.getIntent().getStringExtra("artpadrao");
            prefUtil.saveDataApp(data[0]+"/"+data[1]+"/"+data[2]);
        }
        else{
            data = prefUtil.getKeyDataapp().split("/");
            usuario = prefUtil.getKeyCodigo();
            anocad = prefUtil.getKeyAnocadastro();
            artpadrao = prefUtil.getKeyCodigoArt();
        }

        // exclusao is a static flag raised by DetalhesActivity. Clearing it before showing the
        // message keeps the message from appearing again on the next create.
        if(DetalhesActivity.exclusao){
            DetalhesActivity.exclusao = false;
            TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_agenda), "", 2000);
            snackbar.setActionTextColor(Color.parseColor("#0086F9"));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.BLACK);
            textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.LEFT);
            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            textView.setSingleLine(false);
            textView.setText("Sucesso! O evento foi removido.");
            snackbar.show();
        }

        // The progress bar runs from 1 to 25 here, and an events reply animates it on to 50, the
        // maximum set here.
        loading.setMax(50);
        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
        anim.setDuration(1000);
        anim.start();

        // The finance button's slot gets a width only when the D view permission is "1". A width
        // of 0 hides it but keeps it in the layout.
        if(prefUtil.getKeyDVizualizar().equals("1")){
            rlFin.getLayoutParams().width = 55;
        }else{
            rlFin.getLayoutParams().width = 0;
        }

        // Must run after the views and the date above are set. It wires every listener and reads
        // data[1] and data[2] to start the first events load.
        RetrofitConverterVerificaAssinatura(usuario);
    }


    /**
     * Loads one month's events and rebuilds the month spinner, the year spinner and the pager
     * around them. Online, it sends mes, ano, artistas, usuario and busca to getTodosEventos, and
     * it rebuilds only for a non-null reply with status "200"; anocad is used only locally.
     * Offline, it rebuilds at once from the same inputs. mes must be a number string from 1 to 12,
     * and anocad a numeric year.
     */
    public void RetrofitConverterTodosEventos(String mes, String ano, String artistas, String usuario, String anocad, String busca){
            if(verificaConexaoOff()){
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(baseurl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                // precisa definir uma interface para configurar os paths
                RetrofitService service = retrofit.create(RetrofitService.class);

                Call<TodosEventosResponse> todosEventosResponseCall = service.getTodosEventos(mes, ano, artistas, usuario, busca);

                // Retrofit delivers these callbacks on the main thread, so they update the views
                // directly.
                todosEventosResponseCall.enqueue(new Callback<TodosEventosResponse>() {
                    @Override
                    public void onResponse(Call<TodosEventosResponse> call, Response<TodosEventosResponse> response) {

                        // Second half of the progress animation. It runs on any reply, including a
                        // null body or a status other than "200".
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                        anim.setDuration(1000);
                        anim.start();

                        // Stored in the static field, which replaces the previous reply even when
                        // the new body is null or not "200".
                        todosEventosResponse = response.body(); // todos eventos response é o corpo da resposta
                        if(todosEventosResponse != null && todosEventosResponse.getStatus().equals("200")){

                            // month and year come from the device clock, not from the request, so
                            // they describe the current month.
                            month = Calendar.getInstance().get(Calendar.MONTH);
                            year = Calendar.getInstance().get(Calendar.YEAR);
                            int mmes = Integer.parseInt(mes);
                            meses = new ArrayList<>();

                            meses.add("Janeiro");
                            meses.add("Fevereiro");
                            meses.add("Março");
                            meses.add("Abril");
                            meses.add("Maio");
                            meses.add("Junho");
                            meses.add("Julho");
                            meses.add("Agosto");
                            meses.add("Setembro");
                            meses.add("Outubro");
                            meses.add("Novembro");
                            meses.add("Dezembro");

                            // A new adapter is built on every load, so the month selection is set
                            // again from mes each time.
                            dataAdapterM = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, meses);
                            spinnermes.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                            dataAdapterM.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            spinnermes.setAdapter(dataAdapterM);
                            // mes is 1-based, so "3" selects index 2, Março.
                            spinnermes.setSelection(mmes-1);
                            spinnermes.setGravity(Gravity.END);

                            anocadastro = anocad;
                            // The year list runs from the registration year to five years past the
                            // current one. With anocad 2019 in 2021, qtano = 2021 - 2019 + 6 = 8
                            // entries, "2019 " through "2026 ".
                            qtano = year - Integer.parseInt(anocadastro) + 6;

                            anos = new ArrayList<>();

                            int ano1, cont = 0, incano;
                            ano1 = Integer.parseInt(anocadastro);
                            incano = ano1;
                            posano = 0;
                            // posano ends as the index of the current year, 2 in the example
                            // above. It stays 0 if that year is not in the list.
                            while(cont < qtano){
                                anos.add(incano+" ");
                                if(incano == year)
                                    posano = cont;
                                cont++;
                                incano++;
                            }

                            dataAdapterA = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, anos);
                            spinnerano.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                            dataAdapterA.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            spinnerano.setAdapter(dataAdapterA);

                            // Selects the entry whose first four characters equal ano. If none
                            // matches, the new adapter's default selection stays.
                            for (int i = 0; i < anos.size(); i++) {
                                if (ano.equals(anos.get(i).toString().substring(0,4))) {
                                    spinnerano.setSelection(i);
                                }
                            }

                            spinnerano.setGravity(Gravity.END);

                            // This counts the months from January of the registration year to
                            // January of the current year, e.g. (2021 - 2019) * 12 = 24.
                            // qtmesesvisiveisprox, the page count, adds 60 months, five years,
                            // ahead. Both values are passed to the new ListcalendarFragment.
                            qtmesesvisiveis = (year - Integer.parseInt(anocadastro))*12;
                            qtmesesvisiveisprox = qtmesesvisiveis + 60;

                            // auxano and auxmes hold the current year's position and the current
                            // 0-based month, not the requested ones. The spinner listeners read
                            // them later.
                            auxano = posano;
                            auxmes = month;

                            // Both branches set trocamesano, for example "3,2021", before building
                            // the one-page adapter. Only loads after the first add contmes to the
                            // start offset.
                            if(primeira){
                                primeira = false;
                                ListcalendarFragment.trocamesano = mmes+","+ano;

                                agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
                                agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis, qtmesesvisiveisprox));
                                viewPager.setAdapter(agendaFragmentAdapter);
                            }else{
                                ListcalendarFragment.trocamesano = mmes+","+ano;

                                agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
                                agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis+contmes, qtmesesvisiveisprox));
                                viewPager.setAdapter(agendaFragmentAdapter);
                            }

                            // lastpage takes the page the new fragment reports, so the next
                            // onPageSelected compares against it.
                            lastpage = ListcalendarFragment.getPage();
                        }

                    }

                    @Override
                    public void onFailure(Call<TodosEventosResponse> call, Throwable t) {
                        // A failed request is only logged. The spinners, the pager and lastpage
                        // keep their previous state.
                        Log.d("TodosEventos", "onFailure: " + t.getMessage());
                    }
                });
            }else{
                // Offline path: no request is sent, so the bar goes from 1 to 50 in one animation,
                // and the rebuild below mirrors the online one.
                ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 50);
                anim.setDuration(1000);
                anim.start();

                month = Calendar.getInstance().get(Calendar.MONTH);
                year = Calendar.getInstance().get(Calendar.YEAR);
                int mmes = Integer.parseInt(mes);
                meses = new ArrayList<>();

                meses.add("Janeiro");
                meses.add("Fevereiro");
                meses.add("Março");
                meses.add("Abril");
                meses.add("Maio");
                meses.add("Junho");
                meses.add("Julho");
                meses.add("Agosto");
                meses.add("Setembro");
                meses.add("Outubro");
                meses.add("Novembro");
                meses.add("Dezembro");

                dataAdapterM = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, meses);
                spinnermes.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                dataAdapterM.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spinnermes.setAdapter(dataAdapterM);
                spinnermes.setSelection(mmes-1);
                spinnermes.setGravity(Gravity.END);

                anocadastro = anocad;
                qtano = year - Integer.parseInt(anocadastro) + 6;

                anos = new ArrayList<>();

                int ano1, cont = 0, incano;
                ano1 = Integer.parseInt(anocadastro);
                incano = ano1;
                posano = 0;
                while(cont < qtano){
                    anos.add(incano+" ");
                    if(incano == year)
                        posano = cont;
                    cont++;
                    incano++;
                }

                dataAdapterA = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, anos);
                spinnerano.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                dataAdapterA.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spinnerano.setAdapter(dataAdapterA);

                for (int i = 0; i < anos.size(); i++) {
                    if (ano.equals(anos.get(i).toString().substring(0,4))) {
                        spinnerano.setSelection(i);
                    }
                }

                spinnerano.setGravity(Gravity.END);

                qtmesesvisiveis = (year - Integer.parseInt(anocadastro))*12;
                qtmesesvisiveisprox = qtmesesvisiveis + 60;

                auxano = posano;
                auxmes = month;

                if(primeira){
                    primeira = false;
                    ListcalendarFragment.trocamesano = mmes+","+ano;

                    agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
                    agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis, qtmesesvisiveisprox));
                    viewPager.setAdapter(agendaFragmentAdapter);
                }else{
                    ListcalendarFragment.trocamesano = mmes+","+ano;

                    agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
                    agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis+contmes, qtmesesvisiveisprox));
                    viewPager.setAdapter(agendaFragmentAdapter);
                }

                // Unlike the online path, lastpage is read on the main thread 2000 ms after
                // setAdapter instead of right after it.
                final Handler handlerList = new Handler();
                handlerList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastpage = ListcalendarFragment.getPage();
                    }
                }, 2000);
            }

    }


    /**
     * Updates conectado from the active network and, when offline, shows the indefinite retry
     * snackbar. It returns nothing, so callers go on with their requests whether or not a network
     * is present.
     */
    public void verificaConexao(){
        ConnectivityManager conectivtyManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null && (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected())) {
            conectado = true;
        } else {
            conectado = false;
        }

        if(!conectado)
            snackbar.show();
    }


    @Override
    public void onPageSelected(int i) {
            if(i != lastpage){
            if(lastpage > i){
                spinnerano.getItemAtPosition(0);
                spinnerano.getSelectedItem();
                int atual = spinnerano.getSelectedItemPosition();
                // A previous year entry exists, so a backward step can wrap. For example, Janeiro
                // at year position 2 becomes Dezembro at position 1.
                if((spinnerano.getSelectedItemPosition()-1) >= 0){
                    int posant = lastpage;
                    if(spinnermes.getSelectedItemPosition() == 0){
                        spinnermes.setSelection(11);
                        spinnerano.setSelection(spinnerano.getSelectedItemPosition() - 1);
                        int ano1 = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        String mes = spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString();
                        int mess = mesnumSpinnerMes(mes);
                        buscaMesAnoviewpager(mess, ano1);

                        String mesano = mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));

                        loading.setMax(50);
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                        anim.setDuration(1000);
                        anim.start();

                        // The saved date keeps today's day with the new month and year, for
                        // example "14/12/2020". onCreate splits it back on the next launch.
                        prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        // Online, this rebuilds the pager again when a "200" reply arrives;
                        // offline, it rebuilds at once. Either way it replaces the pager that
                        // buscaMesAnoviewpager just built.
                        RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                    }else{
                        spinnermes.setSelection(spinnermes.getSelectedItemPosition() - 1);
                        int ano1 = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        String mes = spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString();
                        int mess = mesnumSpinnerMes(mes);
                        buscaMesAnoviewpager(mess, ano1);

                        String mesano = mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));

                        loading.setMax(50);
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                        anim.setDuration(1000);
                        anim.start();

                        prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                    }
                }else {if((spinnermes.getSelectedItemPosition()-1) >= 0) {
                    spinnermes.setSelection(spinnermes.getSelectedItemPosition() - 1);
                    int ano1 = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    String mes = spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString();
                    int mess = mesnumSpinnerMes(mes);
                    buscaMesAnoviewpager(mess, ano1);

                    String mesano = mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));

                    loading.setMax(50);
                    ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                    anim.setDuration(1000);
                    anim.start();

                    prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                } else{
                    int ano1 = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    String mes = spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString();
                    int mess = mesnumSpinnerMes(mes);
                    buscaMesAnoviewpager(mess, ano1);

                    String mesano = mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));

                    loading.setMax(50);
                    ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                    anim.setDuration(1000);
                    anim.start();

                    prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                }}
            }else if(lastpage < i){
                int atual = spinnerano.getSelectedItemPosition();
                // A later year entry exists, so Dezembro can wrap to Janeiro of the next year.
                if((spinnerano.getSelectedItemPosition()+1) < anos.size()){
                    if(spinnermes.getSelectedItemPosition() == 11){
                        spinnermes.setSelection(0);
                        spinnerano.setSelection(spinnerano.getSelectedItemPosition() + 1);
                        int ano1 = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        String mes = spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString();
                        int mess = mesnumSpinnerMes(mes);
                        buscaMesAnoviewpager(mess, ano1);

                        String mesano = mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));

                        loading.setMax(50);
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                        anim.setDuration(1000);
                        anim.start();

                        prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                    }else{
                        spinnermes.setSelection(spinnermes.getSelectedItemPosition() + 1);
                        int ano1 = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        String mes = spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString();
                        int mess = mesnumSpinnerMes(mes);
                        buscaMesAnoviewpager(mess, ano1);

                        String mesano = mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));

                        loading.setMax(50);
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                        anim.setDuration(1000);
                        anim.start();

                        prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                    }
                }else{
                    // On the last year entry the month is not advanced at all. The current month
                    // is rebuilt and reloaded as it is.
                    int ano1 = Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    String mes = spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString();
                    int mess = mesnumSpinnerMes(mes);
                    buscaMesAnoviewpager(mess, ano1);

                    String mesano = mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+Integer.parseInt(spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));

                    loading.setMax(50);
                    ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                    anim.setDuration(1000);
                    anim.start();

                    prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                }
            }
        }
        // Recorded even when i equals lastpage, so a repeated callback for the same page does
        // nothing.
        lastpage = i;
    }

    /**
     * Points trocamesano at the given 1-based month and year, for example "12,2020", then replaces
     * the pager's adapter with a fresh one-fragment adapter. The old adapter is notified first.
     * The new fragment starts at qtmesesvisiveis, without the contmes offset.
     */
    public void buscaMesAno(int mes, int ano){
        ListcalendarFragment.trocamesano = mes+","+ano;

        // Needs an adapter already on the pager, which the first events load sets.
        viewPager.getAdapter().notifyDataSetChanged();

        agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
        agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis, qtmesesvisiveisprox));
        viewPager.setAdapter(agendaFragmentAdapter);
    }

    /**
     * Same rebuild as buscaMesAno but without notifying the old adapter. The swipe handling in
     * onPageSelected uses it.
     */
    public void buscaMesAnoviewpager(int mes, int ano){
        ListcalendarFragment.trocamesano = mes+","+ano;
        agendaFragmentAdapter = new AgendaFragmentAdapter(getSupportFragmentManager());
        agendaFragmentAdapter.addFragment(ListcalendarFragment.newInstance(qtmesesvisiveis, qtmesesvisiveisprox));
        viewPager.setAdapter(agendaFragmentAdapter);
    }

    /**
     * Maps a month name from spinnermes to a number from 1 to 12; for example, "Março" gives 3.
     * Any string not in the switch gives 0.
     */
    public int mesnumSpinnerMes(String mes){
        int mess = 0;
        switch (mes){
            case "Janeiro":
                mess = 1;
                break;
            case "Fevereiro":
                mess = 2;
                break;
            case "Março":
                mess = 3;
                break;
            case "Abril":
                mess = 4;
                break;
            case "Maio":
                mess = 5;
                break;
            case "Junho":
                mess = 6;
                break;
            case "Julho":
                mess = 7;
                break;
            case "Agosto":
                mess = 8;
                break;
            case "Setembro":
                mess = 9;
                break;
            case "Outubro":
                mess = 10;
                break;
            case "Novembro":
                mess = 11;
                break;
            case "Dezembro":
                mess = 12;
                break;
        }
        return mess;
    }

    /**
     * Back presses do nothing here. The body returns without calling super, so the back key does
     * not close this screen.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Before stopping, refreshes the day in the saved date and keeps its month and year. For
     * example, a saved "12/7/2022" and a stop on the 3rd give "3/7/2022". It writes only when the
     * stored connection key is "true", the last check found a network and the subscription was
     * verified.
     */
    @Override
    public void onStop() {
        if(prefUtil.getKeyConectado()!=null){
            int aux = prefUtil.getKeyConectado()==null?0:1;
            int teste = spinnermes.getSelectedItemPosition();

            String data  = prefUtil.getKeyDataapp();
            String[] aux2 = data.split("/");

            if (data!=null && !data.equals("")) {
                if (prefUtil.getKeyConectado() != null && prefUtil.getKeyConectado().equals("true") && conectado && verificadoassinatura) {
                    prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+"/"+aux2[1]+"/"+aux2[2]);
                }
            }
        }

        super.onStop();
    }

    /**
     * On returning to this screen, the agenda panel is reloaded by restarting the whole activity.
     * The finance panel stays in place and only reloads its categories for the selected month and
     * year behind the loading screen.
     */
    public void onRestart(){
        super.onRestart();

        // Shows the retry snackbar if the network went away while the screen was stopped.
        verificaConexao();

        if(rlViewPager.getVisibility() == View.VISIBLE) {
            finish();
            startActivity(getIntent());
        }else {
            loading();

            // busca as categorias com o mês e ano selecionados
                    RetrofitConverterCategorias(prefUtil.getKeyCliente(), artpadrao, ""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()),spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
        }
    }

    /**
     * Opens LoadingActivity over this screen, and destroyLoading closes it. The launch is skipped
     * while this screen is finishing, so no new screen starts on the way out.
     */
    public void loading(){
        if(!this.isFinishing()){

            Intent intent = new Intent(this, LoadingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Closes the screen opened by loading(). When that screen has not run its onCreate yet, it is
     * told to close as soon as it does.
     */
    public void destroyLoading(){
        if (LoadingActivity.getInstance() != null && !LoadingActivity.getInstance().isFinishing()) {
            LoadingActivity.getInstance().finish();
        } else {
            LoadingActivity.fecharAoCriar = true;
        }
    }

    /**
     * Handles the artist picker, started with request code 1. A non-empty "artista" extra becomes
     * the new filter and is saved. Then, when online, the visible panel reloads with it; offline,
     * only the filter change is kept.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if(requestCode == 1){
            if(resultCode == RESULT_OK){
                // The result intent has to carry an "artista" extra. An empty value keeps the
                // current filter.
                if (!(data.getStringExtra("artista").equals(""))) {
                    artpadrao = data.getStringExtra("artista");
                    prefUtil.saveArtPadrao(artpadrao);
                }

                if(this.verificaConexaoOff()) {
                    if(rlFinancas.getVisibility() == View.VISIBLE) {
                        loading();
                        RetrofitConverterCategorias(prefUtil.getKeyCliente(), artpadrao, ""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    }else {
                        loading.setMax(50);
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                        anim.setDuration(1000);
                        anim.start();

                        RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                    }
                }
            }
        }
    }

    /**
     * The SpringMenu callbacks have no behaviour on this screen.
     */
    @Override
    public void onMenuOpen() {
    }

    @Override
    public void onMenuClose() {
    }

    @Override
    public void onProgressUpdate(float progress, boolean opening) {
    }



    /**
     * Last positions seen by the two spinner listeners. A callback for the position already stored
     * triggers no reload.
     */
    private int itemmes;
    private int itemano;


    /**
     * Wires every control on the screen and then checks the subscription. Online,
     * getVerificaAssinatura decides: "300" sends the user to a redirect page after clearing the
     * session, and "200" fetches permissions and, if the agenda panel is shown, loads events for
     * the working date. Offline, the check is skipped and events load at once. The spinner
     * listeners read items that exist only after an events load has filled the adapters.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario){
        itemmes = spinnermes.getSelectedItemPosition();
        spinnermes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Finance panel: reloads the categories for the new month behind the loading
                // screen and hides the tabs until new ones are built. Agenda panel: rebuilds the
                // pager for month i + 1 in the year at auxano, then reloads events for the
                // spinners' month and year.
                if (itemmes != i) {
                    if(rlFinancas.getVisibility() == View.VISIBLE) {
                        loading();
                        tabLayoutFin.setVisibility(View.INVISIBLE);
                        viewPagerFin.setVisibility(View.INVISIBLE);
                        prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        RetrofitConverterCategorias(prefUtil.getKeyCliente(), artpadrao, ""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    }else {
                        auxmes = i;

                        int posant = spinnermes.getSelectedItemPosition();
                        int ano1 = Integer.parseInt(spinnerano.getItemAtPosition(auxano).toString().substring(0,4));
                        // auxmes is 0-based, so Março, at i = 2, becomes month 3.
                        buscaMesAno(auxmes + 1, ano1);

                        loading.setMax(50);
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                        anim.setDuration(1000);
                        anim.start();

                        prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "/" + mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()) + "/" + spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0, 4));
                        RetrofitConverterTodosEventos("" + mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0, 4), artpadrao, usuario, anocad, busca);
                    }
                }
                itemmes = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        itemano = spinnerano.getSelectedItemPosition();
        spinnerano.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same split as the month listener. On the agenda panel, the new year position i
                // is kept in auxano and paired with the month at auxmes.
                if(itemano != i) {
                    if(rlFinancas.getVisibility() == View.VISIBLE) {
                        loading();
                        tabLayoutFin.setVisibility(View.INVISIBLE);
                        viewPagerFin.setVisibility(View.INVISIBLE);
                        prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) +"/"+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString())+"/"+spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                        RetrofitConverterCategorias(prefUtil.getKeyCliente(), artpadrao, ""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    }else {
                        auxano = i;

                        int ano1 = mesnumSpinnerMes(spinnermes.getItemAtPosition(auxmes).toString());
                        buscaMesAno(mesnumSpinnerMes(spinnermes.getItemAtPosition(auxmes).toString()), Integer.parseInt(spinnerano.getItemAtPosition(auxano).toString().substring(0,4)));

                        loading.setMax(50);
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                        anim.setDuration(1000);
                        anim.start();

                        prefUtil.saveDataApp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "/" + mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()) + "/" + spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0, 4));
                        RetrofitConverterTodosEventos("" + mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0, 4), artpadrao, usuario, anocad, busca);
                    }
                }
                itemano = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens CalendarActivity with "mesano" set to the month name, the year entry and the
        // 1-based month joined by "/", for example "Março/2021 /3", since the year entry keeps its
        // trailing space. Offline, a short snackbar refuses the action.
        calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(verificaConexaoOff()) {
                    Intent intent = new Intent(getApplicationContext(), CalendarActivity.class);
                    intent.putExtra("mesano", (spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()) + "/" + spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()) + "/" + (spinnermes.getSelectedItemPosition() + 1));
                    startActivity(intent);
                }else{
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_agenda), "Não é possível realizar esta ação no modo offline", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();
                }
            }
        });

        // Starts the artist picker with the current filter. Its result comes back in
        // onActivityResult under request code 1.
        selec_art.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelecionaartistaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("artpadrao", artpadrao);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                    startActivity(intent);
            }
        });

        // Creating an event or an appointment needs a network. Offline, each button shows the same
        // refusal snackbar and opens nothing.
        addEvento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(verificaConexaoOff()) {
                    Intent intent = new Intent(getApplicationContext(), AdicionarEventoActivity.class);
                    startActivity(intent);
                }else{
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_agenda), "Não é possível realizar esta ação no modo offline", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();
                }
            }
        });

        addCompr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(verificaConexaoOff()) {
                    Intent intent = new Intent(getApplicationContext(), AdicionarCompromissoActivity.class);
                    startActivity(intent);
                }else{
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_agenda), "Não é possível realizar esta ação no modo offline", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();
                }
            }
        });

        financas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // financasVisivel decides the direction of the switch. Offline, the switch is
                // refused and both panels stay as they are.
                if(verificaConexaoOff()){
                    // financasVisivel is true while the finance panel is shown. Each tap swaps the
                    // panels and reloads that panel's data for the selected month and year.
                    if(!financasVisivel) {
                        // Going to finances: the icon becomes the calendar one, the agenda pager
                        // is hidden, and the month-and-year bar is raised. The tabs stay hidden
                        // until the categories load rebuilds them.
                        financas.setImageResource(R.drawable.menucal_icon);
                        financasVisivel = true;
                        rlViewPager.setVisibility(View.INVISIBLE);
                        rlFinancas.setVisibility(View.VISIBLE);
                        rlMesAno.setElevation(8);
                        loading();

                        tabLayoutFin.setVisibility(View.INVISIBLE);
                        viewPagerFin.setVisibility(View.INVISIBLE);

                        RetrofitConverterCategorias(prefUtil.getKeyCliente(), artpadrao, ""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4));
                    }else{
                        // Back to the agenda: reverses those changes and reloads events for the
                        // selected month and year.
                        financas.setImageResource(R.drawable.financas_icon);
                        financasVisivel = false;
                        rlViewPager.setVisibility(View.VISIBLE);
                        rlFinancas.setVisibility(View.INVISIBLE);
                        rlMesAno.setElevation(0);
                        loading.setMax(50);
                        ObjectAnimator anim = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                        anim.setDuration(1000);
                        anim.start();

                        RetrofitConverterTodosEventos(""+mesnumSpinnerMes(spinnermes.getItemAtPosition(spinnermes.getSelectedItemPosition()).toString()), spinnerano.getItemAtPosition(spinnerano.getSelectedItemPosition()).toString().substring(0,4), artpadrao, usuario, anocad, busca);
                    }
                }else{
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_agenda), "Não é possível realizar esta ação no modo offline", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();
                }
            }
        });

        if(verificaConexaoOff()) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // precisa definir uma interface para configurar os paths
            RetrofitService service = retrofit.create(RetrofitService.class);

            Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);

            verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
                @Override
                public void onResponse(Call<VerificaAssinaturaResponse> call, Response<VerificaAssinaturaResponse> response) {

                    final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();

                    // A "300" status clears verificadoassinatura and shows the message. 2000 ms
                    // later it clears the session, finishes this screen and opens the URL from
                    // getRedireciona() in an ACTION_VIEW intent.
                    if (verificaAssinaturaResponse.getStatus().equals("300")) {
                        verificadoassinatura = false;

                        TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_agenda), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(Color.BLACK);
                        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.LEFT);
                        textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        textView.setSingleLine(false);
                        snackbar.show();

                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                prefUtil.clearSession();
                                finish();
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                                startActivity(browserIntent);
                            }
                        }, 2000);
                    }
                    else if(verificaAssinaturaResponse.getStatus().equals("200")){
                        // The permissions request and the events load are sent side by side, and
                        // neither waits for the other.
                        verificadoassinatura = true;
                        RetrofitPermissoes(prefUtil.getKeyGrupo());

                        if(rlViewPager.getVisibility() == View.VISIBLE) {
                            // data[1] is the 1-based month, and only the first four characters of
                            // data[2] are sent as the year.
                            RetrofitConverterTodosEventos(data[1], data[2].substring(0,4), artpadrao, usuario, anocad, busca);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                    // On failure nothing else happens: verificadoassinatura keeps its value and no
                    // events load starts.
                    Log.d("LoginActivity", "onFailure: " + t.getMessage());
                }
            });
        }else{
            // Offline, the subscription counts as verified and events load straight from the
            // working date.
            verificadoassinatura = true;

            RetrofitConverterTodosEventos(data[1], data[2].substring(0,4), artpadrao, usuario, anocad, busca);
        }

    }

    /**
     * Starts a finance load for one client, month, year and artist. A "200" reply opens a new
     * round by incrementing carga, clears the tab data and sends one subcategory request per
     * category; RetrofitConverterSubCategorias builds the tabs once every category has been
     * matched. An empty list, a reply other than "200" or a failure closes the loading screen at
     * once.
     */
    public void RetrofitConverterCategorias(String cliente, String artpadrao, String mes, String ano){
        // This only shows the snackbar when offline. The request below is sent either way.
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // precisa definir uma interface para configurar os paths
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<CategoriasResponse> categoriasResponseCall = service.getCategorias(cliente, mes, ano, artpadrao);

        categoriasResponseCall.enqueue(new Callback<CategoriasResponse>() {
            @Override
            public void onResponse(Call<CategoriasResponse> call, Response<CategoriasResponse> response) {

                categoriasResponse = response.body();

                if(categoriasResponse != null && categoriasResponse.getStatus().equals("200")){
                    // Incrementing carga makes any replies still pending from an earlier round be
                    // ignored when they arrive.
                    carga++;
                    categaux = new ArrayList<>();
                    str = new ArrayList<>();

                        // categorias is consumed from the front by the subcategory replies. size
                        // and cont track the first pass over it.
                        categorias = categoriasResponse.getCategorias();
                        size = categoriasResponse.getCategorias().size();
                        cont=0;

                        for(int i=0;i<categoriasResponse.getCategorias().size();i++) {
                            RetrofitConverterSubCategorias(cliente, mes, ano, artpadrao, categoriasResponse.getCategorias().get(i).getCodigo_cat(), categoriasResponse.getCategorias().get(i).getNome_cat());
                        }
                        // With no categories no subcategory reply will come, so the loading screen
                        // closes here.
                        if(size == 0)
                            destroyLoading();
                } else {
                    destroyLoading();
                }
            }

            @Override
            public void onFailure(Call<CategoriasResponse> call, Throwable t) {
                Log.d("CategoriasActivity", "onFailure: " + t.getMessage());
                destroyLoading();
            }
        });

    }

    /**
     * Fetches the subcategories of one category for the ordered build of the finance tabs. A reply
     * is stored only when its category name equals the head of categorias; it is then added to
     * categaux and str and the head is removed, so the tabs follow the server's order. After size
     * replies in a pass, unmatched categories are requested again. Example: categories A, B, C
     * answered in the order B, A, C store only A, and the next pass requests B and C.
     */
    public void RetrofitConverterSubCategorias(String cliente, String mes, String ano, String artpadrao, String categoria, String nome){
        verificaConexao();
        // Round this request belongs to. It is compared with carga when the reply arrives.
        final int rodadaReq = carga;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // precisa definir uma interface para configurar os paths
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<SubcategoriasResponse> subcategoriasResponseCall = service.getSubcategorias(cliente, mes, ano, artpadrao, categoria);

        subcategoriasResponseCall.enqueue(new Callback<SubcategoriasResponse>() {
            @Override
            public void onResponse(Call<SubcategoriasResponse> call, Response<SubcategoriasResponse> response) {

                final SubcategoriasResponse subcategoriasResponse = response.body();
                // Replies of an earlier load are ignored.
                if (rodadaReq != carga) return;

                if(subcategoriasResponse != null && subcategoriasResponse.getStatus().equals("200")){

                    if (categorias!=null) {
                        if (categorias.size()>0) {
                            // A reply that arrives out of list order is not stored, but it still
                            // counts toward cont.
                            if (nome.equals(categorias.get(0).getNome_cat())) {
                                categaux.add(new CategoriasAux(subcategoriasResponse, categorias.get(0), categorias.get(0).getCodigo_cat()));
                                if(nome!=null)
                                    str.add(nome);
                                categorias.remove(0);
                            }
                        }
                    }

                    cont++;

                    // A pass ends when all size requests have answered. Leftover categories start
                    // a new pass, with cont reset and size set to their count.
                    if(cont == size){
                        if(categorias.size() > 0) {
                            cont = 0;
                            size = categorias.size();

                            for(int i=0;i<categorias.size();i++) {
                                RetrofitConverterSubCategorias(cliente, mes, ano, artpadrao, categorias.get(i).getCodigo_cat(), categorias.get(i).getNome_cat());
                            }
                        }
                    }
                    // Every category is matched. One tab is built per entry, the offscreen limit
                    // of categaux.size() keeps every page loaded, the tabs are shown, and the
                    // loading screen closes 2000 ms later.
                    if(categorias.size()==0) {

                        viewPagerFin.setOffscreenPageLimit(categaux.size());
                        // str supplies the tab titles in the same order as categaux.
                        adapterFin = new TabsFinancasAdapter(getSupportFragmentManager(), categaux, categaux.size(), str);

                        viewPagerFin.setAdapter(adapterFin);
                        tabLayoutFin.setupWithViewPager(viewPagerFin);
                        tabLayoutFin.setVisibility(View.VISIBLE);
                        viewPagerFin.setVisibility(View.VISIBLE);

                        final Handler handlerTabs = new Handler();
                        handlerTabs.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                destroyLoading();
                            }
                        }, 2000);
                    }
                } else {
                    // A reply without "200" ends this load and closes the loading screen.
                    carga++;
                    destroyLoading();
                }
            }

            @Override
            public void onFailure(Call<SubcategoriasResponse> call, Throwable t) {
                Log.d("SubCategoriasActivity", "onFailure: " + t.getMessage());
                // Only the first failure of the current round increments carga and closes the
                // loading screen. Later replies of that round are then ignored.
                if (rodadaReq == carga) {
                    carga++;
                    destroyLoading();
                }
            }
        });
    }

    /**
     * Fetches the permissions of one user group and stores them with prefUtil.savePermissoes. Only
     * a non-null "200" reply is saved; otherwise the stored permissions stay as they were. On
     * failure it only logs.
     */
    public void RetrofitPermissoes (String grupo){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // precisa definir uma interface para configurar os paths
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<PermissoesResponse> permissoesResponseCall = service.getPermissoes(grupo);

        permissoesResponseCall.enqueue(new Callback<PermissoesResponse>() {
            @Override
            public void onResponse(Call<PermissoesResponse> call, Response<PermissoesResponse> response) {

                PermissoesResponse permissoesResponse = response.body();

                if(permissoesResponse != null && permissoesResponse.getStatus().equals("200")){

                    // A reply with no expense list gets a list holding one Desp with all five
                    // fields set to "0", so the saved object carries one.
                    if(permissoesResponse.getPermissoes().getDespesas()==null) {
                        Desp desp = new Desp("0","0","0","0","0");
                        ArrayList<Desp> despesa = new ArrayList<>();

                        despesa.add(desp);
                        permissoesResponse.getPermissoes().setDespesas(despesa);
                    }
                    prefUtil.savePermissoes(permissoesResponse);
                }

            }

            @Override
            public void onFailure(Call<PermissoesResponse> call, Throwable t) {
                Log.d("PermissoesResponse", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Background refresh of the local store, started from onCreate only when a network is present.
     * doInBackground makes three LocalData calls, then enqueues the yearly events request and
     * returns null without waiting for it. Retrofit delivers the reply later on the main thread.
     */
    private class BancoLocal extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] objects) {

            // Today as yyyy-MM-dd. For example, "2021-03-05" gives ano "2021" and mes "03"; the
            // month is zero-padded, unlike the month strings the spinners produce.
            Date date = new Date();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = dateFormat.format(date);
            String[] aux = strDate.split("-");
            final String mes = aux[1];
            final String ano = aux[0];

            // This LocalData belongs to the task and is separate from the activity's lc field. The
            // callback below uses it too.
            LocalData lc = new LocalData(prefUtil);
            lc.buscaPermissoes(getApplicationContext());
            lc.buscaArtistasOff();
            lc.buscaEventos(mes, ano);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // precisa definir uma interface para configurar os paths
            RetrofitService service = retrofit.create(RetrofitService.class);

            // Requests the events of the whole year for the stored user code with busca. No month
            // or artist filter is sent.
            Call<TodosEventosResponse> todosEventosResponseCall = service.getTodosEventosOff(ano, prefUtil.getKeyCodigo(), busca);

            todosEventosResponseCall.enqueue(new Callback<TodosEventosResponse>() {
                @Override
                public void onResponse(Call<TodosEventosResponse> call, Response<TodosEventosResponse> response) {

                    TodosEventosResponse todosEventosResponse = response.body(); // todos eventos response é o corpo da resposta
                    if(todosEventosResponse != null && todosEventosResponse.getStatus().equals("200")){

                        // A "200" reply is passed to LocalData for the current month, then to
                        // getAllDetalhes along with today's date.
                        lc.buscaEventosOff(ano, mes, todosEventosResponse);
                        lc.getAllDetalhes(strDate, ano, mes, todosEventosResponse);
                        System.out.println("FIM");
                    }

                }

                @Override
                public void onFailure(Call<TodosEventosResponse> call, Throwable t) {
                    Log.d("TodosEventos", "onFailure: " + t.getMessage());
                }
            });

            return null;
        }
    }

    /**
     * Runs BancoLocal. AsyncTask.execute must be called from the main thread, which is where
     * onCreate calls this method.
     */
    private void salvarDadosOffline(){

        BancoLocal banco = new BancoLocal();
        Log.i("AsyncTask", "AsyncTask senado chamado Thread: " + Thread.currentThread().getName());

        banco.execute();

    }

    /**
     * Checks the active network and returns whether it is both available and connected, and copies
     * the result into the conectado field. It shows no snackbar, so each caller chooses its own
     * offline handling, usually a short refusal message.
     */
    public boolean verificaConexaoOff(){
        boolean conectado;
        ConnectivityManager conectivtyManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null && (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected())) {
            conectado = true;
            this.conectado = true;
        } else {
            conectado = false;
            this.conectado = false;
        }

        return conectado;
    }

}
