/*
 * Shows one month of the user's appointments and orders on a calendar, with the selected day's
 * entries listed below it. onCreate reads the month from the launching intent, sets up the views
 * and the add buttons from stored permissions, and then asks the service whether the subscription
 * is valid. Only a "200" answer triggers the events request. That request's success handler draws
 * the calendar markers, lists today's entries and wires every click listener. Each marker carries
 * its details as one underscore-joined string, which is split back into list rows. Returning to
 * the screen, or tapping the offline snackbar's action, relaunches the activity with the same
 * intent so everything reloads.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ralronex.agendaoficial.Eventos.TodosEventosResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.util.EventosDia;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.ralronex.agendaoficial.util.RecyclerEventosCalendarAdapter;
import com.github.akashandroid90.imageletter.MaterialLetterIcon;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView.CompactCalendarViewListener;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.jpeng.jpspringmenu.MenuListener;
import com.jpeng.jpspringmenu.SpringMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the spring-menu callbacks only to satisfy MenuListener; all three bodies are empty.
 */
public class CalendarActivity extends AppCompatActivity implements MenuListener {

    /**
     * Base URL for the Retrofit client that each request method builds afresh.
     */
    private String baseurl = RetrofitService.BASE_URL;
    private MaterialLetterIcon letterIcon;
    private CompactCalendarView calendarView;
    private TextView data, ano, mes;
    private ImageView imgperfil, menu, lista_agenda, voltar_menu;
    private RelativeLayout altSenha, logout, perfil, meajuda;
    private SpringMenu mSpringMenu;
    private RecyclerView listaeventos;
    /**
     * Rows of the day list; each time a day is shown, a new list replaces this one and is handed
     * to a new adapter.
     */
    private ArrayList<EventosDia> eventos = new ArrayList<>();
    private RecyclerEventosCalendarAdapter adapterEv;
    private LinearLayoutManager mLayoutManager;
    /**
     * The "mesano" extra split on '/': index 0 is the month label shown, index 1 the year text
     * (only its first four characters are parsed), and index 2 the month number.
     */
    private String[] mesano;
    private ProgressBar loading;
    private PrefUtil prefUtil;
    /**
     * Filter code sent with the events request: "2" when both view permissions are "1", "0" for
     * agenda only, "1" for appointments only; it stays null when neither permission is "1".
     */
    private String busca;
    private int mesnum = 0;
    /**
     * Indefinite offline notice shared by verificaConexao and the events failure handler; its
     * action relaunches the activity.
     */
    private TSnackbar snackbar;
    /**
     * Result of the latest verificaConexao call; it is used only to decide whether to show the
     * offline snackbar.
     */
    private boolean conectado;
    private FloatingActionButton addEvento, addCompr;
    private FloatingActionMenu fabmenu;
    private TodosEventosResponse todoseventos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        // Must be built before the first verificaConexao call below, because that method calls
        // show() on this field.
        snackbar = TSnackbar.make(findViewById(R.id.root_calendar), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishing and then starting getIntent() recreates the screen with the same
                // extras, so "mesano" is still available.
                finish();
                startActivity(getIntent());

            }
        });
        snackbar.setActionTextColor(Color.parseColor("#325BC5"));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        verificaConexao();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Precondition: the launching intent carries "mesano" with at least three '/'-separated
        // parts; for example "A/2024/3" gives label "A", year text "2024" and month 3.
        mesano = getIntent().getStringExtra("mesano").split("/");

        calendarView = (CompactCalendarView) findViewById(R.id.calendarview);
        ano = (TextView) findViewById(R.id.ano_calendario);
        mes = (TextView) findViewById(R.id.mes_calendario);
        data = (TextView) findViewById(R.id.data_calendario);
        listaeventos = (RecyclerView) findViewById(R.id.listaEventoDia);

        lista_agenda = (ImageView) findViewById(R.id.lista_ag);
        menu = (ImageView) findViewById(R.id.menu_calendar);

        loading = (ProgressBar) findViewById(R.id.loading_calendar);

        addEvento = (FloatingActionButton) findViewById(R.id.addAgendaC_agenda);
        addCompr = (FloatingActionButton) findViewById(R.id.addCompromissoC_agenda);
        fabmenu = (FloatingActionMenu) findViewById(R.id.menuC);
        fabmenu.setMenuButtonColorNormal(Color.parseColor("#019ae8"));
        fabmenu.setMenuButtonColorPressed(Color.parseColor("#019ae8"));
        fabmenu.setClosedOnTouchOutside(true);
        addEvento.setColorNormal(Color.WHITE);
        addCompr.setColorNormal(Color.WHITE);

        ano.setText(mesano[1]);
        mes.setText(mesano[0]);
        mesnum = Integer.parseInt(mesano[2]);

        prefUtil = new PrefUtil(getApplicationContext());

        // First day of the shown month at 03:00, the same hour used for every event timestamp
        // below.
        DateTime inicioMes = new DateTime(Integer.parseInt(ano.getText().toString().substring(0, 4)), mesnum,
                1, 3, 0, 0);
        // Selects today's day number inside the shown month, capped at that month's length; for
        // example, on the 31st while showing February 2023 (28 days), Feb 28 is selected.
        calendarView.setCurrentDate(inicioMes.withDayOfMonth(Math.min(Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                inicioMes.dayOfMonth().getMaximumValue())).toDate());

        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        String[] weekdays = new String[]{"DOM", "SEG", "TER",
                "QUA", "QUI", "SEX", "SAB"};
        calendarView.setDayColumnNames(weekdays);
        // Month swiping is off, so the calendar stays on the month passed in; onMonthScroll is
        // empty for the same reason.
        calendarView.shouldScrollMonth(false);
        calendarView.shouldDrawIndicatorsBelowSelectedDays(true);

        // The bar runs to 50: this animation fills it to 25, and the events response fills it from
        // 25 to 50, so a half-full bar means the events have not arrived yet.
        loading.setMax(50);

        ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress",
                1, 25);
        animator.setDuration(1000);
        animator.start();

        prefUtil = new PrefUtil(getApplicationContext());

        // Insert permissions decide which add buttons appear. When both flags are "0", the whole
        // menu is hidden, so the child visibilities set in that branch are not seen. Any
        // combination matched by no branch leaves the layout's defaults.
        if (prefUtil.getKeyAInserir().equals("1") && prefUtil.getKeyCInserir().equals("1")){
            fabmenu.setVisibility(View.VISIBLE);
            addEvento.setVisibility(View.VISIBLE);
            addCompr.setVisibility(View.VISIBLE);
        }
        else if(prefUtil.getKeyAInserir().equals("1")){
            fabmenu.setVisibility(View.VISIBLE);
            addEvento.setVisibility(View.VISIBLE);
            addCompr.setVisibility(View.GONE);
        }
        else if(prefUtil.getKeyCInserir().equals("1")){
            fabmenu.setVisibility(View.VISIBLE);
            addEvento.setVisibility(View.GONE);
            addCompr.setVisibility(View.VISIBLE);
        }
        else if(prefUtil.getKeyAInserir().equals("0") && prefUtil.getKeyCInserir().equals("0")) {
            fabmenu.setVisibility(View.GONE);
            addEvento.setVisibility(View.VISIBLE);
            addCompr.setVisibility(View.VISIBLE);
        }
        if(prefUtil.getKeyAVizualizar().equals("1") && prefUtil.getKeyCVizualizar().equals("1"))
            busca = "2";
        else if(prefUtil.getKeyAVizualizar().equals("1"))
            busca = "0";
        else if(prefUtil.getKeyCVizualizar().equals("1"))
            busca = "1";

        String s = prefUtil.getKeyCodigo() + " " + mesnum + " " +ano.getText().toString().substring(0, 4);


        // The subscription check runs first; events load only from its "200" branch.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());


    }

    /**
     * Fetches all appointments and orders for the given user, month number, four-digit year and
     * filter through a new Retrofit client. Retrofit's enqueue delivers the callbacks on the
     * Android main thread, so they can touch views directly. Here the mes and ano parameters are
     * strings that shadow the TextView fields.
     */
    public void RetrofitConverterTodosEventosArtistas(final String usuario, String mes, String ano, String busca) {

        // Callers go ahead with the request whatever this finds; the check only decides whether
        // the offline snackbar appears.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<TodosEventosResponse> todosEventosResponseCall = service.getTodosEventosArtistas(mes, ano, usuario, busca);

        todosEventosResponseCall.enqueue(new Callback<TodosEventosResponse>() {
            @Override
            public void onResponse(Call<TodosEventosResponse> call, Response<TodosEventosResponse> response) {

                // The loader completes on any HTTP response, even one whose body is rejected
                // below.
                ObjectAnimator animator = ObjectAnimator.ofInt(loading, "Progress",
                        25, 50);
                animator.setDuration(1000);
                animator.start();

                TodosEventosResponse todosEventosResponse = response.body();

                // Only a non-null body with status "200" fills the calendar; otherwise the
                // markers, the list and all click listeners stay unset.
                if (todosEventosResponse != null && "200".equals(todosEventosResponse.getStatus())) {

                    eventos = new ArrayList<EventosDia>();

                    // Event data is stored as "descricao_hora_cidade - uf_artista_tipo"
                    for (int i = 0; i < todosEventosResponse.getCompromissos().size(); i++) {
                        // Entries without a date are skipped.
                        if(todosEventosResponse.getCompromissos().get(i).getData() != null) {
                            // The date is read as day/month/year; for example "05/03/2024" becomes
                            // 5 March 2024 at 03:00 in the device's default zone.
                            String[] aux = todosEventosResponse.getCompromissos().get(i).getData().split("/");

                            DateTime dateTime = new DateTime(Integer.parseInt(aux[2]), Integer.parseInt(aux[1]), Integer.parseInt(aux[0]),
                                    3, 0, 0);

                            // Entries without a colour get no marker; Color.parseColor throws on a
                            // string it cannot parse.
                            if (todosEventosResponse.getCompromissos().get(i).getCor_art() != null) {
                                Event e = new Event(Color.parseColor(todosEventosResponse.getCompromissos().get(i).getCor_art()),
                                        dateTime.getMillis(), todosEventosResponse.getCompromissos().get(i).getDescricao_com() + "_" +
                                        todosEventosResponse.getCompromissos().get(i).getHora_inicio() + "_" +
                                        todosEventosResponse.getCompromissos().get(i).getNome_cid() + " - " +
                                        todosEventosResponse.getCompromissos().get(i).getUf_est() + "_" +
                                        todosEventosResponse.getCompromissos().get(i).getNome_art() + "_compromisso");


                                calendarView.addEvent(e, true);
                            }
                        }

                    }

                    // Orders follow the same date and colour rules as appointments, but use the
                    // event name and hour fields and end with "_agenda".
                    for (int i = 0; i < todosEventosResponse.getPedidos().size(); i++) {
                        if(todosEventosResponse.getPedidos().get(i).getData() != null) {
                            String[] aux = todosEventosResponse.getPedidos().get(i).getData().split("/");

                            DateTime dateTime = new DateTime(Integer.parseInt(aux[2]), Integer.parseInt(aux[1]), Integer.parseInt(aux[0]),
                                    3, 0, 0);

                            if (todosEventosResponse.getPedidos().get(i).getCor_art() != null) {
                                Event e = new Event(Color.parseColor(todosEventosResponse.getPedidos().get(i).getCor_art()),
                                        dateTime.getMillis(), todosEventosResponse.getPedidos().get(i).getNome_eve() + "_" +
                                        todosEventosResponse.getPedidos().get(i).getHora() + "_" +
                                        todosEventosResponse.getPedidos().get(i).getNome_cid() + " - " +
                                        todosEventosResponse.getPedidos().get(i).getUf_est() + "_" +
                                        todosEventosResponse.getPedidos().get(i).getNome_art() + "_agenda");

                                // Cancelled orders are shown in grey
                                if(todosEventosResponse.getPedidos().get(i).getCancel_ped() != null) {
                                    // Any cancel value other than "1" keeps the artist colour; the
                                    // grey copy carries exactly the same data string.
                                    if (todosEventosResponse.getPedidos().get(i).getCancel_ped().equals("1")) {
                                        e = new Event(Color.parseColor("#cccccc"),
                                                dateTime.getMillis(), todosEventosResponse.getPedidos().get(i).getNome_eve() + "_" +
                                                todosEventosResponse.getPedidos().get(i).getHora() + "_" +
                                                todosEventosResponse.getPedidos().get(i).getNome_cid() + " - " +
                                                todosEventosResponse.getPedidos().get(i).getUf_est() + "_" +
                                                todosEventosResponse.getPedidos().get(i).getNome_art() + "_agenda");
                                    }
                                }


                                calendarView.addEvent(e, true);
                            }

                        }
                    }

                    // The initial list and header use the device's current date, not the selected
                    // calendar date, and the only events found are those loaded for the shown
                    // month.
                    Date date = new Date();

                    List<Event> events = calendarView.getEvents(new Date());

                    Locale l = new Locale("pt", "BR");
                    // With the pt-BR locale, for example "terça-feira 05 março" splits on spaces
                    // into three parts and becomes "TERÇA-FEIRA, 05 DE MARÇO".
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM", l);

                    String[] aux = sdf.format(date).split(" ");

                    data.setText(aux[0].toUpperCase() + ", " + aux[1].toUpperCase() + " DE " +
                            aux[2].toUpperCase());
                    // Short day label such as "05 ter", shown upper-cased on every row of the
                    // list.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd EEE", l);
                    String dia = sdf1.format(date);

                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    listaeventos.setLayoutManager(mLayoutManager);

                    eventos = new ArrayList<EventosDia>();

                    for (int i = 0; i < events.size(); i++) {
                        // Splitting the marker string gives [0] description, [1] hour, [2] "city -
                        // state", [3] artist and [4] type. The fields must contain no underscore,
                        // or the indices shift; null fields appear as the text "null".
                        String[] dadosevento = events.get(i).getData().toString().split("_");

                        // EventosDia receives hour, description, place, type, day label, marker
                        // colour and artist, in that order.
                        eventos.add(new EventosDia(dadosevento[1], dadosevento[0], dadosevento[2],
                                dadosevento[4], dia.toUpperCase(), events.get(i).getColor(), dadosevento[3]));

                    }


                    // A new adapter over the fresh list replaces the old one instead of updating
                    // it in place.
                    adapterEv = new RecyclerEventosCalendarAdapter(getApplicationContext(), eventos);
                    listaeventos.setAdapter(adapterEv);
                    // The listener is attached only after the events load, so taps on days before
                    // then do nothing.
                    calendarView.setListener(new CompactCalendarViewListener() {
                        @Override
                        public void onDayClick(Date dateClicked) {


                            // Repeats the initial header and list building, but for the tapped
                            // date.
                            List<Event> events = calendarView.getEvents(dateClicked);

                            Locale l = new Locale("pt", "BR");
                            SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM", l);

                            String[] aux = sdf.format(dateClicked).split(" ");

                            data.setText(aux[0].toUpperCase() + ", " + aux[1].toUpperCase() + " DE " +
                                    aux[2].toUpperCase());
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd EEE", l);
                            String dia = sdf1.format(dateClicked);

                            mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            listaeventos.setLayoutManager(mLayoutManager);

                            eventos = new ArrayList<EventosDia>();

                            for (int i = 0; i < events.size(); i++) {
                                String[] dadosevento = events.get(i).getData().toString().split("_");

                                eventos.add(new EventosDia(dadosevento[1], dadosevento[0], dadosevento[2],
                                        dadosevento[4], dia.toUpperCase(), events.get(i).getColor(), dadosevento[3]));

                            }


                            adapterEv = new RecyclerEventosCalendarAdapter(getApplicationContext(), eventos);
                            listaeventos.setAdapter(adapterEv);

                        }

                        @Override
                        public void onMonthScroll(Date firstDayOfNewMonth) {


                        }
                    });

                    // Closes this screen and returns to the activity that launched it; the back
                    // button does nothing here.
                    lista_agenda.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();

                        }
                    });

                    // Opens the menu on top of this activity; coming back triggers onRestart,
                    // which relaunches this screen.
                    menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), MenuLeftActivity.class);
                            startActivity(intent);
                        }
                    });

                    // Shown only with the agenda insert permission; returning from the form
                    // reloads the calendar through onRestart.
                    addEvento.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            Intent intent = new Intent(getApplicationContext(),
                                      AdicionarEventoActivity.class);
                            startActivity(intent);
                        }
                    });

                    // Shown only with the appointment insert permission; returning also reloads
                    // through onRestart.
                    addCompr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            Intent intent = new Intent(getApplicationContext(),
                                     AdicionarCompromissoActivity.class);
                            startActivity(intent);
                        }
                    });
                }

            }

            // A network failure shows the offline snackbar, whose action relaunches this screen to
            // retry.
            @Override
            public void onFailure(Call<TodosEventosResponse> call, Throwable t) {

                Log.d("TodosEventosArtistas", "onFailure: " + t.getMessage());
                snackbar.show();

            }
        });


    }

    /**
     * Asks the service whether the user's subscription is active, and acts on the returned status
     * string.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario) {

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

                // "300" logs the user out and closes the task (the agenda below too). Any status
                // other than "300" or "200" loads nothing, and the loader stays at 25 of 50.
                if (verificaAssinaturaResponse.getStatus().equals("300")) {
                    // The 2000 ms display time matches the delay before logging out, so the
                    // message is visible until the redirect.
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_calendar), "Conta temporariamente inativa devido a problemas com sua assinatura. " +
                            "Você será redirecionado para a verficação dos dados.", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    // Multi-line settings let the long message wrap inside the snackbar.
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();

                    // Log out and open the subscription page after the message is shown
                    Handler handler = new Handler();
                    // The Handler is created in a main-thread callback, so the delayed work also
                    // runs on the main thread.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // The session is cleared and every activity in the task is finished
                            // before the browser opens the URL from the response, so the user
                            // lands outside the app, logged out.
                            prefUtil.clearSession();
                            finishAffinity();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);


                        }
                    }, 2000);

                }
                else if (verificaAssinaturaResponse.getStatus().equals("200")) {
                    // Sends the month number as a string, the first four characters of the year
                    // text, and the filter chosen in onCreate.
                    RetrofitConverterTodosEventosArtistas(prefUtil.getKeyCodigo(), ""+mesnum, ano.getText().toString().substring(0, 4), busca);
                }

            }

            // Only logs; the screen stays at 25 of 50 with no events, with the offline snackbar
            // showing only if verificaConexao found no network.
            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {

                Log.d("LoginActivity", "onFailure: " + t.getMessage());

            }
        });


    }

    /**
     * Empty spring-menu callback.
     */
    @Override
    public void onMenuOpen() {

    }

    /**
     * Empty spring-menu callback.
     */
    @Override
    public void onMenuClose() {

    }

    /**
     * Empty spring-menu callback.
     */
    @Override
    public void onProgressUpdate(float currentValue, boolean expanding) {


    }

    /**
     * Marks the device as connected only when an active network exists and is both available and
     * connected; a missing service or no active network counts as offline. In every offline case
     * the shared snackbar is shown.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }
        if (!conectado)
            snackbar.show();
    }

    @Override
    public void onDestroy() {
        // Only logs the call before the normal teardown.
        Log.d("on destroy", "on destroy");
        super.onDestroy();
    }

    /**
     * Left empty, so the back button does nothing; the screen is left through lista_agenda, the
     * menu or the add buttons.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Each return from the stopped state, for example after an add form or the menu, relaunches
     * the activity with its original intent, so the subscription check and the events load run
     * again.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        finish();
        startActivity(getIntent());
    }
}
