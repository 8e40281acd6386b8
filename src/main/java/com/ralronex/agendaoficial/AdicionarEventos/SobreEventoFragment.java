/*
 * Builds and validates the "about the event" form used when adding or editing an event: artist,
 * official or reserve status, date, time, country, state and city, then either an annual event
 * with a venue or a custom-named event with a venue and a type. newInstance packs the artist list
 * and, for an edit, the stored event into the arguments. onCreateView fills the fixed spinners,
 * preselects stored values and starts a chain of Retrofit calls: countries, then states, then
 * cities, then events or venues, then event types. Each callback builds its adapter, installs the
 * listeners for the next level and starts the next request. Views and the latest responses sit in
 * static fields so the static Completo can read them; it writes the result strings, which getErro
 * and initCor support.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AdicionarClasses.CidadesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.EstadosResponse;
import com.ralronex.agendaoficial.AdicionarClasses.EventosResponse;
import com.ralronex.agendaoficial.AdicionarClasses.LocaisResponse;
import com.ralronex.agendaoficial.AdicionarClasses.PaisesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.TipoEventoResponse;
import com.ralronex.agendaoficial.AdicionarEventoActivity;
import com.ralronex.agendaoficial.AlterarEventos.DadosEventoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the listener for both Material date and time pickers, so a chosen value arrives in
 * onDateSet or onTimeSet and is written into the data or hora text views. Most view and response
 * fields are static, so a newer instance of this fragment replaces them for every static reader,
 * including Completo.
 */
