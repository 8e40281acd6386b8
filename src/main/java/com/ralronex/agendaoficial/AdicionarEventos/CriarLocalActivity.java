/*
 * Screen for creating a venue with a name and a capacity for the city passed in the launching
 * intent, returning the new venue code to the caller. onCreate builds the "no internet" snackbar,
 * checks connectivity, then asks the server to verify the subscription for the stored user code.
 * The stepper, OK and cancel listeners are attached only when that check returns status "200";
 * status "300" ends the session instead. OK validates the name, disables itself, then sends the
 * insert and animates a progress bar from 1 to 50 across the request. On an insert status "200"
 * the screen shows a success message and, 2000 ms later, finishes with RESULT_OK carrying
 * "codigolocal" and "cidade".
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AdicionarClasses.InserirLocalResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.ralronex.agendaoficial.util.RepeatListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CriarLocalActivity extends AppCompatActivity {

    private Button increment, decrement;
    private EditText nomelocal, capacidade;
    private String baseurl = RetrofitService.BASE_URL;
    /**
     * Static, so it keeps its value across instances of this screen: if the insert response
     * carries no code, the result holds the code from an earlier insert, or "" if none was stored.
     */
    private static String codigolocal = "";
    private ImageView cancel, ok;
    private String cidade = "";
    private PrefUtil prefUtil;
    private TSnackbar snackbarinternet;
    private TSnackbar snackbar;
    private ProgressBar loading;
    /**
     * Written by verificaConexao; callers still send their request whatever value it gets.
     */
    private boolean conectado;

    /**
     * Back is ignored, so the screen closes only through cancel, a successful insert, the retry
     * action or the inactive-subscription path.
     */
    @Override
    public void onBackPressed() {
        //nao faz nada
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criar_local);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Indefinite, so the snackbar stays until the user taps the retry action.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_criarlocal), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);

        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relaunches this screen with the same intent and its "cidade" extra.
                // FLAG_ACTIVITY_FORWARD_RESULT passes the new instance's result to whoever started
                // this one, and finish() then removes the stale copy.
                Intent retryIntent = getIntent();
                retryIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(retryIntent);
                finish();
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        // Must run after snackbarinternet is built, because it shows that snackbar when offline.
        verificaConexao();

        nomelocal = (EditText) findViewById(R.id.nomelocal_criarlocal);
        capacidade = (EditText) findViewById(R.id.capacidade_criarlocal);
        increment = (Button) findViewById(R.id.capacidade_increment);
        decrement = (Button) findViewById(R.id.capacidade_decrement);
        ok = (ImageView) findViewById(R.id.ok_criarlocal);
        cancel = (ImageView) findViewById(R.id.close_criarlocal);
        loading = (ProgressBar) findViewById(R.id.loading_AddLocal);
        // Null if the caller gave no "cidade" extra; the value goes into the insert request and
        // back out in the result bundle.
        cidade = getIntent().getStringExtra("cidade");

        prefUtil = new PrefUtil(getApplicationContext());

        // Runs last because its callback uses prefUtil and the views found above. Until a "200"
        // arrives, the buttons have no listeners and do nothing.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());
    }

    /**
     * Sends the insert request and drives the second half of the progress bar. Called only from
     * the OK handler, which has already disabled OK and run the 1→25 animation.
     */
    public void RetrofitConverterInserirLocal(String nome, String capacidade, final String cidade, String cliente) {

        verificaConexao();

        // A new Retrofit instance is built for each request, with Gson converting the JSON body.
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService retrofitService = adapter.create(RetrofitService.class);

        Call<InserirLocalResponse> inserirLocalResponseCall = retrofitService.getInserirLocal(nome, capacidade, cidade, cliente);

        inserirLocalResponseCall.enqueue(new Callback<InserirLocalResponse>() {
            @Override
            public void onResponse(Call<InserirLocalResponse> call, final Response<InserirLocalResponse> response) {

                // Continues from 25 to 50; the OK handler set the bar's max to 50, so 50 fills the
                // bar.
                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animation.setDuration(1000);
                animation.start();

                final Handler handler = new Handler();

                // Waits 1000 ms, the length of the animation, before tinting the bar and
                // re-enabling OK. response.body() is null for an unsuccessful HTTP response, so
                // that case only re-enables OK.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);

                        ok.setEnabled(true);

                        final InserirLocalResponse inserirLocalResponse = response.body();
                        // Any status other than "200" leaves the user on the screen with OK
                        // enabled again and shows no message.
                        if (inserirLocalResponse != null && "200".equals(inserirLocalResponse.getStatus())) {

                            snackbar = TSnackbar.make(findViewById(R.id.root_criarlocal), "", TSnackbar.LENGTH_INDEFINITE);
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

                            // The 2000 ms delay keeps the success message visible before the
                            // screen closes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A null code keeps the previous static value rather than
                                    // sending null.
                                    if (inserirLocalResponse.getCodigo() != null) {
                                        codigolocal = inserirLocalResponse.getCodigo();
                                    }

                                    Bundle bundle = new Bundle();

                                    bundle.putString("codigolocal", codigolocal);
                                    bundle.putString("cidade", cidade);

                                    Intent intent = new Intent();
                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, 2000);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<InserirLocalResponse> call, Throwable t) {
                // Network or parse failure: the bar resets to 0 and OK is re-enabled for another
                // attempt, with no message shown to the user.
                Log.d("Local", "onFailure: " + t.getMessage());
                loading.setProgress(0);
                ok.setEnabled(true);
            }
        });
    }

    /**
     * Sets conectado true only when a ConnectivityManager exists and its active network is both
     * available and connected. A missing service or no active network counts as offline, and
     * offline shows the indefinite retry snackbar.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);

        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }

        if (!conectado) {
            snackbarinternet.show();
        }
    }

    /**
     * Checks the subscription for the given user code and sets up the form's interaction only on
     * status "200". Any other status, and a failed call, leave the controls without listeners.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario) {

        verificaConexao();

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService retrofitService = adapter.create(RetrofitService.class);

        Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = retrofitService.getVerificaAssinatura(usuario);

        verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call, final Response<VerificaAssinaturaResponse> response) {
                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();

                // Status "300" means an inactive subscription: show the notice for 2000 ms, then
                // clear the session, close the task (the agenda below too) and open the returned
                // URL in a browser.
                if (verificaAssinaturaResponse.getStatus().equals("300")) {
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_criarlocal), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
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
                    // Plain tap adds one. An empty field is treated as 0 first, so "" becomes "0"
                    // and then "1".
                    increment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int capint;
                            if (capacidade.getText().toString().equals("")) {
                                capacidade.setText("0");
                            }
                            capint = Integer.parseInt(capacidade.getText().toString());

                            capacidade.setText(++capint + "");
                        }
                    });

                    // Plain tap subtracts one with no lower bound: "0" becomes "-1".
                    decrement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int capint;
                            if (capacidade.getText().toString().equals("")) {
                                capacidade.setText("0");
                            }
                            capint = Integer.parseInt(capacidade.getText().toString());

                            capacidade.setText(--capint + "");
                        }
                    });

                    // The touch listener wraps the same +1 step in RepeatListener, created with
                    // 400 and 100.
                    increment.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int capint;
                            if (capacidade.getText().toString().equals("")) {
                                capacidade.setText("0");
                            }
                            capint = Integer.parseInt(capacidade.getText().toString());

                            capacidade.setText(++capint + "");
                        }
                    }));

                    // The touch-driven step leaves 0 unchanged: "3" becomes "2", while "0" stays
                    // "0".
                    decrement.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int capint;
                            if (capacidade.getText().toString().equals("")) {
                                capacidade.setText("0");
                            }
                            capint = Integer.parseInt(capacidade.getText().toString());
                            if (capint != 0) {
                                capacidade.setText(--capint + "");
                            }
                        }
                    }));

                    // Fires on both gaining and losing focus, since the flag is ignored, and
                    // refills an empty field with "0".
                    capacidade.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if (capacidade.getText().toString().equals("")) {
                                capacidade.setText("0");
                            }
                        }
                    });

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the name is required; capacity is sent as its current text.
                            if (nomelocal.getText().toString().equals("")) {
                                snackbar = TSnackbar.make(findViewById(R.id.root_criarlocal), "", TSnackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(Color.BLACK);
                                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.WHITE);
                                textView.setGravity(Gravity.LEFT);
                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                textView.setSingleLine(false);
                                textView.setText("Todos os campos devem ser preenchidos.\n\n-Nome Local");

                                snackbar.show();
                            } else {
                                // Stays disabled until the request ends, so repeated taps cannot
                                // send duplicate inserts.
                                ok.setEnabled(false);

                                // Max 50 with a first animation from 1 to 25, so the bar is half
                                // full when the request is sent and the response animation fills
                                // the rest.
                                loading.setMax(50);
                                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                                animation.setDuration(1000);
                                animation.start();

                                RetrofitConverterInserirLocal(nomelocal.getText().toString(), capacidade.getText().toString(), cidade, prefUtil.getKeyCliente());
                            }
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel returns RESULT_CANCELED with an empty intent, so the caller
                            // receives no venue code.
                            Intent intent = new Intent();
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                Log.d("VerificaAss", "onFailure: " + t.getMessage());
            }
        });
    }
}
