/*
 * Shows the details of one agenda entry, picked by intent extras, as tabs in a ViewPager. onCreate
 * sets which floating action buttons appear from tipo and the PrefUtil permission flags, then
 * calls RetrofitConverterVerificaAssinatura. On status "200", or when offline, that method
 * dispatches on tipo and the detail permission to one of three loaders. Each loader wires the
 * buttons, gets data from the server or from LocalData, and gives the pager a TabsAdapter; agenda
 * tabs start as a full list that removeFragment prunes per view permission. Deletion passes
 * through CustomAlertDialog, whose positive callback picks the endpoint by dialog identifier.
 */
package com.ralronex.agendaoficial;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.BancoLocal.LocalData;
import com.ralronex.agendaoficial.Detalhes.ContratanteFragment;
import com.ralronex.agendaoficial.Detalhes.ContratoNFFragment;
import com.ralronex.agendaoficial.Detalhes.DetalhesFragment;
import com.ralronex.agendaoficial.Detalhes.FinancasFragment;
import com.ralronex.agendaoficial.Detalhes.FormapagFragment;
import com.ralronex.agendaoficial.Detalhes.LogisticaFragment;
import com.ralronex.agendaoficial.Detalhes.LogsFragment;
import com.ralronex.agendaoficial.Detalhes.ObservacoesFragment;
import com.ralronex.agendaoficial.Detalhes.ProducaoFragment;
import com.ralronex.agendaoficial.Detalhes.ResponsabilidadeFragment;
import com.ralronex.agendaoficial.Detalhes.VendedorFragment;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.FragDetalhes;
import com.ralronex.agendaoficial.ExcluirClasses.ExcluirAgendaResponse;
import com.ralronex.agendaoficial.ExcluirClasses.ExcluirCompromissoResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.util.CustomAlertDialog;
import com.ralronex.agendaoficial.util.DialogClickInterface;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.ralronex.agendaoficial.util.TabsAdapter;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jpeng.jpspringmenu.MenuListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements three listener interfaces. The AppBarLayout offset callback swaps the expanded header
 * for the compact title bar, the confirm dialog callbacks drive deletion, and the MenuListener
 * callbacks have empty bodies. Instance fields hold views and intent extras for one screen, while
 * cod_ev, exclusao and detalhesActivity are static and therefore shared by every instance of the
 * activity.
 */