public class SobreEventoFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private DatePickerDialog.OnDateSetListener listener;
    private TimePickerDialog.OnTimeSetListener listenerTime;

    /**
     * Portuguese month names in calendar order, so index 0 is January, the same zero-based month
     * numbering that Calendar.MONTH uses.
     */
    public static final String[] MONTHS = {
            "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};

    /**
     * Static caches of the most recent response of each kind. Later callbacks and the static
     * Completo read them, so each new response replaces what validation sees; a null body also
     * overwrites the cache with null for the events, venues and types responses.
     */
    private static PrefUtil prefUtil;
    private static ArtistaTodosResponse artistaTodosResponse;
    private static CidadesResponse cidadesResponse;
    private static DadosEventoResponse dadosEventoResponse;
    private static EventosResponse eventosResponse;
    private static LocaisResponse locaisResponse;
    private static TipoEventoResponse tipoEventoResponse;

    /**
     * Set in onAttach only when the host is a FragmentActivity, so it stays null for any other
     * kind of host.
     */
    private FragmentActivity myContext;
    /**
     * Indefinite top snackbar built in onCreateView and shown by verificaConexao whenever no
     * active connected network is found.
     */
    private TSnackbar snackbarinternet;
    private boolean conectado;
    /**
     * Accumulates one "\n-Field" entry per invalid field during Completo; initCor clears it and
     * getErro returns it.
     */
    private static String camposerro = "";
    /**
     * True only after the city text has been matched exactly against a name in the cached cities
     * response; Completo recomputes it before deciding whether the city field is valid.
     */
    private static boolean isCidade = false;

    private String baseurl = RetrofitService.BASE_URL;
    private boolean flag = false;
    /**
     * Code of an event just created in CriarEventoActivity, delivered through onActivityResult;
     * while it is non-empty, every events reload preselects that event.
     */
    private String codigonovoevento = "";
    /**
     * Code of a venue just created in CriarLocalActivity; while it is non-empty, every venues
     * reload preselects it in whichever venue spinner the current mode uses.
     */
    private String codigonovolocal = "";

    /**
     * Backing lists for the adapters. Several of them start with fixed entries ("Selecione", or
     * "Selecione" plus a create entry), so spinner positions are shifted from response indices by
     * the count of those entries.
     */
    private List<String> artistas;
    private List<String> status;
    private List<String> cidades;
    private List<String> paises;
    private List<String> estados;
    private List<String> evento;
    private List<String> showcancelado;
    private List<String> padrao;
    private List<String> tipoev;
    private List<String> locais;

    /**
     * Public and static so other classes can reach the artist spinner; positions match indices in
     * artistaTodosResponse only when no artist name is null, because null names are skipped when
     * the list is built.
     */
    public static Spinner spinnerart;
    private ArrayAdapter<String> dataAdapterA;
    private static Spinner spinnerstatus;
    private ArrayAdapter<String> dataAdapterS;
    private Spinner spinnerpais;
    private ArrayAdapter<String> dataAdapterP;
    private Spinner spinnerest;
    private ArrayAdapter<String> dataAdapterE;
    private ArrayAdapter<String> dataAdapterC;
    private RelativeLayout rlEstados;
    private RelativeLayout rlCidades;
    private RelativeLayout rlLoadEst;
    private RelativeLayout rlLoadCid;
    /**
     * Row holding the Anual/Outros mode spinner; it is shown only once a city name matching the
     * loaded cities has been entered or chosen.
     */
    private LinearLayout llPadrao;
    /**
     * Section shown in Anual mode (padrao position 0), holding the event and venue spinners that
     * Completo reads in that mode.
     */
    private static LinearLayout llAnual;
    private ArrayAdapter<String> dataAdapterPad;
    /**
     * Section shown in Outros mode (padrao position 1), holding the free event name, the venue
     * spinner spinnerlocaisO and the type spinner.
     */
    private static LinearLayout llOutros;
    private static Spinner spinnerevento;
    private ArrayAdapter<String> dataAdapterEv;
    private static Spinner spinnerlocais;
    private static Spinner spinnerlocaisO;
    private static Spinner spinnertipoevO;
    /**
     * Mode selector: position 0 "Anual" becomes anualeventoStatic "1", position 1 "Outros" becomes
     * "0". Many callbacks branch on this position to choose which spinners receive their adapters.
     */
    private static Spinner spinnerpadrao;
    private static TextView data;
    private static TextView hora;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private Spinner spinnercid;
    private static Spinner spinnercancelado;
    private ArrayAdapter<String> dataAdapterSC;
    private static EditText nomeevento;
    private static RelativeLayout lineEv;
    private static RelativeLayout lineLocal;
    private static RelativeLayout lineLocalO;
    private RelativeLayout lineTipo;
    private static RelativeLayout lineTipoO;
    private ArrayAdapter<String> dataAdapterLoc;
    private ArrayAdapter<String> dataAdapterTip;
    /**
     * City entry with suggestions from the cities response. Its hint is "Aguardando Estado" while
     * no state is chosen and "Selecione" once cities have arrived.
     */
    private static AutoCompleteTextView autocompletecidades;
    private LinearLayout llcancelado;

    /**
     * Guards the artist spinner against restarting the activity on the spinner's first selection
     * callback. It starts true; that first callback sets it false, and a later user change
     * restarts the activity while it is false. The restarted onCreateView then sees false, takes
     * the saved selected artist instead of the default one and resets the flag to true.
     */
    public static boolean primeiro = true;

    /**
     * Results written by Completo for the caller to send. Each holds a code or a text: a spinner
     * index as a string for reserva and cancelado, "1" or "0" for the annual flag, and the padded
     * date and time texts with their leading space.
     */
    public static String anualeventoStatic;
    public static String reservaStatic;
    public static String artistaStatic;
    public static String cidadeStatic;
    public static String eventoStatic;
    public static String nomeeventoStatic;
    public static String localeventoStatic;
    public static String tipoeventoStatic;
    public static String datashowStatic;
    public static String horaStatic;
    public static String canceladoStatic;

    /**
     * Stores both responses as parcelables under "dadosartistas" and "dadosevento". A null
     * dadosEventoResponse means a new event: every edit-mode branch in this class is guarded by a
     * null check on it.
     */
    public static SobreEventoFragment newInstance(ArtistaTodosResponse artistaTodosResponse, DadosEventoResponse dadosEventoResponse) {
        Bundle args = new Bundle();
        SobreEventoFragment fragment = new SobreEventoFragment();
        args.putParcelable("dadosartistas", artistaTodosResponse);
        args.putParcelable("dadosevento", dadosEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        if (activity instanceof FragmentActivity){
            myContext = (FragmentActivity) activity;
        }
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sobre_evento, container, false);
        artistaTodosResponse = getArguments().getParcelable("dadosartistas");
        dadosEventoResponse = getArguments().getParcelable("dadosevento");

        // The snackbar anchors on the host activity's root_addevento view, so the host must
        // contain that id. Its action finishes the activity and starts the same intent again,
        // which reruns the whole loading chain from scratch.
        snackbarinternet = TSnackbar.make(getActivity().findViewById(R.id.root_addevento), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                startActivity(getActivity().getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        // Assigning these statics here means any later instance overwrites them, and static
        // readers such as Completo then act on the newest inflated form.
        spinnerart = view.findViewById(R.id.spinnerart);
        spinnerstatus = view.findViewById(R.id.spinnerstatus);
        spinnerpais = view.findViewById(R.id.spinnerpais);
        spinnerest = view.findViewById(R.id.spinnerest);
        data = view.findViewById(R.id.data_cad);
        hora = view.findViewById(R.id.hora_cad);
        lineEv = view.findViewById(R.id.lineevento_evento);
        lineLocal = view.findViewById(R.id.linelocal_evento);
        lineLocalO = view.findViewById(R.id.linelocalO_evento);
        lineTipoO = view.findViewById(R.id.linetipoO_evento);
        rlEstados = view.findViewById(R.id.rlGetEstados);
        rlCidades = view.findViewById(R.id.rlGetCidades);
        rlLoadEst = view.findViewById(R.id.rlLoadEst);
        rlLoadCid = view.findViewById(R.id.rlLoadCid);
        llAnual = view.findViewById(R.id.llAnual);
        llOutros = view.findViewById(R.id.llOutros);
        spinnerpadrao = view.findViewById(R.id.spinnerPadrao);
        llPadrao = view.findViewById(R.id.llPadrao);
        spinnerevento = view.findViewById(R.id.spinnerEvento);
        spinnerlocais = view.findViewById(R.id.spinnerLocal);
        spinnerlocaisO = view.findViewById(R.id.spinnerLocalO);
        spinnertipoevO = view.findViewById(R.id.spinnerTipoO);
        autocompletecidades = view.findViewById(R.id.autocompleteCidades);
        spinnercancelado = view.findViewById(R.id.spinnercancelado);
        nomeevento = view.findViewById(R.id.etNomeevento);
        llcancelado = view.findViewById(R.id.llCancelado);

        prefUtil = new PrefUtil(getContext());

        listener = this;
        listenerTime = this;

        // Removing the key listener and focusability keeps the date and time texts editable only
        // through the pickers opened by the click listeners below.
        data.setKeyListener(null);
        hora.setKeyListener(null);

        // Builds today's date as zero-padded dd and MM. For day 5 and Calendar.MONTH 2, d is "05"
        // and m is "03", because MONTH is zero-based and needs the +1 before padding.
        String d, m;
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH)<10){
            d = "0"+Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }else{
            d = ""+Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        if ((Calendar.getInstance().get(Calendar.MONTH)+1)<10){
            m = "0"+(Calendar.getInstance().get(Calendar.MONTH)+1);
        }else{
            m = ""+(Calendar.getInstance().get(Calendar.MONTH)+1);
        }
        String ano = ""+Calendar.getInstance().get(Calendar.YEAR);

        // The leading space is part of the stored text; onDateSet and onTimeSet write the same
        // format, and Completo passes the text on unchanged.
        data.setText(" "+d+"/"+m+"/"+ano);
        hora.setText(" 23:59");

        data.setFocusable(false);
        hora.setFocusable(false);

        // A fully transparent filter hides the state spinner's background while states load; the
        // states callbacks restore it to black when a response or failure arrives.
        spinnerest.getBackground().setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_ATOP);

        // Both loaders stay visible until the states and cities callbacks hide them.
        rlLoadEst.setVisibility(View.VISIBLE);
        rlLoadCid.setVisibility(View.VISIBLE);

        // Only non-null artist names enter the list. Selection by response index i below, and the
        // i == position check in Completo, line up only while no name was skipped.
        artistas = new ArrayList<String>();
        for (int i = 0; i<artistaTodosResponse.getArtistas().size(); i++){
            if (artistaTodosResponse.getArtistas().get(i).getNome_art()!=null) {
                artistas.add(artistaTodosResponse.getArtistas().get(i).getNome_art());
            }
        }
        if (getActivity() != null){
            // Every fixed-content adapter in this class overrides getDropDownView just to force
            // black text on the dropdown rows.
            dataAdapterA = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, artistas) {
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    tv.setTextColor(Color.BLACK);
                    return view;
                }
            };
            spinnerart.setAdapter(dataAdapterA);
            dataAdapterA.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
            String codigoart;
            // On a normal start the default artist code from preferences becomes the saved
            // selection. After an artist-change restart (primeiro false) the previously saved
            // selection is kept, and the flag is set back to true so the next first callback is
            // ignored again.
            if (primeiro) {
                prefUtil.saveArtSelect_Cad(prefUtil.getKeyCodigoArt());
                codigoart = prefUtil.getKeyCodigoArt();
            } else{
                primeiro = true;
                prefUtil.saveArtSelect_Cad(prefUtil.getKeyArtselectCad());
                codigoart = prefUtil.getKeyArtselectCad();
            }
            // Preselects by code. If several artists share the code, the last match wins, because
            // the loop does not stop after the first match.
            for (int i = 0; i<artistaTodosResponse.getArtistas().size(); i++) {
                if (artistaTodosResponse.getArtistas().get(i).getCodigo_art()!=null && codigoart.equals(artistaTodosResponse.getArtistas().get(i).getCodigo_art())) {
                    spinnerart.setSelection(i);
                }
            }
            prefUtil.getKeyCodigoArt();

            DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(new Locale("pt", "BR"));
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);

            // Maps the selected name back to its code and saves it as the current selection. The
            // first callback only clears primeiro. Any later change finishes and restarts
            // AdicionarEventoActivity, so the whole form reloads for the new artist.
            spinnerart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                    for (int i = 0; i<artistaTodosResponse.getArtistas().size(); i++) {
                        if (artistaTodosResponse.getArtistas().get(i).getNome_art()!=null && spinnerart.getItemAtPosition(spinnerart.getSelectedItemPosition()).toString().equals(artistaTodosResponse.getArtistas().get(i).getNome_art())) {
                            prefUtil.saveArtSelect_Cad(artistaTodosResponse.getArtistas().get(i).getCodigo_art());
                        }
                    }
                    prefUtil.getKeyArtselectCad();
                    if (primeiro) {
                        primeiro = false;
                    }else{
                        getActivity().finish();
                        Intent i = new Intent(getContext(), AdicionarEventoActivity.class);
                        getActivity().startActivity(i);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });

            // Position 0 "Agenda Oficial" and position 1 "Reserva". Completo sends the position
            // itself as reservaStatic, which matches the stored reserva_ped value "0" for
            // official.
            status = new ArrayList<String>();
            status.add("Agenda Oficial");
            status.add("Reserva");
            if (getActivity() != null) {
                dataAdapterS = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, status) {
                    @Override
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.BLACK);
                        return view;
                    }
                };
                spinnerstatus.setAdapter(dataAdapterS);
                dataAdapterS.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
            }

            // Opens on today by default; the month is passed zero-based, as the picker expects. In
            // edit mode the picker is rebuilt with the stored date.
            datePickerDialog = DatePickerDialog.newInstance(this,
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.setAccentColor(Color.parseColor("#019ae8"));
            // Both click and focus open the picker. The listeners read the datePickerDialog field
            // when they run, so they show whichever picker is current at that moment.
            data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
                }
            });
            data.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
                    }
                }
            });

            // Opens on the current hour and minute in 24-hour mode, even though the text field
            // defaults to 23:59.
            timePickerDialog = TimePickerDialog.newInstance(this,
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                    Calendar.getInstance().get(Calendar.MINUTE),
                    true);

            timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
            timePickerDialog.setAccentColor(Color.parseColor("#019ae8"));
            hora.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");
                }
            });
            hora.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");
                    }
                }
            });

            // Position 0 "Não", position 1 "Sim". Completo sends the index as canceladoStatic, and
            // edit mode turns the stored cancel_ped back into a position with Integer.parseInt.
            showcancelado = new ArrayList<String>();
            showcancelado.add("Não");
            showcancelado.add("Sim");
            if (getActivity() != null) {
                dataAdapterSC = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, showcancelado) {
                    @Override
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.BLACK);
                        return view;
                    }
                };
                spinnercancelado.setAdapter(dataAdapterSC);
                dataAdapterSC.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
            }

            // Shows or hides the llcancel view of ObservacaoNegocioFragment through its static
            // field, so that fragment's view must already exist before this spinner reports a
            // selection.
            spinnercancelado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        ObservacaoNegocioFragment.llcancel.setVisibility(View.GONE);
                    } else{
                        ObservacaoNegocioFragment.llcancel.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Edit mode. The cancel row is shown only here, so a new event always keeps the
            // default "Não".
            if (dadosEventoResponse!=null){
                llcancelado.setVisibility(View.VISIBLE);

                // Selects the stored artist by code. This is a programmatic selection, so the
                // artist listener's primeiro logic still applies to the callback it produces.
                if (dadosEventoResponse.getDados().getPedido().getCodigo_art()!=null && !dadosEventoResponse.getDados().getPedido().getCodigo_art().equals("")) {
                    for (int i = 0; i < artistaTodosResponse.getArtistas().size(); i++) {
                        if (artistaTodosResponse.getArtistas().get(i).getCodigo_art() != null && artistaTodosResponse.getArtistas().get(i).getCodigo_art().equals(dadosEventoResponse.getDados().getPedido().getCodigo_art())) {
                            spinnerart.setSelection(i);
                        }
                    }
                }

                // A stored reserva_ped of "0" selects the official entry; any other non-empty
                // value selects the reserve entry.
                if (dadosEventoResponse.getDados().getPedido().getReserva_ped()!=null && !dadosEventoResponse.getDados().getPedido().getReserva_ped().equals("")){
                    if(dadosEventoResponse.getDados().getPedido().getReserva_ped().equals("0")) {
                        spinnerstatus.setSelection(0);
                    } else{
                        spinnerstatus.setSelection(1);
                    }
                }
                // The stored date must be "dd/MM/yyyy". For "07/09/...", date[0] is 7 and date[1]
                // is 9, passed as month index 8. Fewer than three parts or any non-numeric part
                // throws during parsing.
                if (dadosEventoResponse.getDados().getPedido().getData_show()!=null && !dadosEventoResponse.getDados().getPedido().getData_show().equals("")){
                    data.setText(dadosEventoResponse.getDados().getPedido().getData_show());
                    String[] date = dadosEventoResponse.getDados().getPedido().getData_show().split("/");
                    // The picker is rebuilt so it opens on the stored date instead of today, and
                    // the listeners are registered again for it.
                    datePickerDialog = DatePickerDialog.newInstance(this,
                            Integer.parseInt(date[2]),
                            Integer.parseInt(date[1])-1,
                            Integer.parseInt(date[0]));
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
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus){
                                datePickerDialog.show(getActivity().getFragmentManager(), "DatePicker");
                            }
                        }
                    });
                }
                // The stored time must be "HH:mm". For "21:30", the picker opens at hour 21 and
                // minute 30. A value without a colon throws when time[1] is read.
                if (dadosEventoResponse.getDados().getPedido().getHora()!=null && !dadosEventoResponse.getDados().getPedido().getHora().equals("")){
                    hora.setText(dadosEventoResponse.getDados().getPedido().getHora());
                    String[] time = dadosEventoResponse.getDados().getPedido().getHora().split(":");
                    timePickerDialog = TimePickerDialog.newInstance(this,
                            Integer.parseInt(time[0]),
                            Integer.parseInt(time[1]),
                            true);
                    timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
                    timePickerDialog.setAccentColor(Color.parseColor("#019ae8"));
                    hora.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            timePickerDialog.show(getActivity().getFragmentManager(), "TimePicker");
                        }
                    });
                }
                // The stored cancel flag is used directly as a spinner position, so only "0" and
                // "1" are valid here.
                if (dadosEventoResponse.getDados().getPedido().getCancel_ped()!=null && !dadosEventoResponse.getDados().getPedido().getCancel_ped().equals("")){
                    spinnercancelado.setSelection(Integer.parseInt(dadosEventoResponse.getDados().getPedido().getCancel_ped()));
                }
            }

            // Starts the chain of location requests; each later level is requested from inside the
            // previous level's callback.
            RetrofitConverterPaises();
        }
        return view;
    }

    /**
     * Loads countries and prepares the state level. verificaConexao only shows the snackbar and
     * does not stop the request, so an offline device still reaches onFailure. A new Retrofit
     * client is built on every call. The country spinner's own listener is not installed here: it
     * is installed in the states callback, once states for the initial country have loaded.
     */
    public void RetrofitConverterPaises(){
        verificaConexao();
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<PaisesResponse> paisesResponseCall = service.getPaises();
        paisesResponseCall.enqueue(new Callback<PaisesResponse>() {
            @Override
            public void onResponse(Call<PaisesResponse> call, Response<PaisesResponse> response) {
                final PaisesResponse paisesResponse = response.body();
                // Only a body whose status string is "200" is used; any other status, or a null
                // body, leaves the country spinner as it was.
                if (paisesResponse != null && paisesResponse.getStatus().equals("200")) {
                    paises = new ArrayList<String>();
                    // Because "Selecione" sits at index 0, country i of the response appears at
                    // spinner position i+1 (as long as no name was skipped), which is why the
                    // selections below add one.
                    paises.add("Selecione");
                    for (int i = 0; i<paisesResponse.getPaises().size(); i++){
                        if (paisesResponse.getPaises().get(i).getNome_pai()!=null) {
                            paises.add(paisesResponse.getPaises().get(i).getNome_pai());
                        }
                    }
                    if (getActivity() != null) {
                        dataAdapterP = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, paises ) {
                            @Override
                            public View getDropDownView(int position, View convertView,
                                                        ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                // Position 0 is shown greyed as a prompt in the dropdown, while
                                // the selected view still reads "Selecione".
                                if (position == 0) {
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
                        String codigo = "";
                        // Edit mode selects the stored country by code and requests its states.
                        // When the stored country code is empty, no states request is made and the
                        // state loader stays visible.
                        if (dadosEventoResponse!=null){
                            if (dadosEventoResponse.getDados().getPedido().getCodigo_pai()!=null && !dadosEventoResponse.getDados().getPedido().getCodigo_pai().equals("")) {
                                for (int i = 0; i < paisesResponse.getPaises().size(); i++) {
                                    if (paisesResponse.getPaises().get(i).getCodigo_pai()!=null && paisesResponse.getPaises().get(i).getCodigo_pai().equals(dadosEventoResponse.getDados().getPedido().getCodigo_pai())) {
                                        spinnerpais.setSelection(i+1);
                                    }
                                }
                                codigo = dadosEventoResponse.getDados().getPedido().getCodigo_pai();
                                RetrofitConverterEstados(codigo, paisesResponse);
                            }
                        }
                        else {
                            // A new event defaults to "Brasil". In the same iteration, the
                            // selected label is read back and compared with this country's name,
                            // so codigo receives Brasil's code once it has been selected. If no
                            // country is named exactly "Brasil", codigo stays "" and states are
                            // requested with an empty code.
                            for (int i = 0; i < paisesResponse.getPaises().size(); i++) {
                                if (paisesResponse.getPaises().get(i).getNome_pai()!=null && paisesResponse.getPaises().get(i).getNome_pai().equals("Brasil")){
                                    spinnerpais.setSelection(i+1);
                                }
                                if (paisesResponse.getPaises().get(i).getNome_pai()!=null && spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals(paisesResponse.getPaises().get(i).getNome_pai())) {
                                    codigo = paisesResponse.getPaises().get(i).getCodigo_pai();
                                }
                            }
                            RetrofitConverterEstados(codigo, paisesResponse);
                        }
                        // While the placeholder is still selected, the state spinner shows a
                        // single "Aguardando País" entry, whose dropdown row is relabelled as a
                        // grey prompt.
                        if (spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                            estados = new ArrayList<String>();
                            estados.add("Aguardando País");
                            if (getActivity() != null) {
                                dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados) {
                                    @Override
                                    public View getDropDownView(int position, View convertView,
                                                                ViewGroup parent) {
                                        View view = super.getDropDownView(position, convertView, parent);
                                        TextView tv = (TextView) view;
                                        if (position == 0) {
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
                }
            }
            @Override
            public void onFailure(Call<PaisesResponse> call, Throwable t) {
                Log.d("Paises", "onFailure: "+ t.getMessage());
            }
        });
    }

    /**
     * Loads states for the given country code and installs the country and state listeners.
     * listPaises is kept so that a later country change can map a name back to its code without
     * another countries request. Hiding the loader and restoring the underline happen before the
     * body check, so they happen even for an error response.
     */
    public void RetrofitConverterEstados(String pais, final PaisesResponse listPaises){
        verificaConexao();
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<EstadosResponse> estadosResponseCall = service.getEstados(pais);
        estadosResponseCall.enqueue(new Callback<EstadosResponse>() {
            @Override
            public void onResponse(Call<EstadosResponse> call, Response<EstadosResponse> response) {
                rlLoadEst.setVisibility(View.GONE);
                spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                final EstadosResponse estadosResponse = response.body();
                if (estadosResponse != null && estadosResponse.getStatus().equals("200")) {
                    estados = new ArrayList<String>();
                    // With "Selecione" at index 0, state i appears at position i+1, matching the
                    // i+1 in the preselection below.
                    estados.add("Selecione");
                    for (int i = 0; i<estadosResponse.getEstados().size(); i++){
                        if (estadosResponse.getEstados().get(i).getNome_est()!=null) {
                            estados.add(estadosResponse.getEstados().get(i).getNome_est());
                        }
                    }
                    if (getActivity() != null) {
                        dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados) {
                            @Override
                            public View getDropDownView(int position, View convertView,
                                                        ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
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
                        String codigo = "";
                        // Edit mode selects the stored state by code and loads its cities; when
                        // the stored state code is empty, no cities request is made.
                        if (dadosEventoResponse != null){
                            if (dadosEventoResponse.getDados().getPedido().getCodigo_est() != null && !dadosEventoResponse.getDados().getPedido().getCodigo_est().equals("")) {
                                for (int i = 0; i < estadosResponse.getEstados().size(); i++) {
                                    if (estadosResponse.getEstados().get(i).getCodigo_est()!=null && estadosResponse.getEstados().get(i).getCodigo_est().equals(dadosEventoResponse.getDados().getPedido().getCodigo_est())) {
                                        spinnerest.setSelection(i+1);
                                    }
                                }
                                codigo = dadosEventoResponse.getDados().getPedido().getCodigo_est();
                                RetrofitConverterCidades(codigo, estadosResponse);
                            }
                        }
                        else{
                            // New mode: a freshly set adapter has position 0 selected, so the
                            // placeholder matches no state name, codigo stays "", and cities are
                            // requested with an empty code unless a real state is already
                            // selected.
                            for (int i = 0; i < estadosResponse.getEstados().size(); i++) {
                                if (estadosResponse.getEstados().get(i).getNome_est() != null && spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(estadosResponse.getEstados().get(i).getNome_est())) {
                                    codigo = estadosResponse.getEstados().get(i).getCodigo_est();
                                }
                            }
                            if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                rlCidades.setVisibility(View.VISIBLE);
                                rlLoadCid.setVisibility(View.VISIBLE);
                            }
                            RetrofitConverterCidades(codigo, estadosResponse);
                        }

                        // Registered here rather than in the countries callback, so it always has
                        // listPaises available. A real country is mapped to its code by name, the
                        // state loader is shown with the underline hidden, and states are
                        // requested again. Choosing the placeholder resets states to "Aguardando
                        // País", clears the city text and its suggestions, and hides the mode row.
                        spinnerpais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                                if (!spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    String codigo = "";
                                    for (int i = 0; i < listPaises.getPaises().size(); i++) {
                                        if (spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals(listPaises.getPaises().get(i).getNome_pai())) {
                                            codigo = listPaises.getPaises().get(i).getCodigo_pai();
                                        }
                                    }
                                    if (!spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                                        rlEstados.setVisibility(View.VISIBLE);
                                        rlLoadEst.setVisibility(View.VISIBLE);
                                        spinnerest.getBackground().setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_ATOP);
                                    }
                                    RetrofitConverterEstados(codigo, listPaises);
                                } else {
                                    spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                                    estados = new ArrayList<String>();
                                    estados.add("Aguardando País");
                                    if (getActivity() != null) {
                                        dataAdapterE = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, estados) {
                                            @Override
                                            public View getDropDownView(int position, View convertView,
                                                                        ViewGroup parent) {
                                                View view = super.getDropDownView(position, convertView, parent);
                                                TextView tv = (TextView) view;
                                                if (position == 0) {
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


                                        autocompletecidades.setHint("Aguardando Estado");
                                        autocompletecidades.setText("");
                                        cidades = new ArrayList<String>();
                                        if (getActivity() != null) {
                                            dataAdapterC = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                            autocompletecidades.setAdapter(dataAdapterC);
                                            llPadrao.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });

                        // A real state clears the city and isCidade, shows the city loaders and
                        // requests cities for the state's code. The placeholder clears the city,
                        // sets the hint back to "Aguardando Estado", empties the suggestions and
                        // hides the mode row. The cities callback installs a replacement listener
                        // of the same shape.
                        spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                                if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")){
                                    autocompletecidades.setText("");
                                    isCidade = false;
                                    rlCidades.setVisibility(View.VISIBLE);
                                    rlLoadCid.setVisibility(View.VISIBLE);
                                    String codigo = "";
                                    for (int i = 0; i<estadosResponse.getEstados().size(); i++){
                                        if (estadosResponse.getEstados().get(i).getNome_est()!=null && spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(estadosResponse.getEstados().get(i).getNome_est())) {
                                            codigo = estadosResponse.getEstados().get(i).getCodigo_est();
                                        }
                                    }
                                    if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                        rlCidades.setVisibility(View.VISIBLE);
                                        rlLoadCid.setVisibility(View.VISIBLE);
                                    }
                                    RetrofitConverterCidades(codigo, estadosResponse);
                                }else{
                                    isCidade = false;
                                    autocompletecidades.setHint("Aguardando Estado");
                                    autocompletecidades.setText("");
                                    cidades = new ArrayList<String>();
                                    if (getActivity() != null) {
                                        dataAdapterC = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                        autocompletecidades.setAdapter(dataAdapterC);
                                        llPadrao.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) { }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<EstadosResponse> call, Throwable t) {
                Log.d("Estados", "onFailure: "+ t.getMessage());
                // On failure only the loader and the underline are restored; the state spinner
                // keeps its previous adapter.
                rlLoadEst.setVisibility(View.GONE);
                spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
            }
        });
    }

    /**
     * Loads cities for a state code, fills the city suggestions and the mode spinner, and wires
     * the city and mode listeners that trigger the event or venue requests. The response is cached
     * in cidadesResponse, which the listeners and Completo read when they resolve a typed name to
     * its code. A null body returns right after the loader is hidden.
     */
    public void RetrofitConverterCidades(String estado, final EstadosResponse listEstados){
        verificaConexao();
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<CidadesResponse> cidadesResponseCall = service.getCidades(estado);
        cidadesResponseCall.enqueue(new Callback<CidadesResponse>() {
            @Override
            public void onResponse(Call<CidadesResponse> call, Response<CidadesResponse> response) {
                rlLoadCid.setVisibility(View.GONE);
                if (response.body() == null) {
                    return;
                }
                cidadesResponse = response.body();
                // A "Selecione" hint marks the cities as loaded; the state listeners set it back
                // to "Aguardando Estado" when no state is chosen. The city list has no placeholder
                // entry, so suggestions map one-to-one onto non-null names.
                if (cidadesResponse.getStatus().equals("200")) {
                    //CIDADE
                    autocompletecidades.setHint("Selecione");
                    cidades = new ArrayList<String>();
                    for (int i = 0; i<cidadesResponse.getCidades().size(); i++){
                        if (cidadesResponse.getCidades().get(i).getNome_cid()!=null) {
                            cidades.add(cidadesResponse.getCidades().get(i).getNome_cid());
                        }
                    }
                    if (getActivity() != null) {
                        dataAdapterC = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                        autocompletecidades.setAdapter(dataAdapterC);

                        //PADRAO
                        padrao = new ArrayList<String>();
                        // Index 0 "Anual" and index 1 "Outros". Setting a new adapter selects
                        // position 0 again, so the form returns to Anual mode on each cities load.
                        padrao.add("Anual");
                        padrao.add("Outros");
                        if (getActivity() != null) {
                            dataAdapterPad = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, padrao) {
                                @Override
                                public View getDropDownView(int position, View convertView,
                                                            ViewGroup parent) {
                                    View view = super.getDropDownView(position, convertView, parent);
                                    TextView tv = (TextView) view;
                                    tv.setTextColor(Color.BLACK);
                                    return view;
                                }
                            };
                            spinnerpadrao.setAdapter(dataAdapterPad);
                            dataAdapterPad.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                            // Replaces the state listener installed by the states callback with
                            // one using the states list passed into this method; the behaviour is
                            // the same, except that null state names are not skipped while
                            // matching.
                            spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                                    if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")){
                                        autocompletecidades.setText("");
                                        isCidade = false;
                                        rlCidades.setVisibility(View.VISIBLE);
                                        rlLoadCid.setVisibility(View.VISIBLE);
                                        String codigo = "";
                                        for (int i = 0; i<listEstados.getEstados().size(); i++){
                                            if (spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(listEstados.getEstados().get(i).getNome_est())) {
                                                codigo = listEstados.getEstados().get(i).getCodigo_est();
                                            }
                                        }
                                        if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                            rlCidades.setVisibility(View.VISIBLE);
                                            rlLoadCid.setVisibility(View.VISIBLE);
                                        }
                                        RetrofitConverterCidades(codigo, listEstados);
                                    }else{
                                        isCidade = false;
                                        autocompletecidades.setHint("Aguardando Estado");
                                        autocompletecidades.setText("");
                                        cidades = new ArrayList<String>();
                                        if (getActivity() != null) {
                                            dataAdapterC = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                            autocompletecidades.setAdapter(dataAdapterC);
                                            llPadrao.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) { }
                            });

                            if (autocompletecidades.getHint().toString().equals("Selecione") || autocompletecidades.getHint().toString().equals("Aguardando Estado")) {
                                if (!autocompletecidades.getText().toString().equals("")) {
                                    llPadrao.setVisibility(View.GONE);
                                }
                            } else{
                                if (!autocompletecidades.getText().toString().equals("")) {
                                    llPadrao.setVisibility(View.VISIBLE);
                                }
                            }
                            // Choosing a suggestion shows the mode row, resolves the exact name to
                            // its code in cidadeStatic, sets isCidade, and loads events in Anual
                            // mode or venues in Outros mode. If no name matches, cidadeStatic
                            // keeps its earlier value.
                            autocompletecidades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    if (!autocompletecidades.getText().toString().equals("")) {
                                        llPadrao.setVisibility(View.VISIBLE);
                                    } else {
                                        llPadrao.setVisibility(View.GONE);
                                    }
                                    for (int i = 0; i<cidadesResponse.getCidades().size(); i++){
                                        if (cidadesResponse.getCidades().get(i).getNome_cid()!=null && cidadesResponse.getCidades().get(i).getNome_cid().equals(autocompletecidades.getText().toString())){
                                            cidadeStatic = cidadesResponse.getCidades().get(i).getCodigo_cid();
                                            isCidade = true;
                                        }
                                    }
                                    if (spinnerpadrao.getSelectedItemPosition() == 0) {
                                        RetrofitConverterEventos(cidadeStatic, prefUtil.getKeyCliente());
                                    } else {
                                        RetrofitConverterLocais(cidadeStatic, prefUtil.getKeyCliente());
                                    }
                                }
                            });

                            // addTextChangedListener adds rather than replaces, so each cities
                            // response adds one more watcher. Clearing the text hides the mode row
                            // and clears isCidade. An exact name match shows the row. Any other
                            // text leaves both unchanged, and Completo rechecks the match itself.
                            autocompletecidades.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }
                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    if (charSequence.toString().equals("")){
                                        llPadrao.setVisibility(View.GONE);
                                        isCidade = false;
                                    }else{
                                        for (int j = 0; j<cidadesResponse.getCidades().size(); j++){
                                            if (cidadesResponse.getCidades().get(j).getNome_cid()!=null && charSequence.toString().equals(cidadesResponse.getCidades().get(j).getNome_cid())){
                                                llPadrao.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                                @Override
                                public void afterTextChanged(Editable editable) { }
                            });

                            // Switching the mode resolves the current city text to a code ("" when
                            // it matches no city), swaps the Anual and Outros sections, and
                            // reloads events or venues for that code.
                            spinnerpadrao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                                    String codigo = "";
                                    for (int i = 0; i<cidadesResponse.getCidades().size(); i++){
                                        if (cidadesResponse.getCidades().get(i).getNome_cid()!=null && autocompletecidades.getText().toString().equals(cidadesResponse.getCidades().get(i).getNome_cid())){
                                            codigo = cidadesResponse.getCidades().get(i).getCodigo_cid();
                                        }
                                    }
                                    if (position == 0){
                                        llAnual.setVisibility(View.VISIBLE);
                                        llOutros.setVisibility(View.GONE);
                                        RetrofitConverterEventos(codigo, prefUtil.getKeyCliente());
                                    } else {
                                        llAnual.setVisibility(View.GONE);
                                        llOutros.setVisibility(View.VISIBLE);
                                        RetrofitConverterLocais(codigo, prefUtil.getKeyCliente());
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });


                            // Edit mode writes the stored city name, which also runs the watchers
                            // above, and shows the mode row. A stored status_eve of "0" means
                            // Outros: it selects position 1, fills the custom name and loads
                            // venues. Any other non-empty value means Anual and loads events. Both
                            // use the stored city code rather than a name lookup.
                            if (dadosEventoResponse != null){
                                if (dadosEventoResponse.getDados().getPedido().getNome_cid()!=null && !dadosEventoResponse.getDados().getPedido().getNome_cid().equals("")) {
                                    autocompletecidades.setText(dadosEventoResponse.getDados().getPedido().getNome_cid());
                                    llPadrao.setVisibility(View.VISIBLE);
                                }
                                if (dadosEventoResponse.getDados().getPedido().getStatus_eve()!=null && !dadosEventoResponse.getDados().getPedido().getStatus_eve().equals("")){
                                    if (dadosEventoResponse.getDados().getPedido().getStatus_eve().equals("0")){
                                        spinnerpadrao.setSelection(1);
                                        llOutros.setVisibility(View.VISIBLE);
                                        llAnual.setVisibility(View.GONE);
                                        nomeevento.setText(dadosEventoResponse.getDados().getPedido().getNome_eve());
                                        RetrofitConverterLocais(dadosEventoResponse.getDados().getPedido().getCodigo_cid(), prefUtil.getKeyCliente());
                                    } else{
                                        spinnerpadrao.setSelection(0);
                                        llOutros.setVisibility(View.GONE);
                                        llAnual.setVisibility(View.VISIBLE);
                                        RetrofitConverterEventos(dadosEventoResponse.getDados().getPedido().getCodigo_cid(), prefUtil.getKeyCliente());
                                    }

                                }
                            }else{
                                // New mode resolves whatever city text is present; with no text,
                                // the code is "" and the request still goes out for the current
                                // mode.
                                String codigo = "";
                                for (int i = 0; i<cidadesResponse.getCidades().size(); i++){
                                    if (cidadesResponse.getCidades().get(i).getNome_cid()!=null && autocompletecidades.getText().toString().equals(cidadesResponse.getCidades().get(i).getNome_cid())){
                                        codigo = cidadesResponse.getCidades().get(i).getCodigo_cid();
                                    }
                                }
                                if (spinnerpadrao.getSelectedItemPosition() == 0){
                                    RetrofitConverterEventos(codigo,prefUtil.getKeyCliente());
                                }else{
                                    RetrofitConverterLocais(codigo ,prefUtil.getKeyCliente());
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<CidadesResponse> call, Throwable t) {
                Log.d("Cidades", "onFailure: "+ t.getMessage());
            }
        });
    }

    /**
     * Loads events for a city and client. Position 0 is a prompt and position 1 "CADASTRE UM
     * EVENTO" opens event creation, so event i appears at position i+2 when no name was skipped.
     * After the event spinner is filled, venues for the same city are always requested, so Anual
     * mode fills both of its spinners from this one call. The city code is final so the creation
     * intent can carry it.
     */
    public void RetrofitConverterEventos(final String cidade, String cliente){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<EventosResponse> eventosResponseCall = service.getEventos(cidade, cliente);
        eventosResponseCall.enqueue(new Callback<EventosResponse>() {
            @Override
            public void onResponse(Call<EventosResponse> call, Response<EventosResponse> response) {
                eventosResponse = response.body();
                if (eventosResponse != null && eventosResponse.getStatus().equals("200")) {
                    evento = new ArrayList<String>();
                    evento.add("Selecione");
                    evento.add("CADASTRE UM EVENTO");
                    for (int i = 0; i<eventosResponse.getEventos().size(); i++){
                        if (eventosResponse.getEventos().get(i).getNome_eve()!=null) {
                            evento.add(eventosResponse.getEventos().get(i).getNome_eve());
                        }
                    }
                    if (getActivity() != null) {
                        dataAdapterEv = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, evento) {
                            @Override
                            public View getDropDownView(int position, View convertView,
                                                        ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                // Position 1 is only made bold, and keeps the default text colour,
                                // to set the create action apart from the prompt and from real
                                // events.
                                if (position == 0) {
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Evento:");
                                } else if (position == 1){
                                    tv.setTypeface(null, Typeface.BOLD);
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };
                        spinnerevento.setAdapter(dataAdapterEv);
                        dataAdapterEv.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                        // Edit mode in Anual selects the stored event at i+2. In Outros mode a
                        // matching code only refills the custom name field.
                        if (dadosEventoResponse != null){
                            if (dadosEventoResponse.getDados().getPedido().getCodigo_eve()!=null && !dadosEventoResponse.getDados().getPedido().getCodigo_eve().equals("")) {
                                for (int i = 0; i < eventosResponse.getEventos().size(); i++) {
                                    if (spinnerpadrao.getSelectedItemPosition() == 0 && eventosResponse.getEventos().get(i).getCodigo_eve().equals(dadosEventoResponse.getDados().getPedido().getCodigo_eve())) {
                                        spinnerevento.setSelection(i + 2);
                                    } else if (spinnerpadrao.getSelectedItemPosition() == 1 && eventosResponse.getEventos().get(i).getCodigo_eve().equals(dadosEventoResponse.getDados().getPedido().getCodigo_eve())) {
                                        nomeevento.setText(dadosEventoResponse.getDados().getPedido().getNome_eve());
                                    }
                                }
                            }
                        }
                        // Picking position 1 opens CriarEventoActivity with the city code under
                        // request code 0; onActivityResult then reloads this list or resets the
                        // selection.
                        spinnerevento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 1) {
                                    Intent i = new Intent(getContext(), CriarEventoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cidade", cidade);
                                    i.putExtras(bundle);
                                    startActivityForResult(i,0);
                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) { }
                        });
                        // After a creation returns, the new event's code is matched by code and
                        // selected at i+2. The stored code is not cleared, so later reloads select
                        // it again.
                        if (!codigonovoevento.equals("")){
                            for (int i = 0; i<eventosResponse.getEventos().size(); i++) {
                                if (eventosResponse.getEventos().get(i).getCodigo_eve()!=null && eventosResponse.getEventos().get(i).getCodigo_eve().equals(codigonovoevento)) {
                                    spinnerevento.setSelection(i+2);
                                }
                            }
                        }
                        RetrofitConverterLocais(cidade, prefUtil.getKeyCliente());
                    }
                }
            }
            @Override
            public void onFailure(Call<EventosResponse> call, Throwable t) {
                Log.d("Eventos", "onFailure: "+ t.getMessage());
            }
        });
    }

    /**
     * Loads venues for a city and client into the venue spinner of the current mode, with the same
     * layout as events: prompt at 0, "CADASTRE O LOCAL" at 1, venue i at i+2. It then requests
     * event types with "1" for Anual or "0" for Outros. In edit mode that types request is made
     * only when the stored venue code is found in this response.
     */
    public void RetrofitConverterLocais(final String cidade, String cliente){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<LocaisResponse> locaisResponseCall = service.getLocais(cidade, cliente);
        locaisResponseCall.enqueue(new Callback<LocaisResponse>() {
            @Override
            public void onResponse(Call<LocaisResponse> call, Response<LocaisResponse> response) {
                locaisResponse = response.body();
                if (locaisResponse != null && locaisResponse.getStatus().equals("200")) {
                    locais = new ArrayList<String>();
                    locais.add("Selecione");
                    locais.add("CADASTRE O LOCAL");
                    for (int i = 0; i<locaisResponse.getLocais().size(); i++){
                        if (locaisResponse.getLocais().get(i).getNome_loc()!=null) {
                            locais.add(locaisResponse.getLocais().get(i).getNome_loc());
                        }
                    }
                    if (getActivity() != null) {
                        dataAdapterLoc = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, locais) {
                            @Override
                            public View getDropDownView(int position, View convertView,
                                                        ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Local:");
                                } else if (position == 1){
                                    tv.setTypeface(null, Typeface.BOLD);
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };
                        // Only the spinner of the active mode receives the new adapter; the other
                        // one keeps whatever it showed before.
                        if (spinnerpadrao.getSelectedItemPosition() == 0) {
                            spinnerlocais.setAdapter(dataAdapterLoc);
                        } else {
                            spinnerlocaisO.setAdapter(dataAdapterLoc);
                        }
                        dataAdapterLoc.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                        // Both venue spinners open CriarLocalActivity with the city code under
                        // request code 1 when position 1 is picked, so creation works in either
                        // mode.
                        spinnerlocais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 1) {
                                    Intent i = new Intent(getContext(), CriarLocalActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cidade", cidade);
                                    i.putExtras(bundle);
                                    i.putExtras(bundle);
                                    startActivityForResult(i,1);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) { }
                        });
                        spinnerlocaisO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 1) {
                                    Intent i = new Intent(getContext(), CriarLocalActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cidade", cidade);
                                    i.putExtras(bundle);
                                    startActivityForResult(i,1);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) { }
                        });

                        // Edit mode selects the stored venue at i+2 in the spinner of the current
                        // mode, and requests the types with the matching annual flag.
                        if (dadosEventoResponse != null){
                            if (dadosEventoResponse.getDados().getPedido().getCodigo_loc()!=null && !dadosEventoResponse.getDados().getPedido().getCodigo_loc().equals("")) {
                                for (int i = 0; i < locaisResponse.getLocais().size(); i++) {
                                    if (locaisResponse.getLocais().get(i).getCodigo_loc()!=null && locaisResponse.getLocais().get(i).getCodigo_loc().equals(dadosEventoResponse.getDados().getPedido().getCodigo_loc())) {
                                        if (spinnerpadrao.getSelectedItemPosition() == 0) {
                                            spinnerlocais.setSelection(i + 2);
                                            RetrofitConverterTipoEventos("1");
                                        } else if (spinnerpadrao.getSelectedItemPosition() == 1) {
                                            spinnerlocaisO.setSelection(i + 2);
                                            RetrofitConverterTipoEventos("0");
                                        }
                                    }
                                }
                            }
                        } else{
                            if (spinnerpadrao.getSelectedItemPosition() == 0){
                                RetrofitConverterTipoEventos("1");
                            }else{
                                RetrofitConverterTipoEventos("0");
                            }
                        }
                        // A venue created in CriarLocalActivity is selected by code at i+2 on
                        // every reload while codigonovolocal is set.
                        if (!codigonovolocal.equals("")) {
                            for (int i = 0; i<locaisResponse.getLocais().size(); i++) {
                                if (locaisResponse.getLocais().get(i).getCodigo_loc()!=null && locaisResponse.getLocais().get(i).getCodigo_loc().equals(codigonovolocal)) {
                                    if (spinnerpadrao.getSelectedItemPosition() == 0){
                                        spinnerlocais.setSelection(i+2);
                                    }else{
                                        spinnerlocaisO.setSelection(i+2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<LocaisResponse> call, Throwable t) {
                Log.d("Locais", "onFailure: "+ t.getMessage());
            }
        });
    }

    /**
     * Loads event types for the annual flag "1" or "0". Type i appears at position i+1 behind the
     * "Selecione" prompt. The adapter is attached only to the Outros type spinner, because Anual
     * mode has no type spinner here. The cached response is also what Completo reads.
     */
    public void RetrofitConverterTipoEventos(String anual){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<TipoEventoResponse> tipoEventoResponseCall = service.getTipoEventos(anual);
        tipoEventoResponseCall.enqueue(new Callback<TipoEventoResponse>() {
            @Override
            public void onResponse(Call<TipoEventoResponse> call, Response<TipoEventoResponse> response) {
                tipoEventoResponse = response.body();
                if (tipoEventoResponse != null && tipoEventoResponse.getStatus().equals("200")) {
                    tipoev = new ArrayList<String>();
                    tipoev.add("Selecione");
                    for (int i = 0; i<tipoEventoResponse.getTipos().size(); i++){
                        if (tipoEventoResponse.getTipos().get(i).getNome_tip()!=null) {
                            tipoev.add(tipoEventoResponse.getTipos().get(i).getNome_tip());
                        }
                    }
                    if (getActivity() != null) {
                        dataAdapterTip = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, tipoev) {
                            @Override
                            public View getDropDownView(int position, View convertView,
                                                        ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Tipo:");
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };
                        // Outside edit mode the adapter is attached only in Outros mode. In edit
                        // mode it is attached inside the branch below, which also requires the
                        // mode row to be visible.
                        if (spinnerpadrao.getSelectedItemPosition() == 1) {
                            spinnertipoevO.setAdapter(dataAdapterTip);
                        }
                        dataAdapterTip.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                        if (dadosEventoResponse != null){
                            if (llPadrao.isShown()) {
                                if (dadosEventoResponse.getDados().getPedido().getCodigo_tip() != null && !dadosEventoResponse.getDados().getPedido().getCodigo_tip().equals("")) {
                                    // The stored type is preselected only when the stored
                                    // status_eve equals the flag this request used, so a type
                                    // stored under the other mode is not selected in the current
                                    // list.
                                    if (dadosEventoResponse.getDados().getPedido().getStatus_eve() != null && dadosEventoResponse.getDados().getPedido().getStatus_eve().equals(anual)) {
                                        for (int i = 0; i < tipoEventoResponse.getTipos().size(); i++) {
                                            if (tipoEventoResponse.getTipos().get(i).getCodigo_tip() != null && tipoEventoResponse.getTipos().get(i).getCodigo_tip().equals(dadosEventoResponse.getDados().getPedido().getCodigo_tip())) {
                                                spinnerpadrao.getSelectedItem().toString();
                                                spinnertipoevO.setAdapter(dataAdapterTip);
                                                spinnertipoevO.setSelection(i + 1);
                                            }
                                        }
                                    } else {
                                        spinnertipoevO.setAdapter(dataAdapterTip);
                                    }
                                }
                            }
                        } else{
                            if (spinnerpadrao.getSelectedItemPosition() == 1){
                                spinnertipoevO.setAdapter(dataAdapterTip);
                            }
                        }
                        // Another watcher and another item-click listener are installed on every
                        // types response. Watchers accumulate, while the click listener replaces
                        // the one set in the cities callback with an equivalent that also skips
                        // null city codes.
                        autocompletecidades.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }
                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (charSequence.toString().equals("")){
                                    llPadrao.setVisibility(View.GONE);
                                    isCidade = false;
                                }else{
                                    for (int j = 0; j<cidadesResponse.getCidades().size(); j++){
                                        if (cidadesResponse.getCidades().get(j).getNome_cid()!=null && charSequence.toString().equals(cidadesResponse.getCidades().get(j).getNome_cid())){
                                            llPadrao.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            @Override
                            public void afterTextChanged(Editable editable) { }
                        });

                        autocompletecidades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                if (!autocompletecidades.getText().toString().equals("")) {
                                    llPadrao.setVisibility(View.VISIBLE);
                                } else {
                                    llPadrao.setVisibility(View.GONE);
                                }
                                for (int i = 0; i<cidadesResponse.getCidades().size(); i++){
                                    if (cidadesResponse.getCidades().get(i).getNome_cid()!=null && cidadesResponse.getCidades().get(i).getNome_cid().equals(autocompletecidades.getText().toString())){
                                        // A null code leaves cidadeStatic at its previous value,
                                        // while isCidade is still set because the name matched.
                                        if (cidadesResponse.getCidades().get(i).getCodigo_cid()!=null) {
                                            cidadeStatic = cidadesResponse.getCidades().get(i).getCodigo_cid();
                                        }
                                        isCidade = true;
                                    }
                                }
                                if (spinnerpadrao.getSelectedItemPosition() == 0) {
                                    RetrofitConverterEventos(cidadeStatic, prefUtil.getKeyCliente());
                                } else {
                                    RetrofitConverterLocais(cidadeStatic, prefUtil.getKeyCliente());
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<TipoEventoResponse> call, Throwable t) {
                Log.d("Locais", "onFailure: "+ t.getMessage());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Pads the day and the one-based month to two digits and keeps the leading space of the
     * initial text. For dayOfMonth 4 and monthOfYear 10, the text becomes " 04/11/" followed by
     * the year.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String d, m;
        if (dayOfMonth<10){
            d = "0"+dayOfMonth;
        }else{
            d = ""+dayOfMonth;
        }
        if ((monthOfYear+1)<10){
            m = "0"+(monthOfYear+1);
        }else{
            m = ""+(monthOfYear+1);
        }
        String ano = ""+year;

        data.setText(" "+d+"/"+m+"/"+ano);
    }

    //Recebe o resultado do picker ao definir o time
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The seconds argument is ignored and the result is " HH:mm". For hourOfDay 9 and minute
        // 5, the text becomes " 09:05".
        String h, m;
        if (hourOfDay<10){
            h = "0"+hourOfDay;
        }else{
            h = ""+hourOfDay;
        }
        if (minute<10){
            m = "0"+minute;
        }else{
            m = ""+minute;
        }

        hora.setText(" "+h+":"+m);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // The returned code is kept so the reload for the returned city selects the new event
            // at its i+2 position.
            if (resultCode == Activity.RESULT_OK) {
                codigonovoevento = data.getStringExtra("codigoevento");
                RetrofitConverterEventos(data.getStringExtra("cidade"), prefUtil.getKeyCliente());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling returns the spinner to the prompt, so picking the create entry again
                // counts as a change and fires the listener.
                spinnerevento.setSelection(0);
            }
        }else if (requestCode == 1){
            if (resultCode == Activity.RESULT_OK) {
                codigonovolocal = data.getStringExtra("codigolocal");
                // Reloads venues for the returned city; the reload selects the new venue in the
                // spinner of the current mode.
                RetrofitConverterLocais(data.getStringExtra("cidade"), prefUtil.getKeyCliente());
            } else if (resultCode == Activity.RESULT_CANCELED){
                // Both venue spinners go back to the prompt, because either one may have started
                // the creation screen.
                spinnerlocais.setSelection(0);
                spinnerlocaisO.setSelection(0);
            }
        }
    }

    /**
     * Validates the form and writes the result statics. It needs onCreateView to have bound the
     * static views, and reads the cached responses. It returns true only when date, time and a
     * known city are present and the mode's fields are chosen: event and venue for Anual, name,
     * venue and type for Outros. Otherwise it marks the failing fields in red, appends them to
     * camposerro and returns false.
     */
    public static boolean Completo(){

        if (spinnerpadrao.getSelectedItemPosition() == 0){
            anualeventoStatic = "1";
        } else {
            anualeventoStatic = "0";
        }
        // The status spinner position is sent directly: "0" for official, "1" for reserve.
        reservaStatic = ""+spinnerstatus.getSelectedItemPosition();
        // isCidade is recomputed from the current text instead of trusting the listeners. Only an
        // exact, case-sensitive match with a loaded city name sets it and updates cidadeStatic.
        isCidade = false;
        if (!autocompletecidades.getText().toString().equals("")){
            for (int i = 0; i<cidadesResponse.getCidades().size(); i++){
                if (cidadesResponse.getCidades().get(i).getNome_cid()!=null && cidadesResponse.getCidades().get(i).getNome_cid().equals(autocompletecidades.getText().toString())){
                    cidadeStatic = cidadesResponse.getCidades().get(i).getCodigo_cid();
                    isCidade = true;
                }
            }
        }
        // The event, venue and type codes are refreshed only while one of the two mode sections is
        // visible; otherwise those statics keep their earlier values.
        if (llAnual.isShown() || llOutros.isShown()) {
            if (anualeventoStatic.equals("1")) {
                eventoStatic = "";
                if (eventosResponse != null) {
                    if (!eventosResponse.getStatus().equals("404")) {
                        for (int i = 0; i < eventosResponse.getEventos().size(); i++) {
                            if (eventosResponse.getEventos().get(i).getNome_eve()!=null && eventosResponse.getEventos().get(i).getNome_eve().equals(spinnerevento.getItemAtPosition(spinnerevento.getSelectedItemPosition()).toString())) {
                                // A code is taken only when the name matches and the response
                                // index equals the position minus the two fixed entries. With
                                // duplicate names, only the entry at the selected position counts;
                                // for example, position 4 accepts only response index 2.
                                if (i == spinnerevento.getSelectedItemPosition() - 2) {
                                    eventoStatic = eventosResponse.getEventos().get(i).getCodigo_eve();
                                }
                            }
                        }
                    }
                }
                nomeeventoStatic = "";
                localeventoStatic = "";
                if (locaisResponse != null) {
                    if (!locaisResponse.getStatus().equals("404")) {
                        for (int i = 0; i < locaisResponse.getLocais().size(); i++) {
                            // The Anual venue lookup reads spinnerlocais with the same two-entry
                            // offset.
                            if (locaisResponse.getLocais().get(i).getNome_loc()!=null && locaisResponse.getLocais().get(i).getNome_loc().equals(spinnerlocais.getItemAtPosition(spinnerlocais.getSelectedItemPosition()).toString())) {
                                if (i == spinnerlocais.getSelectedItemPosition() - 2) {
                                    localeventoStatic = locaisResponse.getLocais().get(i).getCodigo_loc();
                                }
                            }
                        }
                    }
                }
                // In Anual mode no type is chosen: the type becomes null when a non-404 types
                // response is cached, and "" when there is none.
                tipoeventoStatic = "";
                if (tipoEventoResponse != null) {
                    if (!tipoEventoResponse.getStatus().equals("404")) {
                        tipoeventoStatic = null;
                    }
                }
            } else {
                localeventoStatic = "";
                if (locaisResponse != null) {
                    if (!locaisResponse.getStatus().equals("404")) {
                        for (int i = 0; i < locaisResponse.getLocais().size(); i++) {
                            // The Outros venue lookup reads spinnerlocaisO with the same i ==
                            // position - 2 rule.
                            if (locaisResponse.getLocais().get(i).getNome_loc()!=null && locaisResponse.getLocais().get(i).getNome_loc().equals(spinnerlocaisO.getItemAtPosition(spinnerlocaisO.getSelectedItemPosition()).toString())) {
                                if (i == spinnerlocaisO.getSelectedItemPosition() - 2) {
                                    localeventoStatic = locaisResponse.getLocais().get(i).getCodigo_loc();
                                }
                            }
                        }
                    }
                }
                tipoeventoStatic = "";
                if (tipoEventoResponse != null) {
                    if (!tipoEventoResponse.getStatus().equals("404")) {
                        for (int i = 0; i < tipoEventoResponse.getTipos().size(); i++) {
                            if (tipoEventoResponse.getTipos().get(i).getNome_tip()!=null && tipoEventoResponse.getTipos().get(i).getNome_tip().equals(spinnertipoevO.getItemAtPosition(spinnertipoevO.getSelectedItemPosition()).toString())) {
                                // Types have only the prompt in front of them, so the offset here
                                // is one: position 3 accepts only response index 2.
                                if (i == spinnertipoevO.getSelectedItemPosition() - 1) {
                                    tipoeventoStatic = tipoEventoResponse.getTipos().get(i).getCodigo_tip();
                                }
                            }
                        }
                    }
                }
                // In Outros mode the event name is the free text, and no catalogue event code is
                // sent.
                nomeeventoStatic = nomeevento.getText().toString();
                eventoStatic = "";
            }
        }

        // The texts go out as shown, including the leading space that onDateSet and onTimeSet add.
        datashowStatic = data.getText().toString();
        horaStatic = hora.getText().toString();

        // The artist list has no placeholder, so response index i must equal the selected position
        // itself, provided no null name shifted the positions.
        for (int i = 0; i<artistaTodosResponse.getArtistas().size(); i++) {
            if (artistaTodosResponse.getArtistas().get(i).getNome_art()!=null && artistaTodosResponse.getArtistas().get(i).getNome_art().equals(spinnerart.getItemAtPosition(spinnerart.getSelectedItemPosition()).toString())) {
                if (i == spinnerart.getSelectedItemPosition()) {
                    artistaStatic = artistaTodosResponse.getArtistas().get(i).getCodigo_art();
                }
            }
        }

        canceladoStatic = ""+spinnercancelado.getSelectedItemPosition();
        camposerro = "";
        // All highlights are reset to the neutral grey before the checks, so only fields failing
        // in this run end up marked red.
        data.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        hora.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        autocompletecidades.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        lineEv.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineLocal.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineLocalO.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineTipoO.setBackgroundColor(Color.parseColor("#D6D8D8"));
        nomeevento.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        // Date, time and city are checked first. If any of them fails, only those fields are
        // flagged and false is returned without the mode fields being checked at all.
        if (data.getText().toString().equals("") || hora.getText().toString().equals("") || !isCidade) {
            if (data.getText().toString().equals("")) {
                data.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro = camposerro + "\n-Data";
            }
            if (hora.getText().toString().equals("")) {
                hora.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro = camposerro + "\n-Hora";
            }
            if (autocompletecidades.getText().toString().equals("") || !isCidade) {
                autocompletecidades.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                camposerro = camposerro + "\n-Cidade";
            }
        } else {
            // Anual mode returns true as soon as both spinners are past the prompt. The flags for
            // event and venue are set only inside the failure branch, where either an unresolved
            // code or the prompt position counts as missing.
            if (spinnerpadrao.getSelectedItemPosition() == 0) {
                if (spinnerevento.getSelectedItemPosition() == 0 || spinnerlocais.getSelectedItemPosition() == 0) {
                    if (eventoStatic.equals("") || spinnerevento.getSelectedItemPosition() == 0) {
                        lineEv.setBackgroundColor(Color.parseColor("#FF3F30"));
                        camposerro = camposerro + "\n-Evento";
                    }
                    if (localeventoStatic.equals("") || spinnerlocais.getSelectedItemPosition() == 0) {
                        lineLocal.setBackgroundColor(Color.parseColor("#FF3F30"));
                        camposerro = camposerro + "\n-Local";
                    }
                } else {
                    return true;
                }
            } else if (spinnerpadrao.getSelectedItemPosition() == 1) {
                // Outros mode needs a non-empty name and the venue and type spinners past their
                // prompts. In the failure branch, an empty resolved code also flags its field.
                if (nomeevento.getText().toString().equals("") || spinnerlocaisO.getSelectedItemPosition() == 0 || spinnertipoevO.getSelectedItemPosition() == 0) {
                    if (nomeevento.getText().toString().equals("")) {
                        nomeevento.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                        camposerro = camposerro + "\n-Nome Evento";
                    }
                    if (localeventoStatic.equals("") || spinnerlocaisO.getSelectedItemPosition() == 0) {
                        lineLocalO.setBackgroundColor(Color.parseColor("#FF3F30"));
                        camposerro = camposerro + "\n-Local";
                    }
                    if (tipoeventoStatic.equals("") || spinnertipoevO.getSelectedItemPosition() == 0) {
                        lineTipoO.setBackgroundColor(Color.parseColor("#FF3F30"));
                        camposerro = camposerro + "\n-Tipo";
                    }
                } else {
                    return true;
                }
            }
        }
        // Reached after any branch that flagged errors, and also when the mode position is neither
        // 0 nor 1.
        return false;
    }

    /**
     * Clears the error text and puts every field's highlight back to the neutral grey used in
     * Completo, without validating anything; it relies on the static views already being bound.
     */
    public static void initCor(){
        camposerro = "";
        data.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        hora.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        autocompletecidades.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        lineEv.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineLocal.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineLocalO.setBackgroundColor(Color.parseColor("#D6D8D8"));
        lineTipoO.setBackgroundColor(Color.parseColor("#D6D8D8"));
        nomeevento.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Returns the list built by the last Completo, for example "\n-Data\n-Cidade" when both checks
     * failed, or "" after initCor or a fully valid run.
     */
    public static String getErro(){
        return camposerro;
    }

    /**
     * Checks for an active network that is both available and connected, and shows the retry
     * snackbar otherwise. It needs a non-null activity and the snackbar built in onCreateView, and
     * it does not stop the request its caller then sends.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null && conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected())
            conectado = true;
        else
            conectado = false;
        if (conectado == false) {
            snackbarinternet.show();
        }
    }
}
