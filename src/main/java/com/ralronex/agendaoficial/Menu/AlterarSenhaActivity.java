/*
 * Lets a signed-in user change their password, after the server confirms their subscription.
 * onCreate builds a no-connection bar in the shared snackbar field and looks up the views. It then
 * calls RetrofitConverterVerificaAssinatura with the code stored by PrefUtil. Only a status "200"
 * reply wires up the eye toggles, the focus listeners, the close icon and the ok button. Tapping
 * ok starts the progress bar and calls RetrofitAlterarSenha. Its reply either sends the user to
 * LoginActivity with a cleared session, or highlights empty fields and shows the error.
 */
package com.ralronex.agendaoficial.Menu;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.LoginActivity;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AlterarSenhaActivity extends AppCompatActivity {

    /**
     * Rewritten by each verificaConexao call; onFailure reads it to decide whether to show its own
     * error bar.
     */
    private boolean conectado;
    private String baseurl = RetrofitService.BASE_URL;
    /**
     * Shared bar. It holds the no-connection bar from onCreate, and a successful password change
     * replaces it with the success bar that the 10-second runnable later dismisses.
     */
    private TSnackbar snackbar;
    private ProgressBar loading;

    private EditText atual;
    private EditText nova;
    private EditText confirmar;

    private ImageView visibilityoffN;
    private ImageView visibilityN;

    private ImageView visibilityoffC;
    private ImageView visibilityC;

    private ImageView visibilityoffA;
    private ImageView visibilityA;

    private ImageView sair;
    private ImageView ok;

    /**
     * Whether the new, confirm and current fields are showing plain text; the focus listeners read
     * these to bring back the matching eye icon.
     */
    private boolean clickN = false;
    private boolean clickC = false;
    private boolean clickA = false;

    private boolean flag = false;

    /**
     * Parallel lists indexed 0 current, 1 new, 2 confirm; erros marks which field was empty and
     * erroscampos holds the label appended to the message.
     */
    private ArrayList<Boolean> erros = new ArrayList<>();
    private ArrayList<String> erroscampos = new ArrayList<>();

    private PrefUtil prefUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterar_senha);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        snackbar = TSnackbar.make(findViewById(R.id.root_altsenha), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing and starting the same intent recreates the screen, so onCreate runs
                // again and repeats the connection and subscription checks.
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
        // Shows the no-connection bar when there is no network; the subscription request below is
        // still sent either way.
        verificaConexao();

        atual = findViewById(R.id.atual_altsenha);
        nova = findViewById(R.id.nova_altsenha);
        confirmar = findViewById(R.id.confirmar_altsenha);

        visibilityN = findViewById(R.id.visibilityN_altsenha);
        visibilityoffN = findViewById(R.id.visibilityoffN_altsenha);

        visibilityC = findViewById(R.id.visibilityC_altsenha);
        visibilityoffC = findViewById(R.id.visibilityoffC_altsenha);

        visibilityA = findViewById(R.id.visibilityA_altsenha);
        visibilityoffA = findViewById(R.id.visibilityoffA_altsenha);

        sair = findViewById(R.id.close_altsenha);
        ok = findViewById(R.id.ok_altsenha);
        loading = findViewById(R.id.loading_altsenha);


        // The form stays inert until this check replies with "200", since every listener is
        // attached inside that reply handler.
        prefUtil = new PrefUtil(getApplicationContext());
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());
    }

    /**
     * Posts the stored user code and the three field values through Retrofit. A new Retrofit
     * instance is built on every call. The reply is handled on the main thread, which lets the
     * callbacks touch views directly and create Handlers for it.
     */
    public void RetrofitAlterarSenha(String usuario, final String senha_atual, final String senha, final String confirmarsenha){
        // Only shows the offline bar; it does not stop the request, which then ends in onFailure
        // if the network is really down.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<AlterarSenhaResponse> alterarSenhaResponseCall = service.getAlterarSenha(usuario, senha_atual, senha, confirmarsenha);

        alterarSenhaResponseCall.enqueue(new Callback<AlterarSenhaResponse>() {
            @Override
            public void onResponse(Call<AlterarSenhaResponse> call, final Response<AlterarSenhaResponse> response) {
                // Moves the bar from 25 to 50 over 1000 ms, finishing the animation the ok tap
                // started from 1 to 25 with a max of 50.
                ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 25,50);
                animator.setDuration(1000);
                animator.start();
                Handler handler = new Handler();
                // The 1000 ms delay matches the animation, so the result appears once the bar
                // reaches full.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        ok.setEnabled(true);
                        final AlterarSenhaResponse alterarSenhaResponse = response.body();
                        flag = false;
                        // A one-element array, because locals captured by anonymous classes must
                        // be final. The LOGIN action sets it so that the 10-second runnable does
                        // not clear the session and open LoginActivity a second time.
                        final boolean[] login = {false};
                        // Retrofit gives a null body for non-2xx HTTP replies, so those and any
                        // status other than "200" fall to the error branch.
                        if(alterarSenhaResponse != null && alterarSenhaResponse.getStatus().equals("200")){
                            snackbar = TSnackbar.make(findViewById(R.id.root_altsenha), "", TSnackbar.LENGTH_INDEFINITE);
                            snackbar.setAction("LOGIN", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    login[0] = true;

                                    prefUtil.clearSession();
                                    finish();
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh
                                    // task, so the activities behind it are gone and back cannot
                                    // return to them.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            });
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(Color.BLACK);
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            textView.setText("Sucesso! Os dados foram atualizados. " +
                                    "Você será redirecionado para a tela de login em 10 segundos.");
                            snackbar.show();
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    snackbar.dismiss();
                                    if(login[0] == false){
                                        prefUtil.clearSession();
                                        finish();
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                }
                            }, 10000);
                        } else {
                            // Fresh lists on each failed reply keep the indexes at exactly three
                            // entries across repeated attempts.
                            erros = new ArrayList<>();
                            erroscampos = new ArrayList<>();
                            for(int j=0;j<3;j++){
                                erros.add(false);
                            }
                            erroscampos.add("-Senha Atual");
                            erroscampos.add("-Nova Senha");
                            erroscampos.add("-Confirmar Senha");

                            // Local bar that shadows the field, so the success and no-connection
                            // bars are left untouched.
                            TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_altsenha), "", TSnackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(Color.BLACK);
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            // Empty-field checks run only after the server rejects the request. An
                            // empty field gets the #FF3F30 tint and is marked in erros; a filled
                            // one returns to the #D6D8D8 tint that the close icon also uses.
                            if(senha_atual.toString().equals("")){
                                atual.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                                erros.set(0,true);
                            }else{
                                atual.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                erros.set(0,false);
                            }
                            if(senha.toString().equals("")){
                                nova.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                                erros.set(1,true);
                            }else{
                                nova.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                erros.set(1,false);
                            }
                            if(confirmarsenha.toString().equals("")){
                                confirmar.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                                erros.set(2,true);
                            }else{
                                confirmar.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                erros.set(2,false);
                            }
                            boolean erro = false;
                            String campos = "";
                            // Builds one line per empty field. With current and confirm empty,
                            // erros is [true,false,true], and campos becomes "\n-Senha
                            // Atual\n-Confirmar Senha".
                            for(int i=0;i<3;i++){
                                if(erros.get(i) == true){
                                    campos = campos + "\n" + erroscampos.get(i);
                                    erro = true;
                                }
                            }
                            if(erro == true){
                                textView.setText("Todos os campos devem ser preenchidos.\n" + campos);
                            }else {
                                // No field was empty: show the server's message, or the HTTP
                                // reason phrase when the body is null.
                                textView.setText("Ocorreu um erro: " + (alterarSenhaResponse != null ? alterarSenhaResponse.getMensagem() : response.message()));
                            }
                            snackbar.show();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<AlterarSenhaResponse> call, Throwable t) {
                Log.d("AlterarSenha", "onFailure: "+t.getMessage());
                loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                // Re-enables ok right away, since the delayed handler in onResponse never runs for
                // a failed call.
                ok.setEnabled(true);
                verificaConexao();
                // When offline, verificaConexao has just shown the no-connection bar, so a second
                // error bar is shown only while connected.
                if(conectado){
                    TSnackbar.make(findViewById(R.id.root_altsenha), "Ocorreu um erro: " + t.getMessage(), TSnackbar.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Asks the server for the subscription state of the given user code and branches on the status
     * string. A failed call or any other status only logs or does nothing, which leaves the form
     * without listeners.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario){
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

                // Status "300" shows the bar for 2000 ms, then clears the session, closes the
                // task (the agenda below too) and opens the redirect address from the response in
                // a viewer. Status "200" enables the form.
                if(verificaAssinaturaResponse.getStatus().equals("300")){ //INATIVO 300
                    final TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_altsenha), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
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
                }else if (verificaAssinaturaResponse.getStatus().equals("200")){ //ATIVO 200
                    // Only the current-password eye appears at once; the new and confirm icons
                    // appear when their fields gain focus.
                    visibilityoffA.setVisibility(View.VISIBLE);

                    visibilityoffN.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickN = true;
                            // TYPE_CLASS_TEXT alone shows the characters; the hide toggle adds
                            // TYPE_TEXT_VARIATION_PASSWORD back to mask them.
                            nova.setInputType(InputType.TYPE_CLASS_TEXT);
                            visibilityoffN.setVisibility(View.GONE);
                            visibilityN.setVisibility(View.VISIBLE);
                        }
                    });

                    visibilityN.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickN = false;
                            nova.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            visibilityoffN.setVisibility(View.VISIBLE);
                            visibilityN.setVisibility(View.GONE);
                        }
                    });

                    visibilityoffC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickC = true;
                            confirmar.setInputType(InputType.TYPE_CLASS_TEXT);
                            visibilityoffC.setVisibility(View.GONE);
                            visibilityC.setVisibility(View.VISIBLE);
                        }
                    });

                    visibilityC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickC = false;
                            confirmar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            visibilityoffC.setVisibility(View.VISIBLE);
                            visibilityC.setVisibility(View.GONE);
                        }
                    });

                    visibilityoffA.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickA = true;
                            atual.setInputType(InputType.TYPE_CLASS_TEXT);
                            visibilityoffA.setVisibility(View.GONE);
                            visibilityA.setVisibility(View.VISIBLE);
                        }
                    });

                    visibilityA.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickA = false;
                            atual.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            visibilityoffA.setVisibility(View.VISIBLE);
                            visibilityA.setVisibility(View.GONE);
                        }
                    });

                    // On focus, shows the eye that matches clickN; on focus loss, hides both, so
                    // only the focused field shows a toggle.
                    nova.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if(b){
                                if(clickN==false){
                                    visibilityoffN.setVisibility(View.VISIBLE);
                                }else{
                                    visibilityN.setVisibility(View.VISIBLE);
                                }
                            }else{
                                visibilityN.setVisibility(View.GONE);
                                visibilityoffN.setVisibility(View.GONE);
                            }
                        }
                    });

                    confirmar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if(b){
                                if(clickC==false){
                                    visibilityoffC.setVisibility(View.VISIBLE);
                                }else{
                                    visibilityC.setVisibility(View.VISIBLE);
                                }
                            }else {
                                visibilityC.setVisibility(View.GONE);
                                visibilityoffC.setVisibility(View.GONE);
                            }
                        }
                    });

                    atual.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if(b){
                                if(clickA==false){
                                    visibilityoffA.setVisibility(View.VISIBLE);
                                }else{
                                    visibilityA.setVisibility(View.VISIBLE);
                                }
                            }else{
                                visibilityA.setVisibility(View.GONE);
                                visibilityoffA.setVisibility(View.GONE);
                            }
                        }
                    });

                    // Resets all three field tints to the default before closing the screen.
                    sair.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            atual.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                            nova.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                            confirmar.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                            finish();
                        }
                    });

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ok stays disabled until the delayed response handler or a failed
                            // request enables it again, so one tap sends one request.
                            ok.setEnabled(false);
                            // Restarts the bar at 0 in the progress color with max 50; this tap
                            // animates it to half, and the reply handler fills the rest.
                            loading.setProgress(0);
                            loading.getProgressDrawable().setColorFilter(Color.parseColor("#0076bf"), PorterDuff.Mode.SRC_IN);
                            loading.setMax(50);
                            ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress", 1,25);
                            animator.setDuration(1000);
                            animator.start();

                            // Reads the user code again from a new PrefUtil on each tap, so a
                            // value stored since onCreate is used.
                            prefUtil = new PrefUtil(getApplicationContext());
                            RetrofitAlterarSenha(prefUtil.getKeyCodigo(), atual.getText().toString(), nova.getText().toString(), confirmar.getText().toString());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                Log.d("LoginActivity", "onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Sets conectado to true only when an active network exists and reports both available and
     * connected. A missing manager or missing network info counts as offline. When offline, it
     * shows whatever bar the snackbar field holds at that moment.
     */
    public void verificaConexao(){
        final ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (conectivtyManager!=null && conectivtyManager.getActiveNetworkInfo()!=null){
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()){
                conectado = true;
            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }
        if(conectado == false){
            snackbar.show();
        }
    }

    /**
     * Back is ignored because super is not called, so the screen closes only through paths that
     * call finish or finishAffinity, such as the close icon.
     */
    @Override
    public void onBackPressed() {

    }
}
