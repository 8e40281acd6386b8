/*
 * Drives a form for one appointment: artist, a single date or a date range, start and end times,
 * country, state, city, event type and contractor. The country, state, city, event-type and
 * contractor lists come from the web service through Retrofit. onCreateView fills the views and
 * starts a chain of asynchronous requests: the country response requests states, and the state
 * response requests cities and event types. Contractor searches run as the user types. When the
 * second factory argument is non-null, the views and each loaded list preselect the values it
 * holds instead of the defaults. Views, responses and results sit in static fields, so the static
 * Completo, initCor and getErro work only after onCreateView has run and the needed responses have
 * arrived.
 */
package com.ralronex.agendaoficial.AdicionarCompromisso;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AdicionarClasses.Cidades;
import com.ralronex.agendaoficial.AdicionarClasses.CidadesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.Contatos;
import com.ralronex.agendaoficial.AdicionarClasses.ContratanteAdapter;
import com.ralronex.agendaoficial.AdicionarClasses.ContratantesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.Estados;
import com.ralronex.agendaoficial.AdicionarClasses.EstadosResponse;
import com.ralronex.agendaoficial.AdicionarClasses.ListContratante;
import com.ralronex.agendaoficial.AdicionarClasses.Paises;
import com.ralronex.agendaoficial.AdicionarClasses.PaisesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.TipoEventoResponse;
import com.ralronex.agendaoficial.AdicionarClasses.Tipos;
import com.ralronex.agendaoficial.AdicionarCompromissoActivity;
import com.ralronex.agendaoficial.AlterarEventos.DadosCompromissoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Login.ArtistaPadrao;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Also serves as the callback for every date and time picker it creates. The dataflag and
 * horaFinal fields decide which text field a picked value is written to.
 */
public class SobreCompromissoFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener{

    /**
     * Base address passed to each Retrofit builder below. Every request method builds a fresh
     * Retrofit instance from it.
     */
    private String baseurl = RetrofitService.BASE_URL;
    private PrefUtil prefUtil;
    private FragmentActivity myContext;

    //Respostas do Retrofit
    private static ArtistaTodosResponse artistaTodosResponse;
    /**
     * Response fields are static and are overwritten by the latest callback of any instance.
     * Completo resolves codes against whatever list was loaded last, not against the list the user
     * first saw.
     */
    private static DadosCompromissoResponse dadosCompromissoResponse;
    private static PaisesResponse paisesResponse;
    private static EstadosResponse estadosResponse;
    private static CidadesResponse cidadesResponse;
    private static ContratantesResponse contratantesResponse;
    private static TipoEventoResponse tipoEventoResponse;

    //Variaveis para utilização e verificar se o AutoCompleteTextView foi preenchido
    private static boolean isCidade = false;
    /**
     * Code of the city whose name exactly matches the city field. Completo sets it together with
     * isCidade, and so does a click in the city drop-down.
     */
    public static String cidadeStatic;
    /**
     * Reset to false at the start of each Completo run. It becomes true only when the contractor
     * text equals a "name (nickname)" string built from the last contractor response.
     */
    private static boolean isContratante = false;
    /**
     * Keeps the previous value when a matching contact has a null code, because it is only
     * assigned for non-null codes.
     */
    public static String contratanteStatic;

    //Variaveis para utilização do Spinners e DatePickers e TimePickers
    private List<String> artistas;
    private List<String> tipocompr;
    private List<String> paises;
    private List<String> estados;
    private List<String> cidades;
    private List<String> tipo;
    private ArrayList<ListContratante> contratante;

    //Variaveis para utilização e conexao a Internet da Classe
    private boolean conectado;
    /**
     * Starts false so that the first onItemSelected call of the artist spinner only sets it. That
     * first call is the one triggered by filling and preselecting the spinner, so it does not
     * overwrite the saved artist.
     */
    private boolean flag = false;
    /**
     * Set by the start-time and end-time click handlers just before their picker opens. onTimeSet
     * reads it: false writes to horaini, true writes to horafim.
     */
    private boolean horaFinal;
    private String aux = "";
    private double auxdouble = 0;
    /**
     * Selects the field onDateSet writes to: 0 writes to data, 1 to dataini, and any other value
     * to datafim.
     */
    private int dataflag;

    private static TextView data;
    private static TextView dataini;
    private static TextView datafim;
    private DatePickerDialog.OnDateSetListener listener;
    private TimePickerDialog.OnTimeSetListener listenerTime;

    //Variaveis campo
    private static TextView evento;
    public static String nomeeventoStatic;
    private LinearLayout llUmadata;
    private LinearLayout llPeriodo;
    private static TextView horaini;
    public static String horainicialStatic;
    private static TextView horafim;
    public static String horafinalStatic;

    //Adaptador dos spinners
    private ArrayAdapter<String> dataAdapterA;
    private ArrayAdapter<String> dataAdapterTC;
    private ArrayAdapter<String> dataAdapterP;
    private ArrayAdapter<String> dataAdapterE;
    private ArrayAdapter<String> dataAdapterC;
    private ArrayAdapter<String> dataAdapterT;

    //Define Spinners e AutoCompletes
    public static Spinner spinnerart;
    /**
     * Filled only by Completo, and only when the selected spinner position equals the index of the
     * artist with that name in the response list.
     */
    public static String artistaStatic;
    private static Spinner spinnertipocompr;
    private Spinner spinnerpais;
    public static String paisStatic;
    private Spinner spinnerest;
    public static String estadoStatic;
    private static AutoCompleteTextView autocompletecidades;
    private static Spinner spinnertipo;
    public static String tipoStatic;
    private static AutoCompleteTextView autocompletecontratante;

    //Snackbar para conexão
    private TSnackbar snackbarinternet;

    private RelativeLayout lineArt;
    private static RelativeLayout linePais;
    private static RelativeLayout lineEst;
    private static RelativeLayout lineTipo;
    private RelativeLayout rlEstados;
    private RelativeLayout rlCidades;
    private RelativeLayout rlLoadEst;
    private RelativeLayout rlLoadCid;

    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogPI;
    private DatePickerDialog datePickerDialogPF;
    private TimePickerDialog timePickerDialog;
    private TimePickerDialog timePickerDialogF;

    private ContratanteAdapter adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Error text built by Completo, one "\n-Field" entry per failed check, and returned by
     * getErro. initCor and each Completo run reset it to empty.
     */
    private static String camposerro = "";
    /**
     * "0" when the duration spinner is on the single date, "1" when it is on the period. Completo
     * writes the spinner position as text.
     */
    public static String duracaoStatic;
    public static String datacompromissoStatic;
    public static String datainicialStatic;
    public static String datafinalStatic;

