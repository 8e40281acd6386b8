/*
 * Activity where a signed-in user edits e-mail, name, phone and mobile through a chain of server
 * calls. onCreate checks the subscription with the stored user code. Status "300" shows a notice,
 * clears the session and opens the returned redirect address. Status "200" loads the profile,
 * fills the form and only then wires the OK button. OK sends the save; success logs the user out
 * to the login screen, and a refusal points at empty or invalid fields. All calls share one
 * progress bar: 1→25 when a request starts, 25→50 on the reply, then greyed.
 */
package com.ralronex.agendaoficial.Menu;

import android.animation.ObjectAnimator;
import android.content.Context;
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
import android.util.Patterns;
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
import com.ralronex.agendaoficial.Perfil.DadosUsuarioResponse;
import com.ralronex.agendaoficial.Perfil.SalvarPerfilResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.MaskEditUtil;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.rilixtech.CountryCodePicker;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditarPerfilActivity extends AppCompatActivity {

    /**
     * Base address read once. Each request method builds its own Retrofit instance from it rather
     * than sharing one.
     */
    private String baseurl = RetrofitService.BASE_URL;
    /**
     * sair closes the screen and ok saves. ok gets a click listener only after a successful
     * profile load, so until then tapping it does nothing.
     */
    private ImageView sair, ok;
    /**
     * Shared by every request with a range of 0 to 50. The value 25 marks "request sent" and 50
     * marks "reply received".
     */
    private ProgressBar loading;

    /**
     * The phone fields hold only the area code and local number. The country part lives in the
     * matching picker below and is joined back in when saving.
     */
    private EditText etEmail, etNome, etFone, etCel;
    private CountryCodePicker ccpFone, ccpCel;

    /**
     * Supplies the stored user code that keys the subscription check and both profile calls, and
     * clears the session before any redirect.
     */
    private PrefUtil prefUtil;

    private boolean isCode = false;
    /**
     * snackbar holds the success message of the last save. snackbarinternet is the indefinite
     * offline notice shown by verificaConexao.
     */
    private TSnackbar snackbar, snackbarinternet;

    /**
     * Reset to false at each save reply and set to true when a required-field message was shown.
     * The invalid e-mail message is then skipped, so only one message appears.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_perfil);

        // Must be built before the first verificaConexao call below, because that call shows this
        // bar when there is no network.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_editarperfil),"Sem conexão com a internet.",TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying restarts the activity with its own intent, which reruns the whole chain
                // from the subscription check.
                finish();
                startActivity(getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView2 = snackbarinternet.getView();
        snackbarView2.setBackgroundColor(Color.BLACK);
        TextView textView2 = (TextView) snackbarView2.findViewById(R.id.snackbar_text);
        textView2.setTextColor(Color.WHITE);
        textView2.setGravity(Gravity.CENTER);
        // Only warns. The subscription request at the end of onCreate is still sent when offline,
        // and it would then fail.
        verificaConexao();


        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        sair = findViewById(R.id.close_editarperfil);
        ok = findViewById(R.id.ok_editarperfil);
        ccpFone = findViewById(R.id.ccpFone);
        ccpCel = findViewById(R.id.ccpCel);
        loading = findViewById(R.id.loading_editarperfil);
        etEmail = findViewById(R.id.email_editarperfil);
        etNome = findViewById(R.id.nome_editarperfil);
        etFone = findViewById(R.id.telefone_editarperfil);
        etCel = findViewById(R.id.celular_editarperfil);
        // The first half of the bar animates over one second while the subscription check and
        // profile load are under way. The load reply animates the second half.
        loading.setMax(50);
        ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
        animation.setDuration(1000);
        animation.start();
        // Both phone fields show area code plus number in the "(##)#########" shape. Saving turns
        // "(11)987654321" into "11 987654321".
        etFone.addTextChangedListener(MaskEditUtil.mask(etFone, "(##)#########"));
        etCel.addTextChangedListener(MaskEditUtil.mask(etCel, "(##)#########"));

        prefUtil = new PrefUtil(getApplicationContext());

        // Starts the chain. The profile is requested only if this check answers "200".
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());

    }

    /**
     * usuario is final because the OK listener set in the reply captures it and passes it on to
     * RetrofitSalvarPerfil.
     */
    public void RetrofitConverterDadosUsuario(final String usuario) {
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<DadosUsuarioResponse> dadosUsuarioResponseCall = service.getDadosUsuario(usuario);
        // Close works from the moment the profile is requested, so a failed or refused load still
        // lets the user leave. A "200" load replaces this listener with its own.
        sair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dadosUsuarioResponseCall.enqueue(new Callback<DadosUsuarioResponse>() {
            @Override
            public void onResponse(Call<DadosUsuarioResponse> call, final Response<DadosUsuarioResponse> response) {

                // Any reply, even a refused one, completes the bar. The body is read only after
                // the one-second delay, so the fields fill once the animation ends.
                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animation.setDuration(1000);
                animation.start();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Light grey marks the bar as finished. The save click recolours it blue
                        // before the next request.
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        DadosUsuarioResponse dadosUsuarioResponse = response.body();
                        // A null body or any other status leaves the form empty and OK without a
                        // listener, so only close still works.
                        if (dadosUsuarioResponse != null && dadosUsuarioResponse.getStatus().equals("200")) {
                            if (dadosUsuarioResponse.getDados().getEmail_usu() != null) {
                                etEmail.setText(dadosUsuarioResponse.getDados().getEmail_usu());
                            }
                            if (dadosUsuarioResponse.getDados().getNome_usu() != null) {
                                etNome.setText(dadosUsuarioResponse.getDados().getNome_usu());
                            }
                            if (dadosUsuarioResponse.getDados().getTelefone_usu() != null) {
                                String tel = dadosUsuarioResponse.getDados().getTelefone_usu();
                                // Strips spaces and then every non-digit, so only digits remain.
                                // For example, "+55 11 98765-4321" becomes "5511987654321".
                                tel = tel.replaceAll("\\s", "");
                                for (int i = 0; i < tel.length(); i++) {
                                    if (tel.charAt(i) != '0' && tel.charAt(i) != '1' && tel.charAt(i) != '2' && tel.charAt(i) != '3' && tel.charAt(i) != '4' && tel.charAt(i) != '5' && tel.charAt(i) != '6' && tel.charAt(i) != '7' && tel.charAt(i) != '8' && tel.charAt(i) != '9') {
                                        tel = tel.replace("" + tel.charAt(i), "");
                                    }
                                }
                                // Finds the country code by trying the first 4, 3, 2 and then 1
                                // digits on the picker. A prefix counts when the picker leaves its
                                // default code or the prefix is "55"; a 4-digit prefix can never
                                // equal "55". For "5511987654321", with the picker at its default
                                // for 5511 and 551, "55" matches and novo becomes "11987654321".
                                if (tel.length() >= 4) {
                                    //Verificando pais do numero
                                    String novo;
                                    Integer.parseInt(tel.substring(0, 4));
                                    ccpFone.setCountryForPhoneCode(Integer.parseInt(tel.substring(0, 4)));
                                    if (ccpFone.getSelectedCountryCodeAsInt() == ccpFone.getDefaultCountryCodeAsInt() && !tel.substring(0, 4).equals("55")) {
                                        Integer.parseInt(tel.substring(0, 3));
                                        ccpFone.setCountryForPhoneCode(Integer.parseInt(tel.substring(0, 3)));
                                        if (ccpFone.getSelectedCountryCodeAsInt() == ccpFone.getDefaultCountryCodeAsInt() && !tel.substring(0, 3).equals("55")) {
                                            Integer.parseInt(tel.substring(0, 2));
                                            ccpFone.setCountryForPhoneCode(Integer.parseInt(tel.substring(0, 2)));
                                            if (ccpFone.getSelectedCountryCodeAsInt() == ccpFone.getDefaultCountryCodeAsInt() && !tel.substring(0, 2).equals("55")) {
                                                Integer.parseInt(tel.substring(0, 1));
                                                ccpFone.setCountryForPhoneCode(Integer.parseInt(tel.substring(0, 1)));
                                                if (ccpFone.getSelectedCountryCodeAsInt() == ccpFone.getDefaultCountryCodeAsInt() && !tel.substring(0, 1).equals("55")) {
                                                    // No prefix matched, so as many leading digits are
                                                    // dropped as the default code has, and the picker
                                                    // keeps its default country.
                                                    novo = tel.substring(ccpFone.getDefaultCountryCode().length());
                                                } else {
                                                    novo = tel.substring(1);
                                                }
                                            } else {
                                                novo = tel.substring(2);
                                            }
                                        } else {
                                            novo = tel.substring(3);
                                        }
                                    } else {
                                        novo = tel.substring(4);
                                    }
                                    // An empty remainder means the whole number was country code,
                                    // so the bare digits are shown instead of a masked blank.
                                    if (novo.length() > 0) {
                                        etFone.setText(maskFone(novo));
                                    } else {
                                        etFone.setText(tel);
                                    }
                                } else {
                                    etFone.setText(tel);
                                }
                            }
                            // Same clean-up and country detection as the phone above, applied to
                            // the mobile number with the mobile's own picker.
                            if (dadosUsuarioResponse.getDados().getCelular_usu() != null) {
                                String tel = dadosUsuarioResponse.getDados().getCelular_usu();
                                tel = tel.replaceAll("\\s", "");
                                for (int i = 0; i < tel.length(); i++) {
                                    if (tel.charAt(i) != '0' && tel.charAt(i) != '1' && tel.charAt(i) != '2' && tel.charAt(i) != '3' && tel.charAt(i) != '4' && tel.charAt(i) != '5' && tel.charAt(i) != '6' && tel.charAt(i) != '7' && tel.charAt(i) != '8' && tel.charAt(i) != '9') {
                                        tel = tel.replace("" + tel.charAt(i), "");
                                    }
                                }
                                if (tel.length() >= 4) {
                                    //Verificando pais do numero
                                    String novo;
                                    Integer.parseInt(tel.substring(0, 4));
                                    ccpCel.setCountryForPhoneCode(Integer.parseInt(tel.substring(0, 4)));
                                    if (ccpCel.getSelectedCountryCodeAsInt() == ccpCel.getDefaultCountryCodeAsInt() && !tel.substring(0, 4).equals("55")) {
                                        Integer.parseInt(tel.substring(0, 3));
                                        ccpCel.setCountryForPhoneCode(Integer.parseInt(tel.substring(0, 3)));
                                        if (ccpCel.getSelectedCountryCodeAsInt() == ccpCel.getDefaultCountryCodeAsInt() && !tel.substring(0, 3).equals("55")) {
                                            Integer.parseInt(tel.substring(0, 2));
                                            ccpCel.setCountryForPhoneCode(Integer.parseInt(tel.substring(0, 2)));
                                            if (ccpCel.getSelectedCountryCodeAsInt() == ccpCel.getDefaultCountryCodeAsInt() && !tel.substring(0, 2).equals("55")) {
                                                Integer.parseInt(tel.substring(0, 1));
                                                ccpCel.setCountryForPhoneCode(Integer.parseInt(tel.substring(0, 1)));
                                                if (ccpCel.getSelectedCountryCodeAsInt() == ccpCel.getDefaultCountryCodeAsInt() && !tel.substring(0, 1).equals("55")) {
                                                    novo = tel.substring(ccpCel.getDefaultCountryCode().length());
                                                } else {
                                                    novo = tel.substring(1);
                                                }
                                            } else {
                                                novo = tel.substring(2);
                                            }
                                        } else {
                                            novo = tel.substring(3);
                                        }
                                    } else {
                                        novo = tel.substring(4);
                                    }
                                    if (novo.length() > 0) {
                                        etCel.setText(maskFone(novo));
                                    } else {
                                        etCel.setText(tel);
                                    }
                                } else {
                                    etCel.setText(tel);
                                }
                            }
                            // OK gets its listener only here, after a "200" load, so it does
                            // nothing before that. Close gets this one in place of the plain one.
                            sair.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Restores the neutral grey underline on e-mail and name,
                                    // undoing the red tint that a refused save puts on them.
                                    etEmail.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                    etNome.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                    finish();
                                }
                            });
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final ImageView okbtn = (ImageView) view;
                                    // Stays disabled until the save request ends, so
                                    // repeated taps can't send several saves.
                                    okbtn.setEnabled(false);

                                    //Reinicia a barra de progresso em azul
                                    loading.setProgress(0);
                                    loading.getProgressDrawable().setColorFilter(Color.parseColor("#0076bf"), PorterDuff.Mode.SRC_IN);
                                    loading.setMax(50);
                                    ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                                    animation.setDuration(1000);
                                    animation.start();

                                    // Rebuilds the stored form from the mask. "(11)987654321"
                                    // becomes "11 987654321", and with picker code 55 the value
                                    // sent is "+55 11 987654321".
                                    String tel = etFone.getText().toString().replace("(", "").replace(")", " ");
                                    String cel = etCel.getText().toString().replace("(", "").replace(")", " ");
                                    RetrofitSalvarPerfil(usuario, etNome.getText().toString(), etEmail.getText().toString(), "+" + ccpFone.getSelectedCountryCodeAsInt() + " " + tel, "+" + ccpCel.getSelectedCountryCodeAsInt() + " " + cel);

                                }
                            });
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<DadosUsuarioResponse> call, Throwable t) {

                Log.d("EditarPerfil", "onFailure: " + t.getMessage());
                snackbarinternet.show();

            }
        });

    }

    /**
     * Sends all five values as they are. The server decides whether they are valid; on refusal the
     * client only checks locally which fields were empty or not e-mail shaped, to choose the
     * message.
     */
    public void RetrofitSalvarPerfil(final String usuario, final String nome, final String email, final String telefone, final String celular) {
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<SalvarPerfilResponse> salvarPerfilResponseCall = service.getSalvarPerfil(usuario, nome, email, telefone, celular);

        salvarPerfilResponseCall.enqueue(new Callback<SalvarPerfilResponse>() {
            @Override
            public void onResponse(Call<SalvarPerfilResponse> call, final Response<SalvarPerfilResponse> response) {

                // Runs on any reply, refused or not. OK is re-enabled only after the one-second
                // delay, which keeps the button off for the whole animation.
                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animation.setDuration(1000);
                animation.start();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        ok.setEnabled(true);


                        final SalvarPerfilResponse salvarPerfilResponse = response.body();
                        flag = false;
                        // A one-element array because the LOGIN click and the delayed runnable
                        // both need a shared, changeable value. Captured locals in anonymous
                        // classes must stay effectively final.
                        final boolean[] login = {false};
                        if (salvarPerfilResponse != null && salvarPerfilResponse.getStatus().equals("200")) {
                            snackbar = TSnackbar.make(findViewById(R.id.root_editarperfil), "", TSnackbar.LENGTH_INDEFINITE);
                            snackbar.setAction("LOGIN", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Marks that the user already went to login, so the ten-second
                                    // timer below does not clear the session and start the login
                                    // screen a second time.
                                    login[0] = true;
                                    prefUtil.clearSession();
                                    finish();
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    // NEW_TASK with CLEAR_TASK empties the back stack, leaving
                                    // login as the only screen after the session is cleared.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            });
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            textView.setText("Sucesso! Os dados foram atualizados. " + "Você será redirecionado para a tela de login em 10 segundos.");
                            snackbar.show();

                            // The 10000 ms delay matches the ten seconds promised in the message
                            // text. After it, the user is logged out unless LOGIN was already
                            // tapped.
                            Handler handler2 = new Handler();
                            handler2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    snackbar.dismiss();
                                    if (!login[0]) {
                                        prefUtil.clearSession();
                                        finish();
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                }
                            }, 10000);
                        } else {
                            // A refused save is explained by checking the values that were sent.
                            // The checks cover both fields empty, e-mail empty or name empty, and
                            // each case lists the missing field(s) and tints it red.
                            if (email.equals("") && nome.equals("")) {
                                flag = true;
                                String erro = "\n-Email\n-Nome do Usuário";
                                TSnackbar snackbarTerminal = TSnackbar.make(findViewById(R.id.root_editarperfil), "", TSnackbar.LENGTH_LONG);
                                snackbarTerminal.setActionTextColor(Color.parseColor("#0086F9"));
                                View snackbarViewTerminal = snackbarTerminal.getView();
                                snackbarViewTerminal.setBackgroundColor(Color.BLACK);
                                TextView textViewTerminal = (TextView) snackbarViewTerminal.findViewById(R.id.snackbar_text);
                                textViewTerminal.setTextColor(Color.WHITE);
                                textViewTerminal.setGravity(Gravity.LEFT);
                                textViewTerminal.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                textViewTerminal.setSingleLine(false);
                                textViewTerminal.setText("Todos os campos devem ser preenchidos.\n" + erro);
                                snackbarTerminal.show();
                                etEmail.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                                etNome.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                            } else if (email.equals("")) {
                                flag = true;
                                String erro = "\n-Email";
                                TSnackbar snackbarTerminal = TSnackbar.make(findViewById(R.id.root_editarperfil), "", TSnackbar.LENGTH_LONG);
                                snackbarTerminal.setActionTextColor(Color.parseColor("#0086F9"));
                                View snackbarViewTerminal = snackbarTerminal.getView();
                                snackbarViewTerminal.setBackgroundColor(Color.BLACK);
                                TextView textViewTerminal = (TextView) snackbarViewTerminal.findViewById(R.id.snackbar_text);
                                textViewTerminal.setTextColor(Color.WHITE);
                                textViewTerminal.setGravity(Gravity.LEFT);
                                textViewTerminal.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                textViewTerminal.setSingleLine(false);
                                textViewTerminal.setText("Todos os campos devem ser preenchidos.\n" + erro);
                                snackbarTerminal.show();
                                etEmail.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                            } else if (nome.equals("")) {
                                flag = true;
                                String erro = "\n-Nome do Usuário";
                                TSnackbar snackbarTerminal = TSnackbar.make(findViewById(R.id.root_editarperfil), "", TSnackbar.LENGTH_LONG);
                                snackbarTerminal.setActionTextColor(Color.parseColor("#0086F9"));
                                View snackbarViewTerminal = snackbarTerminal.getView();
                                snackbarViewTerminal.setBackgroundColor(Color.BLACK);
                                TextView textViewTerminal = (TextView) snackbarViewTerminal.findViewById(R.id.snackbar_text);
                                textViewTerminal.setTextColor(Color.WHITE);
                                textViewTerminal.setGravity(Gravity.LEFT);
                                textViewTerminal.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                textViewTerminal.setSingleLine(false);
                                textViewTerminal.setText("Todos os campos devem ser preenchidos.\n" + erro);
                                snackbarTerminal.show();
                                etNome.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                            }
                            // Reached only when neither field was empty. A value that fails the
                            // platform e-mail pattern gets a specific message; otherwise the
                            // client cannot tell the reason and shows a generic one.
                            if (!flag) {
                                if (!validaEmail(email)) {
                                    // 5000 is passed straight as the duration in milliseconds
                                    // instead of one of the LENGTH constants.
                                    TSnackbar snackbarTerminal = TSnackbar.make(findViewById(R.id.root_editarperfil), "E-mail inválido.", 5000);
                                    View snackbarViewTerminal = snackbarTerminal.getView();
                                    snackbarViewTerminal.setBackgroundColor(Color.BLACK);
                                    TextView textViewTerminal = (TextView) snackbarViewTerminal.findViewById(R.id.snackbar_text);
                                    textViewTerminal.setTextColor(Color.WHITE);
                                    textViewTerminal.setGravity(Gravity.CENTER);
                                    snackbarTerminal.show();
                                    etEmail.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    TSnackbar snackbarTerminal = TSnackbar.make(findViewById(R.id.root_editarperfil), "E-mail e/ou Nome de Usuário inválidos.", 5000);
                                    View snackbarViewTerminal = snackbarTerminal.getView();
                                    snackbarViewTerminal.setBackgroundColor(Color.BLACK);
                                    TextView textViewTerminal = (TextView) snackbarViewTerminal.findViewById(R.id.snackbar_text);
                                    textViewTerminal.setTextColor(Color.WHITE);
                                    textViewTerminal.setGravity(Gravity.CENTER);
                                    snackbarTerminal.show();
                                }
                            }
                        }
                    }
                }, 1000);

            }

            @Override
            public void onFailure(Call<SalvarPerfilResponse> call, Throwable t) {
                // A network failure has no reply animation, so the bar is greyed and OK re-enabled
                // at once and the user can try again.
                Log.d("EditarPerfil", "onFailure: " + t.getMessage());
                loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                ok.setEnabled(true);
                TSnackbar.make(findViewById(R.id.root_editarperfil), "Não foi possível salvar. Tente novamente.", TSnackbar.LENGTH_LONG).show();

            }
        });

    }

    /**
     * First request of the screen. Its answer decides whether the user is sent away to fix the
     * subscription or the profile is loaded.
     */
    public void RetrofitConverterVerificaAssinatura(final String usuario) {
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);

        verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call, Response<VerificaAssinaturaResponse> response) {

                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();
                // Status "300" means an inactive subscription. The notice stays for 2000 ms, and
                // the redirect runs after the same delay.
                if (verificaAssinaturaResponse.getStatus().equals("300")) {
                    TSnackbar snackbarTerminal = TSnackbar.make(findViewById(R.id.root_editarperfil), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                    View snackbarViewTerminal = snackbarTerminal.getView();
                    snackbarViewTerminal.setBackgroundColor(Color.BLACK);
                    TextView textViewTerminal = (TextView) snackbarViewTerminal.findViewById(R.id.snackbar_text);
                    textViewTerminal.setTextColor(Color.WHITE);
                    textViewTerminal.setGravity(Gravity.LEFT);
                    textViewTerminal.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textViewTerminal.setSingleLine(false);
                    snackbarTerminal.show();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The session is cleared before leaving, and finishAffinity closes
                            // this activity together with those below it in the task. The next
                            // launch then starts from login.
                            prefUtil.clearSession();
                            finishAffinity();
                            // ACTION_VIEW with the address from the reply lets the system pick an
                            // app that can open it.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);
                        }
                    }, 2000);
                } else {
                    // Any status other than "300" and "200" does nothing, leaving the form empty
                    // and OK inert.
                    if (verificaAssinaturaResponse.getStatus().equals("200")) {
                        RetrofitConverterDadosUsuario(prefUtil.getKeyCodigo());
                    }
                }

            }

            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                // Failure is only logged. The offline bar is not shown here, so the screen stays
                // empty.
                Log.d("LoginActivity", "onFailure: " + t.getMessage());

            }
        });
    }

    /**
     * Written only by verificaConexao and read only right after within it.
     */
    private boolean conectado;

    /**
     * Treats the device as online only when there is an active network that is both available and
     * connected. It only shows the bar; callers still go on to send their request.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null && conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        } else {
            conectado = false;
        }
        if (!conectado) {
            snackbarinternet.show();
        }
    }

    /**
     * Formats as area code, middle part and last four digits. For example, "11987654321" gives "11
     * 98765-4321" and "1132654321" gives "11 3265-4321"; four characters or fewer come back
     * unchanged.
     */
    public String maskFone(String numero) {
        String aux;
        if (numero.length() > 4) {
            String ddd = numero.substring(0, 2);
            aux = numero.substring(2);
            String n2 = aux.substring(aux.length() - 4);
            String n1 = aux.substring(0, aux.length() - 4);
            aux = ddd + " " + n1 + "-" + n2;
        } else {
            aux = numero;
        }
        return aux;
    }

    /**
     * matches() needs the whole string to fit the platform e-mail pattern, so surrounding spaces
     * or extra text make it fail.
     */
    public boolean validaEmail(String email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    /**
     * The back key is swallowed. The screen closes only through the close button, the retry
     * action, the login redirect or the subscription redirect.
     */
    @Override
    public void onBackPressed() {
    }
}