public class DetalhesActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, MenuListener,
        DialogClickInterface{

    /**
     * Copied from RetrofitService.BASE_URL when the activity is constructed; every Retrofit
     * builder in this class uses it as the base address of its endpoints.
     */
    private String baseurl = RetrofitService.BASE_URL;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Filled in onCreate: artista, data, nome_evento, cod_art and tipo come from intent extras,
     * and cod_usu comes from the user code in PrefUtil. tipo selects the branch throughout: "0"
     * and "1" use the agenda loader and agenda delete, "2" uses the compromisso ones. A missing
     * tipo extra makes the first tipo.equals call throw NullPointerException.
     */
    private String artista,data,nome_evento,cod_usu,cod_art,tipo;
    /**
     * Static, so a newer DetalhesActivity overwrites the value seen by an older one.
     * onClickPositiveButton reads this field, not a loader parameter, when it sends a delete
     * request.
     */
    private static String cod_ev;
    /**
     * Result of splitting data on "-". Index 1 is passed on as mes and index 2 as ano, so data
     * needs at least three dash-separated parts. For a value shaped like "dd-mm-yyyy", dataaux[1]
     * is the mm part and dataaux[2] the yyyy part.
     */
    private String[] dataaux;
    private PrefUtil prefUtil;

    private ProgressBar loading;
    private RelativeLayout rltoolbar;
    private TextView evento_detalhes,evento,data_detalhes,artista_detalhes;

    private ImageView menu, sair, menuTool, sairTool;

    private AppBarLayout appbarLayout;
    /**
     * Total scroll range of the app bar. It is read in onCreate, where it can still be 0 because
     * layout has not run yet, so onOffsetChanged reads it again while it is 0.
     */
    private int mMaxScrollSize;
    /**
     * Scroll percentage at which the expanded header gives way to the compact title bar; see
     * onOffsetChanged.
     */
    private int PERCENTAGE_TO_ANIMATE = 20;

    private Toolbar title;

    private FloatingActionMenu fabmenu;
    private FloatingActionButton sobreevento, editar, excluir;

    /**
     * Set false in onCreate and true only after a delete request returns status "200". Because it
     * is public and static, its value stays readable after this activity finishes.
     */
    public static boolean exclusao = false;

    /**
     * Indefinite "no connection" bar, built once in onCreate and shown by verificaConexao; its
     * action restarts the activity.
     */
    private TSnackbar snackbar;
    /**
     * Last connectivity result, written by both verificaConexao and verificaConexaoOff.
     */
    private boolean conectado;

    /**
     * Agenda tabs in display order, each a fragment paired with its title. Every loader replaces
     * this list with a new one, and removeFragment deletes entries by title before the list
     * reaches TabsAdapter.
     */
    private ArrayList<FragDetalhes> fragments = new ArrayList<>();

    /**
     * Most recent instance, assigned in onCreate and returned by getInstance; null until the first
     * onCreate runs.
     */
    public static DetalhesActivity detalhesActivity;


    /**
     * Builds the screen in a fixed order: views and styling first, then the extras and
     * permission-based button visibility, then the first half of the progress animation, and
     * finally the subscription check that starts data loading. The loaders rely on every view
     * field having been looked up here before they attach listeners or adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhes);

        // Published before anything else, so getInstance returns this activity as soon as it is
        // being created.
        detalhesActivity = this;

        // Finishing and then starting the same intent reruns onCreate, so tapping "Novamente"
        // repeats the whole connectivity check and data load with the original extras.
        snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Clears full-screen mode so the status bar shows on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
        viewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        appbarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);

        menu = (ImageView) findViewById(R.id.menu_detalhes);
        sair = (ImageView) findViewById(R.id.sair_detalhes);
        menuTool = (ImageView) findViewById(R.id.menutool_detalhes);
        sairTool = (ImageView) findViewById(R.id.sairtool_detalhes);

        rltoolbar = (RelativeLayout) findViewById(R.id.rltoolbarDetalhes);
        evento = (TextView) findViewById(R.id.evento);
        data_detalhes = (TextView) findViewById(R.id.data_detalhes);
        artista_detalhes = (TextView) findViewById(R.id.artista_detalhes);
        evento_detalhes = (TextView) findViewById(R.id.evento_detalhes);
        loading = (ProgressBar) findViewById(R.id.loading_detalhes);
        // Compact title bar that onOffsetChanged shows once the app bar has collapsed past the
        // threshold, hiding rltoolbar in its place.
        title = (Toolbar) findViewById(R.id.materialup_title_container);

        fabmenu = (FloatingActionMenu) findViewById(R.id.fabmenu_detalhes);
        sobreevento = (FloatingActionButton) findViewById(R.id.addSobreEvento_detalhes);
        editar = (FloatingActionButton) findViewById(R.id.editSobreEvento_detalhes);
        excluir = (FloatingActionButton) findViewById(R.id.excSobreEvento_detalhes);

        // The pressed and normal colors are the same, and tapping outside the expanded menu closes
        // it.
        fabmenu.setMenuButtonColorNormal(Color.parseColor("#019ae8"));
        fabmenu.setMenuButtonColorPressed(Color.parseColor("#019ae8"));
        fabmenu.setClosedOnTouchOutside(true);
        sobreevento.setColorNormal(Color.WHITE);
        editar.setColorNormal(Color.WHITE);
        excluir.setColorNormal(Color.WHITE);

        // The mMaxScrollSize read here may be 0 before the first layout pass; onOffsetChanged
        // covers that case.
        appbarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();
        prefUtil = new PrefUtil(getApplicationContext());
        // Each extra is read with getStringExtra and can be null. data and tipo are dereferenced
        // later (split and equals), so the screen that starts this activity must supply both.
        artista = getIntent().getStringExtra("artista");
        data = getIntent().getStringExtra("data");
        nome_evento = getIntent().getStringExtra("nome_evento");
        cod_art = getIntent().getStringExtra("cod_art");
        // The user code comes from stored preferences, not from the intent, so it belongs to
        // whoever is logged in when the screen opens.
        cod_usu = prefUtil.getKeyCodigo();
        tipo = getIntent().getStringExtra("tipo");
        // Overwrites the static field, replacing any code an earlier instance stored.
        cod_ev = getIntent().getStringExtra("cod_ev");

        data_detalhes.setText(data);
        artista_detalhes.setText(artista);
        evento_detalhes.setText(nome_evento);
        evento.setText(nome_evento);

        // Rules for tipo "0": the menu appears when any of the alter, delete or insert flags is
        // not "0", and each button then appears only for flag "1". Example: alter "1", delete "0",
        // insert "0" shows the menu with only the edit button. All three set to "0" hides the
        // whole menu.
        if (tipo.equals("0")) {
            if (!prefUtil.getKeyAAlterar().equals("0") || !prefUtil.getKeyAExcluir().equals("0") || !prefUtil.getKeyFInserir().equals("0")) {
                fabmenu.setVisibility(View.VISIBLE);
                if (prefUtil.getKeyFInserir().equals("1")) {
                    sobreevento.setVisibility(View.VISIBLE);
                } else {
                    sobreevento.setVisibility(View.GONE);
                }
                if (prefUtil.getKeyAAlterar().equals("1")) {
                    editar.setVisibility(View.VISIBLE);
                } else {
                    editar.setVisibility(View.GONE);
                }
                if (prefUtil.getKeyAExcluir().equals("1")) {
                    excluir.setVisibility(View.VISIBLE);
                } else {
                    excluir.setVisibility(View.GONE);
                }
            } else {
                fabmenu.setVisibility(View.GONE);
            }
        } else if (tipo.equals("1")) {
            // tipo "1" never offers the "sobre evento" button; edit and delete follow the same
            // alter and delete flags as tipo "0". When one of them is not "0", fabmenu keeps its
            // visibility from the layout, since this branch never sets it to VISIBLE.
            sobreevento.setVisibility(View.GONE);
            if (!prefUtil.getKeyAAlterar().equals("0") || !prefUtil.getKeyAExcluir().equals("0")) {
                if (prefUtil.getKeyAAlterar().equals("1")) {
                    editar.setVisibility(View.VISIBLE);
                } else {
                    editar.setVisibility(View.GONE);
                }
                if (prefUtil.getKeyAExcluir().equals("1")) {
                    excluir.setVisibility(View.VISIBLE);
                } else {
                    excluir.setVisibility(View.GONE);
                }
            } else {
                fabmenu.setVisibility(View.GONE);
            }
        } else if (tipo.equals("2")) {
            sobreevento.setVisibility(View.GONE);
            if (!prefUtil.getKeyCAlterar().equals("0") || !prefUtil.getKeyCExcluir().equals("0")) {
                if (prefUtil.getKeyCAlterar().equals("1")) {
                    editar.setVisibility(View.VISIBLE);
                } else {
                    editar.setVisibility(View.GONE);
                }
                if (prefUtil.getKeyCExcluir().equals("1")) {
                    excluir.setVisibility(View.VISIBLE);
                } else {
                    excluir.setVisibility(View.GONE);
                }
            } else {
                fabmenu.setVisibility(View.GONE);
            }
        }

        // Reset on each opening, so the flag is true only after a delete performed by this
        // instance.
        exclusao = false;

        // The bar fills in two halves. It goes from 1 to 25 here over 1000 ms, and from 25 to 50
        // once a loader gets or reads its data, so 50 is the finished state.
        loading.setMax(50);
        // The property name "Progress" makes the animator drive ProgressBar.setProgress.
        ObjectAnimator animator = ObjectAnimator.ofInt(loading,"Progress",1,25);
        animator.setDuration(1000);
        animator.start();

        // Every data load goes through this call. Nothing is fetched until the subscription check
        // passes or the device is found offline.
        RetrofitConverterVerificaAssinatura(cod_usu);

    }

    /**
     * Loader for agenda entries (tipo "0" or "1"). It first attaches listeners to the header and
     * action buttons, which capture evento, mes, ano and artista for later clicks. It then fills
     * the tabs: online it requests getDadosEvento and builds them one second after the response
     * arrives; offline it reads the cached DetalhesResponse from LocalData and builds them at
     * once. Both paths prune the fragment list by the same permission rules before it reaches
     * TabsAdapter.
     */
    public void RetrofitConverterDadosEvento(final String evento, final String usuario, final String tipo,
                                             final String mes, final String ano, final String artista, final String artpadrao){

        // There are two pairs of menu and exit icons, one pair with the Tool suffix. Both icons of
        // a pair get the same action, so either one works.
        sair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sairTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens MenuLeftActivity on top of this one. If this activity is stopped meanwhile,
        // returning to it runs onRestart, which reloads the screen.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                startActivity(intent);
            }
        });

        menuTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                startActivity(intent);
            }
        });

        // Opens SobreEventoActivity with the event code, month, year and artist code, but only
        // when connected. Offline, the tap shows a two-second bar instead.
        sobreevento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verificaConexaoOff()) {
                    Intent intent = new Intent(getApplicationContext(), SobreEventoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("evento", evento);
                    bundle.putString("mes",mes);
                    bundle.putString("ano",ano);
                    bundle.putString("artista",artista);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Built on each tap with a fixed 2000 ms duration. Left gravity, the
                    // multi-line input type and setSingleLine(false) let the longer message wrap
                    // instead of being cut to one line.
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Não é possível realizar esta ação no modo offline", 2000);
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

        // Edit also needs a connection. It passes the event code under the "codigoevento" key to
        // AdicionarEventoActivity.
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verificaConexaoOff()) {
                    Intent intent = new Intent(getApplicationContext(), AdicionarEventoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("codigoevento", evento);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Não é possível realizar esta ação no modo offline", 2000);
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

        // Identifier 0 tells onClickPositiveButton to call the agenda delete endpoint; the dialog
        // only opens when connected.
        excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verificaConexaoOff()) {
                    CustomAlertDialog.getInstance().showConfirmDialog("Confirmação Exclusão",
                            "Você deseja realmente excluir este evento?", "Confirmar", "Cancela",
                            DetalhesActivity.this, 0);}
                    else {
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Não é possível realizar esta ação no modo offline", 2000);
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

        // Connectivity is checked once here, and the branch taken decides whether the data comes
        // from the server or from LocalData.
        if (verificaConexaoOff()) {

            // Both converters are registered with Gson first; Retrofit consults factories in the
            // order they were added.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create()).build();
            RetrofitService service = retrofit.create(RetrofitService.class);
            // mes and ano come from the split date, artista from the cod_art extra and artpadrao
            // from the artist code in preferences.
            Call<DetalhesResponse> detalhesResponseCall = service.getDadosEvento(evento, usuario, tipo,
                    mes, ano, artista, artpadrao);
            detalhesResponseCall.enqueue(new Callback<DetalhesResponse>() {
                @Override
                public void onResponse(Call<DetalhesResponse> call, final Response<DetalhesResponse> response) {
                    // Second half of the progress bar, started as soon as any response arrives and
                    // before its status is checked.
                    ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                    animator.setDuration(1000);
                    animator.start();

                    // The Handler binds to the main thread, where Retrofit on Android delivers its
                    // callbacks. The tabs are built after 1000 ms, the length of the progress
                    // animation, so the bar finishes before the pager fills.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            DetalhesResponse detalhesResponse = response.body();
                            // A null body or a status other than "200" leaves the pager without an
                            // adapter, though the progress bar still ends at 50.
                            if (detalhesResponse != null && detalhesResponse.getStatus().equals("200")) {

                                // Full agenda set of 11 tabs in a fixed order. The branches below
                                // remove tabs by title, so later tabs move forward but keep their
                                // relative order.
                                fragments = new ArrayList<FragDetalhes>();

                                // ContratanteFragment and LogsFragment also take a compromisso
                                // response; here they get a new empty DetalhesCompromissoResponse,
                                // since this path has only agenda data.
                                fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                                fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                                fragments.add(new FragDetalhes(VendedorFragment.newInstance(detalhesResponse, tipo), "Vendedor"));
                                fragments.add(new FragDetalhes(LogisticaFragment.newInstance(detalhesResponse, tipo), "Logistica"));
                                fragments.add(new FragDetalhes(FormapagFragment.newInstance(detalhesResponse, tipo), "Forma de Pagamento"));
                                fragments.add(new FragDetalhes(FinancasFragment.newInstance(detalhesResponse, tipo), "Finanças"));
                                fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(detalhesResponse, tipo), "Contrato e Nota Fiscal"));
                                fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(detalhesResponse, tipo), "Observações"));
                                fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(detalhesResponse, tipo), "Responsabilidade"));
                                fragments.add(new FragDetalhes(ProducaoFragment.newInstance(detalhesResponse, tipo), "Produção"));
                                fragments.add(new FragDetalhes(LogsFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));

                                // Pruning rules: an F flag other than "1" drops "Forma de
                                // Pagamento" and "Finanças", a Con flag other than "1" drops
                                // "Contrato e Nota Fiscal", an L flag other than "1" drops
                                // "Logistica", and a null vendor drops "Vendedor". The count given
                                // to TabsAdapter is 11 minus the tabs dropped. Example: vendor
                                // present, F "1", Con "0", L "0" removes Logistica and the
                                // contract tab, which leaves 9.
                                if (detalhesResponse.getDados().getVendedor() != null) {
                                    // With a vendor present, a tipo other than "0" or "1" sets no
                                    // adapter.
                                    if (tipo.equals("0") || tipo.equals("1")) {
                                        if (prefUtil.getKeyFVizualizar().equals("1")) {
                                            if (prefUtil.getKeyConVizualizar().equals("1")) {
                                                prefUtil.getKeyLVizualizar();
                                                if (prefUtil.getKeyLVizualizar().equals("1")) {
                                                    // No tab is removed, so the count is the full 11.
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 11, fragments));
                                                } else {
                                                    removeFragment("Logistica");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 10, fragments));
                                                }
                                            } else {
                                                if (prefUtil.getKeyLVizualizar().equals("1")) {
                                                    removeFragment("Contrato e Nota Fiscal");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 10, fragments));
                                                } else {
                                                    removeFragment("Logistica");
                                                    removeFragment("Contrato e Nota Fiscal");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                                                }
                                            }
                                        } else {
                                            // Without the finance view flag both payment tabs go;
                                            // with Con and L both "1" that leaves 11 - 2 = 9.
                                            if (prefUtil.getKeyConVizualizar().equals("1")) {
                                                if (prefUtil.getKeyLVizualizar().equals("1")) {
                                                    removeFragment("Forma de Pagamento");
                                                    removeFragment("Finanças");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                                                } else {
                                                    removeFragment("Logistica");
                                                    removeFragment("Forma de Pagamento");
                                                    removeFragment("Finanças");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                                                }
                                            } else {
                                                if (prefUtil.getKeyLVizualizar().equals("1")) {
                                                    removeFragment("Forma de Pagamento");
                                                    removeFragment("Finanças");
                                                    removeFragment("Contrato e Nota Fiscal");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                                                } else {
                                                    removeFragment("Logistica");
                                                    removeFragment("Forma de Pagamento");
                                                    removeFragment("Finanças");
                                                    removeFragment("Contrato e Nota Fiscal");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 7, fragments));
                                                }
                                            }
                                        }
                                    }
                                } else if (detalhesResponse.getDados().getVendedor() == null) {
                                    if (tipo.equals("0") || tipo.equals("1")) {
                                        if (prefUtil.getKeyFVizualizar().equals("1")) {
                                            if (prefUtil.getKeyConVizualizar().equals("1")) {
                                                if (prefUtil.getKeyLVizualizar().equals("1")) {
                                                    removeFragment("Vendedor");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 10, fragments));
                                                } else {
                                                    removeFragment("Vendedor");
                                                    removeFragment("Logistica");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                                                }
                                            } else {
                                                if (prefUtil.getKeyLVizualizar().equals("1")) {
                                                    removeFragment("Vendedor");
                                                    removeFragment("Contrato e Nota Fiscal");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                                                } else {
                                                    removeFragment("Vendedor");
                                                    removeFragment("Logistica");
                                                    removeFragment("Contrato e Nota Fiscal");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                                                }
                                            }
                                        } else {
                                            if (prefUtil.getKeyConVizualizar().equals("1")) {
                                                if (prefUtil.getKeyLVizualizar().equals("1")) {
                                                    removeFragment("Vendedor");
                                                    removeFragment("Forma de Pagamento");
                                                    removeFragment("Finanças");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                                                } else {
                                                    removeFragment("Vendedor");
                                                    removeFragment("Logistica");
                                                    removeFragment("Forma de Pagamento");
                                                    removeFragment("Finanças");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 7, fragments));
                                                }
                                            } else {
                                                if (prefUtil.getKeyLVizualizar().equals("1")) {
                                                    removeFragment("Vendedor");
                                                    removeFragment("Forma de Pagamento");
                                                    removeFragment("Finanças");
                                                    removeFragment("Contrato e Nota Fiscal");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 7, fragments));
                                                } else {
                                                    removeFragment("Vendedor");
                                                    removeFragment("Logistica");
                                                    removeFragment("Forma de Pagamento");
                                                    removeFragment("Finanças");
                                                    removeFragment("Contrato e Nota Fiscal");
                                                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 6, fragments));
                                                }
                                            }
                                        }
                                    } else {
                                        // For any other tipo with no vendor, a separate 9-tab list
                                        // is built without "Vendedor" and "Logistica", and no
                                        // permission pruning is applied.
                                        fragments = new ArrayList<FragDetalhes>();

                                        fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                                        fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                                        fragments.add(new FragDetalhes(FormapagFragment.newInstance(detalhesResponse, tipo), "Forma de Pagamento"));
                                        fragments.add(new FragDetalhes(FinancasFragment.newInstance(detalhesResponse, tipo), "Finanças"));
                                        fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(detalhesResponse, tipo), "Contrato e Nota Fiscal"));
                                        fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(detalhesResponse, tipo), "Observações"));
                                        fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(detalhesResponse, tipo), "Responsabilidade"));
                                        fragments.add(new FragDetalhes(ProducaoFragment.newInstance(detalhesResponse, tipo), "Produção"));
                                        fragments.add(new FragDetalhes(LogsFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));

                                        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                                    }
                                }
                                // Runs whenever the status is "200", even when no branch above set
                                // an adapter.
                                tabLayout.setupWithViewPager(viewPager);
                            }
                        }
                    }, 1000);
                }

                // A network or parsing failure is only logged. The progress bar stays at 25 and no
                // tabs appear.
                @Override
                public void onFailure(Call<DetalhesResponse> call, Throwable t) {
                    Log.d("DetalhesActivity", "onFailure: " + t.getMessage());

                }
            });
        } else {
            // Offline path: the bar completes right away, and the cached details are read
            // synchronously, with no one-second delay.
            ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
            animator.setDuration(1000);
            animator.start();

            LocalData lc = new LocalData(prefUtil);
            // Looks up the stored details by the event code passed to this loader.
            DetalhesResponse detalhesResponse = lc.lerDetalhesOff(evento);

            // Same 11-tab list and pruning rules as the online branch, applied to the cached
            // response.
            fragments = new ArrayList<FragDetalhes>();

            fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
            fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
            fragments.add(new FragDetalhes(VendedorFragment.newInstance(detalhesResponse, tipo), "Vendedor"));
            fragments.add(new FragDetalhes(LogisticaFragment.newInstance(detalhesResponse, tipo), "Logistica"));
            fragments.add(new FragDetalhes(FormapagFragment.newInstance(detalhesResponse, tipo), "Forma de Pagamento"));
            fragments.add(new FragDetalhes(FinancasFragment.newInstance(detalhesResponse, tipo), "Finanças"));
            fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(detalhesResponse, tipo), "Contrato e Nota Fiscal"));
            fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(detalhesResponse, tipo), "Observações"));
            fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(detalhesResponse, tipo), "Responsabilidade"));
            fragments.add(new FragDetalhes(ProducaoFragment.newInstance(detalhesResponse, tipo), "Produção"));
            fragments.add(new FragDetalhes(LogsFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));

            // A cached response without data sets no adapter, though tabLayout is still attached
            // to the pager below.
            if (detalhesResponse.getDados() != null) {

            if (detalhesResponse.getDados().getVendedor() != null) {
                if (tipo.equals("0") || tipo.equals("1")) {
                    if (prefUtil.getKeyFVizualizar().equals("1")) {
                        if (prefUtil.getKeyConVizualizar().equals("1")) {
                            prefUtil.getKeyLVizualizar();
                            if (prefUtil.getKeyLVizualizar().equals("1")) {
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 11, fragments));
                            } else {
                                removeFragment("Logistica");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 10, fragments));
                            }
                        } else {
                            if (prefUtil.getKeyLVizualizar().equals("1")) {
                                removeFragment("Contrato e Nota Fiscal");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 10, fragments));
                            } else {
                                removeFragment("Logistica");
                                removeFragment("Contrato e Nota Fiscal");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                            }
                        }
                    } else {
                        if (prefUtil.getKeyConVizualizar().equals("1")) {
                            if (prefUtil.getKeyLVizualizar().equals("1")) {
                                removeFragment("Forma de Pagamento");
                                removeFragment("Finanças");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                            } else {
                                removeFragment("Logistica");
                                removeFragment("Forma de Pagamento");
                                removeFragment("Finanças");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                            }
                        } else {
                            if (prefUtil.getKeyLVizualizar().equals("1")) {
                                removeFragment("Forma de Pagamento");
                                removeFragment("Finanças");
                                removeFragment("Contrato e Nota Fiscal");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                            } else {
                                removeFragment("Logistica");
                                removeFragment("Forma de Pagamento");
                                removeFragment("Finanças");
                                removeFragment("Contrato e Nota Fiscal");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 7, fragments));
                            }
                        }
                    }
                }
            } else if (detalhesResponse.getDados().getVendedor() == null) {
                if (tipo.equals("0") || tipo.equals("1")) {
                    if (prefUtil.getKeyFVizualizar().equals("1")) {
                        if (prefUtil.getKeyConVizualizar().equals("1")) {
                            if (prefUtil.getKeyLVizualizar().equals("1")) {
                                removeFragment("Vendedor");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 10, fragments));
                            } else {
                                removeFragment("Vendedor");
                                removeFragment("Logistica");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                            }
                        } else {
                            if (prefUtil.getKeyLVizualizar().equals("1")) {
                                removeFragment("Vendedor");
                                removeFragment("Contrato e Nota Fiscal");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                            } else {
                                removeFragment("Vendedor");
                                removeFragment("Logistica");
                                removeFragment("Contrato e Nota Fiscal");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                            }
                        }
                    } else {
                        if (prefUtil.getKeyConVizualizar().equals("1")) {
                            if (prefUtil.getKeyLVizualizar().equals("1")) {
                                removeFragment("Vendedor");
                                removeFragment("Forma de Pagamento");
                                removeFragment("Finanças");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 8, fragments));
                            } else {
                                removeFragment("Vendedor");
                                removeFragment("Logistica");
                                removeFragment("Forma de Pagamento");
                                removeFragment("Finanças");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 7, fragments));
                            }
                        } else {
                            if (prefUtil.getKeyLVizualizar().equals("1")) {
                                removeFragment("Vendedor");
                                removeFragment("Forma de Pagamento");
                                removeFragment("Finanças");
                                removeFragment("Contrato e Nota Fiscal");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 7, fragments));
                            } else {
                                removeFragment("Vendedor");
                                removeFragment("Logistica");
                                removeFragment("Forma de Pagamento");
                                removeFragment("Finanças");
                                removeFragment("Contrato e Nota Fiscal");
                                viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 6, fragments));
                            }
                        }
                    }
                } else {
                    // Same 9-tab list as the online branch for a tipo outside "0" and "1".
                    fragments = new ArrayList<FragDetalhes>();

                    fragments.add(new FragDetalhes(DetalhesFragment.newInstance(detalhesResponse, tipo), "Detalhes"));
                    fragments.add(new FragDetalhes(ContratanteFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Contratante"));
                    fragments.add(new FragDetalhes(FormapagFragment.newInstance(detalhesResponse, tipo), "Forma de Pagamento"));
                    fragments.add(new FragDetalhes(FinancasFragment.newInstance(detalhesResponse, tipo), "Finanças"));
                    fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(detalhesResponse, tipo), "Contrato e Nota Fiscal"));
                    fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(detalhesResponse, tipo), "Observações"));
                    fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(detalhesResponse, tipo), "Responsabilidade"));
                    fragments.add(new FragDetalhes(ProducaoFragment.newInstance(detalhesResponse, tipo), "Produção"));
                    fragments.add(new FragDetalhes(LogsFragment.newInstance(detalhesResponse, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));

                    viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesResponse, tipo, 9, fragments));
                }
            }
            }
            // Attached in every offline case, whether or not an adapter was set.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Loader for compromisso entries (tipo "2"). It wires the buttons like the agenda loader,
     * except that "sobre evento" gets no listener here, edit opens AdicionarCompromissoActivity
     * and delete uses dialog identifier 1. Data comes from getDadosEventoCompromisso online or
     * lerDetalhesComOff offline, and always feeds the four-tab TabsAdapter constructor, which
     * takes no fragment list.
     */
    public void RetrofitConverterDadosEventoCompromisso(final String evento, final String usuario, final String tipo){

        sair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sairTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                startActivity(intent);
            }
        });

        menuTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                startActivity(intent);
            }
        });

        // Passes the event code under the same "codigoevento" key as the agenda edit, but to
        // AdicionarCompromissoActivity.
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AdicionarCompromissoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("codigoevento", evento);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Identifier 1 routes the positive answer to RetrofitConverterExcluirCompromisso.
        excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAlertDialog.getInstance().showConfirmDialog("Confirmação Exclusão",
                        "Você deseja realmente excluir este evento?", "Confirmar", "Cancelar",
                        DetalhesActivity.this, 1);
            }
        });

        // Same online or offline split as in the agenda loader.
        if (verificaConexaoOff()) {
            // Only the Gson converter is registered for this call.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RetrofitService service = retrofit.create(RetrofitService.class);
            Call<DetalhesCompromissoResponse> detalhesResponseCall = service.getDadosEventoCompromisso(evento, usuario, tipo);
            detalhesResponseCall.enqueue(new Callback<DetalhesCompromissoResponse>() {
                @Override
                public void onResponse(Call<DetalhesCompromissoResponse> call, Response<DetalhesCompromissoResponse> response) {

                    // Unlike the agenda loader, the adapter below is set right away, while the
                    // second half of the progress animation is still running.
                    ObjectAnimator animator = ObjectAnimator.ofInt(loading,"Progress",25,50);
                    animator.setDuration(1000);
                    animator.start();

                    DetalhesCompromissoResponse detalhesCompromissoResponse = response.body();
                    // A null body or a non-"200" status leaves the pager empty.
                    if(detalhesCompromissoResponse != null && detalhesCompromissoResponse.getStatus().equals("200")) {
                        // This constructor takes the compromisso response and a count of 4, with
                        // no fragments list.
                        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesCompromissoResponse, tipo, 4));
                        tabLayout.setupWithViewPager(viewPager);
                    }
                }

                @Override
                public void onFailure(Call<DetalhesCompromissoResponse> call, Throwable t) {
                    // Failure is only logged, and no tabs appear.
                    Log.d("DetalhesActivity", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // Offline, the cached compromisso details are read by event code and shown at once;
            // this branch does not advance the progress bar.
            LocalData lc = new LocalData(prefUtil);

            DetalhesCompromissoResponse detalhesCompromissoResponse = lc.lerDetalhesComOff(evento);
            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), detalhesCompromissoResponse, tipo, 4));
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Sends the agenda delete request for the given user, client and event codes. verificaConexao
     * returns nothing: it only updates conectado and may show the no-connection bar, and the
     * request is enqueued either way. Success closes the screen, and any other outcome leaves it
     * open.
     */
    public void RetrofitConverterExcluirAgenda(String usuario, String cliente, String evento){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        // Arguments go in the order user code, client code, event code, as onClickPositiveButton
        // supplies them.
        Call<ExcluirAgendaResponse> excluirAgendaResponseCall = service.getExcluirAgenda(usuario, cliente, evento);
        excluirAgendaResponseCall.enqueue(new Callback<ExcluirAgendaResponse>() {
            @Override
            public void onResponse(Call<ExcluirAgendaResponse> call, Response<ExcluirAgendaResponse> response) {
                ExcluirAgendaResponse excluirAgendaResponse = response.body();
                // The flag is set before finish, so it is already true when the activity closes.
                if(excluirAgendaResponse != null && excluirAgendaResponse.getStatus().equals("200")) {
                    DetalhesActivity.exclusao = true;
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ExcluirAgendaResponse> call, Throwable t) {
                // Network failures are logged, and the screen stays open.
                Log.d("DetalhesActivity","onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Compromisso counterpart of RetrofitConverterExcluirAgenda. It calls getExcluirCompromisso
     * with the same arguments and handles success the same way.
     */
    public void RetrofitConverterExcluirCompromisso(String usuario, String cliente, String evento){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<ExcluirCompromissoResponse> excluirCompromissoResponseCall = service.getExcluirCompromisso(usuario, cliente, evento);
        excluirCompromissoResponseCall.enqueue(new Callback<ExcluirCompromissoResponse>() {
            @Override
            public void onResponse(Call<ExcluirCompromissoResponse> call, Response<ExcluirCompromissoResponse> response) {
                ExcluirCompromissoResponse excluirCompromissoResponse = response.body();
                if(excluirCompromissoResponse != null && excluirCompromissoResponse.getStatus().equals("200")) {
                    DetalhesActivity.exclusao = true;
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ExcluirCompromissoResponse> call, Throwable t) {
                Log.d("DetalhesActivity","onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Swaps between the expanded header (rltoolbar) and the compact title bar as the app bar
     * collapses, based on the percentage scrolled.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The value stored in onCreate can be 0 before layout, so it is read again here until a
        // nonzero range is found.
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();

        // verticalOffset is 0 when the bar is expanded and grows negative as it collapses, hence
        // the absolute value. Multiplying before dividing keeps integer precision. Example: range
        // 200 and offset -50 give 50 * 100 / 200 = 25.
        int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                / mMaxScrollSize;

        // At 25, which is above 20, the header hides and the title shows.
        if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE) {
            rltoolbar.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }

        // Both checks include 20, so at exactly 20 both blocks run and this one wins. Offset -40
        // with range 200 gives 20 and leaves the header visible.
        if (currentScrollPercentage <= PERCENTAGE_TO_ANIMATE) {
            rltoolbar.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        }
    }

    /**
     * Gate for all loading. Online, it asks getVerificaAssinatura about the user's subscription
     * and loads details only on status "200"; offline, it skips the check and loads straight away.
     * The load dispatches on tipo: "0" and "1" go to RetrofitConverterDadosEvento when the A
     * detail flag is "1", and "2" goes to RetrofitConverterDadosEventoCompromisso when the C
     * detail flag is "1". Otherwise emptyDetalhesAgenda builds the tabs without data.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario){
        if (verificaConexaoOff()) {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
            RetrofitService service = retrofit.create(RetrofitService.class);
            Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);
            verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
                @Override
                public void onResponse(Call<VerificaAssinaturaResponse> call, Response<VerificaAssinaturaResponse> response) {
                    // Declared final so the delayed Runnable below can read the redirect address.
                    final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();
                    // Status "300" shows the notice, waits 2000 ms (the notice's length), clears
                    // the session, closes the task (the agenda below too) and opens the redirect
                    // address from the response in a browser. Only "200" goes on to load details.
                    // Any other status loads nothing.
                    if (verificaAssinaturaResponse.getStatus().equals("300")) {
                        TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(Color.BLACK);
                        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.LEFT);
                        textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        textView.setSingleLine(false);
                        snackbar.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                prefUtil.clearSession();
                                finishAffinity();
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                                startActivity(browserIntent);
                            }
                        }, 2000);
                    } else if (verificaAssinaturaResponse.getStatus().equals("200")) {
                        // Split here because both the full loader and emptyDetalhesAgenda need mes
                        // and ano.
                        dataaux = data.split("-");

                        if (tipo.equals("0") || tipo.equals("1")) {
                            if (prefUtil.getKeyADetalhar().equals("1")) {
                                // The artist code from preferences goes as the last argument,
                                // after the entry's own cod_art.
                                RetrofitConverterDadosEvento(cod_ev, cod_usu, tipo, dataaux[1], dataaux[2], cod_art, prefUtil.getKeyCodigoArt());
                            } else {
                                // Without the detail permission the tabs are built with no data,
                                // but mes, ano and artista are still passed for the "sobre evento"
                                // button.
                                emptyDetalhesAgenda(cod_ev, cod_usu, tipo, dataaux[1], dataaux[2], cod_art);
                            }
                        } else if (tipo.equals("2")) {
                            if (prefUtil.getKeyCDetalhar().equals("1")) {
                                RetrofitConverterDadosEventoCompromisso(cod_ev, cod_usu, tipo);
                            } else {
                                // emptyDetalhesAgenda also handles tipo "2", where it sets the
                                // four-tab compromisso adapter with null data.
                                emptyDetalhesAgenda(cod_ev, cod_usu, tipo, dataaux[1], dataaux[2], cod_art);
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                    // On failure nothing loads: the bar stays at 25 and no tabs appear.
                    Log.d("LoginActivity", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // Offline, the subscription check is skipped and the same dispatch runs right away, so
            // the loaders take their LocalData paths.
            dataaux = data.split("-");

            if (tipo.equals("0") || tipo.equals("1")) {
                if (prefUtil.getKeyADetalhar().equals("1")) {
                    RetrofitConverterDadosEvento(cod_ev, cod_usu, tipo, dataaux[1], dataaux[2], cod_art, prefUtil.getKeyCodigoArt());
                } else {
                    emptyDetalhesAgenda(cod_ev, cod_usu, tipo, dataaux[1], dataaux[2], cod_art);
                }
            } else if (tipo.equals("2")) {
                if (prefUtil.getKeyCDetalhar().equals("1")) {
                    RetrofitConverterDadosEventoCompromisso(cod_ev, cod_usu, tipo);
                } else {
                    emptyDetalhesAgenda(cod_ev, cod_usu, tipo, dataaux[1], dataaux[2], cod_art);
                }
            }

        }

    }


    /**
     * Stores the connectivity result in conectado and shows the indefinite no-connection bar when
     * offline; it returns nothing. The device counts as connected only when an active network
     * exists, is available and is connected. A null ConnectivityManager or no active network
     * counts as offline.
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

        if (!conectado) {
            snackbar.show();
        }
    }

    /**
     * MenuListener callbacks. Their bodies are empty, so these events cause no action on this
     * screen.
     */
    @Override
    public void onMenuOpen() {

    }

    @Override
    public void onMenuClose() {

    }

    @Override
    public void onProgressUpdate(float v, boolean b) {

    }

    /**
     * Every return after the activity was stopped, for example back from MenuLeftActivity or an
     * edit screen, finishes it and starts the same intent again. onCreate then reruns and the
     * details are fetched again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /**
     * Identifier 0 (agenda dialog) and 1 (compromisso dialog) choose the endpoint, and any other
     * identifier does nothing. The user and client codes come from preferences and the event code
     * from the static cod_ev.
     */
    @Override
    public void onClickPositiveButton(DialogInterface pDialog, int pDialogIntefier) {
        if(pDialogIntefier==0){
            RetrofitConverterExcluirAgenda(prefUtil.getKeyCodigo(), prefUtil.getKeyCliente(), cod_ev);
        } else if (pDialogIntefier==1) {
            RetrofitConverterExcluirCompromisso(prefUtil.getKeyCodigo(), prefUtil.getKeyCliente(), cod_ev);
        }
    }

    /**
     * Cancel only closes the dialog; no request is sent.
     */
    @Override
    public void onClickNegativeButton(DialogInterface pDialog, int pDialogIntefier) {
            pDialog.dismiss();
    }

    /**
     * Empty and without a super call, so the system back button does not close this screen; the
     * exit icons call finish instead.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns the static instance from the latest onCreate, or null if none has run. Nothing here
     * clears it when the activity finishes.
     */
    public static DetalhesActivity getInstance(){
        return detalhesActivity;
    }

    /**
     * Used when the user lacks the detail permission: it builds the tabs with null data, then
     * wires the buttons. For "0" and "1" it makes ten fragments, the agenda set without
     * "Logistica", with no permission pruning; for "2" it sets the four-tab compromisso adapter.
     * Unlike the two loaders, edit and delete pick their target from tipo: "2" opens
     * AdicionarCompromissoActivity and uses dialog identifier 1, and anything else opens
     * AdicionarEventoActivity and uses 0.
     */
    public void emptyDetalhesAgenda(final String evento, final String usuario, final String tipo, final String mes, final String ano, final String artista){
        // The bar completes right away, since nothing is fetched.
        ObjectAnimator animator = ObjectAnimator.ofInt(loading,"Progress",25,50);
        animator.setDuration(1000);
        animator.start();

        if (tipo.equals("0") || tipo.equals("1")) {

            fragments = new ArrayList<FragDetalhes>();

            fragments.add(new FragDetalhes(DetalhesFragment.newInstance(null, tipo), "Detalhes"));
            fragments.add(new FragDetalhes(ContratanteFragment.newInstance(null, new DetalhesCompromissoResponse(), tipo), "Contratante"));
            fragments.add(new FragDetalhes(VendedorFragment.newInstance(null, tipo), "Vendedor"));
            fragments.add(new FragDetalhes(FormapagFragment.newInstance(null, tipo), "Forma de Pagamento"));
            fragments.add(new FragDetalhes(FinancasFragment.newInstance(null, tipo), "Finanças"));
            fragments.add(new FragDetalhes(ContratoNFFragment.newInstance(null, tipo), "Contrato e Nota Fiscal"));
            fragments.add(new FragDetalhes(ObservacoesFragment.newInstance(null, tipo), "Observações"));
            fragments.add(new FragDetalhes(ResponsabilidadeFragment.newInstance(null, tipo), "Responsabilidade"));
            fragments.add(new FragDetalhes(ProducaoFragment.newInstance(null, tipo), "Produção"));
            fragments.add(new FragDetalhes(LogsFragment.newInstance(null, new DetalhesCompromissoResponse(), tipo), "Log de Ações"));

            // Count 10 matches the ten fragments just added.
            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), null, tipo, 10, fragments));
            tabLayout.setupWithViewPager(viewPager);

        } else if (tipo.equals("2")) {
            // No fragment list is given, and the adapter gets null as its response.
            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), null, tipo, 4));
            tabLayout.setupWithViewPager(viewPager);

        }

        // Here listeners are attached after the adapter is set; the two loaders attach them first.
        sair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sairTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                startActivity(intent);
            }
        });

        menuTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                startActivity(intent);
            }
        });

        // Works only when connected, like the agenda loader's "sobre evento" button, using the
        // arguments passed to this method.
        sobreevento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verificaConexaoOff()) {
                Intent intent = new Intent(getApplicationContext(), SobreEventoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("evento", evento);
                bundle.putString("mes",mes);
                bundle.putString("ano",ano);
                bundle.putString("artista",artista);
                intent.putExtras(bundle);
                startActivity(intent);
                } else {
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Não é possível realizar esta ação no modo offline", 2000);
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

        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verificaConexaoOff()) {
                // The target screen depends on tipo, so this single listener serves both entry
                // kinds.
                Intent intent = new Intent(getApplicationContext(), tipo.equals("2") ? AdicionarCompromissoActivity.class : AdicionarEventoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("codigoevento", evento);
                intent.putExtras(bundle);
                startActivity(intent);
                } else {
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Não é possível realizar esta ação no modo offline", 2000);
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

        excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verificaConexaoOff()) {
                // tipo "2" maps to identifier 1 and everything else to 0, matching
                // onClickPositiveButton.
                CustomAlertDialog.getInstance().showConfirmDialog("Confirmação Exclusão",
                        "Você deseja realmente excluir este evento?", "Confirmar", "Cancela",
                        DetalhesActivity.this, tipo.equals("2") ? 1 : 0);
                } else {
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_detalhes), "Não é possível realizar esta ação no modo offline", 2000);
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


    }

    /**
     * Linear scan of fragments that removes each entry whose title equals the argument; an unknown
     * title leaves the list unchanged. Titles in every list built here are distinct, so one call
     * removes at most one entry and the others keep their order. The loaders call it before
     * creating TabsAdapter, and the counts they pass assume these removals are already done.
     */
    public void removeFragment(String title){
        for(int i = 0; i < fragments.size(); i++){
            fragments.get(i).getTitle();
            if(fragments.get(i).getTitle().equals(title)){
                fragments.remove(i);
            }
        }
    }

    /**
     * Runs the same test as verificaConexao but shows nothing and returns the result: true only
     * when an active network exists and is both available and connected. Every online or offline
     * branch in this class calls it, and it also updates conectado.
     */
    public boolean verificaConexaoOff(){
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

        return conectado;
    }
}
