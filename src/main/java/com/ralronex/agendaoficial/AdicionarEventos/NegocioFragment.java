/*
 * Manages the money part of an event form: the deal type, fees, travel costs, commission, invoice
 * tax, surcharge and discount, plus the contractor and seller pickers. newInstance puts the artist
 * list and an optional saved event into the arguments. onCreateView then picks the artist named in
 * the preferences, fills in defaults or the saved order, and wires three spinners, currency masks
 * and focus listeners. Each recompute runs totalsemimposto first, then calculacomissao, then one
 * of the two calculaimposto methods, because the later steps read and change the subtotalimposto
 * that the first one sets. Contractor and seller fields query the server through Retrofit on each
 * edit and keep the chosen contact code in static strings. Views, totals and results are static,
 * so Completo, initCor and getErro can be called from outside on the last view this fragment
 * built.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.ralronex.agendaoficial.AdicionarClasses.ContratanteAdapter;
import com.ralronex.agendaoficial.AdicionarClasses.ContratantesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.ListContratante;
import com.ralronex.agendaoficial.AlterarEventos.DadosEventoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Login.ArtistaPadrao;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NegocioFragment extends Fragment {

    /**
     * Static view references let the static Completo and initCor read the fields without an
     * instance; each onCreateView rebinds them to the newest view, so they point at whatever form
     * was built last.
     */
    public static EditText etcache;
    private static Spinner spinnercp;
    private static EditText etportaria;
    public static EditText etportgarantia;
    public static EditText etdiariaalim;
    private static EditText ethospedagem;
    private static EditText ettransladoonibus;
    private static EditText ettransladoaereo;
    private static EditText etexcessobag;
    private static EditText ettransladolocal;
    private EditText ettotalsemimp;
    /**
     * Numeric form of the saved status_cache_portaria, used only while loading an event to choose
     * the cp spinner position.
     */
    private double auxdouble = 0.0;

    private LinearLayout llcache;
    private LinearLayout llportaria;

    private static Spinner spinnercomissao;
    private static EditText etcomissao;
    private static EditText etcomissaorec;
    private static EditText etvalor;
    /**
     * Running totals kept as statics. subtotalsemimp is the raw sum from totalsemimposto;
     * subtotalimposto starts as a copy of it, and calculaimpostoNFColocada adds the surcharge and
     * takes off the discount in place, so totalsemimposto has to reset it before each recompute.
     */
    public static double subtotalsemimp = 0.0;
    /**
     * calccomissao is the percentage commission last computed, and subtotalcomissao is the cache
     * or guarantee amount it was taken from.
     */
    public static double calccomissao = 0.0;
    public static double subtotalcomissao = 0.0;
    public static double subtotalimposto = 0.0;
    /**
     * acrescimo and desconto are reread from their fields by both tax methods, so the values set
     * in onCreateView only last until the first recompute.
     */
    public static double acrescimo = 0.0;
    public static double desconto = 0.0;
    /**
     * imposto keeps its last value when calculaimpostoNFImposto finds a subtotal of zero or less,
     * which is why onCreateView zeroes it before any totals are computed.
     */
    public static double imposto = 0.0;
    /**
     * notaPercentual is the invoice percentage as typed, e.g. 18 for "18,00"; totalimpostos is the
     * total after tax, surcharge and discount in the Imposto mode.
     */
    public static double notaPercentual = 0.0;
    public static double totalimpostos = 0.0;
    private LinearLayout llcomissao;
    private LinearLayout llvalor;

    private RelativeLayout rlporcentnf;
    private RelativeLayout rlvalornf;
    private static Spinner spinnernotafiscal;
    private static EditText etporcentnf;
    private static EditText etvalornf;
    private EditText ettotalcomimp;
    private static EditText etrepasse;
    private static EditText etacrescimo;
    private static EditText etdesconto;

    /**
     * Last server answers for each picker. The click handlers and Completo match the field's text
     * against these lists, so a contractor search must have answered before Completo runs with a
     * non-empty contractor text.
     */
    private static ContratantesResponse contratantesResponse;
    private static ContratantesResponse vendedoresResponse;
    private ArrayList<String> cp;
    private ArrayList<String> comissao;
    private ArrayList<String> notafiscal;
    private ArrayAdapter<String> arrayAdapterCP;
    private ArrayAdapter<String> arrayAdapterCom;
    private ArrayAdapter<String> arrayAdapterNF;
    private PrefUtil prefUtil;
    private DecimalFormat decimalFormat;
    private DecimalFormat decimalFormat1;

    private String baseurl = RetrofitService.BASE_URL;
    private String aux = "";
    private String old = "";
    private ArrayList<ListContratante> contratante;
    private ArrayList<ListContratante> vendedor;
    private static AutoCompleteTextView autocompletecontratante;
    private AutoCompleteTextView autocompletevendedor;
    private ContratanteAdapter adapter;
    private ContratanteAdapter adapterV;
    /**
     * True only after the contractor text was matched to a server contact or returned by the
     * create screen; any edit of the text sets it back to false, so Completo rematches before
     * judging the field.
     */
    private static boolean isContratante = false;
    /**
     * Set the same way for the seller, but edits of the seller text leave it as it is and Completo
     * does not read it.
     */
    private static boolean isVendedor = false;
    private static EditText etimpsobreval;
    /**
     * Base of the invoice tax as last computed: the typed base, or the cache, the guarantee or the
     * subtotal, depending on the cp mode.
     */
    public static double impostosobrevalor = 0.0;

    /**
     * Outputs of Completo, kept as the displayed pt-BR text such as "1.500,00" rather than
     * numbers, apart from the status digits and the two contact codes. contratanteStatic and
     * vendedorStatic hold server contact codes set by a list pick, by the create screen or by
     * Completo's rematch.
     */
    public static String cacheStatic;
    public static String statuscacheportariaStatic;
    public static String portariapercentualStatic;
    public static String portariagarantiaStatic;
    public static String diariaStatic;
    public static String hospedagemStatic;
    public static String transonibusStatic;
    public static String transaereoStatic;
    public static String transaereobagagemStatic;
    public static String translocalStatic;
    public static String comissaovalorStatic;
    public static String comissaopercentualStatic;
    public static String statuscomissaoStatic;
    public static String comissaodinheiroStatic;
    public static String impostocolocadoStatic;
    public static String impostopercentualStatic;
    public static String impostototalStatic;
    public static String descontoStatic;
    public static String acrescimoStatic;
    public static String impostovalorpedStatic;
    public static String repasseStatic;
    public static String vendedorStatic;
    public static String contratanteStatic;

    /**
     * Last text written by any of the currency masks. All masks share this one field: a change is
     * reformatted only when the new text differs from it, which is also what keeps a mask from
     * reacting to its own setText.
     */
    private String current;
    /**
     * Newline-separated list of form problems built by Completo and handed out by getErro.
     */
    private static String camposerro = "";

    private ArtistaTodosResponse artistaTodosResponse;
    private ArtistaPadrao artista;
    /**
     * Saved event being edited, or null for a new one; many branches choose between the saved
     * order and the artist defaults on this.
     */
    private static DadosEventoResponse dadosEventoResponse;
    private boolean conectado;
    /**
     * Indefinite offline bar shown by verificaConexao, built once per view in onCreateView.
     */
    private TSnackbar snackbarinternet;
    private TSnackbar snackbar;

    /**
     * Kept empty; data goes in only through newInstance's arguments, which the platform keeps when
     * it rebuilds the fragment.
     */
    public NegocioFragment() {
    }

    /**
     * Packs the artist list and the optional saved event under the two keys onCreateView reads
     * back; a null event starts a new form.
     */
    public static NegocioFragment  newInstance(ArtistaTodosResponse artistaTodosResponse, DadosEventoResponse dadosEventoResponse){
        Bundle args = new Bundle();
        NegocioFragment fragment = new NegocioFragment();
        args.putParcelable("dadosartistas", artistaTodosResponse);
        args.putParcelable("dadosevento", dadosEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds and fills the form. Order matters: defaults are written and totals computed before
     * the masking watchers are attached, so those first setText calls are not reformatted, while
     * the saved-event block at the end runs after, so its values pass through the masks. It needs
     * the activity to hold a view with id root_addevento and the preferences to name an artist
     * present in the list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_negocio, container, false);

        // The offline bar stays up until pressed.
        snackbarinternet = TSnackbar.make(getActivity().findViewById(R.id.root_addevento), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing and starting the activity with its own intent rebuilds the whole
                // screen, which repeats every search.
                getActivity().finish();
                startActivity(getActivity().getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        // Keys match newInstance; a null event means a new one.
        artistaTodosResponse = getArguments().getParcelable("dadosartistas");
        dadosEventoResponse = getArguments().getParcelable("dadosevento");
        // The vendedor picked on an earlier screen is not this event's.
        vendedorStatic = null;

        autocompletecontratante = (AutoCompleteTextView) view.findViewById(R.id.autocompleteContratante);
        autocompletevendedor = (AutoCompleteTextView) view.findViewById(R.id.autocompleteVendedor);
        spinnercp = (Spinner) view.findViewById(R.id.spinnercp);
        etcache = (EditText) view.findViewById(R.id.cache_neg);

        etportaria = (EditText) view.findViewById(R.id.portaria_neg);
        etportgarantia = (EditText) view.findViewById(R.id.portariagarantia_neg);
        etdiariaalim = (EditText) view.findViewById(R.id.diariaalim_neg);
        ethospedagem = (EditText) view.findViewById(R.id.hospedagem_neg);
        ettransladoonibus = (EditText) view.findViewById(R.id.transladoonibus_neg);
        ettransladoaereo = (EditText) view.findViewById(R.id.transladoaereo_neg);
        etexcessobag = (EditText) view.findViewById(R.id.excessobag_neg);
        ettransladolocal = (EditText) view.findViewById(R.id.transladolocal_neg);
        ettotalsemimp = (EditText) view.findViewById(R.id.totalsemimp_neg);

        llcache = (LinearLayout) view.findViewById(R.id.llCache);
        llportaria = (LinearLayout) view.findViewById(R.id.llPortaria);

        spinnercomissao = (Spinner) view.findViewById(R.id.spinnercomissao);
        llcomissao = (LinearLayout) view.findViewById(R.id.llComissao);
        llvalor = (LinearLayout) view.findViewById(R.id.llValor);

        spinnernotafiscal = (Spinner) view.findViewById(R.id.spinnernotafiscal);
        etporcentnf = (EditText) view.findViewById(R.id.nfporcent_neg);
        etvalornf = (EditText) view.findViewById(R.id.nfvalor_neg);
        ettotalcomimp = (EditText) view.findViewById(R.id.totalcomimp_neg);
        etrepasse = (EditText) view.findViewById(R.id.repasse_neg);
        etacrescimo = (EditText) view.findViewById(R.id.acrecimo_neg);
        etdesconto = (EditText) view.findViewById(R.id.desconto_neg);
        etcomissao = (EditText) view.findViewById(R.id.comissao_neg);
        etcomissaorec = (EditText) view.findViewById(R.id.comissaorec_neg);
        etvalor = (EditText) view.findViewById(R.id.valor_neg);

        rlporcentnf = (RelativeLayout) view.findViewById(R.id.rlporcentnf);
        rlvalornf = (RelativeLayout) view.findViewById(R.id.rlvalornf);

        etimpsobreval = (EditText) view.findViewById(R.id.impsobreval_neg);

        // pt-BR formatting writes a dot for thousands and a comma for decimals, always with two
        // places: 1500.0 becomes "1.500,00". Every parse in this class undoes that by removing the
        // dots and turning the comma into a decimal point.
        Locale l = new Locale("pt", "BR");
        decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        prefUtil = new PrefUtil(getContext());

        // Keeps the last artist whose code equals the selected-artist preference. If none matches,
        // artista stays null and the lines below throw, so the preference must name an artist in
        // this list.
        for(int i=0; i<artistaTodosResponse.getArtistas().size(); i++){
            if (artistaTodosResponse.getArtistas().get(i).getCodigo_art()!=null){
                if(prefUtil.getKeyArtselectCad().equals(artistaTodosResponse.getArtistas().get(i).getCodigo_art())){
                    artista = artistaTodosResponse.getArtistas().get(i);
                }
            }
        }

        // Server amounts arrive as dot-decimal text such as "1500.00", so they are parsed directly
        // and only then formatted for display.
        if(artista.getDiaria_art() != null){
            etdiariaalim.setText(decimalFormat.format(Double.parseDouble(artista.getDiaria_art())));
        }
        if(artista.getCache_art() != null){
            etcache.setText(decimalFormat.format(Double.parseDouble(artista.getCache_art())));
        }
        if(artista.getGarantia_art() != null){
            etportgarantia.setText(decimalFormat.format(Double.parseDouble(artista.getGarantia_art())));
        }
        // Default invoice percentage, in the same comma format the percentage mask produces.
        etporcentnf.setText("18,00");

        // Computed fields: removing the key listener stops typing in them, while setText from code
        // still works.
        ettotalsemimp.setKeyListener(null);
        etcomissaorec.setKeyListener(null);
        etvalornf.setKeyListener(null);
        ettotalcomimp.setKeyListener(null);

        // Cache/portaria modes by position: 0 Cachê, 1 Cachê Colocado, 2 Portaria, 3 Portaria
        // Colocado. Positions 1 and 3 are the Colocado modes, where costs, commission and repasse
        // are taken off the total instead of added.
        cp  = new ArrayList<>();
        cp.add("Cachê");
        cp.add("Cachê Colocado");
        cp.add("Portaria");
        cp.add("Portaria Colocado");

        // The adapter only forces black text in the open list; all three spinners use the same
        // item layouts.
        arrayAdapterCP = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_evento,cp){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnercp.setAdapter(arrayAdapterCP);
        arrayAdapterCP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Commission modes: 0 is a percentage of the cache or guarantee, 1 is a fixed value typed
        // in etvalor.
        comissao  = new ArrayList<>();
        comissao.add("Porcentagem");
        comissao.add("Valor");

        arrayAdapterCom = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_evento,comissao){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnercomissao.setAdapter(arrayAdapterCom);
        arrayAdapterCom.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Invoice modes: 0 none, 1 Imposto, where a tax is computed and deducted, 2 Colocada,
        // where the percentage is kept but no tax is deducted.
        notafiscal  = new ArrayList<>();
        notafiscal.add("Selecione");
        notafiscal.add("Imposto");
        notafiscal.add("Colocada");

        arrayAdapterNF = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_evento,notafiscal){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Row 0 is a placeholder, shown grey with its own label in the open list.
                if(position == 0){
                    tv.setTextColor(Color.GRAY);
                    tv.setText("Selecione:");
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        spinnernotafiscal.setAdapter(arrayAdapterNF);
        arrayAdapterNF.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Reads the starting text of the two fields with commas dropped, so "0,00" gives 0; an
        // empty field would make parseDouble throw here.
        acrescimo = Double.parseDouble(etacrescimo.getText().toString().replace(",",""));
        desconto = Double.parseDouble(etdesconto.getText().toString().replace(",",""));

        // imposto is static and calculaimpostoNFImposto may leave it untouched, so a value from an
        // earlier form is cleared here.
        imposto = 0.0;

        // A fresh adapter leaves position 0 selected, so on first build this is the Cachê case:
        // guarantee zeroed, cache from the artist, subtotal computed. totalsemimposto parses every
        // amount field, so they must all hold numbers by now.
        switch (spinnercp.getSelectedItemPosition()){
            case 0 :
                llcache.setVisibility(View.VISIBLE);
                llportaria.setVisibility(View.GONE);
                etportgarantia.setText(decimalFormat.format(0));
                if (artista.getCache_art() != null){
                    etcache.setText(decimalFormat.format(Double.parseDouble(artista.getCache_art())));
                }
                totalsemimposto();
                break;
            case 1:
                llcache.setVisibility(View.VISIBLE);
                llportaria.setVisibility(View.GONE);
                etportgarantia.setText(decimalFormat.format(0));
                if (artista.getCache_art() != null){
                    etcache.setText(decimalFormat.format(Double.parseDouble(artista.getCache_art())));
                }
                totalsemimposto();
                break;
            case 2:
                llcache.setVisibility(View.GONE);
                llportaria.setVisibility(View.VISIBLE);
                etcache.setText(decimalFormat.format(0));
                if (artista.getGarantia_art() != null){
                    etportgarantia.setText(decimalFormat.format(Double.parseDouble(artista.getGarantia_art())));
                }
                totalsemimposto();
                break;
            case 3:
                llcache.setVisibility(View.GONE);
                llportaria.setVisibility(View.VISIBLE);
                etcache.setText(decimalFormat.format(0));
                if (artista.getGarantia_art() != null){
                    etportgarantia.setText(decimalFormat.format(Double.parseDouble(artista.getGarantia_art())));
                }
                totalsemimposto();
                break;
        }

        // Runs when the user picks a mode and when code changes the position with setSelection, as
        // the saved-event block does. It zeroes the amount of the other mode, so totalsemimposto,
        // which adds cache and guarantee, counts only one, and refills the active one from the
        // saved order when editing or from the artist otherwise.
        spinnercp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (spinnercp.getSelectedItemPosition()) {
                    case 0:
                        llcache.setVisibility(View.VISIBLE);
                        llportaria.setVisibility(View.GONE);
                        if(dadosEventoResponse==null) {
                            etportgarantia.setText(decimalFormat.format(0));
                            if (artista.getCache_art()!=null && !artista.getCache_art().equals("")){
                                etcache.setText(decimalFormat.format(Double.parseDouble(artista.getCache_art())));
                            }
                        }else {
                            etportgarantia.setText(decimalFormat.format(0));
                            // Cache from the saved order when editing, skipped when the order has
                            // none, so the field keeps its current text.
                            if (dadosEventoResponse.getDados().getPedido().getCache_ped()!=null && !dadosEventoResponse.getDados().getPedido().getCache_ped().equals("")){
                                etcache.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getCache_ped())));
                            }
                        }
                        totalsemimposto();
                        // Only position 1 computes a tax; positions 0 and 2 both go through
                        // calculaimpostoNFColocada, which applies surcharge and discount without
                        // tax.
                        if (spinnernotafiscal.getSelectedItemPosition()==1){
                            calculaimpostoNFImposto();
                        }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                            calculaimpostoNFColocada();
                        }else calculaimpostoNFColocada();

                        break;
                    // Cachê Colocado fills the same fields as Cachê; the difference shows up in
                    // totalsemimposto and calculacomissao, which subtract in this mode.
                    case 1:
                        llcache.setVisibility(View.VISIBLE);
                        llportaria.setVisibility(View.GONE);
                        if(dadosEventoResponse==null) {
                            etportgarantia.setText(decimalFormat.format(0));
                            if (artista.getCache_art() != null && !artista.getCache_art().equals("")){
                                etcache.setText(decimalFormat.format(Double.parseDouble(artista.getCache_art())));
                            }
                        }else {
                            etportgarantia.setText(decimalFormat.format(0));
                            if (dadosEventoResponse.getDados().getPedido().getCache_ped()!=null && !dadosEventoResponse.getDados().getPedido().getCache_ped().equals("")){
                                etcache.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getCache_ped())));
                            }
                        }
                        totalsemimposto();
                        if (spinnernotafiscal.getSelectedItemPosition()==1){
                            calculaimpostoNFImposto();
                        }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                            calculaimpostoNFColocada();
                        }else calculaimpostoNFColocada();
                        break;
                    // Portaria modes use the guarantee amount, which the saved order supplies as
                    // portaria_garantia_ped.
                    case 2:
                        llcache.setVisibility(View.GONE);
                        llportaria.setVisibility(View.VISIBLE);
                        if(dadosEventoResponse==null) {
                            etcache.setText(decimalFormat.format(0));
                            if (artista.getGarantia_art() != null && !artista.getGarantia_art().equals("")) {
                                etportgarantia.setText(decimalFormat.format(Double.parseDouble(artista.getGarantia_art())));
                            }
                        }else {
                            etcache.setText(decimalFormat.format(0));
                            if (dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped()!=null && !dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped().equals("")){
                                etportgarantia.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped())));
                            }
                        }
                        totalsemimposto();
                        if (spinnernotafiscal.getSelectedItemPosition()==1){
                            calculaimpostoNFImposto();
                        }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                            calculaimpostoNFColocada();
                        }else calculaimpostoNFColocada();
                        break;
                    // Portaria Colocado: Completo later rejects it unless the guarantee is above
                    // zero.
                    case 3:
                        llcache.setVisibility(View.GONE);
                        llportaria.setVisibility(View.VISIBLE);
                        if(dadosEventoResponse==null) {
                            etcache.setText(decimalFormat.format(0));
                            if (artista.getGarantia_art() != null && !artista.getGarantia_art().equals("")) {
                                etportgarantia.setText(decimalFormat.format(Double.parseDouble(artista.getGarantia_art())));
                            }
                        }else {
                            etcache.setText(decimalFormat.format(0));
                            if (dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped()!=null && !dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped().equals("")){
                                etportgarantia.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped())));
                            }
                        }
                        totalsemimposto();
                        if (spinnernotafiscal.getSelectedItemPosition()==1){
                            calculaimpostoNFImposto();
                        }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                            calculaimpostoNFColocada();
                        }else calculaimpostoNFColocada();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnercomissao.getSelectedItemPosition();
        // Matches the spinner's first position: the percentage inputs are shown and the commission
        // is computed once.
        switch (spinnercomissao.getSelectedItemPosition()){
            case 0 :
                llcomissao.setVisibility(View.VISIBLE);
                llvalor.setVisibility(View.GONE);
                calculacomissao();
                break;
            case 1:
                llcomissao.setVisibility(View.GONE);
                llvalor.setVisibility(View.VISIBLE);
                break;
        }

        // Switching to Valor only swaps the visible inputs; the totals follow when etvalor loses
        // focus, where calculacomissao reads the typed value.
        spinnercomissao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (spinnercomissao.getSelectedItemPosition()) {
                    case 0:
                        llcomissao.setVisibility(View.VISIBLE);
                        llvalor.setVisibility(View.GONE);
                        totalsemimposto();
                        calculacomissao();
                        if (spinnernotafiscal.getSelectedItemPosition()==1){
                            calculaimpostoNFImposto();
                        }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                            calculaimpostoNFColocada();
                        }else calculaimpostoNFColocada();
                        break;
                    case 1:
                        llcomissao.setVisibility(View.GONE);
                        llvalor.setVisibility(View.VISIBLE);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The starting invoice mode is the placeholder, so both invoice rows are hidden and the
        // tax value is shown as zero before the first totals.
        switch (spinnernotafiscal.getSelectedItemPosition()){
            case 0 :
                rlporcentnf.setVisibility(View.GONE);
                rlvalornf.setVisibility(View.GONE);
                etvalornf.setText("0,00");
                totalsemimposto();
                calculacomissao();
                break;
            case 1:
                rlporcentnf.setVisibility(View.VISIBLE);
                rlvalornf.setVisibility(View.VISIBLE);
                // Empty total or percentage text would make the parses inside the recompute fail,
                // so this case waits until both hold text.
                if (!ettotalsemimp.getText().toString().equals("") && !etporcentnf.getText().toString().equals("")) {
                    totalsemimposto();
                    calculacomissao();
                    calculaimpostoNFImposto();
                }
                break;
            case 2:
                rlporcentnf.setVisibility(View.VISIBLE);
                rlvalornf.setVisibility(View.GONE);
                // Colocada shows no tax value and clears the fixed commission field before
                // recomputing.
                etvalornf.setText("0,00");
                etvalor.setText("");
                totalsemimposto();
                calculacomissao();
                calculaimpostoNFColocada();
                break;
        }

        // Recomputes whenever the invoice mode changes, including changes made by setSelection
        // while loading a saved event.
        spinnernotafiscal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // These parses need the surcharge, discount and subtotal fields to hold numbers
                // when the mode changes.
                double etacrescimoD = Double.parseDouble(etacrescimo.getText().toString().replace(".", "").replace(",", "."));
                double etdescontoD = Double.parseDouble(etdesconto.getText().toString().replace(".", "").replace(",", "."));
                double ettotalsemimpD = Double.parseDouble(ettotalsemimp.getText().toString().replace(".", "").replace(",", "."));

                switch (spinnernotafiscal.getSelectedItemPosition()) {
                    case 0:
                        rlporcentnf.setVisibility(View.GONE);
                        rlvalornf.setVisibility(View.GONE);

                        totalsemimposto();
                        calculacomissao();
                        break;
                    case 1:
                        rlporcentnf.setVisibility(View.VISIBLE);
                        rlvalornf.setVisibility(View.VISIBLE);
                        // Same guard as at start-up: the Imposto recompute runs only when the
                        // subtotal and percentage fields both hold text.
                        if (!ettotalsemimp.getText().toString().equals("") && !etporcentnf.getText().toString().equals("")) {
                            totalsemimposto();
                            calculacomissao();
                            calculaimpostoNFImposto();
                        }
                        break;
                    // Colocada shows the percentage but hides the tax value, since this mode
                    // deducts no tax.
                    case 2:
                        rlporcentnf.setVisibility(View.VISIBLE);
                        rlvalornf.setVisibility(View.GONE);

                        totalsemimposto();
                        calculacomissao();
                        calculaimpostoNFColocada();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each edit of the contractor text starts a server search, so a pick made earlier counts
        // only until the text changes again.
        autocompletecontratante.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autocompletecontratante.clearListSelection();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, including a setText from code, marks the contractor as not yet chosen.
                isContratante = false;
                int TRIGGER_AUTO_COMPLETE = 3;

                // Below three characters the fixed term "=" is sent instead of the text; the
                // response handler then shows the "Digite mais caracteres" row when no contacts
                // return, since "=" is shorter than three characters.
                if(editable.toString().length() >= TRIGGER_AUTO_COMPLETE) {
                    autocompletecontratante.clearListSelection();
                    RetrofitConverterContratantesFiltro(editable.toString(), prefUtil.getKeyCliente());
                }else {
                    autocompletecontratante.clearListSelection();
                    RetrofitConverterContratantesFiltro("=", prefUtil.getKeyCliente());
                }
                aux = autocompletecontratante.getText().toString();
            }
        });
        // Same search for the seller field, with its own response field and request code; unlike
        // the contractor watcher, it leaves isVendedor as it is.
        autocompletevendedor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autocompletevendedor.clearListSelection();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int TRIGGER_AUTO_COMPLETE = 3;

                if(editable.toString().length() >= TRIGGER_AUTO_COMPLETE) {
                    autocompletevendedor.clearListSelection();
                    RetrofitConverterVendedorFiltro(editable.toString(), prefUtil.getKeyCliente());
                }else {
                    autocompletevendedor.clearListSelection();
                    RetrofitConverterVendedorFiltro("=", prefUtil.getKeyCliente());
                }
                aux = autocompletevendedor.getText().toString();
            }
        });

        // On losing focus, an empty cache becomes "0,00", because the recompute parses every
        // amount field and would throw on empty text. The amount fields below follow the same
        // pattern.
        etcache.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etcache.getText().toString().equals("")){
                        etcache.setText("0,00");
                    }

                    // Recompute in the class's fixed order; invoice positions 0 and 2 both end in
                    // calculaimpostoNFColocada.
                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }
            }
        });
        // Reset before the first mask is attached; from here on, every mask reads and writes this
        // same field.
        current = "";
        etcache.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipping when the text equals current keeps the setText below from re-entering
                // this method; removing the listener around it does the same.
                if (!s.toString().equals(current)) {
                    etcache.removeTextChangedListener(this);

                    // Typed text is read as cents: all dots and commas are dropped and the digits
                    // divided by 100. Typing 5 after "12,34" gives "12,345", digits 12345, value
                    // 123.45, shown as 123,45.
                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    // The pt-BR currency format puts the two-character symbol "R$" first;
                    // substring(2) drops it and keeps the rest.
                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etcache.setText(current);
                    // The cursor goes to the end of the shortened text, whose length is the
                    // formatted length minus the two dropped characters.
                    etcache.setSelection(formatted.length() - 2);

                    etcache.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Portaria is a percentage field with no mask; empty text becomes "0". No total in this
        // class reads it; Completo sends it only in the Portaria modes.
        etportaria.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etportaria.getText().toString().equals("")){
                        etportaria.setText("0");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }
            }
        });
        current = "";

        // Guarantee: the same empty-to-zero rule and full recompute as the cache.
        etportgarantia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etportgarantia.getText().toString().equals("")){
                        etportgarantia.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }
            }
        });
        current = "";
        // Guarantee mask: the same cents rule as the cache mask, sharing current with it.
        etportgarantia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etportgarantia.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etportgarantia.setText(current);
                    etportgarantia.setSelection(formatted.length() - 2);

                    etportgarantia.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On gaining focus a plain zero is cut to "0", which the mask turns back into two decimals
        // through its setText; leaving with an empty field writes "0,00".
        etdiariaalim.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etdiariaalim.getText().toString().equals("")){
                        etdiariaalim.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (etdiariaalim.getText().toString().equals("0,00")){
                        etdiariaalim.setText("0");
                    }
                }
            }
        });
        current = "";

        // Daily allowance mask, same cents rule.
        etdiariaalim.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etdiariaalim.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etdiariaalim.setText(current);
                    etdiariaalim.setSelection(formatted.length() - 2);

                    etdiariaalim.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Lodging: zero fill on exit, then the recompute with every other amount.
        ethospedagem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (ethospedagem.getText().toString().equals("")){
                        ethospedagem.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (ethospedagem.getText().toString().equals("0,00")){
                        ethospedagem.setText("0");
                    }
                }
            }
        });
        current = "";

        // Lodging mask, same cents rule.
        ethospedagem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    ethospedagem.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    ethospedagem.setText(current);
                    ethospedagem.setSelection(formatted.length() - 2);

                    ethospedagem.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Bus transfer: in the Colocado modes it is subtracted from the subtotal, otherwise it is
        // added.
        ettransladoonibus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (ettransladoonibus.getText().toString().equals("")) {
                        ettransladoonibus.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition() == 1) {
                        calculaimpostoNFImposto();
                    } else if (spinnernotafiscal.getSelectedItemPosition() == 2) {
                        calculaimpostoNFColocada();
                    } else calculaimpostoNFColocada();
                }else {
                    if (ettransladoonibus.getText().toString().equals("0,00")) {
                        ettransladoonibus.setText("0");
                    }
                }
            }
        });
        current = "";

        // Bus transfer mask.
        ettransladoonibus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    ettransladoonibus.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    ettransladoonibus.setText(current);
                    ettransladoonibus.setSelection(formatted.length() - 2);

                    ettransladoonibus.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Air transfer, counted like the other travel costs in totalsemimposto.
        ettransladoaereo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (ettransladoaereo.getText().toString().equals("")){
                        ettransladoaereo.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (ettransladoaereo.getText().toString().equals("0,00")){
                        ettransladoaereo.setText("0");
                    }
                }
            }
        });
        current = "";

        // Air transfer mask.
        ettransladoaereo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    ettransladoaereo.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    ettransladoaereo.setText(current);
                    ettransladoaereo.setSelection(formatted.length() - 2);

                    ettransladoaereo.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Excess baggage, one of the six costs summed in totalsemimposto.
        etexcessobag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etexcessobag.getText().toString().equals("")){
                        etexcessobag.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (etexcessobag.getText().toString().equals("0,00")){
                        etexcessobag.setText("0");
                    }
                }
            }
        });
        current = "";

        // Baggage mask.
        etexcessobag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etexcessobag.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etexcessobag.setText(current);
                    etexcessobag.setSelection(formatted.length() - 2);

                    etexcessobag.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Local transfer, counted with the other costs.
        ettransladolocal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (ettransladolocal.getText().toString().equals("")){
                        ettransladolocal.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (ettransladolocal.getText().toString().equals("0,00")){
                        ettransladolocal.setText("0");
                    }
                }
            }
        });
        current = "";

        // Local transfer mask.
        ettransladolocal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    ettransladolocal.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    ettransladolocal.setText(current);
                    ettransladolocal.setSelection(formatted.length() - 2);

                    ettransladolocal.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Fixed commission value; calculacomissao reads it only in Valor mode, and only to lower
        // the Colocado total.
        etvalor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etvalor.getText().toString().equals("")){
                        etvalor.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (etvalor.getText().toString().equals("0,00")){
                        etvalor.setText("0");
                    }
                }
            }
        });
        current = "";

        // Value mask. It also reformats the raw dot-decimal text the saved-event block writes:
        // "150.00" becomes digits 15000, shown as 150,00.
        etvalor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etvalor.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etvalor.setText(current);
                    etvalor.setSelection(formatted.length() - 2);

                    etvalor.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Commission percentage, also typed as cents: the digits 1000 mean 10,00 percent.
        etcomissao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etcomissao.getText().toString().equals("")){
                        etcomissao.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (etcomissao.getText().toString().equals("0,00")){
                        etcomissao.setText("0");
                    }
                }
            }
        });
        current = "";

        etcomissao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etcomissao.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etcomissao.setText(current);
                    etcomissao.setSelection(formatted.length() - 2);

                    etcomissao.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Repasse is used only in the Colocado modes, where calculacomissao subtracts it along
        // with the commission.
        etrepasse.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etrepasse.getText().toString().equals("")){
                        etrepasse.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {

                    if (etrepasse.getText().toString().equals("0,00")){
                        etrepasse.setText("0");
                    }
                }
            }
        });
        current = "";

        // Repasse mask.
        etrepasse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etrepasse.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etrepasse.setText(current);
                    etrepasse.setSelection(formatted.length() - 2);

                    etrepasse.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Typed tax base; zero means calculaimpostoNFImposto picks the base itself.
        etimpsobreval.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etimpsobreval.getText().toString().equals("")){
                        etimpsobreval.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {

                    if (etimpsobreval.getText().toString().equals("0,00")){
                        etimpsobreval.setText("0");
                    }
                }
            }
        });
        current = "";

        // Tax base mask.
        etimpsobreval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etimpsobreval.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etimpsobreval.setText(current);
                    etimpsobreval.setSelection(formatted.length() - 2);

                    etimpsobreval.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Invoice percentage. Typing 1, 8, 0, 0 into an empty field shows 0,01, then 0,18, then
        // 1,80, then 18,00, since the mask reads the digits as hundredths.
        etporcentnf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etporcentnf.getText().toString().equals("")){
                        etporcentnf.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (etporcentnf.getText().toString().equals("0,00")){
                        etporcentnf.setText("0");
                    }
                }
            }
        });
        current = "";

        // Percentage mask, sharing current with the amount masks.
        etporcentnf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etporcentnf.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etporcentnf.setText(current);
                    etporcentnf.setSelection(formatted.length() - 2);

                    etporcentnf.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Surcharge: added to the total only when above zero.
        etacrescimo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etacrescimo.getText().toString().equals("")){
                        etacrescimo.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {
                    if (etacrescimo.getText().toString().equals("0,00")){
                        etacrescimo.setText("0");
                    }
                }
            }
        });
        current = "";

        etacrescimo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etacrescimo.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etacrescimo.setText(current);
                    etacrescimo.setSelection(formatted.length() - 2);

                    etacrescimo.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Discount: applied only when below the running total; otherwise the tax methods reset it
        // to "0,00" and show an error bar.
        etdesconto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etdesconto.getText().toString().equals("")){
                        etdesconto.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {

                    if (etdesconto.getText().toString().equals("0,00")){
                        etdesconto.setText("0");
                    }
                }
            }
        });
        current = "";

        etdesconto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    etdesconto.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    etdesconto.setText(current);
                    etdesconto.setSelection(formatted.length() - 2);

                    etdesconto.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The total is computed, yet it gets the same zero fill and recompute on focus change as
        // the inputs.
        ettotalcomimp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (ettotalcomimp.getText().toString().equals("")){
                        ettotalcomimp.setText("0,00");
                    }

                    totalsemimposto();
                    calculacomissao();
                    if (spinnernotafiscal.getSelectedItemPosition()==1){
                        calculaimpostoNFImposto();
                    }else if(spinnernotafiscal.getSelectedItemPosition()==2){
                        calculaimpostoNFColocada();
                    }else calculaimpostoNFColocada();
                }else {

                    if (ettotalcomimp.getText().toString().equals("0,00")){
                        ettotalcomimp.setText("0");
                    }
                }
            }
        });
        current = "";

        // Mask on the computed total, so each setText from the tax methods passes through it;
        // "9.530,00" strips to 953000 and is formatted back as 9.530,00.
        ettotalcomimp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    ettotalcomimp.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
                    String formatted = formatter.format(parsed/100);

                    current = formatted.substring(2);
                    ettotalcomimp.setText(current);
                    ettotalcomimp.setSelection(formatted.length() - 2);

                    ettotalcomimp.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Editing a saved event: every field is filled from its order. The watchers are attached
        // now, so each setText goes through its mask, and each setSelection that changes a
        // position notifies the spinner listeners above.
        if (dadosEventoResponse!=null) {
            // Static surcharge and discount from the order, set before the fields are written
            // below.
            if (dadosEventoResponse.getDados().getPedido().getAcrescimo_ped() != null && !dadosEventoResponse.getDados().getPedido().getAcrescimo_ped().equals("")) {
                acrescimo = Double.parseDouble(dadosEventoResponse.getDados().getPedido().getAcrescimo_ped());
            }
            if (dadosEventoResponse.getDados().getPedido().getDesconto_ped() != null && !dadosEventoResponse.getDados().getPedido().getDesconto_ped().equals("")) {
                desconto = Double.parseDouble(dadosEventoResponse.getDados().getPedido().getDesconto_ped());
            }
            // Builds "Nome (Apelido)", the same label the search rows and Completo compare
            // against, so a later match can find the contact.
            String contr = "";
            String apelido = "";

            if(dadosEventoResponse.getDados().getPedido().getApelido_contratante() !=null && !dadosEventoResponse.getDados().getPedido().getApelido_contratante().equals("") ) {
                apelido = " (" + dadosEventoResponse.getDados().getPedido().getApelido_contratante() + ")";
            }
            if(dadosEventoResponse.getDados().getPedido().getNome_contratante() !=null && !dadosEventoResponse.getDados().getPedido().getNome_contratante().equals("") ){
                contr = dadosEventoResponse.getDados().getPedido().getNome_contratante();
            }
            // This setText also fires the contractor watcher, which clears isContratante and
            // starts a search with this text; the call below starts one more with the same term.
            autocompletecontratante.setText(contr+apelido);
            RetrofitConverterContratantesFiltro(autocompletecontratante.getText().toString(), prefUtil.getKeyCliente());

            String ap = "";
            String vend = "";

            // The seller label is built the same way, so the seller click handler can match it.
            if(dadosEventoResponse.getDados().getPedido().getApelido_vendedor() !=null && !dadosEventoResponse.getDados().getPedido().getApelido_vendedor().equals("") ) {
                ap = " (" + dadosEventoResponse.getDados().getPedido().getApelido_vendedor() + ")";
            }
            if(dadosEventoResponse.getDados().getPedido().getNome_vendedor() !=null && !dadosEventoResponse.getDados().getPedido().getNome_vendedor().equals("") ){
                vend = dadosEventoResponse.getDados().getPedido().getNome_vendedor();
            }
            autocompletevendedor.setText(vend+ap);
            RetrofitConverterVendedorFiltro(autocompletevendedor.getText().toString(), prefUtil.getKeyCliente());

            // Status to position: 0 gives Cachê, 3 gives Cachê Colocado, 1 gives Portaria, any
            // other number Portaria Colocado. The stored text must parse as a number.
            if (dadosEventoResponse.getDados().getPedido().getStatus_cache_portaria_ped()!=null && !dadosEventoResponse.getDados().getPedido().getStatus_cache_portaria_ped().equals("")) {
                auxdouble = Double.parseDouble(dadosEventoResponse.getDados().getPedido().getStatus_cache_portaria_ped());
                if(auxdouble == 0.0 || auxdouble == 3.0 ){
                    if(auxdouble == 0.0){
                        spinnercp.setSelection(0);
                    }else {
                        spinnercp.setSelection(1);
                    }
                    if (dadosEventoResponse.getDados().getPedido().getCache_ped()!=null && !dadosEventoResponse.getDados().getPedido().getCache_ped().equals("")) {
                        etcache.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getCache_ped())));
                    }
                }else {
                    if(auxdouble == 1.0){
                        spinnercp.setSelection(2);
                    }else {
                        spinnercp.setSelection(3);
                    }
                    // The portaria percentage is written as stored, since this field has no mask.
                    if (dadosEventoResponse.getDados().getPedido().getPortaria_percentual_ped()!=null && !dadosEventoResponse.getDados().getPedido().getPortaria_percentual_ped().equals("")) {
                        etportaria.setText(dadosEventoResponse.getDados().getPedido().getPortaria_percentual_ped());
                    }
                    if (dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped()!=null && !dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped().equals("")) {
                        etportgarantia.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getPortaria_garantia_ped())));
                    }
                }
            }
            // Travel costs from the order, each formatted before it reaches the mask, which leaves
            // text like "1.500,00" as it is.
            if (dadosEventoResponse.getDados().getPedido().getDiaria_ped()!=null && !dadosEventoResponse.getDados().getPedido().getDiaria_ped().equals("")) {
                etdiariaalim.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getDiaria_ped())));
            }
            if (dadosEventoResponse.getDados().getPedido().getHospedagem_ped()!=null && !dadosEventoResponse.getDados().getPedido().getHospedagem_ped().equals("")) {
                ethospedagem.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getHospedagem_ped())));
            }
            if (dadosEventoResponse.getDados().getPedido().getTrans_onibus_ped()!=null && !dadosEventoResponse.getDados().getPedido().getTrans_onibus_ped().equals("")) {
                ettransladoonibus.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getTrans_onibus_ped())));
            }
            if (dadosEventoResponse.getDados().getPedido().getTrans_aereo_ped()!=null && !dadosEventoResponse.getDados().getPedido().getTrans_aereo_ped().equals("")) {
                ettransladoaereo.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getTrans_aereo_ped())));
            }
            if (dadosEventoResponse.getDados().getPedido().getTrans_aereo_bagagem_ped()!=null && !dadosEventoResponse.getDados().getPedido().getTrans_aereo_bagagem_ped().equals("")) {
                etexcessobag.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getTrans_aereo_bagagem_ped())));
            }
            if (dadosEventoResponse.getDados().getPedido().getTrans_local_ped()!=null && !dadosEventoResponse.getDados().getPedido().getTrans_local_ped().equals("")) {
                ettransladolocal.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getTrans_local_ped())));
            }
            // Commission status "0" is the percentage mode with its received amount; any other
            // status is the value mode, whose raw text is left to the mask to format.
            if (dadosEventoResponse.getDados().getPedido().getStatus_comissao_ped() != null && !dadosEventoResponse.getDados().getPedido().getStatus_comissao_ped().equals("")) {
                if (dadosEventoResponse.getDados().getPedido().getStatus_comissao_ped().equals("0")) {
                    spinnercomissao.setSelection(0);
                    if (dadosEventoResponse.getDados().getPedido().getComissao_percentual_ped()!=null && !dadosEventoResponse.getDados().getPedido().getComissao_percentual_ped().equals("")) {
                        etcomissao.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getComissao_percentual_ped())));
                    }
                    if (dadosEventoResponse.getDados().getPedido().getComissao_dinheiro_ped()!=null && !dadosEventoResponse.getDados().getPedido().getComissao_dinheiro_ped().equals("")) {
                        etcomissaorec.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getComissao_dinheiro_ped())));
                    }
                } else {
                    spinnercomissao.setSelection(1);
                    if (dadosEventoResponse.getDados().getPedido().getComissao_dinheiro_ped()!=null && !dadosEventoResponse.getDados().getPedido().getComissao_dinheiro_ped().equals("")) {
                        etvalor.setText(dadosEventoResponse.getDados().getPedido().getComissao_dinheiro_ped());
                    }
                }
            }
            if (dadosEventoResponse.getDados().getPedido().getRepasse_ped()!=null && !dadosEventoResponse.getDados().getPedido().getRepasse_ped().equals("")) {
                etrepasse.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getRepasse_ped())));
            }
            // Typed tax base from the order; zero leaves the choice of base to
            // calculaimpostoNFImposto.
            if (dadosEventoResponse.getDados().getPedido().getImposto_valor_ped()!=null && !dadosEventoResponse.getDados().getPedido().getImposto_valor_ped().equals("")) {
                etimpsobreval.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getImposto_valor_ped())));
            }
            // Invoice mode from the order: imposto_colocado "1" means Colocada; otherwise a
            // missing or zero total selects none and a non-zero total selects Imposto. A non-null
            // total must parse as a number.
            int colocada =2;
            if (dadosEventoResponse.getDados().getPedido().getImposto_colocado_ped()!=null && !dadosEventoResponse.getDados().getPedido().getImposto_colocado_ped().equals("")) {
                if(dadosEventoResponse.getDados().getPedido().getImposto_colocado_ped().equals("1")){
                    colocada = 1;
                }else {
                    colocada = 2;
                }
            }
            if (colocada == 1){
                spinnernotafiscal.setSelection(2);
                if (dadosEventoResponse.getDados().getPedido().getImposto_percentual_ped()!=null && !dadosEventoResponse.getDados().getPedido().getImposto_percentual_ped().equals("")) {
                    // Written raw, so the percentage mask reformats it: "18.00" becomes digits
                    // 1800, shown as 18,00.
                    etporcentnf.setText(dadosEventoResponse.getDados().getPedido().getImposto_percentual_ped());
                }
            }else if (colocada == 2){
                if (dadosEventoResponse.getDados().getPedido().getImposto_total_ped() == null || Double.parseDouble(dadosEventoResponse.getDados().getPedido().getImposto_total_ped()) == 0.0) {
                    spinnernotafiscal.setSelection(0);
                }else {
                    spinnernotafiscal.setSelection(1);
                    if (dadosEventoResponse.getDados().getPedido().getImposto_percentual_ped()!=null && !dadosEventoResponse.getDados().getPedido().getImposto_percentual_ped().equals("")) {
                        etporcentnf.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getImposto_percentual_ped())));
                    }
                    if (dadosEventoResponse.getDados().getPedido().getImposto_total_ped()!=null && !dadosEventoResponse.getDados().getPedido().getImposto_total_ped().equals("")) {
                        etvalornf.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getImposto_total_ped())));
                    }
                }
            }else spinnernotafiscal.setSelection(0);

            // Surcharge and discount fields are filled last, just before the totals are computed.
            if (dadosEventoResponse.getDados().getPedido().getAcrescimo_ped()!=null && !dadosEventoResponse.getDados().getPedido().getAcrescimo_ped().equals("")) {
                etacrescimo.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getAcrescimo_ped())));
            }
            if (dadosEventoResponse.getDados().getPedido().getDesconto_ped()!=null && !dadosEventoResponse.getDados().getPedido().getDesconto_ped().equals("")) {
                etdesconto.setText(decimalFormat.format(Double.parseDouble(dadosEventoResponse.getDados().getPedido().getDesconto_ped())));
            }
            totalsemimposto();

            // Turns the shown subtotal back into a number: "9.530,00" loses the dot and gets a
            // decimal point, giving 9530.00, while text with only a comma just swaps it. This
            // gives the value totalsemimposto has just stored.
            String auxval = ettotalsemimp.getText().toString();
            if (ettotalsemimp.getText().toString().contains(".")){
                auxval = ettotalsemimp.getText().toString().replace(".", "").replace(",", ".");
            }else if (ettotalsemimp.getText().toString().contains(",")){
                auxval = ettotalsemimp.getText().toString().replace(",", ".");
            }
            subtotalimposto = Double.parseDouble(auxval);
            calculacomissao();

            // The same recompute order as the listeners, now on the loaded values.
            if (spinnernotafiscal.getSelectedItemPosition()==1){
                calculaimpostoNFImposto();
            }else if (spinnernotafiscal.getSelectedItemPosition()==2){
                calculaimpostoNFColocada();
            }else calculaimpostoNFColocada();
        }
        return view;
    }

    /**
     * Searches contacts for the contractor field and rebuilds its list from the answer. The reply
     * comes on a callback after this method returns, so contratantesResponse holds the last answer
     * to arrive, not necessarily the one for the latest text.
     */
    public void RetrofitConverterContratantesFiltro(final String termo, String cliente){
        // Only shows the offline bar; the request below is sent either way.
        verificaConexao();
        // A new Retrofit client is built on every call, from the shared base URL with Gson
        // parsing.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<ContratantesResponse> contratantesResponseCall = service.getContratantes(termo, cliente);
        contratantesResponseCall.enqueue(new Callback<ContratantesResponse>() {
            @Override
            public void onResponse(Call<ContratantesResponse> call, Response<ContratantesResponse> response) {

                // An empty body leaves the previous list and response in place.
                if (response.body() == null) return;
                 contratantesResponse = response.body();
                // Only status "200" rebuilds the list; other statuses change nothing.
                if(contratantesResponse.getStatus().equals("200")) {

                    // Row 0 is always the create-new entry, so contact rows start at position 1,
                    // or at 2 when a message row is added.
                    contratante = new ArrayList<>();
                    contratante.add(new ListContratante("CADASTRE UM CONTRATANTE", "cad"));

                    // With no contacts, a message row follows: a term of up to two characters,
                    // such as the "=" sent for short text, asks for more characters, and a longer
                    // term reports no results.
                    if (contratantesResponse.getContatos().size() ==0){
                        if (termo.length() <= 2){
                            contratante.add(new ListContratante("Digite mais caracteres", "mens"));
                        }else {
                            contratante.add(new ListContratante("Sem Resultados", "mens"));
                        }
                    }
                    for (int i = 0; i < contratantesResponse.getContatos().size(); i++) {

                        String apelido = "";
                        String nomecontr = "";
                        String av = "";

                        if(contratantesResponse.getContatos().get(i).getApelido_con() !=null && !contratantesResponse.getContatos().get(i).getApelido_con().equals("") ) {
                            apelido = " ("+contratantesResponse.getContatos().get(i).getApelido_con()+")";
                        }
                        if(contratantesResponse.getContatos().get(i).getNome_con() !=null ){
                            nomecontr = contratantesResponse.getContatos().get(i).getNome_con();
                        }
                        if(contratantesResponse.getContatos().get(i).getAvaliacao_con() !=null ){
                            av = contratantesResponse.getContatos().get(i).getAvaliacao_con();
                        }
                        // Each contact row shows "Nome (Apelido)", or just the name when there is
                        // no nickname, and carries the contact's rating as its second value; a
                        // null name leaves only the nickname part.
                        contratante.add(new ListContratante(nomecontr+apelido, av));
                    }

                    adapter = new ContratanteAdapter(getContext(),
                            R.layout.list_item_contratante, R.layout.spinner_dropdown_item_evento,
                            contratante);

                    // The new adapter replaces the old list, and the list opens at once, even
                    // while the field is being typed in.
                    autocompletecontratante.setAdapter(adapter);
                    autocompletecontratante.showDropDown();

                    // The listener is replaced on each answer and reads the response field when
                    // clicked, so it matches against the latest list.
                    autocompletecontratante.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Create-new row: the field is cleared, which starts a fresh search,
                            // and the create screen opens with the search term that built this
                            // list; its answer comes back through onActivityResult with request
                            // code 0.
                            if (position == 0){

                                autocompletecontratante.setText("");

                                Intent intent = new Intent(getContext(), CriarContratanteActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("nome", termo);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                            }

                            // A click on the message row clears the field, since it names no
                            // contact.
                            if (contratantesResponse.getContatos().size() ==0 && position != 0){
                                autocompletecontratante.setText("");
                            }

                            // Matching goes by label rather than position because of the rows
                            // added before the contacts. Each contact whose label equals the field
                            // text sets the code and the flag, so with equal labels the last one
                            // wins.
                            for (int j = 0; j < contratantesResponse.getContatos().size(); j++) {

                                String ap = "";
                                String nomecontr = "";

                                if (contratantesResponse.getContatos().get(j).getApelido_con() != null && !contratantesResponse.getContatos().get(j).getApelido_con().equals("")) {
                                    ap = " ("+contratantesResponse.getContatos().get(j).getApelido_con()+")";
                                }

                                if (contratantesResponse.getContatos().get(j).getNome_con() != null ){
                                    nomecontr = contratantesResponse.getContatos().get(j).getNome_con();
                                }

                                String contr = nomecontr+ap;

                                autocompletecontratante.getText().toString();
                                if (contr.equals(autocompletecontratante.getText().toString()) || contr.equals(autocompletecontratante.getText().toString())){

                                    if(contratantesResponse.getContatos().get(j).getCodigo_con() != null){
                                        contratanteStatic =  contratantesResponse.getContatos().get(j).getCodigo_con();
                                    }
                                    isContratante = true;
                                }
                            }
                        }
                    });
                }
            }

            // Failures are only logged; the list stays as it was.
            @Override
            public void onFailure(Call<ContratantesResponse> call, Throwable t) {
                Log.d("Contratantes", "onFailure: "+t.getMessage());

            }
        });
    }

    /**
     * Seller search, built like the contractor one and calling the same contacts endpoint, but
     * with its own response field, list and request code 1.
     */
    public void RetrofitConverterVendedorFiltro(final String termo, String cliente){
        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<ContratantesResponse> contratantesResponseCall = service.getContratantes(termo, cliente);
        contratantesResponseCall.enqueue(new Callback<ContratantesResponse>() {
            @Override
            public void onResponse(Call<ContratantesResponse> call, Response<ContratantesResponse> response) {

                // Same empty-body and status rules as the contractor answer.
                if (response.body() == null) return;
                vendedoresResponse = response.body();
                if(vendedoresResponse.getStatus().equals("200")) {

                    vendedor = new ArrayList<>();
                    vendedor.add(new ListContratante("CADASTRE UM VENDEDOR", "cad"));

                    if (vendedoresResponse.getContatos().size() ==0){
                        if (termo.length() <= 2){
                            vendedor.add(new ListContratante("Digite mais caracteres", "mens"));
                        }else {
                            vendedor.add(new ListContratante("Sem Resultados", "mens"));
                        }
                    }
                    for (int i = 0; i < vendedoresResponse.getContatos().size(); i++) {

                        String apelido = "";
                        String nomevend = "";

                        if(vendedoresResponse.getContatos().get(i).getApelido_con() !=null && !vendedoresResponse.getContatos().get(i).getApelido_con().equals("") ) {
                            apelido = " ("+vendedoresResponse.getContatos().get(i).getApelido_con()+")";
                        }
                        if(vendedoresResponse.getContatos().get(i).getNome_con() !=null ){
                            nomevend = vendedoresResponse.getContatos().get(i).getNome_con();
                        }
                        // Seller rows carry an empty second value instead of a rating.
                        vendedor.add(new ListContratante(nomevend+apelido, ""));
                    }

                    adapterV = new ContratanteAdapter(getContext(),
                            R.layout.list_item_contratante, R.layout.spinner_dropdown_item_evento,
                            vendedor);

                    autocompletevendedor.setAdapter(adapterV);
                    autocompletevendedor.showDropDown();

                    // Same click rules as the contractor list, writing vendedorStatic and
                    // isVendedor.
                    autocompletevendedor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            if (position == 0){

                                autocompletevendedor.setText("");

                                Intent intent = new Intent(getContext(), CriarContratanteActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("nome", termo);
                                intent.putExtras(bundle);
                                // Request code 1 routes the created contact back to the seller
                                // field.
                                startActivityForResult(intent, 1);
                            }

                            if (vendedoresResponse.getContatos().size() ==0 && position != 0){
                                autocompletevendedor.setText("");
                            }

                            for (int j = 0; j < vendedoresResponse.getContatos().size(); j++) {

                                String ap = "";
                                String nomevend = "";

                                if (vendedoresResponse.getContatos().get(j).getApelido_con() != null && !vendedoresResponse.getContatos().get(j).getApelido_con().equals("")) {
                                    ap = " ("+vendedoresResponse.getContatos().get(j).getApelido_con()+")";
                                }

                                if (vendedoresResponse.getContatos().get(j).getNome_con() != null ){
                                    nomevend = vendedoresResponse.getContatos().get(j).getNome_con();
                                }

                                String vend = nomevend+ap;

                                autocompletevendedor.getText().toString();
                                // Label match as in the contractor list; on a match the contact
                                // code becomes the seller code.
                                if (vend.equals(autocompletevendedor.getText().toString()) || vend.equals(autocompletevendedor.getText().toString())){

                                    if(vendedoresResponse.getContatos().get(j).getCodigo_con() != null){
                                        vendedorStatic =  vendedoresResponse.getContatos().get(j).getCodigo_con();
                                    }
                                    isVendedor = true;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ContratantesResponse> call, Throwable t) {
                Log.d("Vendedores", "onFailure: "+t.getMessage());

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Copies the form into the public static strings and checks it. It returns true when a
     * contractor is matched and, in Portaria Colocado, a guarantee above zero is set. It works on
     * the static views, so it needs a built view and, when the contractor text is not empty, a
     * finished contractor search. Error lines go to camposerro, and failing fields get a red tint.
     */
    public static boolean Completo(){

        // Commission status is the spinner position as text, "0" percentage or "1" value; the
        // amounts of the unused mode are sent as "0,00".
        statuscomissaoStatic = ""+spinnercomissao.getSelectedItemPosition();
        if (spinnercomissao.getSelectedItemPosition() == 0){
            comissaovalorStatic = "0,00";
            comissaopercentualStatic = etcomissao.getText().toString();
            comissaodinheiroStatic = etcomissaorec.getText().toString();
        }else if (spinnercomissao.getSelectedItemPosition() == 1){
            comissaopercentualStatic = "0,00";
            comissaodinheiroStatic = "0,00";
            comissaovalorStatic = etvalor.getText().toString();
        }
        // Invoice: none sends a null colocado flag with zeros, Imposto sends "0" with the tax
        // value and percentage, and Colocada sends "1" with the percentage and a zero tax value.
        if (spinnernotafiscal.getSelectedItemPosition() == 0){
            impostocolocadoStatic = null;
            impostopercentualStatic = "0,00";
            impostototalStatic = "0,00";
        }else if (spinnernotafiscal.getSelectedItemPosition() == 1){
            impostocolocadoStatic = "0";
            impostototalStatic = etvalornf.getText().toString();
            impostopercentualStatic = etporcentnf.getText().toString();
        }else if (spinnernotafiscal.getSelectedItemPosition() == 2){
            impostocolocadoStatic = "1";
            impostototalStatic = "0,00";
            impostopercentualStatic = etporcentnf.getText().toString();
        }
        // statuscacheportaria is the stored status of the spinner's option, the one the load reads
        // back: 0 Cachê, 3 Cachê Colocado, 1 Portaria, 2 Portaria Colocado. The amount of the
        // option not in use is sent as zero.
        statuscacheportariaStatic = ""+new int[]{0, 3, 1, 2}[spinnercp.getSelectedItemPosition()];
        if (spinnercp.getSelectedItemPosition() == 0 || spinnercp.getSelectedItemPosition() == 1){
            portariapercentualStatic = "0";
            portariagarantiaStatic = "0,00";
            cacheStatic = etcache.getText().toString();
        }else {
            portariapercentualStatic = etportaria.getText().toString();
            portariagarantiaStatic = etportgarantia.getText().toString();
            cacheStatic = "0,00";
        }
        // Costs, discount, surcharge and repasse go out as displayed, e.g. "1.500,00".
        diariaStatic = etdiariaalim.getText().toString();
        hospedagemStatic = ethospedagem.getText().toString();
        transonibusStatic = ettransladoonibus.getText().toString();
        transaereoStatic = ettransladoaereo.getText().toString();
        transaereobagagemStatic = etexcessobag.getText().toString();
        translocalStatic = ettransladolocal.getText().toString();
        descontoStatic = etdesconto.getText().toString();
        acrescimoStatic = etacrescimo.getText().toString();
        repasseStatic = etrepasse.getText().toString();

        // Rematches the contractor text against the last search answer, because typing clears
        // isContratante and a text loaded from a saved event is never clicked.
        if (!autocompletecontratante.getText().toString().equals("")) {

            // Same label rule as the click handler: a match sets the code and the flag, and no
            // match leaves the flag as the last edit or pick set it.
            for (int j = 0; j < contratantesResponse.getContatos().size(); j++) {

                String ap = "";
                String nomecontr = "";

                if (contratantesResponse.getContatos().get(j).getApelido_con() != null && !contratantesResponse.getContatos().get(j).getApelido_con().equals("")) {
                    ap = " ("+contratantesResponse.getContatos().get(j).getApelido_con()+")";
                }

                if (contratantesResponse.getContatos().get(j).getNome_con() != null ){
                    nomecontr = contratantesResponse.getContatos().get(j).getNome_con();
                }

                String contr = nomecontr+ap;

                autocompletecontratante.getText().toString();
                if (contr.equals(autocompletecontratante.getText().toString()) || contr.equals(autocompletecontratante.getText().toString())){

                    if(contratantesResponse.getContatos().get(j).getCodigo_con() != null){
                        contratanteStatic =  contratantesResponse.getContatos().get(j).getCodigo_con();
                    }
                    isContratante = true;
                }
            }
        }
        // The typed tax base is sent as displayed, whatever the invoice mode.
        impostovalorpedStatic = etimpsobreval.getText().toString();

        // Errors and tints are reset before each check, so fields fixed since the last call return
        // to their normal tint.
        camposerro = "";
        autocompletecontratante.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
        etportgarantia.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);

        // A contractor needs both text and a match; free text with no matching contact fails.
        if(autocompletecontratante.getText().toString().equals("") || !isContratante){
            autocompletecontratante.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
            camposerro = camposerro + "\n-Contratante";
        }
        // Portaria Colocado needs a guarantee above zero; "0,00" and empty text both fail.
        if (spinnercp.getSelectedItemPosition() == 3 && (etportgarantia.getText().toString().equals("0,00") || etportgarantia.getText().toString().equals(""))){
            etportgarantia.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
            camposerro = camposerro + "\n-Portaria Colocado é obrigatorio ter uma garantia";
        }
        // The result follows the two checks above: contractor first, then the guarantee, which
        // counts in Portaria Colocado only.
        if (!autocompletecontratante.getText().toString().equals("") &&  isContratante) {
            if (spinnercp.getSelectedItemPosition() != 3) {
                return true;
            }else {
                if (!etportgarantia.getText().toString().equals("") && !etportgarantia.getText().toString().equals("0,00")){
                    return true;
                }else {
                    return false;
                }
            }

        }else {
            return false;
        }
    }

    /**
     * Clears the error list and the contractor tint only; the guarantee tint stays until Completo
     * runs again.
     */
    public static void initCor(){
        camposerro = "";
        autocompletecontratante.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Error list from the last Completo, one "\n-" line per problem, empty when it passed.
     */
    public static String getErro(){
        return camposerro;
    }

    /**
     * Sums the deal and travel amounts into subtotalsemimp, shows it, and seeds subtotalimposto,
     * which the later steps adjust. Every amount field must hold a pt-BR number, because empty
     * text throws.
     */
    public void totalsemimposto(){
        // Colocado modes subtract the six costs from cache plus guarantee; the others add them.
        // With cache 10.000,00, daily 500,00 and lodging 1.000,00, Cachê gives 11.500,00 and Cachê
        // Colocado gives 8.500,00. The mode listener zeroes whichever of cache and guarantee is
        // unused.
        if (spinnercp.getSelectedItemPosition()==1 || spinnercp.getSelectedItemPosition()==3){
            subtotalsemimp = (Double.parseDouble(etcache.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(etportgarantia.getText().toString().replace(".", "").replace(",",".")) - (Double.parseDouble(etdiariaalim.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(ethospedagem.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(ettransladoonibus.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(ettransladoaereo.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(ettransladolocal.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(etexcessobag.getText().toString().replace(".", "").replace(",","."))));
        }else {
            subtotalsemimp = (Double.parseDouble(etcache.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(etportgarantia.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(etdiariaalim.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(ethospedagem.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(ettransladoonibus.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(ettransladoaereo.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(ettransladolocal.getText().toString().replace(".", "").replace(",",".")) + Double.parseDouble(etexcessobag.getText().toString().replace(".", "").replace(",",".")));
        }

        ettotalsemimp.setText(decimalFormat.format(subtotalsemimp));
        // The working total starts equal to the subtotal on each call, which undoes any surcharge
        // or discount that calculaimpostoNFColocada added to it.
        subtotalimposto = subtotalsemimp;
    }

    /**
     * In percentage mode, computes the commission from the cache or guarantee into etcomissaorec.
     * In the Colocado modes it then shows subtotalimposto minus commission and repasse in
     * ettotalsemimp, without changing subtotalimposto. Call it after totalsemimposto.
     */
    public void calculacomissao(){
        if (spinnercomissao.getSelectedItemPosition() == 0){
            if (spinnercp.getSelectedItemPosition() == 2 || spinnercp.getSelectedItemPosition() == 3){
                subtotalcomissao = Double.parseDouble(etportgarantia.getText().toString().replace(".", "").replace(",","."));
            }else if (spinnercp.getSelectedItemPosition() == 0 || spinnercp.getSelectedItemPosition() == 1){
                subtotalcomissao = Double.parseDouble(etcache.getText().toString().replace(".", "").replace(",","."));
            }
            // A zero base gives zero commission; cache 10.000,00 at 10,00 percent gives 1.000,00.
            if (subtotalcomissao > 0){
                calccomissao = (subtotalcomissao * Double.parseDouble(etcomissao.getText().toString().replace(".", "").replace(",","."))) / 100;
            }else {
                calccomissao = 0.0;
            }
            etcomissaorec.setText(decimalFormat.format(Double.parseDouble(""+calccomissao)));
        }
        // Colocado total: 8.500,00 minus 1.000,00 of commission and 500,00 of repasse shows
        // 7.000,00. Value mode takes the typed etvalor as the commission.
        if (spinnercp.getSelectedItemPosition() == 1 || spinnercp.getSelectedItemPosition() == 3){
            double comissaocolocado = 0.0;
            if (spinnercomissao.getSelectedItemPosition()==1){
                comissaocolocado = Double.parseDouble(etvalor.getText().toString().replace(".", "").replace(",","."));
            }else {
                comissaocolocado = Double.parseDouble(etcomissaorec.getText().toString().replace(".", "").replace(",","."));
            }
            double repassecolocado = Double.parseDouble(etrepasse.getText().toString().replace(".", "").replace(",","."));
            double totalsemimpostos = subtotalimposto - (comissaocolocado+repassecolocado);
            ettotalsemimp.setText(decimalFormat.format(Double.parseDouble(""+totalsemimpostos)));
        }
    }

    /**
     * Imposto mode: taxes a base at the invoice percentage and shows the tax, then builds
     * totalimpostos from subtotalimposto minus tax, plus surcharge, minus discount, and shows it.
     * subtotalimposto itself is left unchanged.
     */
    public void calculaimpostoNFImposto() {

            impostosobrevalor = Double.parseDouble(etimpsobreval.getText().toString().replace(".", "").replace(",","."));
            // A typed base of zero falls back to the cache in Cachê Colocado, to the guarantee in
            // Portaria Colocado, and to the whole subtotal otherwise.
            if (impostosobrevalor == 0.00){
                if (spinnercp.getSelectedItemPosition()==1){
                    impostosobrevalor = Double.parseDouble(etcache.getText().toString().replace(".", "").replace(",","."));
                }else if (spinnercp.getSelectedItemPosition()==3){
                    impostosobrevalor = Double.parseDouble(etportgarantia.getText().toString().replace(".", "").replace(",","."));
                }else {
                    impostosobrevalor = subtotalimposto;
                }
            }
            notaPercentual = Double.parseDouble(etporcentnf.getText().toString().replace(".", "").replace(",","."));
            // The tax is recomputed only for a positive subtotal; otherwise imposto keeps its
            // previous value. With a base of 11.500,00 at 18,00 percent the tax is 2.070,00 and
            // the total 9.430,00.
            if (subtotalimposto > 0){
                imposto = (impostosobrevalor * notaPercentual) / 100;
            }
            etvalornf.setText(decimalFormat.format(imposto));
            totalimpostos = subtotalimposto - imposto;

            // Surcharge and discount are reread from their fields here: a surcharge of 100,00
            // raises 9.430,00 to 9.530,00, and a discount of 30,00 then gives 9.500,00.
            acrescimo = Double.parseDouble(etacrescimo.getText().toString().replace(".", "").replace(",","."));
            if (acrescimo > 0){
                totalimpostos = totalimpostos+acrescimo;
            }

            desconto = Double.parseDouble(etdesconto.getText().toString().replace(".", "").replace(",","."));

            if (desconto > 0){
                // A discount equal to or above the running total is not applied: the field is
                // reset, which refires its mask, an indefinite error bar is shown, and the total
                // is shown without the discount.
                if (desconto < totalimpostos){
                    totalimpostos = totalimpostos-desconto;
                }else {
                    etdesconto.setText("0,00");
                    snackbar = TSnackbar.make(getView().findViewById(R.id.root_negocio), "Erro: Desconto não pode ser maior que o total.", TSnackbar.LENGTH_INDEFINITE);
                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.CENTER);
                    snackbar.show();
                }
            }
            ettotalcomimp.setText(decimalFormat.format(Double.parseDouble(""+totalimpostos)));
    }    public void calculaimpostoNFColocada() {

        // Colocada mode, also used when no invoice is chosen: no tax is taken, only surcharge and
        // discount. It changes subtotalimposto in place, so each call must follow totalsemimposto,
        // or the surcharge would be counted again. impostosobrevalor is still set to the cache,
        // the guarantee or the subtotal, by cp mode.
        impostosobrevalor = Double.parseDouble(etimpsobreval.getText().toString().replace(".", "").replace(",","."));
        if (spinnercp.getSelectedItemPosition()==1){
            impostosobrevalor = Double.parseDouble(etcache.getText().toString().replace(".", "").replace(",","."));
        }else if (spinnercp.getSelectedItemPosition()==3){
            impostosobrevalor = Double.parseDouble(etportgarantia.getText().toString().replace(".", "").replace(",","."));
        }else {
            impostosobrevalor = subtotalimposto;
        }

        // From 11.500,00, a surcharge of 100,00 and a discount of 30,00 give 11.570,00.
        acrescimo = Double.parseDouble(etacrescimo.getText().toString().replace(".", "").replace(",","."));
        if (acrescimo > 0){
            subtotalimposto = subtotalimposto+acrescimo;
        }

        desconto = Double.parseDouble(etdesconto.getText().toString().replace(".", "").replace(",","."));

        // Same discount rule as the Imposto mode: a discount not below the total is cleared and
        // reported.
        if (desconto > 0){
            if (desconto < subtotalimposto){
                subtotalimposto = subtotalimposto-desconto;
            }else {
                etdesconto.setText("0,00");
                snackbar = TSnackbar.make(getView().findViewById(R.id.root_negocio), "Erro: Desconto não pode ser maior que o total.", TSnackbar.LENGTH_INDEFINITE);
                snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(Color.BLACK);
                TextView textView = (TextView) snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                snackbar.show();
            }
        }
        ettotalcomimp.setText(decimalFormat.format(Double.parseDouble(""+subtotalimposto)));
    }

    /**
     * Sets conectado from the active network and shows the offline bar when there is none; it does
     * not stop the caller.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        if (conectivtyManager != null
                && conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected())
            conectado = true;
        else
            conectado = false;
        if (!conectado) snackbarinternet.show();
    }

    /**
     * Answers from the create screen: request code 0 is the contractor and 1 the seller, both with
     * the new code under "codigoContratante" and the label under "nome". Cancelling clears the
     * field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                contratanteStatic = data.getStringExtra("codigoContratante");

                // setText runs the watcher first, which clears isContratante and starts a search,
                // so the flag is set to true only after it, and then any open list is closed.
                autocompletecontratante.setText(data.getStringExtra("nome"));
                isContratante = true;
                autocompletecontratante.dismissDropDown();
            }else if (resultCode == Activity.RESULT_CANCELED) {
                autocompletecontratante.setText("");
            }

        }else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                vendedorStatic = data.getStringExtra("codigoContratante");

                autocompletevendedor.setText(data.getStringExtra("nome"));
                isVendedor = true;
                autocompletevendedor.dismissDropDown();
            }else if (resultCode == Activity.RESULT_CANCELED) {
                autocompletevendedor.setText("");
            }

        }

    }

    /**
     * With "(12) 3456 7890", the first step gives "-12-3456-7890" and the second "-**-****-7890":
     * only digits that still have four digits after them are starred.
     */
    public static String maskPhoneNumber(String inputPhoneNum)
    {
        return inputPhoneNum.replaceAll("[()\\s]+","-")             // replace spaces and brackets with -
                .replaceAll("\\d(?=(?:\\D*\\d){4})","*");   // mask every digit except the last four with *
    }
}