    public SobreCompromissoFragment(){

    }

    /**
     * Packs both responses as parcelables under fixed keys that onCreateView reads back. A null
     * second argument gives an empty form with defaults; a non-null one prefills it.
     */
    public static SobreCompromissoFragment newInstance(ArtistaTodosResponse artistaTodosResponse, DadosCompromissoResponse dadosCompromissoResponse) {
        Bundle args = new Bundle();
        SobreCompromissoFragment fragment = new SobreCompromissoFragment();
        args.putParcelable("dadosartistas", artistaTodosResponse);
        args.putParcelable("dadoscomp", dadosCompromissoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host only when it is a FragmentActivity, so myContext stays null for other
     * contexts.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof FragmentActivity){
            myContext = (FragmentActivity) context;
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call overwrites the static response and view fields. The static methods then always
        // act on the most recently created view of this fragment.
        View view = inflater.inflate(R.layout.fragment_sobre_compromisso,container, false);

        //Recebe do Bundle da classe
        artistaTodosResponse = getArguments().getParcelable("dadosartistas");
        dadosCompromissoResponse = getArguments().getParcelable("dadoscomp");

        // Indefinite top snackbar anchored to the host activity's root view; verificaConexao shows
        // it when no network is connected.
        snackbarinternet = TSnackbar.make(getActivity().findViewById(R.id.root_addcompr), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        // The retry action finishes the host activity and starts it again with its own intent,
        // reloading the whole screen.
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                startActivity(getActivity().getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        // Views are stored in static fields because the static Completo and initCor read them
        // without an instance.
        spinnerart = view.findViewById(R.id.spinnerart_compr);
        spinnertipocompr = view.findViewById(R.id.spinnertipo_compr);
        spinnerpais = view.findViewById(R.id.spinnerpais_compr);
        spinnerest = view.findViewById(R.id.spinnerest_compr);

        data = view.findViewById(R.id.data_compr);
        dataini = view.findViewById(R.id.dataini_compr);
        datafim = view.findViewById(R.id.datafim_compr);
        horaini = view.findViewById(R.id.horaini_compr);
        horafim = view.findViewById(R.id.horafim_compr);

        lineArt = view.findViewById(R.id.lineart_compr);
        linePais = view.findViewById(R.id.linePais_compr);
        lineEst = view.findViewById(R.id.lineEst_compr);
        lineTipo = view.findViewById(R.id.linetipo_compr);
        rlEstados = view.findViewById(R.id.rlGetEstados_compr);
        rlCidades = view.findViewById(R.id.rlGetCidades_compr);
        rlLoadEst = view.findViewById(R.id.rlLoadEst_compr);
        rlLoadCid = view.findViewById(R.id.rlLoadCid_compr);

        autocompletecidades = view.findViewById(R.id.autocompleteCidades_compr);
        llUmadata = view.findViewById(R.id.llUmadata);
        llPeriodo = view.findViewById(R.id.llPeriodo);
        autocompletecontratante = view.findViewById(R.id.autocompleteContratante_compr);
        spinnertipo = view.findViewById(R.id.spinnerTipo);

        evento = view.findViewById(R.id.nomeevento_compr);

        prefUtil = new PrefUtil(getContext());

        listener = this;
        listenerTime = this;

        //Desativa a edição pelo teclado
        data.setKeyListener(null);
        // With key listeners removed here and focus disabled below, dates and times change only
        // through the pickers and onDateSet and onTimeSet.
        dataini.setKeyListener(null);
        datafim.setKeyListener(null);
        horaini.setKeyListener(null);
        horafim.setKeyListener(null);

        // Day and month are padded to two digits and written as " dd/MM/yyyy" with a leading
        // space, the same form onDateSet produces. For example, day 5 of month 3 gives "05" and
        // "03". datafim gets the next day.
        String d, m, a;

        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 10){
            d = "0"+Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }else {
            d = ""+Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        Calendar amanha = Calendar.getInstance();
        amanha.add(Calendar.DAY_OF_MONTH, 1);
        if (Calendar.getInstance().get(Calendar.MONTH)+1 < 10){
            m = "0"+(Calendar.getInstance().get(Calendar.MONTH)+1);
        }else {
            m = ""+(Calendar.getInstance().get(Calendar.MONTH)+1);
        }
        a = ""+Calendar.getInstance().get(Calendar.YEAR);

        //Seta Datas Atuais
        data.setText(" " + d + "/" + m + "/" + a);
        dataini.setText(" " + d + "/" + m + "/" + a);
        datafim.setText(new SimpleDateFormat(" dd/MM/yyyy").format(amanha.getTime()));
        // Both times default to " 23:59", with the same leading space that onTimeSet writes.
        horaini.setText(" 23:59");
        horafim.setText(" 23:59");

        data.setFocusable(false);
        dataini.setFocusable(false);
        datafim.setFocusable(false);
        horaini.setFocusable(false);
        horafim.setFocusable(false);

        // The state spinner is tinted transparent and the loading overlay is shown until the first
        // state response arrives. That response hides the overlay and restores a black tint.
        spinnerest.getBackground().setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_ATOP);
        rlLoadEst.setVisibility(View.VISIBLE);

        //Começa verificar os artistas
        artistas = new ArrayList<>();

        // Artists with a null name are skipped, so spinner positions match response indices only
        // while every name is non-null. The preselection below and Completo both rely on that.
        for(int i = 0; i < artistaTodosResponse.getArtistas().size(); i ++){
            if(artistaTodosResponse.getArtistas().get(i).getNome_art() != null){
                artistas.add(artistaTodosResponse.getArtistas().get(i).getNome_art());
            }
        }

        // Drop-down rows are forced to black text, while the closed spinner uses the
        // spinner_item_evento layout.
        dataAdapterA = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, artistas){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnerart.setAdapter(dataAdapterA);
        dataAdapterA.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        int i;
        // Reads the host activity's static artist list rather than this fragment's argument. It
        // selects the artist whose code equals the code saved in preferences, then saves the key
        // artist code in its place.
        for(i = 0; i < AdicionarCompromissoActivity.artistaTodosResponse.getArtistas().size(); i++){
            if(AdicionarCompromissoActivity.artistaTodosResponse.getArtistas().get(i).getCodigo_art() != null){
                if(AdicionarCompromissoActivity.artistaTodosResponse.getArtistas().get(i).getCodigo_art().equals(prefUtil.getKeyArtselectCad())) {
                    spinnerart.setSelection(i);
                    prefUtil.saveArtSelect_Cad(prefUtil.getKeyCodigoArt());
                }
            }
        }
        // On every selection after the first, finds the artist by its displayed name and saves its
        // code in preferences.
        spinnerart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (flag) {
                    for (int i2 = 0; i2 < AdicionarCompromissoActivity.artistaTodosResponse.getArtistas().size(); i2++) {
                        if (AdicionarCompromissoActivity.artistaTodosResponse.getArtistas().get(i2).getNome_art() != null) {
                            if (spinnerart.getItemAtPosition(spinnerart.getSelectedItemPosition()).toString().equals(AdicionarCompromissoActivity.artistaTodosResponse.getArtistas().get(i2).getNome_art())) {
                                prefUtil.saveArtSelect_Cad(AdicionarCompromissoActivity.artistaTodosResponse.getArtistas().get(i2).getCodigo_art());
                            }
                        }
                        //Atualiza o adaptador do ViewPager ao selecionar outra página
                        if (pageChangeListener == null) {
                        // Created and registered only once, guarded by the null check, although
                        // the check sits inside the artist loop. After that, every page change of
                        // the host ViewPager calls notifyDataSetChanged on its adapter.
                        pageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }
                            @Override
                            public void onPageSelected(int i) {
                                AdicionarCompromissoActivity.viewpager.getAdapter().notifyDataSetChanged();
                            }
                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        };
                        AdicionarCompromissoActivity.viewpager.addOnPageChangeListener(pageChangeListener);
                        }
                    }
                } else {
                    flag = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Position 0 means a single date and position 1 a period; Completo turns this position
        // into duracaoStatic.
        tipocompr = new ArrayList<>();
        tipocompr.add("Uma Data");
        tipocompr.add("Período");

        dataAdapterTC = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, tipocompr) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnertipocompr.setAdapter(dataAdapterTC);
        dataAdapterTC.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Both branches show the single-date layout. Switching to the period layout happens only
        // through the listener attached in the state response callback, so the toggle does nothing
        // until states have loaded.
        if (spinnertipocompr.getSelectedItemPosition() == 0) {
            llUmadata.setVisibility(View.VISIBLE);
            llPeriodo.setVisibility(View.GONE);
        } else {
            llUmadata.setVisibility(View.VISIBLE);
            llPeriodo.setVisibility(View.GONE);
        }

        // Opens on today's date. The month comes straight from Calendar, which, like this picker,
        // counts months from zero.
        datePickerDialog = DatePickerDialog.newInstance(this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setAccentColor(Color.parseColor("#019ae8"));

        //DatePicker da data única
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Route the picked date to the single-date field.
                dataflag = 0;
                //MÉTODO QUE INFLA O DATEPICKER
                datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerC");
            }
        });
        data.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dataflag = 1;
                    //MÉTODO QUE INFLA O DATEPICKER
                    datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerC");
                }
            }
        });

        //DatePicker Inicial
        datePickerDialogPI = DatePickerDialog.newInstance(this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialogPI.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogPI.setAccentColor(Color.parseColor("#019ae8"));

        // Start-of-period picker; dataflag 1 sends its result to dataini.
        dataini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataflag = 1;
                datePickerDialogPI.show(getActivity().getFragmentManager(), "DatePickerC");
            }
        });
        dataini.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dataflag = 1;
                    //MÉTODO QUE INFLA O DATEPICKER
                    datePickerDialogPI.show(getActivity().getFragmentManager(), "DatePickerC");
                }
            }
        });

        //DatePicker Final
        datePickerDialogPF = DatePickerDialog.newInstance(this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialogPF.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogPF.setAccentColor(Color.parseColor("#019ae8"));

        // End-of-period picker; dataflag 2 sends its result to datafim, whose default is tomorrow.
        datafim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataflag = 2;
                datePickerDialogPF.show(getActivity().getFragmentManager(), "DatePickerC");
            }
        });
        datafim.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dataflag = 2;
                    datePickerDialogPF.show(getActivity().getFragmentManager(), "DatePickerC");
                }
            }
        });

        //Hora Inicial
        timePickerDialog = TimePickerDialog.newInstance(this, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
        // The final true selects 24-hour mode, so onTimeSet receives hours 0 to 23.
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
        timePickerDialog.setAccentColor(Color.parseColor("#019ae8"));
        horaini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before showing, because both time pickers share this fragment as
                // their callback.
                horaFinal = false;
                timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");
            }
        });
        horaini.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    horaFinal = false;
                    timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");
                }
            }
        });

        //Hora Final
        timePickerDialogF = TimePickerDialog.newInstance(this, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
        timePickerDialogF.setVersion(TimePickerDialog.Version.VERSION_1);
        timePickerDialogF.setAccentColor(Color.parseColor("#019ae8"));
        horafim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the end-time field as the target for onTimeSet.
                horaFinal = true;
                timePickerDialogF.show(getActivity().getFragmentManager(), "TimePicker");
            }
        });
        horafim.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    horaFinal = true;
                    timePickerDialogF.show(getActivity().getFragmentManager(), "TimePicker");
                }
            }
        });

        //Filtro para os AutoCompletesTextView
        autocompletecontratante.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears any highlighted suggestion so stale rows from the previous search are not
                // kept selected.
                autocompletecontratante.clearListSelection();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Searches only from three characters on. For example, "Jo" dismisses the
                // drop-down, while "Joa" sends a request with term "Joa" and the client key from
                // preferences. Each further keystroke sends another request.
                if (editable.toString().length() >= 3) {
                    autocompletecontratante.clearListSelection();
                    RetrofitConverterContratantesFiltro(editable.toString(), prefUtil.getKeyCliente());
                }else{
                    autocompletecontratante.clearListSelection();
                    autocompletecontratante.dismissDropDown();
                }
                aux = autocompletecontratante.getText().toString();
            }
        });

        // Prefill branch. Each value is copied only when present and non-empty, so missing fields
        // keep the defaults set above.
        if (dadosCompromissoResponse != null) {

            // Selects the artist by code. This relies on spinner positions matching response
            // indices, as built from the same argument list.
            if (dadosCompromissoResponse.getDados().getCompromisso().getCodigo_art() != null && !dadosCompromissoResponse.getDados().getCompromisso().getCodigo_art().equals("")) {
                for (i = 0; i < artistaTodosResponse.getArtistas().size(); i++) {
                    if (artistaTodosResponse.getArtistas().get(i).getCodigo_art() != null) {
                        if (artistaTodosResponse.getArtistas().get(i).getCodigo_art().equals(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_art())) {
                            spinnerart.setSelection(i);
                        }
                    }
                }
            }

            if (dadosCompromissoResponse.getDados().getCompromisso().getDescricao_com() != null && !dadosCompromissoResponse.getDados().getCompromisso().getDescricao_com().equals("")) {
                evento.setText(dadosCompromissoResponse.getDados().getCompromisso().getDescricao_com());
            }

            // Prefilled appointments are locked to the single-date layout.
            spinnertipocompr.setSelection(0);
            spinnertipocompr.setEnabled(false);

            // Expects "dd/MM/yyyy" and rebuilds the picker on that date. For example, day 15 of
            // month 8 opens with month index 7, because the picker counts months from zero.
            // Replacement click and focus listeners are installed so they show the new picker
            // instance.
            if (dadosCompromissoResponse.getDados().getCompromisso().getData() != null && !dadosCompromissoResponse.getDados().getCompromisso().getData().equals("")) {
                data.setText(dadosCompromissoResponse.getDados().getCompromisso().getData());
                String[] date = dadosCompromissoResponse.getDados().getCompromisso().getData().split("/");
                datePickerDialog = DatePickerDialog.newInstance(this, Integer.parseInt(date[2]), (Integer.parseInt(date[1])-1), Integer.parseInt(date[0]));
                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
                datePickerDialog.setAccentColor(Color.parseColor("#019ae8"));

                data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
                    }
                });
                data.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
                        }
                    }
                });
            }

            // Expects "HH:mm". For example, "14:30" splits into hour 14 and minute 30 for the
            // rebuilt start-time picker.
            if (dadosCompromissoResponse.getDados().getCompromisso().getHora_inicio_com() != null && !dadosCompromissoResponse.getDados().getCompromisso().getHora_inicio_com().equals("")) {
                horaini.setText(dadosCompromissoResponse.getDados().getCompromisso().getHora_inicio_com());
                String[] time = dadosCompromissoResponse.getDados().getCompromisso().getHora_inicio_com().split(":");
                timePickerDialog = TimePickerDialog.newInstance(this, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true);
                timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
                timePickerDialog.setAccentColor(Color.parseColor("#019ae8"));

                horaini.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        horaFinal = false;
                        timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");
                    }
                });
            }

            // Same split as for the start time, rebuilding the end-time picker on the stored end
            // time.
            if (dadosCompromissoResponse.getDados().getCompromisso().getHora_fim_com() != null && !dadosCompromissoResponse.getDados().getCompromisso().getHora_fim_com().equals("")) {
                horafim.setText(dadosCompromissoResponse.getDados().getCompromisso().getHora_fim_com());
                String[] time = dadosCompromissoResponse.getDados().getCompromisso().getHora_fim_com().split(":");
                timePickerDialogF = TimePickerDialog.newInstance(this, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true);
                timePickerDialogF.setVersion(TimePickerDialog.Version.VERSION_1);
                timePickerDialogF.setAccentColor(Color.parseColor("#019ae8"));

                horafim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        horaFinal = true;
                        timePickerDialogF.show(getActivity().getFragmentManager(), "TimePicker");
                    }
                });
            }

            // Builds "Name (Nickname)", or only "Name" when the nickname is empty. This must match
            // the string built for contractor suggestions and in Completo, or the contractor is
            // not recognised.
            String ap = "";
            String contrnome = "";
            if (dadosCompromissoResponse.getDados().getCompromisso().getApelido_con() != null && !dadosCompromissoResponse.getDados().getCompromisso().getApelido_con().equals("")) {
                ap = " (" + dadosCompromissoResponse.getDados().getCompromisso().getApelido_con() + ")";
            }
            if (dadosCompromissoResponse.getDados().getCompromisso().getNome_contratante() != null && !dadosCompromissoResponse.getDados().getCompromisso().getNome_contratante().equals("")) {
                contrnome = dadosCompromissoResponse.getDados().getCompromisso().getNome_contratante();
            }
            // Setting this text also fires the contractor watcher above, which sends its own
            // search when the text has three or more characters.
            String contr = contrnome + ap;
            autocompletecontratante.setText(contr);

            // Loads contractors matching the prefilled text, so contratantesResponse holds the
            // contact Completo needs to resolve its code.
            RetrofitConverterContratantesFiltro(autocompletecontratante.getText().toString(), prefUtil.getKeyCliente());
        }

        // Starts the asynchronous chain: countries, then states, then cities and event types.
        RetrofitConverterPaises();
        return view;
    }

    //Retrofit Converter PaÍses
    public void RetrofitConverterPaises(){
        // Only shows the snackbar when offline; the request below is still sent either way.
        verificaConexao();

        // A new Retrofit instance with a Gson converter for each call; the service interface
        // decides the endpoint.
        Retrofit retrofit = new Retrofit.Builder().
                //Define URL base para as requisições serem feitas
                        baseUrl(baseurl).
                //Define qual Conversor serão utilizados, no caso se for mander Objeto e receber Objeto
                        addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<PaisesResponse> paisesResponseCall = service.getPaises();

        paisesResponseCall.enqueue(new Callback<PaisesResponse>() {
            @Override
            public void onResponse(Call<PaisesResponse> call, Response<PaisesResponse> response) {
                // A missing body or a status other than the string "200" leaves the country
                // spinner empty and stops the chain here.
                if(response.body() == null){ return; }
                paisesResponse = response.body();

                if(paisesResponse.getStatus().equals("200")){
                    // "Selecione" at position 0 is a placeholder, so country i of the response
                    // sits at spinner position i+1 when no name is null. The drop-down shows that
                    // row in gray as "Selecione um País:".
                    paises = new ArrayList<>();
                    paises.add("Selecione");
                    for(int i = 0; i < paisesResponse.getPaises().size(); i++){
                        if(paisesResponse.getPaises().get(i).getNome_pai() != null){
                            paises.add(paisesResponse.getPaises().get(i).getNome_pai());
                        }
                    }

                    dataAdapterP = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, paises){
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if(position == 0){
                                // Set the hint text color gray if position = 0
                                tv.setTextColor(Color.GRAY);
                                tv.setText("Selecione um País:");
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnerpais.setAdapter(dataAdapterP);
                    dataAdapterP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                    // When prefilling, the country is selected by code and states are requested
                    // with that stored code, whether or not a match was found.
                    if(dadosCompromissoResponse != null){
                        if(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_pai() != null && !dadosCompromissoResponse.getDados().getCompromisso().getCodigo_pai().equals("")){
                            for(int i = 0; i < paisesResponse.getPaises().size(); i++){
                                if(paisesResponse.getPaises().get(i).getCodigo_pai() != null) {
                                    if (paisesResponse.getPaises().get(i).getCodigo_pai().equals(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_pai())) {
                                        spinnerpais.setSelection(i+1);
                                    }
                                }
                            }

                            RetrofitConverterEstados(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_pai(), paisesResponse);
                        }
                    }else{
                        // Without prefill, "Brasil" is selected if present, and its code is found
                        // by comparing the selected name. If no country matches, codigo stays ""
                        // and states are requested with an empty code.
                        String codigo = "";
                        for(int i = 0; i < paisesResponse.getPaises().size(); i++){
                            if(paisesResponse.getPaises().get(i).getNome_pai() != null) {
                                if (paisesResponse.getPaises().get(i).getNome_pai().equals("Brasil")) {
                                    spinnerpais.setSelection(i+1);
                                }
                                if (paisesResponse.getPaises().get(i).getNome_pai() != null) {
                                    if (spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals(paisesResponse.getPaises().get(i).getNome_pai())) {
                                        codigo = paisesResponse.getPaises().get(i).getCodigo_pai();
                                    }
                                }
                            }
                        }

                        RetrofitConverterEstados(codigo, paisesResponse);
                    }

                    // While the country is still the placeholder, the state spinner shows only
                    // "Aguardando País".
                    if (spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                        estados = new ArrayList<>();
                        estados.add("Aguardando País");

                        dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados){
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if(position == 0){
                                    // Set the hint text color gray if position = 0
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Estado:");
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };
                        spinnerest.setAdapter(dataAdapterE);
                        dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                    }
                }
            }
            @Override
            public void onFailure(Call<PaisesResponse> call, Throwable t) {
                Log.d("Paises", "onFailure: " + t.getMessage());
            }
        });
    }

    //Retrofit Converter Estados
    public void RetrofitConverterEstados(String pais, PaisesResponse listPaises){
        // Called for the first load, for each country change and recursively from the country
        // listener attached below.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().
                //Define URL base para as requisições serem feitas
                        baseUrl(baseurl).
                //Define qual Conversor serão utilizados, no caso se for mander Objeto e receber Objeto
                        addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<EstadosResponse> estadosResponseCall = service.getEstados(pais);

        estadosResponseCall.enqueue(new Callback<EstadosResponse>() {
            @Override
            public void onResponse(Call<EstadosResponse> call, Response<EstadosResponse> response) {

                // Runs before the body check, so the loading overlay is hidden and the black tint
                // restored even when the body is null.
                rlLoadEst.setVisibility(View.GONE);
                spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                if(response.body() == null){ return; }
                estadosResponse = response.body();

                // Same placeholder layout as countries: state i appears at spinner position i+1.
                if(estadosResponse.getStatus().equals("200")){
                    estados = new ArrayList<>();
                    estados.add("Selecione");
                    for(int i = 0; i < estadosResponse.getEstados().size(); i++){
                        if(estadosResponse.getEstados().get(i).getNome_est() != null){
                            estados.add(estadosResponse.getEstados().get(i).getNome_est());
                        }
                    }

                    dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados){
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if(position == 0){
                                // Set the hint text color gray if position = 0
                                tv.setTextColor(Color.GRAY);
                                tv.setText("Selecione um Estado:");
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnerest.setAdapter(dataAdapterE);
                    dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                    // Prefill selects the state by code and requests cities with the stored state
                    // code.
                    if(dadosCompromissoResponse != null){
                        if(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_est() != null && !dadosCompromissoResponse.getDados().getCompromisso().getCodigo_est().equals("")){
                            for(int i = 0; i < estadosResponse.getEstados().size(); i++){
                                if(estadosResponse.getEstados().get(i).getCodigo_est() != null) {
                                    if (estadosResponse.getEstados().get(i).getCodigo_est().equals(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_est())) {
                                        spinnerest.setSelection(i+1);
                                    }
                                }
                            }

                            RetrofitConverterCidades(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_est(), estadosResponse);
                        }
                    }else{
                        // The adapter was just replaced, so the selection is normally the
                        // placeholder and codigo stays "". Cities are then requested with an empty
                        // code.
                        String codigo = "";
                        for(int i = 0; i < estadosResponse.getEstados().size(); i++) {
                            if (estadosResponse.getEstados().get(i).getNome_est() != null) {
                                if (spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(estadosResponse.getEstados().get(i).getNome_est())) {
                                    codigo = estadosResponse.getEstados().get(i).getCodigo_est();
                                }
                            }
                        }

                        // The city row and its loader appear only when a real state is selected.
                        if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                            rlCidades.setVisibility(View.VISIBLE);
                            rlLoadCid.setVisibility(View.VISIBLE);
                        }

                        RetrofitConverterCidades(codigo, estadosResponse);
                    }

                    // The country listener is attached only after states load. Changing the
                    // country before this response has arrived triggers nothing.
                    spinnerpais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if(!spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                                String codigo = "";
                                // Country codes are looked up by name in the list passed in, so a
                                // changed country list requires a new call with the new response.
                                for(int j = 0; j < listPaises.getPaises().size(); j++){
                                    if(spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals(listPaises.getPaises().get(j).getNome_pai())){
                                        codigo = listPaises.getPaises().get(j).getCodigo_pai();
                                    }
                                }
                                if(!spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    rlEstados.setVisibility(View.VISIBLE);
                                    rlLoadEst.setVisibility(View.VISIBLE);
                                    spinnerest.getBackground().setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_ATOP);
                                }
                                RetrofitConverterEstados(codigo, listPaises);

                            }else{
                                // Back to the placeholder: states reset to "Aguardando País" and
                                // the city field is emptied with an empty suggestion list.
                                spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                                estados = new ArrayList<>();
                                estados.add("Aguardando País");

                                dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados){
                                    @Override
                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getDropDownView(position, convertView, parent);
                                        TextView tv = (TextView) view;
                                        if(position == 0){
                                            // Set the hint text color gray if position = 0
                                            tv.setTextColor(Color.GRAY);
                                            tv.setText("Selecione um Estado:");
                                        } else {
                                            tv.setTextColor(Color.BLACK);
                                        }
                                        return view;
                                    }
                                };
                                spinnerest.setAdapter(dataAdapterE);
                                dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                                // Clearing the city text and list means Completo cannot resolve a
                                // city until a state is chosen again.
                                autocompletecidades.setHint("Aguardando Estado");
                                autocompletecidades.setText("");
                                cidades = new ArrayList<>();
                                dataAdapterC = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                autocompletecidades.setAdapter(dataAdapterC);

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Temporary state listener; the first successful city response replaces it
                    // with one that looks codes up in its own list argument.
                    spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                rlCidades.setVisibility(View.VISIBLE);
                                rlLoadCid.setVisibility(View.VISIBLE);
                                String codigo = "";
                                for(int j = 0; j < estadosResponse.getEstados().size(); j++){
                                    if(estadosResponse.getEstados().get(j).getNome_est() != null) {
                                        if (spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(estadosResponse.getEstados().get(j).getNome_est())) {
                                            codigo = estadosResponse.getEstados().get(j).getCodigo_est();
                                        }
                                    }
                                }
                                if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    rlCidades.setVisibility(View.VISIBLE);
                                    rlLoadCid.setVisibility(View.VISIBLE);
                                }
                                RetrofitConverterCidades(codigo, estadosResponse);

                            }else{
                                autocompletecidades.setHint("Aguardando Estado");
                                autocompletecidades.setText("");
                                cidades = new ArrayList<>();
                                dataAdapterC = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                autocompletecidades.setAdapter(dataAdapterC);

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // The only place that toggles between the single-date layout (position 0) and
                    // the period layout.
                    spinnertipocompr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i == 0) {
                                llUmadata.setVisibility(View.VISIBLE);
                                llPeriodo.setVisibility(View.GONE);
                            } else {
                                llUmadata.setVisibility(View.GONE);
                                llPeriodo.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Event types are requested with "0" each time a state response with status
                    // "200" arrives.
                    RetrofitConverterTipoEventos("0");

                }

            }
            @Override
            public void onFailure(Call<EstadosResponse> call, Throwable t) {
                Log.d("Estados", "onFailure: " + t.getMessage());
            }
        });
    }

    //Retrofit Converter Cidades
    public void RetrofitConverterCidades(String estado, EstadosResponse listEstados){
        // Reached from the state response, from the state spinner listeners and from its own state
        // listener.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().
                //Define URL base para as requisições serem feitas
                        baseUrl(baseurl).
                //Define qual Conversor serão utilizados, no caso se for mander Objeto e receber Objeto
                        addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<CidadesResponse> cidadesResponseCall = service.getCidades(estado);

        cidadesResponseCall.enqueue(new Callback<CidadesResponse>() {
            @Override
            public void onResponse(Call<CidadesResponse> call, Response<CidadesResponse> response) {
                // Hides the city loader before checking the body, as the state callback does for
                // its loader.
                rlLoadCid.setVisibility(View.GONE);
                if(response.body() == null){ return; }
                cidadesResponse = response.body();

                if(cidadesResponse.getStatus().equals("200")){
                    // Unlike the spinners, the city suggestion list has no placeholder entry; the
                    // hint plays that role.
                    autocompletecidades.setHint("Selecione");
                    cidades = new ArrayList<>();
                    for(int i = 0; i < cidadesResponse.getCidades().size(); i++){
                        if(cidadesResponse.getCidades().get(i).getNome_cid() != null){
                            cidades.add(cidadesResponse.getCidades().get(i).getNome_cid());
                        }
                    }

                    // The autocomplete filters this list by the typed text; the chosen text is
                    // still matched by exact name later.
                    dataAdapterC = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                    autocompletecidades.setAdapter(dataAdapterC);

                    // Replaces the state listener set by the state callback. It calls this method
                    // again with the same state list each time a real state is picked.
                    spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                rlCidades.setVisibility(View.VISIBLE);
                                rlLoadCid.setVisibility(View.VISIBLE);
                                String codigo = "";
                                for(int j = 0; j < listEstados.getEstados().size(); j++){
                                    if(spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(listEstados.getEstados().get(j).getNome_est())){
                                        codigo = listEstados.getEstados().get(j).getCodigo_est();
                                    }
                                }
                                if(!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    rlCidades.setVisibility(View.VISIBLE);
                                    rlLoadCid.setVisibility(View.VISIBLE);
                                }
                                RetrofitConverterCidades(codigo, listEstados);

                            }else{
                                autocompletecidades.setHint("Aguardando Estado");
                                autocompletecidades.setText("");
                                cidades = new ArrayList<>();
                                dataAdapterC = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                autocompletecidades.setAdapter(dataAdapterC);

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // A suggestion click resolves the city code by exact name against the last
                    // city response. Completo repeats this resolution, so typing an exact name
                    // without clicking also counts.
                    autocompletecidades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            for(int j = 0; j < cidadesResponse.getCidades().size(); j++){
                                if(cidadesResponse.getCidades().get(j).getNome_cid() != null) {
                                    if (cidadesResponse.getCidades().get(j).getNome_cid().equals(autocompletecidades.getText().toString())) {
                                        cidadeStatic = cidadesResponse.getCidades().get(j).getCodigo_cid();
                                        isCidade = true;
                                    }
                                }
                            }
                        }
                    });

                    // Prefill puts the stored city name in the field. It counts as valid only if
                    // that exact name is in the loaded list.
                    if(dadosCompromissoResponse != null){
                        if(dadosCompromissoResponse.getDados().getCompromisso().getNome_cid() != null && !dadosCompromissoResponse.getDados().getCompromisso().getNome_cid().equals("")){
                            autocompletecidades.setText(dadosCompromissoResponse.getDados().getCompromisso().getNome_cid());
                        }
                    }else{
                        String codigo = "";
                        for(int j = 0; j < cidadesResponse.getCidades().size(); j++){
                            if(cidadesResponse.getCidades().get(j).getNome_cid() != null) {
                                if (autocompletecidades.getText().toString().equals(cidadesResponse.getCidades().get(j).getNome_cid())) {
                                    codigo = cidadesResponse.getCidades().get(j).getCodigo_cid();
                                }
                            }
                        }


                    }
                }

            }
            @Override
            public void onFailure(Call<CidadesResponse> call, Throwable t) {
                Log.d("Cidades", "onFailure: " + t.getMessage());
            }
        });
    }

    //Retrofit Converter Contratantes
    public void RetrofitConverterContratantesFiltro(String termo, String cliente){
        // Requests contractors filtered by the typed term and the client key.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().
                //Define URL base para as requisições serem feitas
                        baseUrl(baseurl).
                //Define qual Conversor serão utilizados, no caso se for mander Objeto e receber Objeto
                        addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        // Several searches can be in flight at once; each response replaces the shared contractor
        // list and adapter.
        final Call<ContratantesResponse> contratantesResponseCall = service.getContratantes(termo, cliente);

        contratantesResponseCall.enqueue(new Callback<ContratantesResponse>() {
            @Override
            public void onResponse(Call<ContratantesResponse> call, Response<ContratantesResponse> response) {
                if(response.body() == null){ return; }
                contratantesResponse = response.body();

                if(contratantesResponse.getStatus().equals("200")){
                    // Each contact becomes a ListContratante holding "Name (Nickname)" and its
                    // evaluation. A null name or evaluation becomes "", and an empty nickname adds
                    // nothing.
                    contratante = new ArrayList<>();
                    for(int i = 0; i < contratantesResponse.getContatos().size(); i++){
                        String apelido = "";
                        String contrnome = "";
                        String av = "";
                        if(contratantesResponse.getContatos().get(i).getApelido_con() != null && !contratantesResponse.getContatos().get(i).getApelido_con().equals("")){
                            apelido = " ("+contratantesResponse.getContatos().get(i).getApelido_con()+")";
                        }
                        if(contratantesResponse.getContatos().get(i).getNome_con() != null){
                            contrnome = contratantesResponse.getContatos().get(i).getNome_con();
                        }
                        if(contratantesResponse.getContatos().get(i).getAvaliacao_con() != null){
                            av = contratantesResponse.getContatos().get(i).getAvaliacao_con();
                        }
                        contratante.add(new ListContratante(contrnome + apelido, av));
                    }

                    // ContratanteAdapter receives both a row layout and a drop-down layout
                    // together with the built list.
                    adapter = new ContratanteAdapter(getContext(), R.layout.list_item_contratante, R.layout.spinner_dropdown_item_evento, contratante);
                    autocompletecontratante.setAdapter(adapter);
                    //Abre a lista dropdown da barra;
                    autocompletecontratante.showDropDown();

                    // On click, every contact whose "name (nickname)" equals the field text sets
                    // the contractor code. If several match, the last one wins.
                    autocompletecontratante.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            for(int i = 0; i < contratantesResponse.getContatos().size(); i++){
                                String ap = "";
                                if(contratantesResponse.getContatos().get(i).getApelido_con() != null && !contratantesResponse.getContatos().get(i).getApelido_con().equals("")){
                                    ap = " ("+contratantesResponse.getContatos().get(i).getApelido_con()+")";
                                }
                                String vend = contratantesResponse.getContatos().get(i).getNome_con() + ap;
                                autocompletecontratante.getText().toString();
                                if(vend.equals(autocompletecontratante.getText().toString()) || vend.equals(autocompletecontratante.getText().toString())) {
                                    if(contratantesResponse.getContatos().get(i).getCodigo_con() != null) {
                                        contratanteStatic = contratantesResponse.getContatos().get(i).getCodigo_con();
                                    }
                                    isContratante = true;
                                }
                            }
                        }
                    });
                }

            }
            @Override
            public void onFailure(Call<ContratantesResponse> call, Throwable t) {
                Log.d("Contratantes", "onFailure: " + t.getMessage());
            }
        });
    }

    //Retrofit Converter tipo de Eventos
    public void RetrofitConverterTipoEventos(String anual){
        // Fills the event-type spinner; Completo needs tipoEventoResponse loaded to resolve the
        // selected type.
        verificaConexao();

        Retrofit retrofit = new Retrofit.Builder().
                //Define URL base para as requisições serem feitas
                        baseUrl(baseurl).
                //Define qual Conversor serão utilizados, no caso se for mander Objeto e receber Objeto
                        addConverterFactory(GsonConverterFactory.create()).build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<TipoEventoResponse> tipoEventoResponseCall = service.getTipoEventos(anual);

        tipoEventoResponseCall.enqueue(new Callback<TipoEventoResponse>() {
            @Override
            public void onResponse(Call<TipoEventoResponse> call, Response<TipoEventoResponse> response) {
                if(response.body() == null){ return; }
                tipoEventoResponse = response.body();

                if(tipoEventoResponse.getStatus().equals("200")){
                    // Placeholder "Selecione" at position 0, shown gray in the drop-down as
                    // "Selecione um Local:". Type i sits at position i+1.
                    tipo = new ArrayList<>();
                    tipo.add("Selecione");
                    for(int i = 0; i < tipoEventoResponse.getTipos().size(); i++){
                        if(tipoEventoResponse.getTipos().get(i).getNome_tip() != null){
                            tipo.add(tipoEventoResponse.getTipos().get(i).getNome_tip());
                        }
                    }

                    dataAdapterT = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, tipo){
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if(position == 0){
                                // Set the hint text color gray if position = 0
                                tv.setTextColor(Color.GRAY);
                                tv.setText("Selecione um Local:");
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnertipo.setAdapter(dataAdapterT);
                    dataAdapterT.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                    // Prefill selects the type by code, shifted by one for the placeholder.
                    if(dadosCompromissoResponse != null){
                        if(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_tip() != null && !dadosCompromissoResponse.getDados().getCompromisso().getCodigo_tip().equals("")){
                            for(int i = 0; i < tipoEventoResponse.getTipos().size(); i++){
                                if(tipoEventoResponse.getTipos().get(i).getCodigo_tip() != null) {
                                    if (tipoEventoResponse.getTipos().get(i).getCodigo_tip().equals(dadosCompromissoResponse.getDados().getCompromisso().getCodigo_tip())) {
                                        spinnertipo.setSelection(i+1);
                                    }
                                }
                            }
                        }
                    }

                }

            }
            @Override
            public void onFailure(Call<TipoEventoResponse> call, Throwable t) {
                Log.d("Locais", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    //Método de pegar Data pelo DatePickerDialog
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Pads day and month to two digits and writes " dd/MM/yyyy". For example, day 9 with
        // monthOfYear 0 gives " 09/01/" followed by the year, because the picker counts months
        // from zero.
        String d, m, a;
        if (dayOfMonth < 10){
            d = "0"+dayOfMonth;
        }else {
            d = ""+dayOfMonth;
        }
        if (monthOfYear+1 < 10){
            m = "0"+(monthOfYear+1);
        }else {
            m = ""+(monthOfYear+1);
        }
        a = ""+year;

        // Any dataflag other than 0 or 1 writes to the end date.
        if(dataflag == 0){
            data.setText(" " + d + "/" + m + "/" + a);
        }else if(dataflag == 1){
            dataini.setText(" " + d + "/" + m + "/" + a);
        }else{
            datafim.setText(" " + d + "/" + m + "/" + a);
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Pads hour and minute. For example, hour 7 and minute 5 become " 07:05"; the seconds
        // argument is ignored.
        String h, m;
        if (hourOfDay < 10){
            h = "0"+hourOfDay;
        }else {
            h = ""+hourOfDay;
        }
        if (minute < 10){
            m = "0"+minute;
        }else {
            m = ""+minute;
        }

        if(!horaFinal){
            horaini.setText(" " + h + ":" + m);
        }else{
            horafim.setText(" " + h + ":" + m);
        }
    }

    /**
     * Collects form values into the static result fields and validates them, returning true only
     * when all checks pass. It requires onCreateView to have run and the event-type response to be
     * loaded. It also needs the city response when city text is present and the contractor
     * response when contractor text is present.
     */
    public static boolean Completo(){
        // An artist code is taken only when the name matches and its index equals the selected
        // position. Duplicate names at other indices are ignored.
        for(int i = 0; i < artistaTodosResponse.getArtistas().size(); i++) {
            if (artistaTodosResponse.getArtistas().get(i).getNome_art() != null) {
                if (artistaTodosResponse.getArtistas().get(i).getNome_art().equals(spinnerart.getItemAtPosition(spinnerart.getSelectedItemPosition()).toString())) {
                    if(i == spinnerart.getSelectedItemPosition()){
                        artistaStatic = artistaTodosResponse.getArtistas().get(i).getCodigo_art();
                    }
                }
            }
        }

        nomeeventoStatic = evento.getText().toString();
        //Pega Dados Altarados
        duracaoStatic = spinnertipocompr.getSelectedItemPosition()+"";
        // Only the fields of the active layout are copied; the other date fields are set to "".
        if(spinnertipocompr.getSelectedItemPosition() == 0){
            datacompromissoStatic = data.getText().toString();
            datainicialStatic = "";
            datafinalStatic = "";
        }else{
            datainicialStatic = dataini.getText().toString();
            datafinalStatic = datafim.getText().toString();
            datacompromissoStatic = "";
        }

        // Times are copied with the leading space that onTimeSet and the defaults add.
        horainicialStatic = horaini.getText().toString();
        horafinalStatic = horafim.getText().toString();

        // The flags are reset and re-derived on each call, so earlier clicks do not count if the
        // text changed since.
        isCidade = false;
        if(!autocompletecidades.getText().toString().equals("")){
            for(int i = 0; i < cidadesResponse.getCidades().size(); i++){
                if(cidadesResponse.getCidades().get(i).getNome_cid() != null) {
                    if (cidadesResponse.getCidades().get(i).getNome_cid().equals(autocompletecidades.getText().toString())) {
                        cidadeStatic = cidadesResponse.getCidades().get(i).getCodigo_cid();
                        isCidade = true;
                    }
                }
            }
        }

        // For example, with the placeholder at 0, spinner position 3 matches type index 2 only if
        // its name also equals the selected text.
        for(int i = 0; i < tipoEventoResponse.getTipos().size(); i++){
            if(tipoEventoResponse.getTipos().get(i).getNome_tip() != null){
                if(tipoEventoResponse.getTipos().get(i).getNome_tip().equals(spinnertipo.getItemAtPosition(spinnertipo.getSelectedItemPosition()).toString())){
                    if(i == spinnertipo.getSelectedItemPosition()-1){
                        tipoStatic = tipoEventoResponse.getTipos().get(i).getCodigo_tip();
                    }
                }
            }
        }

        // Rebuilds "name (nickname)" the same way as the suggestion list and compares it with the
        // field text exactly.
        isContratante = false;
        if(!autocompletecontratante.getText().toString().equals("")){
            for(int j = 0; j < contratantesResponse.getContatos().size(); j++){
                String ap = "";
                String contrnome = "";
                if(contratantesResponse.getContatos().get(j).getApelido_con() != null && !contratantesResponse.getContatos().get(j).getApelido_con().equals("")){
                    ap = " ("+contratantesResponse.getContatos().get(j).getApelido_con()+")";
                }
                if(contratantesResponse.getContatos().get(j).getNome_con() != null){
                    contrnome = contratantesResponse.getContatos().get(j).getNome_con();
                }
                String ck = contrnome + ap;
                autocompletecontratante.getText().toString();
                // A match with a null code still sets isContratante, and contratanteStatic keeps
                // its earlier value.
                if(ck.equals(autocompletecontratante.getText().toString()) || ck.equals(autocompletecontratante.getText().toString())) {
                    if(contratantesResponse.getContatos().get(j).getCodigo_con() != null) {
                        contratanteStatic = contratantesResponse.getContatos().get(j).getCodigo_con();
                    }
                    isContratante = true;
                }
            }
        }

        //Seta campos vazios para recomeçar
        camposerro = "";
        // Every field is reset to the neutral gray tint first, so only the failures found in this
        // run end up red.
        evento.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        data.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        dataini.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        datafim.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        horaini.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        horafim.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        linePais.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineEst.setBackgroundColor(Color.parseColor("#D6D8D8"));
        autocompletecidades.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        lineTipo.setBackgroundColor(Color.parseColor("#D6D8D8"));
        autocompletecontratante.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);

        // Both period dates are parsed in either mode, after trimming the leading space. Text that
        // does not fit "dd/MM/yyyy" makes Joda throw IllegalArgumentException here.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
        DateTime dateini = formatter.parseDateTime(dataini.getText().toString().trim());
        DateTime datefim = formatter.parseDateTime(datafim.getText().toString().trim());


        // Any missing required value short-circuits to marking fields red, and the date order is
        // then not checked. For example, an empty event name plus an unmatched contractor leaves
        // camposerro as "\n-Evento\n-Contratante".
        if(evento.getText().toString().equals("") || isCidade != true || spinnertipo.getSelectedItemPosition() == 0 || isContratante != true) {
            if (evento.getText().toString().equals("")) {
                evento.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro += "\n-Evento";
            }
            if (autocompletecidades.getText().toString().equals("") || isCidade != true) {
                autocompletecidades.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro += "\n-Cidade";
            }
            if (spinnertipo.getSelectedItemPosition() == 0) {
                lineTipo.setBackgroundColor(Color.parseColor("#FF3F30"));
                camposerro += "\n-Tipo";
            }
            if (autocompletecontratante.getText().toString().equals("") || isContratante != true) {
                autocompletecontratante.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro += "\n-Contratante";
            }
        }else {
            // The comparison is strict: equal start and end dates fail with the end-date error. It
            // also runs in single-date mode, against the default or last chosen period dates.
            if (dateini.isBefore(datefim)) {
                return true;
            }else{
                datafim.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro += "\n-O campo Data Final deve ser maior que Data Inicial";
            }
        }
        // Reached after any failed check; the caller reads the reasons through getErro.
        return false;
    }

    /**
     * Clears the error text and resets most field tints, but not the date and time fields, which
     * Completo resets on its own.
     */
    public static void initCor(){

        //Seta campos vazios para recomeçar
        camposerro = "";
        evento.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        autocompletecidades.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        autocompletecontratante.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        linePais.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineEst.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineTipo.setBackgroundColor(Color.parseColor("#D6D8D8"));
    }

    /**
     * Returns the reasons from the last Completo run, or "" after initCor or a successful run.
     */
    public static String getErro() {
        return camposerro;
    }

    /**
     * Sets conectado from the active network's availability and connection state. It shows the
     * snackbar when offline but never stops the request that follows.
     */
    public void verificaConexao() {
        //Necessita para Verificar Conexo do WebService
        ConnectivityManager conectivtyManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network counts as offline.
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }
        // Showing an already visible indefinite snackbar is the only effect of repeated offline
        // checks; nothing hides it here.
        if (!conectado) {
            snackbarinternet.show();
        }
    }
}
