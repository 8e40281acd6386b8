/*
 * Runs a screen that creates an event from a type, a name and a start and end date, then hands the
 * new event's code back to the caller. onCreate builds the views and fills the date fields with
 * today and tomorrow. It then starts a chain of calls: the subscription check, then on status
 * "200" the event-type list, which fills the spinner and attaches the OK and cancel handlers. OK
 * validates the fields and calls the insert. A successful insert finishes with RESULT_OK, carrying
 * codigoevento and cidade. The field dataflag tells onDateSet which date field to write, and
 * tipoEventoResponse is shared by the spinner and the OK handler that maps the chosen name back to
 * a code.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AdicionarClasses.InserirEventoResponse;
import com.ralronex.agendaoficial.AdicionarClasses.TipoEventoResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the picker's date-set listener, so both date dialogs report back through the single
 * onDateSet method, which uses dataflag to pick the field.
 */
public class CriarEventoActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    private EditText nomeevento, dataini, datafim;
    private RelativeLayout lineTipo;
    private ImageView ok, cancel;
    private Spinner spinnerTipo;
    private ArrayAdapter<String> dataAdapterTip;

    /**
     * Two dialogs are kept, one per date field. Both are created on today's date, so the end
     * picker opens on today rather than on the tomorrow shown in its field.
     */
    private DatePickerDialog datePickerDialogI;
    private DatePickerDialog datePickerDialogF;

    /**
     * cidade is read from the launching intent, sent with the insert and returned in the result
     * bundle. baseurl is the base address for every Retrofit instance built in this class.
     */
    private String cidade, baseurl = RetrofitService.BASE_URL;

    /*                              RETROFIT tipo eventos                           */
    private TipoEventoResponse tipoEventoResponse;

    /*                              RETROFIT inserir evento                       */
    private static String codigoevento = "";

    /*                              VARIAVEIS GERAIS                       */
    private TSnackbar snackbar, snackbarinternet;
    /**
     * Rewritten on each verificaConexao call. None of the requests reads it, so they are sent
     * whether or not the device is connected.
     */
    private boolean conectado;
    /**
     * Used as a two-stage loader with a maximum of 50. It animates from 1 to 25 when a request
     * starts and from 25 to 50 when its response arrives.
     */
    private ProgressBar loading;
    private PrefUtil prefUtil;

    /**
     * Spinner entries: a placeholder at index 0, then each non-null type name in server order.
     * Spinner position n therefore matches the nth non-null type, not necessarily the nth list
     * entry.
     */
    private ArrayList<String> tipoev;

    private int dataflag; // 0 = datain | 1 = datafim

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criar_evento);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Indefinite offline banner. Its "Novamente" action finishes the activity and relaunches
        // it with the same intent, so extras such as cidade carry over and the whole load chain
        // starts again.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_criarevento), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackBarViewinternet = snackbarinternet.getView();
        snackBarViewinternet.setBackgroundColor(Color.BLACK);
        TextView textViewintenet = (TextView) snackBarViewinternet.findViewById(R.id.snackbar_text);
        textViewintenet.setTextColor(Color.WHITE);
        textViewintenet.setGravity(Gravity.CENTER);
        // This needs snackbarinternet to be built first, because verificaConexao calls show() on
        // it when offline. Keep this call after the snackbar setup above.
        verificaConexao();

        spinnerTipo = (Spinner) findViewById(R.id.spinnerTipo_criarevento);
        nomeevento = (EditText) findViewById(R.id.nomeevento_criarevento);

        dataini = (EditText) findViewById(R.id.dataini_criarevento);
        datafim = (EditText) findViewById(R.id.datafim_criarevento);
        ok = (ImageView) findViewById(R.id.ok_criarevento);
        cancel = (ImageView) findViewById(R.id.close_criarevento);
        lineTipo = (RelativeLayout) findViewById(R.id.lineTipo_criar);
        loading = (ProgressBar) findViewById(R.id.loading_AddEvento);

        prefUtil = new PrefUtil(getApplicationContext());

        // Removing the key listeners here, and focusability below, leaves the date pickers as the
        // only way to change the date text.
        dataini.setKeyListener(null);
        datafim.setKeyListener(null);
        String dia, mes, ano, diaFim, mesFim, anoFim;
        // Each date part is padded to two digits, so day 7 becomes "07" and day 12 stays "12".
        // Calendar months are zero-based, so the month gets +1 before padding.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 10) {
            dia = "0" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } else {
            dia = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        // default end date is tomorrow, rolling over month and year
        Calendar amanha = Calendar.getInstance();
        amanha.add(Calendar.DAY_OF_MONTH, 1);
        if (amanha.get(Calendar.DAY_OF_MONTH) < 10) {
            diaFim = "0" + amanha.get(Calendar.DAY_OF_MONTH);
        } else {
            diaFim = "" + amanha.get(Calendar.DAY_OF_MONTH);
        }
        mesFim = (amanha.get(Calendar.MONTH) + 1 < 10 ? "0" : "") + (amanha.get(Calendar.MONTH) + 1);
        anoFim = "" + amanha.get(Calendar.YEAR);
        if (Calendar.getInstance().get(Calendar.MONTH) + 1 < 10) {
            mes = "0" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        } else {
            mes = "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        ano = "" + Calendar.getInstance().get(Calendar.YEAR);

        // The text starts with a space. The OK handler trims it off before parsing, but the insert
        // request sends the raw text, space included.
        dataini.setText(" " + dia + "/" + mes + "/" + ano);
        datafim.setText(" " + diaFim + "/" + mesFim + "/" + anoFim);

        dataini.setFocusable(false);
        datafim.setFocusable(false);

        cidade = getIntent().getStringExtra("cidade");

        datePickerDialogI = DatePickerDialog.newInstance(CriarEventoActivity.this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialogI.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogI.setAccentColor(Color.parseColor("#019ae8"));
        dataini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dataflag is set before the dialog opens so the shared onDateSet callback writes
                // into the start field.
                dataflag = 0;
                datePickerDialogI.show(getFragmentManager(), "DatePicker");
            }
        });
        dataini.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dataflag = 0;
                    datePickerDialogI.show(getFragmentManager(), "DatePicker");
                }
            }
        });

        datePickerDialogF = DatePickerDialog.newInstance(CriarEventoActivity.this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialogF.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogF.setAccentColor(Color.parseColor("#019ae8"));
        datafim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the start field, but flag 1 sends the picked date to the end field.
                dataflag = 1;
                datePickerDialogF.show(getFragmentManager(), "DatePicker");
            }
        });
        datafim.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dataflag = 1;
                    datePickerDialogF.show(getFragmentManager(), "DatePicker");
                }
            }
        });
        // First half of the loader, covering the subscription and event-type requests. The type
        // response animates the second half.
        loading.setMax(50);
        ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
        animation.setDuration(1000);
        animation.start();
        // Starts the load chain with the stored user code. Event types are only requested if this
        // check returns status "200".
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());
    }

    /**
     * Fetches the event types for the given flag with a fresh Retrofit client. On status "200" it
     * fills the spinner and attaches the cancel and OK handlers, so neither button does anything
     * until this succeeds.
     */
    public void RetrofitConverterTipoEventos(String anual) {
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<TipoEventoResponse> tipoEventoResponseCall = service.getTipoEventos(anual);

        tipoEventoResponseCall.enqueue(new Callback<TipoEventoResponse>() {
            @Override
            public void onResponse(Call<TipoEventoResponse> call, retrofit2.Response<TipoEventoResponse> response) {
                // The body can be null, for example on a non-2xx response. The delayed block
                // checks for null before using it.
                tipoEventoResponse = response.body();

                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animation.setDuration(1000);
                animation.start();

                final Handler handler = new Handler();

                // The 1000 ms delay matches the 25-to-50 animation length, so the spinner is
                // filled once the bar has reached its maximum.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Recolours the finished bar. The insert path recolours it back before
                        // reusing it.
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);

                        // On a null body or any status other than "200", nothing below runs: the
                        // spinner stays empty and OK and cancel keep no listener.
                        if (tipoEventoResponse != null && tipoEventoResponse.getStatus().equals("200")) {

                            tipoev = new ArrayList<>();
                            tipoev.add("Selecione");
                            for (int i = 0; i < tipoEventoResponse.getTipos().size(); i++) {
                                if (tipoEventoResponse.getTipos().get(i).getNome_tip() != null) {
                                    tipoev.add(tipoEventoResponse.getTipos().get(i).getNome_tip());
                                }
                            }

                            // The closed spinner shows "Selecione" at position 0, while the
                            // dropdown relabels that row and greys it as a hint. Real entries are
                            // drawn in black.
                            dataAdapterTip = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_evento, tipoev) {
                                @Override
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    View view = super.getDropDownView(position, convertView, parent);
                                    TextView tv = (TextView) view;
                                    if (position == 0) {
                                        // Set the hint text color gray
                                        tv.setTextColor(Color.GRAY);
                                        tv.setText("Selecione um Local:");
                                    } else {
                                        tv.setTextColor(Color.BLACK);
                                    }
                                    return view;
                                }
                            };
                            spinnerTipo.setAdapter(dataAdapterTip);
                            dataAdapterTip.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);


                            // Cancel returns RESULT_CANCELED with an empty intent, so the caller
                            // gets no codigoevento or cidade.
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_CANCELED, intent);
                                    finish();
                                }
                            });

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String tipo = "";
                                    // Maps the selected name back to its code by scanning the
                                    // whole list. If names repeat, the last match wins; if none
                                    // matches, as with the placeholder, tipo stays "".
                                    for (int i = 0; i < tipoEventoResponse.getTipos().size(); i++) {
                                        if (tipoEventoResponse.getTipos().get(i).getNome_tip() != null) {
                                            if (tipoEventoResponse.getTipos().get(i).getNome_tip().equals(spinnerTipo.getItemAtPosition(spinnerTipo.getSelectedItemPosition()).toString())) {
                                                tipo = tipoEventoResponse.getTipos().get(i).getCodigo_tip();
                                            }
                                        }
                                    }
                                    // A new long snackbar is built on each tap, set to multi-line
                                    // and left-aligned so the list of missing fields shows one
                                    // item per line.
                                    snackbar = TSnackbar.make(findViewById(R.id.root_criarevento), "", TSnackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                                    View snackBarView = snackbar.getView();
                                    snackBarView.setBackgroundColor(Color.BLACK);
                                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setGravity(Gravity.LEFT);
                                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                    textView.setSingleLine(false);

                                    DateTimeFormatter formatter = null;
                                    DateTime dateini = null, datefim = null;
                                    formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                                    // parseDateTime throws if the trimmed text does not fit
                                    // dd/MM/yyyy. Here the text only ever comes from the defaults
                                    // or from onDateSet, which both write that format.
                                    dateini = formatter.parseDateTime(dataini.getText().toString().trim());
                                    datefim = formatter.parseDateTime(datafim.getText().toString().trim());


                                    String errodata = "";
                                    if(!dateini.isBefore(datefim)){

                                    }
                                    // isBefore is strict, so equal start and end dates also
                                    // trigger the error. The today/tomorrow defaults pass.
                                    if (!dateini.isBefore(datefim)) {
                                        errodata = "\n-O campo Data Final deve ser maior que Data Inicial";
                                    }

                                    // Checks run in this order: type and name both missing, type
                                    // missing, name missing, date error alone. The date error is
                                    // appended to each missing-field message. The name is compared
                                    // to "" exactly, so a name of only spaces passes.
                                    if (spinnerTipo.getSelectedItemPosition() == 0 && nomeevento.getText().toString().equals("")) {
                                        textView.setText("Todos os campos devem ser preenchidos.\n\n-Tipo\n-Nome Evento" + errodata);
                                        snackbar.show();

                                    } else if (spinnerTipo.getSelectedItemPosition() == 0) {
                                        textView.setText("Todos os campos devem ser preenchidos.\n\n-Tipo" + errodata);
                                        snackbar.show();
                                    } else if (nomeevento.getText().toString().equals("")) {
                                        textView.setText("Todos os campos devem ser preenchidos.\n\n-Nome Evento" + errodata);
                                        snackbar.show();
                                    } else if (errodata.equals("")) {
                                        // Disabled so a second tap can't queue a duplicate insert.
                                        // A response or a failed request re-enables it.
                                        ok.setEnabled(false);

                                        // Resets the bar to 0, restores the active colour and
                                        // replays the first-half animation for the insert request.
                                        // The response plays the second half.
                                        loading.setProgress(0);
                                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#0076bf"), PorterDuff.Mode.SRC_IN);
                                        loading.setMax(50);
                                        ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                                        animation.setDuration(1000);
                                        animation.start();
                                        // The insert is sent with the client key from PrefUtil,
                                        // which is a different key from the user code used for the
                                        // subscription check.
                                        RetrofitConverterInserirEvento(prefUtil.getKeyCliente(), tipo, nomeevento.getText().toString(), cidade, dataini.getText().toString(), datafim.getText().toString());
                                    } else {
                                        textView.setText("Todos os campos devem ser preenchidos.\n" + errodata);
                                        snackbar.show();
                                    }

                                }
                            });
                        }

                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<TipoEventoResponse> call, Throwable t) {
                Log.d("Locais", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends the new event with a fresh Retrofit client. The response animates the bar to 50, waits
     * for it, re-enables OK, and on status "200" shows a success banner, then finishes with
     * RESULT_OK two seconds later.
     */
    public void RetrofitConverterInserirEvento(String cliente, String tipo, String nome, String cidade, String dataini, String datafim) {
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<InserirEventoResponse> inserirEventoResponseCall = service.getInserirEvento(cliente, tipo, nome, cidade, dataini, datafim);

        inserirEventoResponseCall.enqueue(new Callback<InserirEventoResponse>() {
            @Override
            public void onResponse(Call<InserirEventoResponse> call, final retrofit2.Response<InserirEventoResponse> response) {

                // Second half of the loader, matching the 1-to-25 animation started by the OK
                // handler.
                ObjectAnimator animation2 = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                animation2.setDuration(1000);
                animation2.start();

                final Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        ok.setEnabled(true);

                        final InserirEventoResponse inserirEventoResponse = response.body();
                        // Only a non-null body with status "200" gets feedback. Any other status
                        // just re-enables OK, with no message and the screen left open.
                        if (inserirEventoResponse != null && inserirEventoResponse.getStatus().equals("200")) {
                            snackbar = TSnackbar.make(findViewById(R.id.root_criarevento), "", TSnackbar.LENGTH_INDEFINITE);
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);

                            textView.setText("Sucesso! Os dados foram atualizados.");
                            snackbar.show();

                            // The extra 2000 ms keeps the indefinite success banner on screen
                            // before the activity finishes.
                            Handler handler2 = new Handler();
                            handler2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // codigoevento is static, so its value persists across
                                    // instances of this activity. When the response has no code,
                                    // the value stored by an earlier save is returned instead.
                                    if (inserirEventoResponse.getCodigo() != null) {
                                        codigoevento = inserirEventoResponse.getCodigo();
                                    }
                                    // The caller reads the keys "codigoevento" and "cidade" from
                                    // the result extras. cidade is the value received in the
                                    // launching intent.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("codigoevento", codigoevento);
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
            public void onFailure(Call<InserirEventoResponse> call, Throwable t) {
                Log.d("Evento", "onFailure: " + t.getMessage());
                ok.setEnabled(true);
                // Unlike the other banners here, this one keeps the library's default styling.
                TSnackbar.make(findViewById(R.id.root_criarevento), "Não foi possível salvar o evento. Tente novamente.", TSnackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The back button is swallowed. The screen can only close through cancel, a successful save,
     * the "Novamente" restart or the subscription redirect.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String dia, mes, ano;
        if (dayOfMonth < 10) {
            dia = "0" + dayOfMonth;
        } else {
            dia = "" + dayOfMonth;
        }
        if (monthOfYear + 1 < 10) {
            mes = "0" + (monthOfYear + 1);
        } else {
            mes = "" + (monthOfYear + 1);
        }
        ano = "" + year;

        if (dataflag == 0) {
            dataini.setText(" " + dia + "/" + mes + "/" + ano);
        } else {
            datafim.setText(" " + dia + "/" + mes + "/" + ano);
        }
    }

    /**
     * Sets conectado and shows the offline banner when there is no usable network. It does not
     * throw or return a result, so callers carry on regardless.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network. The device counts as
        // connected only if the network is both available and connected.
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
     * Checks the user's subscription with a fresh Retrofit client. Its outcome decides whether
     * this screen loads event types or sends the user out to the redirect address.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario) {

        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);

        verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call, retrofit2.Response<VerificaAssinaturaResponse> response) {
                // The body is read without a null check, unlike the other two callbacks.
                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();

                // Status "300" clears the session, closes the task (the agenda below too) and opens
                // the redirect address from the response in a browser. Other statuses besides "200"
                // do nothing.
                if(verificaAssinaturaResponse.getStatus().equals("300")){
                    TSnackbar snackbarAss = TSnackbar.make(findViewById(R.id.root_criarevento), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);

                    View snackBarView = snackbarAss.getView();
                    snackBarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbarAss.show();
                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prefUtil.clearSession();
                            finishAffinity();

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);
                        }
                    }, 2000);

                }else if(verificaAssinaturaResponse.getStatus().equals("200")){
                    // Status "200" continues the chain with the event-type request, passing the
                    // flag "1".
                    RetrofitConverterTipoEventos("1");
                }
            }
            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                // A failed check is only logged. No types are requested, so the spinner stays
                // empty and OK and cancel keep no listener.
                Log.d("VerificaAss", "onFailure: " + t.getMessage());
            }
        });
    }
}
