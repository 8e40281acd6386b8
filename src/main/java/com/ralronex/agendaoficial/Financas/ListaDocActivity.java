/*
 * Shows the payment proofs attached to one expense and lets the user delete one of them. On start
 * it checks the network, then asks the server for the account's subscription status. A "300"
 * answer clears the session and opens the returned address in a browser. A "200" answer fills the
 * list from the parcelable model and sets up the close, add and remove buttons. Removal runs
 * through the confirmation dialog callback, which picks the selected row, and then a second
 * request whose answer drives the progress bar and the list update.
 */
package com.ralronex.agendaoficial.Financas;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.FinancasClasse.Comprovante;
import com.ralronex.agendaoficial.FinancasClasse.Model;
import com.ralronex.agendaoficial.FinancasClasse.RecyclerComprovanteAdapter;
import com.ralronex.agendaoficial.FinancasClasse.RemoverResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.CustomAlertDialog;
import com.ralronex.agendaoficial.util.DialogClickInterface;
import com.ralronex.agendaoficial.util.PrefUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Receives the confirmation dialog's button clicks through DialogClickInterface; dialog id 0 is
 * the delete confirmation.
 */
public class ListaDocActivity extends AppCompatActivity implements DialogClickInterface {

    private ImageView sair;
    private RecyclerView listadoc;
    /**
     * These views are held in static fields, so they refer to the views of the most recently
     * created instance of this screen and can be read without an instance.
     */
    public static Toolbar toolbarselec;
    public static Toolbar toolbar;
    public static ImageView voltar;
    public static ImageView remover;
    private RecyclerComprovanteAdapter adapter;
    private Model model;
    private PrefUtil prefUtil;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows shown by the adapter. It is rebuilt in the "200" branch of the subscription check, and
     * its indexes are the adapter positions used for removal.
     */
    private ArrayList<Comprovante> lista = new ArrayList<>();
    public static ImageView add;
    public static ProgressBar loading;
    private String baseurl = RetrofitService.BASE_URL;
    /**
     * Indefinite snackbar that verificaConexao shows whenever no network is connected; it must
     * exist before the first check runs.
     */
    private TSnackbar snackbarinternet;
    /**
     * Result of the latest connectivity check; it only decides whether the snackbar is shown.
     */
    private boolean conectado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_doc);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Built before verificaConexao runs at the end of this block, because that method shows
        // it.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_listacomprovantes), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts the screen with the same intent, so the "model" extra is
                // delivered again.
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

        prefUtil = new PrefUtil(getApplicationContext());

        // The caller must pass the expense as the "model" parcelable extra; everything listed
        // below is derived from it.
        model = getIntent().getExtras().getParcelable("model");
        sair = findViewById(R.id.close_listadoc);
        listadoc = findViewById(R.id.listadocumentos);
        toolbarselec = findViewById(R.id.toolbar_selecao);
        toolbar = findViewById(R.id.toolbar_title);
        voltar = findViewById(R.id.voltar_selecao);
        remover = findViewById(R.id.remover_comprovante);
        add = findViewById(R.id.add_listadoc);
        loading = findViewById(R.id.loading_remover);
        // Nothing is listed and no button responds until this request's "200" answer attaches the
        // listeners.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());
    }

    /**
     * Checks the subscription of the given user code, and the listing and every button handler are
     * set up only in its success branch. Connectivity is checked first, but the request is sent
     * either way.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario) {
        verificaConexao();
        // A new Retrofit client is built on each call, with Gson parsing the JSON body.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        final Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);
        verificaAssinaturaResponseCall.enqueue(new retrofit2.Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call, Response<VerificaAssinaturaResponse> response) {

                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();

                // "300" shows a 6-second notice. Two seconds later it clears the session, finishes
                // this activity and those below it in the task, and opens the returned redirect
                // address in a browser.
                if (verificaAssinaturaResponse.getStatus().equals("300")) {
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_listacomprovantes), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 6000);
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
                    sair.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    // A fresh list replaces any earlier rows, so a repeated check does not
                    // duplicate them.
                    lista = new ArrayList<>();
                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    listadoc.setLayoutManager(mLayoutManager);

                    // Null fields become empty strings so the equals checks below cannot throw.
                    String document = "";
                    String texto = "";
                    if (model.getComprovante_pag() != null) {
                        document = model.getComprovante_pag();
                    }
                    if (model.getComprovantetexto_pag() != null) {
                        texto = model.getComprovantetexto_pag();
                    }
                    if (!document.equals("")) {
                        // The regex escapes the pipes, so names are split on the literal "|sep|".
                        // For example, "a.pdf|sep|b.jpg" yields two file rows, a.pdf and b.jpg,
                        // each with the same folder path and empty text.
                        String[] nomedoc = document.split("\\|sep\\|");
                        for (int i = 0; i < nomedoc.length; i++) {
                            String cam = "";
                            if (model.getCaminho_comprovante() != null) {
                                cam = model.getCaminho_comprovante();
                            }
                            lista.add(new Comprovante(cam, nomedoc[i], ""));
                        }
                    }
                    // A text proof becomes one extra row after the file rows, with an empty file
                    // name; removal later uses that empty name to tell a text row from a file row.
                    if (!texto.equals("")) {
                        String cam = "";
                        String comprtxt = "";
                        if (model.getCaminho_comprovante() != null) {
                            cam = model.getCaminho_comprovante();
                        }

                        if (model.getComprovantetexto_pag() != null) {
                            comprtxt = model.getComprovantetexto_pag();
                        }
                        lista.add(new Comprovante(cam, "", comprtxt));
                    }
                    // The adapter gets the expense code and this activity, whose dialog callbacks
                    // handle the delete confirmation.
                    adapter = new RecyclerComprovanteAdapter(getApplicationContext(), lista, model.getCodigo_des(), ListaDocActivity.this);
                    listadoc.setAdapter(adapter);

                    add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Attaching is allowed only when the stored permission flag is exactly
                            // "1", and in that case this screen closes and the attach screen opens
                            // with the same model. Otherwise a two-second notice is shown.
                            if (prefUtil.getKeyDAlterar().equals("1")) {
                                finish();
                                Intent intent = new Intent(getApplicationContext(), AnexarComprovanteActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("model", model);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_listacomprovantes), "Desculpe, você não tem permissão para anexar o comprovante. Por favor, entre em contato com o administrador.", 2000);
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

                    remover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dialog id 0 sends the Confirm click to the delete branch of
                            // onClickPositiveButton.
                            CustomAlertDialog.getInstance().showConfirmDialog("Confirmação Exclusão", "Você deseja realmente excluir este comprovante?", "Confirmar", "Cancelar", ListaDocActivity.this, 0);
                        }
                    });


                }
            }

            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                // On failure only a log line is written; the list stays empty and the buttons keep
                // no listeners.
                Log.d("VerificaAss", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Counts as connected only when an active network exists and reports both available and
     * connected. When it is not, the indefinite snackbar is shown; this method never hides it.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        } else {
            conectado = false;
        }

        if (!conectado) {
            snackbarinternet.show();
        }
    }

    @Override
    public void onClickPositiveButton(DialogInterface pDialog, int pDialogIntefier) {
        // Only dialog id 0, the delete confirmation, is handled; for other ids the dialog stays
        // open.
        if (pDialogIntefier == 0) {
            pDialog.dismiss();
            // The bar runs to 50. This first animation fills it halfway, to 25, while the request
            // is pending, and the response handler then animates from 25 to 50.
            loading.setProgress(0);
            loading.getProgressDrawable().setColorFilter(Color.parseColor("#019ae8"), PorterDuff.Mode.SRC_IN);
            loading.setMax(50);
            final ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
            animator.setDuration(1000);
            animator.start();

            // Scans the adapter's selection flags, one per row. The last true index wins, and if
            // none is true, pos stays 0 and row 0 is sent.
            int pos = 0;
            for (int j = 0; j < RecyclerComprovanteAdapter.selec.size(); j++) {
                if (RecyclerComprovanteAdapter.selec.get(j)) {
                    pos = j;
                }
            }

            PrefUtil prefUtil = new PrefUtil(getApplicationContext());
            String tipo;
            // "0" marks a file row with a non-empty name and "1" the text row. For example, a row
            // whose name is "" gives tipo "1" and an empty comprovante argument.
            if (!lista.get(pos).getNome_comprovante().equals("")) {
                tipo = "0";
            } else {
                tipo = "1";
            }

            // Hidden while the request runs. It is made visible again once the request finishes.
            remover.setVisibility(View.GONE);

            // pos is passed along so the success path removes that same row from the list.
            RetrofitConverterRemoverComprovante(prefUtil.getKeyCliente(), lista.get(pos).getNome_comprovante(), tipo, model.getCodigo_des(), pos);
        }
    }

    @Override
    public void onClickNegativeButton(DialogInterface pDialog, int pDialogIntefier) {
        pDialog.dismiss();
    }

    /**
     * Left empty, so the back key does nothing; the screen is left through the close icon, the
     * attach button or an emptied list.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Sends the delete request for one proof and, on the answer, finishes the progress animation
     * and updates the list. position must index lista as it stood when the dialog was confirmed.
     */
    public void RetrofitConverterRemoverComprovante(String cliente, String comprovante, String tipo, String despesa, final int position) {
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<RemoverResponse> removerResponseCall = service.getRemoveComprovante(cliente, comprovante, tipo, despesa);
        removerResponseCall.enqueue(new retrofit2.Callback<RemoverResponse>() {
            @Override
            public void onResponse(@NonNull Call<RemoverResponse> call, final @NonNull Response<RemoverResponse> response) {
                // Retrofit on Android delivers this callback on the main thread, so views can be
                // changed directly here.
                final ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animator.setDuration(1000);
                animator.start();

                Handler handler = new Handler();
                // The 1-second delay lets the 25→50 animation finish before the result is shown.
                // Only status "200" changes the list. Any other status recolours the bar and shows
                // the remove button again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The bar is recoloured for every answer, whether or not it succeeded; a
                        // missing body counts as failure.
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        final RemoverResponse removerResponse = response.body();
                        if (removerResponse != null && removerResponse.getStatus().equals("200")) {
                            TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_listacomprovantes), "Sucesso! Comprovante removido.", 2000);
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            snackbar.show();

                            // A further two seconds lets the success notice show before the row
                            // disappears.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Selection mode is switched off and every flag is cleared
                                    // before the row is removed, and the normal toolbar comes
                                    // back.
                                    RecyclerComprovanteAdapter.modeselect = false;
                                    for (int j = 0; j < RecyclerComprovanteAdapter.selec.size(); j++) {
                                        if (RecyclerComprovanteAdapter.selec.get(j)) {
                                            RecyclerComprovanteAdapter.selec.set(j, false);
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                    toolbar.setVisibility(View.VISIBLE);
                                    toolbarselec.setVisibility(View.INVISIBLE);
                                    remover.setVisibility(View.VISIBLE);
                                    // Removing a row shifts the later rows up, so the range
                                    // notification rebinds lista.size() items from position. For
                                    // example, with three rows and position 1, the old row 2
                                    // becomes row 1 and positions 1 and 2 are refreshed.
                                    lista.remove(position);
                                    adapter.notifyItemRemoved(position);
                                    adapter.notifyItemRangeChanged(position, lista.size());
                                    // When the last proof is gone, the screen closes.
                                    if (lista.size() == 0) {
                                        finish();
                                    }
                                }
                            }, 2000);
                        } else {
                            remover.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(@NonNull Call<RemoverResponse> call, @NonNull Throwable t) {
                Log.d("RemoverActivity", "onFailure: " + t.getMessage());
                // Failure resets the bar to empty and brings back the remove button so the user
                // can try again.
                loading.setProgress(0);
                remover.setVisibility(View.VISIBLE);
                TSnackbar.make(findViewById(R.id.root_listacomprovantes), "Não foi possível remover o comprovante.", 2000).show();
            }
        });
    }
}
