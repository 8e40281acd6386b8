/*
 * Lets a user request password recovery by email. onCreate builds an indefinite "no connection"
 * snackbar and checks connectivity, then wires up the close icon and the recover button. Tapping
 * recover starts the button's spinner and, after a delay, calls RetrofitConverterEsqSenha. That
 * method sends the email to the server and, in its callback, reverts the button and shows success,
 * an error label or a message snackbar. The snackbar field must exist before verificaConexao runs,
 * because that method shows it.
 */
package com.ralronex.agendaoficial.Login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import br.com.simplepass.loading_button_lib.interfaces.OnAnimationEndListener;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.LoginActivity;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EsqueceusenhaActivity extends AppCompatActivity {

    /**
     * This base URL is read each time RetrofitConverterEsqSenha builds a new Retrofit client.
     */
    private String baseurl = RetrofitService.BASE_URL;

    // Network
    private boolean conectado;

    //Variaveis
    private TSnackbar snackbar;
    private ImageView cancel;
    private TextView email;
    private CircularProgressButton recuperar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esqueceusenha);

        // Built before verificaConexao is called below, because that method calls show on this
        // field. LENGTH_INDEFINITE keeps it on screen until its action is tapped.
        snackbar = TSnackbar.make(findViewById(R.id.root_esqsenha), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry finishes the activity and starts it again with the same intent, so
                // onCreate runs again and re-checks the connection.
                finish();
                startActivity(getIntent());
            }
        });
        snackbar.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        verificaConexao();

        // Clearing FLAG_FULLSCREEN keeps the status bar visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        cancel = findViewById(R.id.cancelselec);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes to a static TextView owned by LoginActivity to restore its label and
                // white colour before closing. That field must already be set, or this throws.
                LoginActivity.esquecersenha.setText("Esqueceu sua senha?");
                LoginActivity.esquecersenha.setTextColor(Color.parseColor("#ffffff"));
                finish();
            }
        });

        email = findViewById(R.id.emailRS);
        recuperar = findViewById(R.id.recuperar);

        recuperar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turns the button into a spinner. Every branch of the request callback reverts
                // it.
                recuperar.startAnimation();

                // Envia a requisição após um intervalo de 2 segundos
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // The email text is read when the delayed runnable runs, not at tap time,
                        // so an edit made during the delay is what gets sent.
                        RetrofitConverterEsqSenha(email.getText().toString());
                    }
                }, 2000);
            }
        });
    }

    /**
     * verificaConexao only shows the snackbar and does not stop the request, so the call is still
     * enqueued when offline and then ends in onFailure.
     */
    public void RetrofitConverterEsqSenha(final String email) {
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final RetrofitService service = retrofit.create(RetrofitService.class);
        // The raw email text is sent without any local check. The emptiness and format checks run
        // only after the server answers with a non-success.
        Call<EsqueceuSenhaResponse> EsqueceuSenhaResponseCall = service.getEsqueceuSenha(email);
        EsqueceuSenhaResponseCall.enqueue(new Callback<EsqueceuSenhaResponse>() {
            @Override
            public void onResponse(Call<EsqueceuSenhaResponse> call, Response<EsqueceuSenhaResponse> response) {
                // body() is null for a non-2xx HTTP response, which sends the flow to the error
                // branch.
                EsqueceuSenhaResponse esqueceuSenhaResponse = response.body();

                // Success requires a body whose status string is "200". Calling equals on the
                // literal avoids an exception when the status is null.
                if (esqueceuSenhaResponse != null && "200".equals(esqueceuSenhaResponse.getStatus())) {

                    recuperar.revertAnimation(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            // The label is changed only after the revert animation ends, so the
                            // spinner does not hide it.
                            recuperar.setText("Sucesso");
                        }
                    });

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            
                        }
                    }, 650);

                } else {

                    // Error path: the button turns red with "Erro" and, 650 ms later, returns to
                    // "RECUPERAR" on its blue tint.
                    recuperar.revertAnimation(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            recuperar.setText("Erro");
                            recuperar.getBackground().setColorFilter(Color.parseColor("#FF3F30"),PorterDuff.Mode.SRC_ATOP);
                        }
                    });

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recuperar.setText("RECUPERAR");
                            recuperar.getBackground().setColorFilter(Color.parseColor("#68c8f4"), PorterDuff.Mode.SRC_ATOP);

                            // Picks the hint after a rejected request. "" gives "O E-mail é
                            // obrigatório.", "ana@" fails validaEmail and gives "E-mail
                            // inválido.", and a well-formed address the server rejects shows only
                            // the "Erro" label with no snackbar.
                            if (email.equals("")) {
                                TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_esqsenha), "O E-mail é obrigatório.", 5000);
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(Color.BLACK);
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.WHITE);
                                textView.setGravity(Gravity.CENTER);
                                snackbar.show();
                            } else if (!validaEmail(email)){
                                TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_esqsenha), "E-mail inválido.", 5000);
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(Color.BLACK);
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.WHITE);
                                textView.setGravity(Gravity.CENTER);
                                snackbar.show();
                            }
                        }
                    }, 650);
                }
            }

            @Override
            public void onFailure(Call<EsqueceuSenhaResponse> call, Throwable t) {
                // Failures are logged under the tag LoginActivity, the button is restored and a
                // message is shown to the user.
                Log.d("LoginActivity", "onFailure: " + t.getMessage());
                // The snackbar is built inside onAnimationEnd, so the message appears only once
                // the button has finished reverting.
                recuperar.revertAnimation(new OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_esqsenha), "Não foi possível enviar a solicitação.", 5000);
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(Color.BLACK);
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.CENTER);
                        snackbar.show();
                    }
                });
            }
        });
    }
    public boolean validaEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Sets conectado to true only when an active network exists, is available and is connected.
     * When offline it shows the snackbar, and it never hides it. It runs in onCreate and before
     * each request.
     */
    public void verificaConexao () {
        // Verificando Conectividade com a Internet
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check comes first because getActiveNetworkInfo is called again in the next two
        // conditions, and calling methods on a null result would throw.
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        } else {
            conectado = false;
        }
        if (!conectado) {
            snackbar.show();
        }
    }

    // Desabilitando o Botão Voltar do Celular
    @Override
    public void onBackPressed() { }
}
