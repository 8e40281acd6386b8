/*
 * Checks for a kept session on start and otherwise shows the login form. Pressing entrar sends the
 * typed e-mail and password through RetrofitService.getDadosLogin without blocking. A reply whose
 * status is "200" is saved through PrefUtil together with the keep-connected choice, the user is
 * registered with Intercom under the saved code, and AgendaActivity is started with that code, the
 * registration year and the default artist before the login finishes. Any other reply shows a
 * message in a top snackbar, and a failed request shows the no-connection message.
 */
package com.ralronex.agendaoficial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.Login.EsqueceusenhaActivity;
import com.ralronex.agendaoficial.Login.LoginResponse;
import com.ralronex.agendaoficial.util.PrefUtil;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry screen. A saved login goes straight on to the agenda; a new one posts e-mail and password to
 * login/entrar/, saves the session and opens AgendaActivity.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Passed to Retrofit as the base URL that the service's relative paths are resolved against.
     */
    private String baseurl = RetrofitService.BASE_URL;

    // EsqueceusenhaActivity restores this link's text and colour when it closes
    public static TextView esquecersenha;

    private EditText email, senha;
    private CheckBox continuarconectado;
    private Button entrar;
    private PrefUtil prefUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // PrefUtil(Activity) leaves the preferences null, so the application context is passed
        prefUtil = new PrefUtil(getApplicationContext());
        // PrefUtil.logado() carries on with the kept session. Returning before setContentView
        // means this screen is never drawn and none of its listeners are wired.
        if (prefUtil.isLoggedIn()) {
            prefUtil.logado();
            finish();
            return;
        }

        setContentView(R.layout.activity_login);

        email = findViewById(R.id.email_login);
        senha = findViewById(R.id.senha_login);
        continuarconectado = findViewById(R.id.conectado_login);
        entrar = findViewById(R.id.entrar_login);
        esquecersenha = findViewById(R.id.esquecersenha_login);

        esquecersenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colours the link while the recovery screen is open. EsqueceusenhaActivity sets
                // it back through the static field.
                esquecersenha.setTextColor(Color.parseColor("#68c8f4"));
                startActivity(new Intent(getApplicationContext(), EsqueceusenhaActivity.class));
            }
        });

        entrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at the tap, so empty values are sent to the server as well.
                // Emptiness is only judged after the reply arrives.
                RetrofitConverterLogin(email.getText().toString(), senha.getText().toString());
            }
        });
    }

    /**
     * Builds a new Retrofit client with the Gson converter on every call, then enqueues the
     * request. On Android, Retrofit runs the callbacks on the main thread, which is why they can
     * touch views and start activities.
     */
    public void RetrofitConverterLogin(final String email, final String senha) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<LoginResponse> loginResponseCall = service.getDadosLogin(email, senha);
        loginResponseCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // body() is null when the HTTP code is not a success, and that case falls through
                // to the message branches below.
                LoginResponse loginResponse = response.body();

                // The literal comes first so that a null status counts as a failure instead of
                // throwing.
                if (loginResponse != null && "200".equals(loginResponse.getStatus())) {
                    prefUtil.saveDadosLogin(loginResponse);
                    prefUtil.saveConectado(continuarconectado.isChecked() ? "true" : "false");

                    // Reads the code that saveDadosLogin stored just above, so that call has to
                    // stay first.
                    Intercom.client().registerIdentifiedUser(Registration.create().withUserId(prefUtil.getKeyCodigo()));

                    // The extras AgendaActivity reads on its first start
                    Intent intent = new Intent(getApplicationContext(), AgendaActivity.class);
                    intent.putExtra("usuario", prefUtil.getKeyCodigo());
                    intent.putExtra("anocad", prefUtil.getKeyAnocadastro());
                    intent.putExtra("artpadrao", prefUtil.getKeyCodigoArt());
                    startActivity(intent);
                    // Finishing takes the login off the back stack, so pressing back from the
                    // agenda does not return here.
                    finish();
                } else if (email.equals("") || senha.equals("")) {
                    mensagem("Todos os campos devem ser preenchidos.");
                } else {
                    mensagem("E-mail e/ou senha inválidos.");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.d("LoginActivity", "onFailure: " + t.getMessage());
                // Every failure of the call shows this text, not only a missing connection.
                mensagem("Sem conexão com a internet.");
            }
        });
    }

    /**
     * Shows the text at the top for 5000 ms, white and centred on black. R.id.root_login must be
     * in the inflated layout.
     */
    private void mensagem(String texto) {
        TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_login), texto, 5000);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }
}
