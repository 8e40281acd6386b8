/*
 * Lets the user browse and search a list of artists, checking the stored user's subscription
 * before loading them. onCreate builds a top snackbar for lost connection, reads the "artpadrao"
 * extra and starts the first half of a progress animation. It then calls
 * RetrofitConverterVerificaAssinatura. When online, a status of "300" shows a notice, clears the
 * session and opens the returned redirect address, and a status of "200" continues to
 * RetrofitTodosArtistas. When offline, it skips the check and goes straight to
 * RetrofitTodosArtistas. Both loading paths fill `lista`, bind a RecyclerArtAdapter, attach a name
 * filter to the search view and make toolbar navigation return `codart` as the "artista" result.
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
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.BancoLocal.LocalData;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Login.ArtistaPadrao;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.util.ListaArtClickListener;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.ralronex.agendaoficial.util.RecyclerArtAdapter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity passes itself to the adapter as the row click listener, through the
 * `listaArtClickListener` field.
 */
public class SelecionaartistaActivity extends AppCompatActivity implements ListaArtClickListener {

    private String baseurl;
    private MaterialSearchView searchView;
    private RecyclerView listaartpadrao;
    private RecyclerArtAdapter artAdapter;
    /**
     * Holds the full, unfiltered artist list; search filtering always reads from it, and each load
     * replaces it with a new list rather than clearing it.
     */
    private List<ArtistaPadrao> lista;
    private Toolbar toolbar;
    private LinearLayoutManager mLayoutManager;
    /**
     * Value of the "artpadrao" intent extra, handed unchanged to every adapter this activity
     * creates.
     */
    private String artpadrao;
    private ProgressBar loading;
    private ListaArtClickListener listaArtClickListener;
    /**
     * Written by both connectivity checks; holds the result of the most recent check.
     */
    private boolean conectado;
    private TSnackbar snackbar;
    private PrefUtil prefUtil;
    /**
     * Static, so its value is shared by every instance and outlives this activity; toolbar
     * navigation sends its current value back, which is the empty string unless something assigns
     * it.
     */
    public static String codart = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecionaartista);

        baseurl = RetrofitService.BASE_URL;
        lista = new ArrayList<>();
        artpadrao = "";
        // Clears fullscreen mode so the toolbar and status bar stay visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar_selecart);
        listaartpadrao = (RecyclerView) findViewById(R.id.listaartpadrao);
        loading = (ProgressBar) findViewById(R.id.loading_selecart);

        setSupportActionBar(toolbar);
        listaArtClickListener = this;

        // Indefinite duration means the bar stays until its action is tapped; in this class only
        // verificaConexao shows it.
        snackbar = TSnackbar
                .make(findViewById(R.id.container),
                        "Sem conexão com a internet.",
                        TSnackbar.LENGTH_INDEFINITE);

        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing and relaunching with the same intent reruns onCreate, so the
                // subscription check and the artist load repeat from the start.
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

        // Precondition: the launching intent must carry extras, because getExtras returns null
        // when there are none and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        artpadrao = bundle.getString("artpadrao");
        LocalData parcelable = bundle.getParcelable("localdata");

        prefUtil = new PrefUtil(getApplicationContext());

        // With a maximum of 50, the animation to 25 fills half the bar, and the online artist
        // response later animates from 25 to 50.
        loading.setMax(50);
        ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
        animation.setDuration(1000);
        animation.start();

        // Start of the load chain; the stored user code is used both for the subscription check
        // and for fetching artists.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());
    }

    /**
     * verificaConexaoOff returns true when a network is connected, so the first branch is the
     * online path and the else branch reads cached artists.
     */
    public void RetrofitTodosArtistas(String usuario) {
        if (verificaConexaoOff()) {
            // Each call builds a new Retrofit instance with a Gson converter against the base URL.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            final RetrofitService service = retrofit.create(RetrofitService.class);

            Call<ArtistaTodosResponse> artistaTodosResponseCall = service.getArtistas(usuario);

            // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
            // main thread, so they can touch views directly.
            artistaTodosResponseCall.enqueue(new Callback<ArtistaTodosResponse>() {
                @Override
                public void onResponse(Call<ArtistaTodosResponse> call, Response<ArtistaTodosResponse> response) {
                    ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                    animation.setDuration(1000);
                    animation.start();
                    final ArtistaTodosResponse artistaTodosResponse = response.body();
                    // The list is built only for a non-null body with status "200"; any other
                    // reply leaves the screen without an adapter, and only the progress animation
                    // runs.
                    if (artistaTodosResponse != null && "200".equals(artistaTodosResponse.getStatus())) {
                        searchView.setVoiceSearch(false);
                        searchView.setTextColor(Color.WHITE);
                        searchView.setCursorDrawable(R.drawable.color_cursor_white);
                        searchView.setBackIcon(getResources().getDrawable(R.drawable.search_icon));
                        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                // Case-insensitive substring match on the name. For example, "ana"
                                // keeps "Mariana" and "ANA Paula", and empty text keeps every
                                // artist because contains("") is true.
                                String userInput = newText.toLowerCase();
                                ArrayList<ArtistaPadrao> newList = new ArrayList<ArtistaPadrao>();
                                for (int x = 0; x < lista.size(); x++) {
                                    if (lista.get(x).getNome_art().toLowerCase().contains(userInput)) {
                                        newList.add(lista.get(x));
                                    }
                                }
                                // The listener is registered before artAdapter is assigned a few
                                // lines below, but it only runs on later text changes, after the
                                // adapter exists.
                                artAdapter.setFilter(newList);
                                return true;
                            }
                        });

                        // Replaces the field itself; the filter reads the field at call time, so
                        // it searches this new list.
                        lista = new ArrayList<>();

                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        listaartpadrao.setLayoutManager(mLayoutManager);

                        for (int x = 0; x < artistaTodosResponse.getArtistas().size(); x++) {
                            // Artists without a code are skipped. For example, 5 returned artists,
                            // one with a null code, give 4 rows.
                            if (artistaTodosResponse.getArtistas().get(x).getCodigo_art() != null) {
                                lista.add(new ArtistaPadrao(artistaTodosResponse.getArtistas().get(x).getCodigo_art(), artistaTodosResponse.getArtistas().get(x).getNome_art(), artistaTodosResponse.getArtistas().get(x).getCor()));
                            }
                        }
                        artAdapter = new RecyclerArtAdapter(getApplicationContext(), lista, listaArtClickListener, artpadrao);
                        listaartpadrao.setAdapter(artAdapter);

                        // Navigation returns RESULT_OK with `codart` under "artista"; the target
                        // class in the intent doesn't matter here, because setResult only delivers
                        // the data to the caller.
                        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getApplicationContext(), AgendaActivity.class);
                                intent.putExtra("artista", codart);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ArtistaTodosResponse> call, Throwable t) {
                    // Failure is only logged; the bar stays at 25 and no list is shown.
                    Log.d("ArtistaTodos", "onFailure: " + t.getMessage());
                }
            });
        }
        else{
            // Offline path: artists come from LocalData built over the same preferences, and the
            // code assumes lerArtistasOff returns a non-null response with a list.
            final LocalData lc = new LocalData(prefUtil);
            // With no network request to wait for, a single animation fills the bar from 1 to 50.
            ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 50);
            animation.setDuration(1000);
            animation.start();
            final ArtistaTodosResponse artistaTodosResponse = lc.lerArtistasOff();

            searchView.setVoiceSearch(false);
            searchView.setTextColor(Color.WHITE);
            searchView.setCursorDrawable(R.drawable.color_cursor_white);
            searchView.setBackIcon(getResources().getDrawable(R.drawable.search_icon));
            searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    String userInput = newText.toLowerCase();
                    ArrayList<ArtistaPadrao> newList = new ArrayList<ArtistaPadrao>();
                    for (int x = 0; x < lista.size(); x++) {
                        if (lista.get(x).getNome_art().toLowerCase().contains(userInput)) {
                            newList.add(lista.get(x));
                        }
                    }
                    artAdapter.setFilter(newList);
                    return true;
                }
            });

            lista = new ArrayList<>();

            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            listaartpadrao.setLayoutManager(mLayoutManager);

            // Same filtering rule as the online path: entries with a null code are left out.
            for (int x = 0; x < artistaTodosResponse.getArtistas().size(); x++) {
                if (artistaTodosResponse.getArtistas().get(x).getCodigo_art() != null) {
                    lista.add(new ArtistaPadrao(artistaTodosResponse.getArtistas().get(x).getCodigo_art(), artistaTodosResponse.getArtistas().get(x).getNome_art(), artistaTodosResponse.getArtistas().get(x).getCor()));
                }
            }
            artAdapter = new RecyclerArtAdapter(getApplicationContext(), lista, listaArtClickListener, artpadrao);
            listaartpadrao.setAdapter(artAdapter);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), AgendaActivity.class);
                    intent.putExtra("artista", codart);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Linking the search view to the inflated action item lets that menu item open and close the
     * search.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }

    /**
     * super is not called, so Back never leaves the activity; it only closes an open search, and
     * leaving goes through toolbar navigation.
     */
    @Override
    public void onBackPressed() {
        if(searchView.isSearchOpen()){
            searchView.closeSearch();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handle voice results
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            // Only the first recognition result is used, and only when it is non-empty; it is
            // placed in the search field without submitting.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }

        } else {
            // Any other request, or a cancelled voice search, goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void ListaArtClickListener(View v, int position) {

    }

    /**
     * When online, statuses other than "200" and "300" do nothing further, so no artists load;
     * when offline, the subscription check is skipped.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario){
        if(verificaConexaoOff()) {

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
                    if (verificaAssinaturaResponse.getStatus().equals("300")) {
                        final TSnackbar snackbar = TSnackbar
                                .make(findViewById(R.id.container),
                                        "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.",
                                        2000);
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(Color.BLACK);
                        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.LEFT);
                        // The multi-line flag and setSingleLine(false) let the long notice wrap
                        // instead of being cut to one line.
                        textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        textView.setSingleLine(false);
                        snackbar.show();

                        // Created inside a main-thread callback, so the delayed runnable also runs
                        // on the main thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // The session is cleared before the task (the agenda below too)
                                // closes and the browser opens the redirect address sent in the
                                // response.
                                prefUtil.clearSession();
                                finishAffinity();
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                                startActivity(browserIntent);
                            }
                        }, 2000);
                    }
                    else if(verificaAssinaturaResponse.getStatus().equals("200")){
                        // An active subscription continues to the server load of artists.
                        RetrofitTodosArtistas(prefUtil.getKeyCodigo());
                    }
                }

                @Override
                public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                    // A failed check is only logged, and artists are not loaded in this case.
                    Log.d("LoginActivity", "onFailure: " + t.getMessage());
                }
            });
        }
        else{
            // Without a network the check cannot run, so the cached artists are loaded directly.
            RetrofitTodosArtistas(prefUtil.getKeyCodigo());
        }
    }

    /**
     * Same connectivity test as verificaConexaoOff, but it returns nothing and instead shows the
     * "Sem conexão" snackbar when offline.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager or no active network both count as offline.
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            // The network must be both available and connected; available alone is treated as
            // offline.
            if(conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            }
            else {
                conectado = false;
            }
        }
        else{
            conectado = false;
        }

        if(conectado == false){
            snackbar.show();
        }
    }

    /**
     * Returns true only when the active network is available and connected, stores the same value
     * in `conectado`, and shows no UI.
     */
    public boolean verificaConexaoOff() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if(conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
                return true;
            }
            else {
                conectado = false;
                return false;
            }
        }
        else{
            conectado = false;
            return false;
        }
    }
}
