/*
 * Shows a text received in the "texto" intent extra, but only after the server confirms the stored
 * user's subscription. onCreate builds the no-connection snackbar, checks connectivity, reads the
 * extra and views, then runs the subscription check. A "200" answer fills the text view and wires
 * the close button, while "300" clears the session, closes the task and opens a redirect URL. Back
 * is disabled, so the close button is the normal way out.
 */
package com.ralronex.agendaoficial.Financas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ComprovanteTextoActivity extends AppCompatActivity {

    private TextView comprovantetexto;
    private ImageView sair;

    private boolean conectado;

    private String texto;

    //VARIAVEIS USER
    private PrefUtil prefUtil;

    //RETROFIT
    private String baseurl = RetrofitService.BASE_URL;

    //VARIAVEIS SNACKBAR
    private TSnackbar snackbarinternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprovante_texto);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Created before verificaConexao, which shows it when offline; "Novamente" restarts the
        // screen with the same intent, so the same text extra is used again.
        snackbarinternet = TSnackbar
                .make(findViewById(R.id.root_comprovantetexto), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View sbinternet = snackbarinternet.getView();
        sbinternet.setBackgroundColor(Color.parseColor("#000000"));
        TextView textView = (TextView) sbinternet.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        verificaConexao();

        prefUtil = new PrefUtil(getApplicationContext());

        // Held here and shown only once the subscription check returns "200".
        texto = getIntent().getStringExtra("texto");

        sair = findViewById(R.id.close_comprovantetexto);
        comprovantetexto = findViewById(R.id.texto_comprovante);

        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());

    }

    /**
     * Asks the server for usuario's subscription status. Any status other than "200" or "300", or
     * a failure that is only logged, leaves the text unset and the close button without a
     * listener.
     */
    public void RetrofitConverterVerificaAssinatura(final String usuario) {

        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);
        verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call, Response<VerificaAssinaturaResponse> response) {

                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();
                if (verificaAssinaturaResponse.getStatus().equals("300")) {

                    final TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_comprovantetexto), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.parseColor("#000000"));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();
                    // The 2000 ms delay matches the snackbar duration, so the notice stays visible
                    // until the session is cleared, every activity in the task is closed and the
                    // browser opens the returned redirect URL.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prefUtil.clearSession();
                            finishAffinity();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);

                        }
                    }, 2000);

                }
                else if (verificaAssinaturaResponse.getStatus().equals("200")) {

                    // Filled only after a "200" answer, so the view is blank until the check
                    // returns.
                    comprovantetexto.setText(texto);

                    sair.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

    /**
     * Online only when an active network exists and reports both available and connected; offline
     * just shows the indefinite snackbar and does not stop the subscription request.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null) {
            if (conectivtyManager.getActiveNetworkInfo() != null
                    && conectivtyManager.getActiveNetworkInfo().isAvailable()
                    && conectivtyManager.getActiveNetworkInfo().isConnected()) {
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
     * Empty on purpose, so Back does nothing and the close button wired after a "200" answer is
     * the normal exit.
     */
    @Override
    public void onBackPressed() {
    }
}
