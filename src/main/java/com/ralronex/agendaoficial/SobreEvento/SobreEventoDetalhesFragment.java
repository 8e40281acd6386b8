/*
 * Shows and edits the money details and the contractor rating of one event, read from a
 * SobreEventoResponse that newInstance stores in the fragment arguments. onCreateView inflates the
 * layout and keeps the input views in static fields. It fills each field from the response data:
 * received values come first, four money fields fall back to agreed values when the portaria
 * status is "3" or "4", and anything missing becomes zero. It then wires stepper buttons for the
 * two audience counts, TextWatchers that rewrite money fields as cents in pt-BR format, and focus
 * or touch handlers that show tooltips with the agreed amounts. The static recebeValores copies
 * the on-screen values into public static strings, so it can only run after onCreateView has
 * assigned the views.
 */
package com.ralronex.agendaoficial.SobreEvento;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.SobreEventoClasses.SobreEventoResponse;
import com.ralronex.agendaoficial.util.RepeatListener;
import com.venmo.view.TooltipView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragmento da atividade que mostra os dados do SobreEvento
 * Tela: Detalhes + Avaliação
 */

public class SobreEventoDetalhesFragment extends Fragment {

    /**
     * Static so that the static recebeValores can read it; each onCreateView call overwrites it
     * with the view from the newest layout.
     */
    private static RatingBar avaliacaoContratante;
    /**
     * Static money and count inputs read by recebeValores. They are filled as pt-BR text such as
     * "1.234,50", except pubtotal and pubpagante, which hold plain integers.
     */
    private static EditText pubtotal,pubpagante,totbilheteria,desc_evento,rec_estrada,diaria,transporte,
                                hospedagem,comissao,desc_artista,pendenciasG,impretido;
    /**
     * Spinner positions carry the meaning: comissão type 0 is "Pago na Estrada" and 1 is "Pago por
     * Depósito"; repasse and imposto 0 is "Não" and 1 is "Sim".
     */
    private static Spinner spinnercomissaotipo,spinnerrepasse,spinnerimposto;
    /**
     * Stepper buttons for the two audience counts; each has a click listener and a RepeatListener
     * touch listener running the same step.
     */
    private Button pubtotal_increment,pubtotal_decrement,pubpag_increment,pubpag_decrement;
    /**
     * Row holding the bilheteria total; it is hidden when the portaria status is missing, empty or
     * parses to zero.
     */
    private LinearLayout llTotBilheteria;
    /**
     * Hint bubbles filled from the agreed values in the response; focus and touch handlers show
     * the one that matches the field and hide others.
     */
    private TooltipView tip_recestrada,tip_diariaalim,tip_transporte,tip_hospedagem,
                        tip_comissao,tip_repasse,tip_imposto;
    /**
     * Scratch value for each parsed money field, set back to 0 after most fields so the next
     * branch starts clean.
     */
    double auxvalores=0;

    /**
     * Last text produced by a money TextWatcher; one field shared by every watcher, and it is
     * reset to "" before each watcher is attached.
     */
    private String current ;
    /**
     * Scratch integer for the audience counts, reset to 0 after each parse.
     */
    int val=0;
    /**
     * pt-BR number format with exactly two decimals, so 1500 becomes "1.500,00" and 0.5 becomes
     * "0,50".
     */
    private DecimalFormat decimalFormat;

    /**
     * The insertion order of these lists fixes the spinner positions that the server values map
     * onto.
     */
    private ArrayList<String> comissaotipo,imposto,repasse;
    private ArrayAdapter<String> arrayAdapterCT,arrayAdapterI,arrayAdapterR;

    /**
     * Event data read from the arguments in onCreateView; the tooltip handlers read it again each
     * time they run.
     */
    private SobreEventoResponse sobreEventoResponse;


    //variaveis globais preenchidas por recebeValores()
    public static String tipoComissaoStatic,repasseStatic,impostoStatic,pubTotalStatic,pubPagantesStatic
            ,totBilheteriaStatic,descEventoStatic,recEstradaStatic,diariaStatic,transporteStatic
            ,hospedagemStatic,comissaoStatic,descArtistaStatic,pendGeraisStatic,avaliacaoconStatic,impRetidoStatic;



    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; data
     * comes only through newInstance's arguments.
     */
    public SobreEventoDetalhesFragment() {
    }

    /**
     * Puts the response into the arguments Bundle under "sobreevento", the same key onCreateView
     * reads, so the data survives fragment re-creation.
     */
    public static SobreEventoDetalhesFragment newInstance(SobreEventoResponse sobreEventoResponse) {
        Bundle args = new Bundle();
        SobreEventoDetalhesFragment fragment = new SobreEventoDetalhesFragment();
        args.putParcelable("sobreevento", sobreEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the whole screen in one pass: bind views, set up formatting and spinners, load values
     * from the response, then attach listeners. Values are loaded before the TextWatchers exist,
     * so the initial setText calls are not reformatted by them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sobre_evento_detalhes, container, false);
        pubtotal = (EditText) view.findViewById(R.id.pubtotal_sobreevento);
        pubtotal_increment = (Button) view.findViewById(R.id.pubtotal_increment);
        pubtotal_decrement = (Button) view.findViewById(R.id.pubtotal_decrement);
        pubpagante = (EditText) view.findViewById(R.id.pubpagante_sobreevento);
        pubpag_increment = (Button) view.findViewById(R.id.pubpagante_increment);
        pubpag_decrement = (Button) view.findViewById(R.id.pubpagante_decrement);
        totbilheteria = (EditText) view.findViewById(R.id.totbilheteria_sobreevento);
        desc_evento = (EditText) view.findViewById(R.id.descevento_sobreevento);
        rec_estrada = (EditText) view.findViewById(R.id.recestrada_sobreevento);
        diaria = (EditText) view.findViewById(R.id.diariaalim_sobreevento);
        transporte = (EditText) view.findViewById(R.id.transporte_sobreevento);
        hospedagem = (EditText) view.findViewById(R.id.hospedagem_sobreevento);
        spinnercomissaotipo = (Spinner) view.findViewById(R.id.spinnercomissaotipo);
        comissao = (EditText) view.findViewById(R.id.comissao_sobreevento);
        desc_artista = (EditText) view.findViewById(R.id.descontoart_sobreevento);
        pendenciasG = (EditText) view.findViewById(R.id.pendenciasG_sobreevento);
        tip_recestrada = (TooltipView) view.findViewById(R.id.tip_recestrada);
        tip_diariaalim = (TooltipView) view.findViewById(R.id.tip_diariaalim);
        tip_transporte = (TooltipView) view.findViewById(R.id.tip_transporte);
        tip_hospedagem = (TooltipView) view.findViewById(R.id.tip_hospedagem);
        tip_comissao = (TooltipView) view.findViewById(R.id.tip_comissao);
        tip_repasse = (TooltipView) view.findViewById(R.id.tip_repasse);
        tip_imposto = (TooltipView) view.findViewById(R.id.tip_imposto);
        spinnerrepasse=(Spinner)view.findViewById(R.id.spinnerrepasse);
        spinnerimposto=(Spinner)view.findViewById(R.id.spinnerimposto);
        avaliacaoContratante = (RatingBar) view.findViewById(R.id.avaliacaocontratante_sobreevento);
        llTotBilheteria = (LinearLayout) view.findViewById(R.id.lltotbilheteria);
        impretido=(EditText)view.findViewById(R.id.impostoretido_sobreevento);

        // Brazilian locale shared by decimalFormat and by every money TextWatcher's currency
        // format, giving "." for thousands and "," for decimals.
        Locale mLocale = new Locale("pt", "BR");
        // The cast relies on getInstance returning a DecimalFormat for this locale; fixing both
        // digit limits at 2 always prints two decimals.
        decimalFormat = (DecimalFormat) DecimalFormat.getInstance(mLocale);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        // Requires arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        sobreEventoResponse = getArguments().getParcelable("sobreevento");

        /**
         * Spinner de Comissão: PAGA NA ESTRADA E PAGA DEPOSITO
         * SERVER= 1 -  STRING = Pago na Estrada
         * SERVER= 0 -  STRING = Pago por Depósito
         * **/
        comissaotipo = new ArrayList<>();
        // Position 0 must be "Pago na Estrada" and position 1 "Pago por Depósito", matching the
        // server mapping at load and in recebeValores.
        comissaotipo.add("Pago na Estrada");
        comissaotipo.add("Pago por Depósito");
        // Anonymous adapter that forces black text only on drop-down rows, by casting the row view
        // to TextView; the closed spinner keeps spinner_item_evento styling.
        arrayAdapterCT = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, comissaotipo) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnercomissaotipo.setAdapter(arrayAdapterCT);
        // Drop-down rows use their own layout; getDropDownView above then recolors those rows.
        arrayAdapterCT.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        /**
         * Spinner de Repasse: SIM E NÃO
         * repasse=0||null- NÃO
         * repasse=1-SIM
         *
         * TRUE=1   FALSE=0
         * **/
        repasse = new ArrayList<>();
        // "Não" at 0 and "Sim" at 1, so the server's 0/1 value can be used directly as the spinner
        // position.
        repasse.add("Não");
        repasse.add("Sim");
        arrayAdapterR = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, repasse) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        spinnerrepasse.setAdapter(arrayAdapterR);
        arrayAdapterR.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        /**
         * Spinner de Imposto: SIM E NÃO
         * imposto=0||null- NÃO
         * imposto=1-SIM
         *
         * TRUE=1   FALSE=0
         * **/
        imposto = new ArrayList<>();
        // Same 0 = "Não", 1 = "Sim" layout as repasse; the server digit becomes the position.
        imposto.add("Não");
        imposto.add("Sim");
        arrayAdapterI = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, imposto) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        spinnerimposto.setAdapter(arrayAdapterI);
        arrayAdapterI.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Null or empty shows "0"; otherwise the text must be an integer string, since parseInt
        // throws on a decimal such as "12.0". Both branches of the inner if print the same digits,
        // e.g. "250" shows as "250".
        if (sobreEventoResponse.getDados().getPublico_total_rec()!=null && !sobreEventoResponse.getDados().getPublico_total_rec().equals("")) {
            val = Integer.parseInt(sobreEventoResponse.getDados().getPublico_total_rec());
            if (val == 0) {
                pubtotal.setText("0");
            } else {
                pubtotal.setText("" + val);
            }
            // Resets the scratch counter so the paying-audience block starts from 0.
            val=0;
        }
        else
            pubtotal.setText("0");

        // Same integer handling as the total audience: null or empty shows "0", otherwise the
        // parsed count.
        if (sobreEventoResponse.getDados().getPublico_pag_rec()!=null && !sobreEventoResponse.getDados().getPublico_pag_rec().equals("")) {
            val = Integer.parseInt(sobreEventoResponse.getDados().getPublico_pag_rec());
            if (val == 0) {
                pubpagante.setText("0");
            } else {
                pubpagante.setText("" + val);
            }
            val=0;
        }
        else
            pubpagante.setText("0");



        // The portaria status decides whether the bilheteria row is shown at all: missing or zero
        // hides it, and any non-zero numeric status shows the total.
        if( sobreEventoResponse.getDados().getStatus_cache_portaria_ped()!=null && !sobreEventoResponse.getDados().getStatus_cache_portaria_ped().equals("")) {
            auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getStatus_cache_portaria_ped());
            if (auxvalores == 0)
                llTotBilheteria.setVisibility(View.GONE);
            else {
                // The row is made visible only when a total exists; with a non-zero status and no
                // total the field shows "0,00" and the row keeps its layout visibility. Example:
                // "1500" displays as "1.500,00".
                if (sobreEventoResponse.getDados().getTotal_bruto_rec()!=null && !sobreEventoResponse.getDados().getTotal_bruto_rec().equals("")) {
                    auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getTotal_bruto_rec());
                    llTotBilheteria.setVisibility(View.VISIBLE);
                    if (auxvalores == 0)
                        totbilheteria.setText("0,00");
                    else
                        totbilheteria.setText(decimalFormat.format(auxvalores));
                } else
                    totbilheteria.setText("0,00");

                // Clears the scratch value only on the non-zero status path, where it last held
                // the parsed total.
                auxvalores=0;
            }
        }
        else {
            llTotBilheteria.setVisibility(View.GONE);
        }


        // Null or empty gives "0,00"; otherwise the value is parsed with a "." decimal point and
        // shown with ",", e.g. "250.5" becomes "250,50".
        if (sobreEventoResponse.getDados().getDesconto_bruto_rec()!=null && !sobreEventoResponse.getDados().getDesconto_bruto_rec().equals("")) {
            auxvalores  = Double.parseDouble(sobreEventoResponse.getDados().getDesconto_bruto_rec());
            if (auxvalores == 0)
                desc_evento.setText("0,00");
            else
                desc_evento.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }
        else
            desc_evento.setText("0,00");

        // Amount received on the road; same null/empty-to-"0,00" rule and pt-BR formatting as the
        // other money fields.
        if (sobreEventoResponse.getDados().getRecebido_estrada_rec()!=null && !sobreEventoResponse.getDados().getRecebido_estrada_rec().equals("")) {
            auxvalores  = Double.parseDouble(sobreEventoResponse.getDados().getRecebido_estrada_rec());
            if (auxvalores == 0)
                rec_estrada.setText("0,00");
            else
                rec_estrada.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }
        else
            rec_estrada.setText("0,00");



        // Daily allowance order: the received value first, then the agreed allowance when status
        // is "3" or "4", and "0,00" in every other case.
        if (sobreEventoResponse.getDados().getDiaria_recebida_rec()!=null && !sobreEventoResponse.getDados().getDiaria_recebida_rec().equals("")) {
            auxvalores   = Double.parseDouble(sobreEventoResponse.getDados().getDiaria_recebida_rec());
            if (auxvalores == 0)
                diaria.setText("0,00");
            else
                diaria.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }

        /**PUXA DO COMBINADO **/
       else if( ("3".equals(sobreEventoResponse.getDados().getStatus_cache_portaria_ped()) || "4".equals(sobreEventoResponse.getDados().getStatus_cache_portaria_ped())) ) {
                // Agreed allowance branch: null or empty agreed value gives "0,00", otherwise e.g.
                // "80" shows as "80,00".
                if(sobreEventoResponse.getDados().getCombinado_diaria()!=null && !sobreEventoResponse.getDados().getCombinado_diaria().equals("")) {
                    auxvalores = Double.parseDouble(sobreEventoResponse.getDados().getCombinado_diaria());
                    if (auxvalores == 0)
                        diaria.setText("0,00");
                    else
                        diaria.setText(decimalFormat.format(auxvalores));
                    auxvalores = 0;
                }
                else
                    diaria.setText("0,00");


        }

        else{
            // With no received value and a status other than "3" or "4", aux is 0, so this always
            // shows "0,00".
            double aux=0;
            if (aux == 0)
                diaria.setText("0,00");
            else
                diaria.setText(decimalFormat.format(aux));

            auxvalores=0;
        }





        // Transport follows the same order as the daily allowance: received, then agreed for
        // status "3"/"4", else zero.
        if (sobreEventoResponse.getDados().getTrans_recebido_rec()!=null && !sobreEventoResponse.getDados().getTrans_recebido_rec().equals("")) {
            auxvalores  = Double.parseDouble(sobreEventoResponse.getDados().getTrans_recebido_rec());
            if (auxvalores == 0)
                transporte.setText("0,00");
            else
                transporte.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }

        /**PUXA DO COMBINADO **/
        else if( ("3".equals(sobreEventoResponse.getDados().getStatus_cache_portaria_ped()) || "4".equals(sobreEventoResponse.getDados().getStatus_cache_portaria_ped())) ) {
             // getCombinado_trans is read as a number, not a string, so no null or empty check
             // applies here.
             auxvalores  = sobreEventoResponse.getDados().getCombinado_trans();
            if (auxvalores == 0)
                transporte.setText("0,00");
            else
                transporte.setText(decimalFormat.format(auxvalores));
            auxvalores=0;

        }

        else{
            // Fallback for other statuses: aux is fixed at 0, so the field shows "0,00".
            double aux=0;
            if (aux == 0)
                transporte.setText("0,00");
            else
                transporte.setText(decimalFormat.format(aux));
            auxvalores=0;

        }

        // Lodging follows the same received, then agreed, then zero order.
        if (sobreEventoResponse.getDados().getHospedagem_recebida_rec()!=null && !sobreEventoResponse.getDados().getHospedagem_recebida_rec().equals("")) {
            auxvalores  = Double.parseDouble(sobreEventoResponse.getDados().getHospedagem_recebida_rec());
            if (auxvalores == 0)
                hospedagem.setText("0,00");
            else
                hospedagem.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }

        /**PUXA DO COMBINADO **/
        else if( ("3".equals(sobreEventoResponse.getDados().getStatus_cache_portaria_ped()) || "4".equals(sobreEventoResponse.getDados().getStatus_cache_portaria_ped()))) {
             // Null or empty agreed lodging counts as 0 instead of being parsed, so this branch
             // cannot throw on a missing value.
             auxvalores  =  (sobreEventoResponse.getDados().getCombinado_hosp() != null && !sobreEventoResponse.getDados().getCombinado_hosp().equals("")) ? Double.parseDouble(sobreEventoResponse.getDados().getCombinado_hosp()) : 0;
            if (auxvalores == 0)
                hospedagem.setText("0,00");
            else
                hospedagem.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }

        else{
            // Lodging fallback for other statuses: always "0,00".
            double aux=0;
            if (aux == 0)
                hospedagem.setText("0,00");
            else
                hospedagem.setText(decimalFormat.format(aux));

            auxvalores=0;
        }


        // Server "0" selects position 1 (Pago por Depósito); any other non-empty value selects 0
        // (Pago na Estrada). Null or empty leaves the spinner at its default first item.
        if (sobreEventoResponse.getDados().getCombinado_comissao_paga_rec() != null && !sobreEventoResponse.getDados().getCombinado_comissao_paga_rec().equals("")) {
            /** 1 é PAGO NA ESTRADA **/
           if(sobreEventoResponse.getDados().getCombinado_comissao_paga_rec().equals("0"))
               spinnercomissaotipo.setSelection(1);
            else
                spinnercomissaotipo.setSelection(0);
        }

        // Commission amount: received value first, agreed commission for status "3"/"4", else
        // zero.
        if (sobreEventoResponse.getDados().getComissao_paga_rec() != null && !sobreEventoResponse.getDados().getComissao_paga_rec().equals("")) {
            auxvalores  = Double.parseDouble(sobreEventoResponse.getDados().getComissao_paga_rec());
            if (auxvalores == 0)
                comissao.setText("0,00");
            else
                comissao.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }

        /**PUXA DO COMBINADO **/
        else if( ("3".equals(sobreEventoResponse.getDados().getStatus_cache_portaria_ped()) || "4".equals(sobreEventoResponse.getDados().getStatus_cache_portaria_ped())) ) {
             // A missing agreed commission counts as 0, e.g. null shows "0,00" and "300" shows
             // "300,00".
             auxvalores  = (sobreEventoResponse.getDados().getCombinado_comis() != null && !sobreEventoResponse.getDados().getCombinado_comis().equals("")) ? Double.parseDouble( sobreEventoResponse.getDados().getCombinado_comis()) : 0;
            if (auxvalores == 0)
                comissao.setText("0,00");
            else
                comissao.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }

        else{
            // Commission fallback for other statuses: always "0,00".
            double aux=0;
            if (aux == 0)
                comissao.setText("0,00");
            else
                comissao.setText(decimalFormat.format(aux));

            auxvalores=0;
        }


        // Only null maps to "Não"; any other value is parsed as the spinner position directly, so
        // "1" selects "Sim".
        if (sobreEventoResponse.getDados().getRepasse_rec()==null)
            spinnerrepasse.setSelection(0);
        else
            spinnerrepasse.setSelection(Integer.parseInt(sobreEventoResponse.getDados().getRepasse_rec()));

        // Same rule as repasse: null selects "Não", otherwise the parsed digit is the position.
        if (sobreEventoResponse.getDados().getImposto_sobre_evento_rec() ==null)
            spinnerimposto.setSelection(0);
        else
            spinnerimposto.setSelection(Integer.parseInt(sobreEventoResponse.getDados().getImposto_sobre_evento_rec()));

        // Tax withheld: null or empty gives "0,00", otherwise the parsed amount in pt-BR format.
        if (sobreEventoResponse.getDados().getImposto_retido_rec()!=null && !sobreEventoResponse.getDados().getImposto_retido_rec().equals("")) {
            auxvalores  = Double.parseDouble(sobreEventoResponse.getDados().getImposto_retido_rec());
            if (auxvalores == 0)
                impretido.setText("0,00");
            else
                impretido.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }
        else
            impretido.setText("0,00");

        // Artist discount: same null/empty-to-"0,00" rule and pt-BR formatting.
        if (sobreEventoResponse.getDados().getDesconto_artista_rec()!=null && !sobreEventoResponse.getDados().getDesconto_artista_rec().equals("")) {
            auxvalores  = Double.parseDouble(sobreEventoResponse.getDados().getDesconto_artista_rec());
            if (auxvalores == 0)
                desc_artista.setText("0,00");
            else
                desc_artista.setText(decimalFormat.format(auxvalores));

            auxvalores=0;
        }
        else
            desc_artista.setText("0,00");

        // General pending amounts: same null/empty-to-"0,00" rule and pt-BR formatting as the
        // fields above.
        if (sobreEventoResponse.getDados().getPendenciasgerais_rec()!=null && !sobreEventoResponse.getDados().getPendenciasgerais_rec().equals("")) {
            auxvalores  = Double.parseDouble(sobreEventoResponse.getDados().getPendenciasgerais_rec());
            if (auxvalores == 0)
                pendenciasG.setText("0,00");
            else
                pendenciasG.setText(decimalFormat.format(auxvalores));
        }
        else
            pendenciasG.setText("0,00");


        // Only "1", "2" and "3" change the rating; any other string leaves the bar at its layout
        // default. A switch on a String needs a non-null value.
        switch (sobreEventoResponse.getDados().getAvaliacao_con()) {
            case "1":
                avaliacaoContratante.setRating(1);
                break;
            case "2":
                avaliacaoContratante.setRating(2);
                break;
            case "3":
                avaliacaoContratante.setRating(3);
                break;
        }


        /**Eventos de Entrada de Dados **/


        pubtotal_increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 0 before the step, so tapping + on "" gives "1".
                int valor = 0;
                if(!pubtotal.getText().toString().equals("")){
                    valor= Integer.parseInt(pubtotal.getText().toString());
                }
                valor++;
                pubtotal.setText(""+valor);
            }
        });

        // Minus stops at zero: "0" or an empty field leaves the text unchanged, so the count never
        // goes negative.
        pubtotal_decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubtotal.getText().toString().equals("")){
                    valor= Integer.parseInt(pubtotal.getText().toString());
                }
                // Guard that keeps the count at zero or above; an empty field is not rewritten
                // here.
                if(valor !=0){
                    valor--;
                    pubtotal.setText(""+valor);
                }
            }
        });

        /**Longo toque**/
        pubtotal_increment.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            // RepeatListener wraps the same +1 step for press-and-hold; its use of 400 and 100 is
            // defined in that class.
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubtotal.getText().toString().equals("")){
                    valor= Integer.parseInt(pubtotal.getText().toString());
                }
                valor++;
                pubtotal.setText(""+valor);
            }
        }));


        /**Longo toque**/
        pubtotal_decrement.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            // Held minus button reuses the floor-at-zero step of the tap listener.
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubtotal.getText().toString().equals("")){
                    valor= Integer.parseInt(pubtotal.getText().toString());
                }
                if(valor !=0){
                    valor--;
                    pubtotal.setText(""+valor);
                }
            }
        }));


        /**SE APOS PERDER O FOCO O CAMPO ESTIVER VAZIO, SETAR "0" ( ZERO ) **/
        pubtotal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // b is the new focus state; only on focus loss is an empty count replaced with "0", so
            // the field is never left blank.
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(pubtotal.getText().toString().equals(""))
                        pubtotal.setText("0");
                }
            }
        });


        // Paying-audience +1 step; an empty field counts as 0.
        pubpag_increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubpagante.getText().toString().equals("")){
                    valor= Integer.parseInt(pubpagante.getText().toString());
                }
                valor++;
                pubpagante.setText(""+valor);
            }
        });

        // Paying-audience −1 step that never goes below zero.
        pubpag_decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubpagante.getText().toString().equals("")){
                    valor= Integer.parseInt(pubpagante.getText().toString());
                }
                if(valor !=0){
                    valor--;
                    pubpagante.setText(""+valor);
                }

            }
        });

        /**Longo toque**/
        pubpag_increment.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            // Press-and-hold version of the paying-audience +1 step.
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubpagante.getText().toString().equals("")){
                    valor= Integer.parseInt(pubpagante.getText().toString());
                }
                valor++;
                pubpagante.setText(""+valor);
            }
        }));

        /**Longo toque**/
        pubpag_decrement.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            // Press-and-hold version of the paying-audience −1 step, also floored at zero.
            @Override
            public void onClick(View view) {
                int valor = 0;
                if(!pubpagante.getText().toString().equals("")){
                    valor= Integer.parseInt(pubpagante.getText().toString());
                }
                if(valor !=0){
                    valor--;
                    pubpagante.setText(""+valor);
                }
            }
        }));

        // Restores "0" when the paying-audience field loses focus empty.
        pubpagante.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(pubpagante.getText().toString().equals(""))
                        pubpagante.setText("0");
                }
            }
        });


        // On focus loss an empty field becomes "0,00"; on focus gain a "0,00" value is replaced
        // with "0". The field's TextWatcher runs on both setText calls.
        totbilheteria.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(totbilheteria.getText().toString().equals(""))
                        totbilheteria.setText("0,00");
                }
                else {
                    if(totbilheteria.getText().toString().equals("0,00"))
                        totbilheteria.setText("0");
                    // Entering this field hides the repasse and imposto tips, which the spinner
                    // touch handlers may have left open.
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });


        // Reset before attaching the watcher so the first edit never matches a stale value from
        // another field.
        current = "";
        // Money mask that reads every digit typed as cents; the same logic is repeated for each
        // money field below.
        totbilheteria.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Skips the text this watcher just wrote itself, comparing against the shared
                // current string.
                if(!charSequence.toString().equals(current))
                {
                    // Detached during setText so the rewrite does not call onTextChanged again
                    // recursively.
                    totbilheteria.removeTextChangedListener(this);
                    // Strips both separators so only the digits remain, e.g. "12,345" becomes
                    // "12345".
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    // Empty input counts as 0; any non-digit character other than "." or "," would
                    // make parseDouble throw.
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    // Divides by 100 so the digits become cents: "12345" → 123.45, formatted as
                    // Brazilian currency with "123,45" for the amount.
                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    // Drops the first two characters of the currency string, the currency symbol,
                    // so the field holds the amount only.
                    current  = formatted.substring(2);
                    totbilheteria.setText(current);
                    // current is formatted minus two characters, so this index puts the cursor at
                    // the end of the new text.
                    totbilheteria.setSelection(formatted.length()-2);
                    // Reattached only after the rewrite, keeping the mask active for the next
                    // keystroke.
                    totbilheteria.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Event discount: an empty field becomes "0,00" on blur, and "0,00" becomes "0" on focus;
        // focusing also hides the repasse and imposto tips.
        desc_evento.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(desc_evento.getText().toString().equals(""))
                        desc_evento.setText("0,00");
                }
                else {
                    if(desc_evento.getText().toString().equals("0,00"))
                        desc_evento.setText("0");
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });


        // Clears the shared last-format value before this field's watcher is added.
        current = "";
        // Same cents mask as the bilheteria field, applied to the event discount.
        desc_evento.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    desc_evento.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    desc_evento.setText(current);
                    desc_evento.setSelection(formatted.length()-2);
                    desc_evento.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Besides the empty/"0,00" swaps, focus shows the road-payment tip and blur hides it.
        rec_estrada.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(rec_estrada.getText().toString().equals(""))
                        rec_estrada.setText("0,00");
                    tip_recestrada.setVisibility(View.GONE);
                }
                else {
                    if(rec_estrada.getText().toString().equals("0,00"))
                        rec_estrada.setText("0");
                    tip_recestrada.setVisibility(View.VISIBLE);

                    /*** FORMATAÇÃO DO TIP VIEW ***/
                    String portariaGarantia = "0.00";
                    // Defaults use "." because Double.parseDouble below needs a dot decimal point,
                    // unlike the "," that is displayed.
                    String deposito = "0.00";
                    String sugestao = "0.00";
                    // Numeric value shown first in the tip, labeled Cachê or Portaria Garantia
                    // depending on the status.
                    double cache=sobreEventoResponse.getDados().getSobra_desconto_acrescimo();

                    // Percentage is shown as text with " % ", not parsed, so any non-empty string
                    // appears as given.
                    if(sobreEventoResponse.getDados().getPortaria_percentual_ped() != null &&
                            !sobreEventoResponse.getDados().getPortaria_percentual_ped().equals("") )
                        portariaGarantia = sobreEventoResponse.getDados().getPortaria_percentual_ped();


                    // Deposited and suggested amounts must parse as doubles; null or empty keep
                    // the "0.00" default.
                    if(sobreEventoResponse.getDados().getRecebido_total() != null &&
                            !sobreEventoResponse.getDados().getRecebido_total().equals("") )
                        deposito = sobreEventoResponse.getDados().getRecebido_total();

                    if(sobreEventoResponse.getDados().getRestante_estrada() != null &&
                            !sobreEventoResponse.getDados().getRestante_estrada().equals("") )
                        sugestao = sobreEventoResponse.getDados().getRestante_estrada();


                    // With a null status the tip is made visible but its text is left unchanged.
                    if (sobreEventoResponse.getDados().getStatus_cache_portaria_ped() != null) {
                        // Status "0" labels the first amount as the cache; any other status labels
                        // it as the portaria guarantee and adds the percentage line.
                        if (sobreEventoResponse.getDados().getStatus_cache_portaria_ped().equals("0")) {
                            tip_recestrada.setText("Cachê: \t\t\t\t\t" + "R$ " + decimalFormat.format(cache) +
                                    "\nDepositado: \t\t\t\t\t" + "R$ " + decimalFormat.format(Double.parseDouble(deposito)) +
                                    "\n\nSugestão de Recebimento " + "R$ " + decimalFormat.format(Double.parseDouble(sugestao)) +
                                    " \n\n*Valores com acrescimos/descontos do combinado");
                        }
                        else{
                            tip_recestrada.setText("Portaria Garantia: \t\t\t\t\t" + "R$ " + decimalFormat.format(cache) +
                                    " \nPorcentagem: \t\t\t\t\t" + portariaGarantia + " % " +
                                    "\nDepositado: \t\t\t\t\t" + "R$ " + decimalFormat.format(Double.parseDouble(deposito)) +
                                    "\n\nSugestão de Recebimento " + "R$ " + decimalFormat.format(Double.parseDouble(sugestao)) +
                                    " \n\n*Valores com acrescimos/descontos do combinado");
                        }

                    }



                    // Hides the tips for the two spinners so they do not stay open next to this
                    // one.
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);



                }
            }
        });


        current = "";
        // Cents mask for the road-payment field.
        rec_estrada.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    rec_estrada.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    rec_estrada.setText(current);
                    rec_estrada.setSelection(formatted.length()-2);
                    rec_estrada.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Daily-allowance focus handling shows the allowance tip on focus and hides it on blur.
        diaria.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(diaria.getText().toString().equals(""))
                        diaria.setText("0.00");
                    tip_diariaalim.setVisibility(View.GONE);
                }
                else {
                    if(diaria.getText().toString().equals("0,00"))
                        diaria.setText("0");
                    tip_diariaalim.setVisibility(View.VISIBLE);

                    /*** FORMATAÇÃO DO TIP VIEW ***/
                    String dieta = "0.00";

                    // The agreed allowance fills both lines of the tip, so the shown value and the
                    // suggestion are equal, e.g. "80" shows "80,00" twice.
                    if(sobreEventoResponse.getDados().getCombinado_diaria() != null &&
                            !sobreEventoResponse.getDados().getCombinado_diaria().equals("") )
                        dieta = sobreEventoResponse.getDados().getCombinado_diaria();


                    tip_diariaalim.setText("Diária de Alimentação: \t\t\t\t\t" + "R$ " + decimalFormat.format(Double.parseDouble(dieta)) +
                            "\n\nSugestão de Recebimento " + "R$ " + decimalFormat.format(Double.parseDouble(dieta)));
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });

        current = "";
        // Cents mask for the daily-allowance field.
        diaria.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    diaria.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted =NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    diaria.setText(current);
                    diaria.setSelection(formatted.length()-2);
                    diaria.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Transport focus handling shows the transport tip on focus and hides it on blur.
        transporte.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(transporte.getText().toString().equals(""))
                        transporte.setText("0,00");
                    tip_transporte.setVisibility(View.GONE);
                }
                else {
                    if(transporte.getText().toString().equals("0,00"))
                        transporte.setText("0");
                    tip_transporte.setVisibility(View.VISIBLE);
                  /*** FORMATAÇÃO DO TIP VIEW ***/
                    String sugestao="0.00";
                    // Agreed transport is a number and needs no parsing; the suggestion comes from
                    // the received transport text when present.
                    double aux=sobreEventoResponse.getDados().getCombinado_trans();

                    if(sobreEventoResponse.getDados().getTrans_recebido_rec() != null &&
                            !sobreEventoResponse.getDados().getTrans_recebido_rec().equals("") )
                        sugestao = sobreEventoResponse.getDados().getTrans_recebido_rec();


                    tip_transporte.setText("Transportes + Excesso Bagagem: " + "\t" + "R$ " + decimalFormat.format(aux) +
                            "\n\nSugestão de Recebimento " + "R$ " + decimalFormat.format(Double.parseDouble(sugestao)));
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });

        current = "";
        // Cents mask for the transport field.
        transporte.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    transporte.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    transporte.setText(current);
                    transporte.setSelection(formatted.length()-2);
                    transporte.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Lodging focus handling shows the lodging tip on focus and hides it on blur.
        hospedagem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(hospedagem.getText().toString().equals(""))
                        hospedagem.setText("0,00");
                    tip_hospedagem.setVisibility(View.GONE);
                }
                else {
                    if(hospedagem.getText().toString().equals("0,00"))
                        hospedagem.setText("0");
                    tip_hospedagem.setVisibility(View.VISIBLE);
                    /*** FORMATAÇÃO DO TIP VIEW ***/
                    String hospedagemCombinado="0.00";
                    String sugestao;
                    sugestao="0.00";

                    // Agreed lodging and received lodging are both parsed; null or empty keep
                    // "0.00", giving "0,00" in the tip.
                    if(sobreEventoResponse.getDados().getCombinado_hosp() != null &&
                            !sobreEventoResponse.getDados().getCombinado_hosp().equals("") )
                        hospedagemCombinado = sobreEventoResponse.getDados().getCombinado_hosp();

                    if(sobreEventoResponse.getDados().getHospedagem_recebida_rec() != null &&
                            !sobreEventoResponse.getDados().getHospedagem_recebida_rec().equals("") )
                        sugestao = sobreEventoResponse.getDados().getHospedagem_recebida_rec();


                    tip_hospedagem.setText("Hospedagem: " + "\t\t\t\t\t" + "R$ " + decimalFormat.format(Double.parseDouble(hospedagemCombinado)) +
                            "\n\nSugestão de Recebimento " + "R$ " + decimalFormat.format(Double.parseDouble(sugestao)));
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });

        current = "";
        // Cents mask for the lodging field.
        hospedagem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    hospedagem.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    hospedagem.setText(current);
                    hospedagem.setSelection(formatted.length()-2);
                    hospedagem.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Commission focus handling shows the commission tip on focus and hides it on blur.
        comissao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(comissao.getText().toString().equals(""))
                        comissao.setText("0,00");
                    tip_comissao.setVisibility(View.GONE);
                }
                else {
                    if(comissao.getText().toString().equals("0,00"))
                        comissao.setText("0");
                    tip_comissao.setVisibility(View.VISIBLE);

                     /** FORMATAÇÃO DO TIP VIEW **/
                        String combinado_comissao ="0.00";
                        String sugestao_comissao = "0.00";

                    // The tip pairs the agreed commission with the received commission as the
                    // suggestion; both default to "0.00".
                    if(sobreEventoResponse.getDados().getCombinado_comis() != null &&
                            !sobreEventoResponse.getDados().getCombinado_comis().equals("") )
                        combinado_comissao = sobreEventoResponse.getDados().getCombinado_comis();

                    if(sobreEventoResponse.getDados().getComissao_paga_rec() != null &&
                            !sobreEventoResponse.getDados().getComissao_paga_rec().equals("") )
                        sugestao_comissao = sobreEventoResponse.getDados().getComissao_paga_rec();


                    tip_comissao.setText("Comissão: " + "\t\t\t\t\t" + "R$ " + decimalFormat.format(Double.parseDouble(combinado_comissao)) +
                            "\n\nSugestão de Recebimento " + "R$ " + decimalFormat.format(Double.parseDouble(sugestao_comissao)));
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);

                }
            }
        });

        current = "";
        // Cents mask for the commission field.
        comissao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    comissao.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    comissao.setText(current);
                    comissao.setSelection(formatted.length()-2);
                    comissao.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tax-withheld focus handling: the empty and "0,00" swaps, and hiding the two spinner tips
        // on focus.
        impretido.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(impretido.getText().toString().equals(""))
                        impretido.setText("0,00");
                }
                else {
                    if(impretido.getText().toString().equals("0,00"))
                        impretido.setText("0");
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });


        current = "";
        // Cents mask for the tax-withheld field.
        impretido.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    impretido.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    impretido.setText(current);
                    impretido.setSelection(formatted.length()-2);
                    impretido.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Artist-discount focus handling, the same swaps as the other money fields.
        desc_artista.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(desc_artista.getText().toString().equals(""))
                        desc_artista.setText("0,00");
                }
                else {
                    if(desc_artista.getText().toString().equals("0,00"))
                        desc_artista.setText("0");
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });


        current = "";
        // Cents mask for the artist-discount field.
        desc_artista.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    desc_artista.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    desc_artista.setText(current);
                    desc_artista.setSelection(formatted.length()-2);
                    desc_artista.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // General-pending focus handling, the same swaps as the other money fields.
        pendenciasG.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(pendenciasG.getText().toString().equals(""))
                        pendenciasG.setText("0,00");
                }
                else {
                    if(pendenciasG.getText().toString().equals("0,00"))
                        pendenciasG.setText("0");
                    tip_repasse.setVisibility(View.GONE);
                    tip_imposto.setVisibility(View.GONE);
                }
            }
        });


        current = "";
        // Cents mask for the general-pending field.
        pendenciasG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!charSequence.toString().equals(current))
                {
                    pendenciasG.removeTextChangedListener(this);
                    String amount = charSequence.toString().replaceAll("[.,]", "");
                    double parsed = amount.isEmpty() ? 0 : Double.parseDouble(amount);

                    String formatted = NumberFormat.getCurrencyInstance(mLocale).format(parsed / 100);
                    current  = formatted.substring(2);
                    pendenciasG.setText(current);
                    pendenciasG.setSelection(formatted.length()-2);
                    pendenciasG.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Any touch on the commission-type spinner hides every tip, including those only hidden on
        // focus loss.
        spinnercomissaotipo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                tip_repasse.setVisibility(View.GONE);
                tip_imposto.setVisibility(View.GONE);
                tip_recestrada.setVisibility(View.GONE);
                tip_diariaalim.setVisibility(View.GONE);
                tip_transporte.setVisibility(View.GONE);
                tip_hospedagem.setVisibility(View.GONE);
                tip_comissao.setVisibility(View.GONE);
                tip_imposto.setVisibility(View.GONE);
                tip_repasse.setVisibility(View.GONE);
                // Moves focus to the artist discount so the field being edited loses focus and its
                // blur handler runs, filling an empty value and hiding its tip.
                desc_artista.requestFocus();

                // Returning false leaves the event unconsumed, so the spinner still opens its
                // drop-down.
                return false;
            }
        });

        // Touching the repasse spinner shows its tip with the agreed repasse and hides the others,
        // keeping only this tip open.
        spinnerrepasse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                tip_repasse.setVisibility(View.VISIBLE);
                /*** FORMATAÇÃO DO TIP VIEW ***/
                String repasseCombinado = "0.00";

                // A null or empty agreed repasse keeps "0.00", shown as "0,00".
                if(sobreEventoResponse.getDados().getCombinado_rep() != null &&
                        !sobreEventoResponse.getDados().getCombinado_rep().equals("") )
                    repasseCombinado = sobreEventoResponse.getDados().getCombinado_rep();

                // The value must parse as a double with a "." decimal point before decimalFormat
                // prints it with ",".
                tip_repasse.setText("Repasse: \t\t\t\t\t" + "R$ " + decimalFormat.format(Double.parseDouble(repasseCombinado)));
                tip_recestrada.setVisibility(View.GONE);
                tip_diariaalim.setVisibility(View.GONE);
                tip_transporte.setVisibility(View.GONE);
                tip_hospedagem.setVisibility(View.GONE);
                tip_comissao.setVisibility(View.GONE);
                tip_imposto.setVisibility(View.GONE);
                // Same focus move as the commission spinner, so the previously edited field runs
                // its blur handling.
                desc_artista.requestFocus();
                return false;
            }
        });

        // Selection changes trigger nothing here; recebeValores reads the chosen position when it
        // is called.
        spinnerrepasse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Touching the imposto spinner shows the agreed-tax tip and hides the other six tips.
        spinnerimposto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                tip_imposto.setVisibility(View.VISIBLE);


                /*** FORMATAÇÃO DO TIP VIEW ***/
                String impostoCombinado = "0.00";

                if(sobreEventoResponse.getDados().getCombinado_impos() != null &&
                        !sobreEventoResponse.getDados().getCombinado_impos().equals("") )
                    impostoCombinado = sobreEventoResponse.getDados().getCombinado_impos();

                // The agreed tax is printed in pt-BR format, e.g. "120.5" shows "120,50"; null or
                // empty shows "0,00".
                tip_imposto.setText("Impostos: \t\t\t\t\t" + "R$ " + decimalFormat.format(Double.parseDouble(impostoCombinado)));
                tip_recestrada.setVisibility(View.GONE);
                tip_diariaalim.setVisibility(View.GONE);
                tip_transporte.setVisibility(View.GONE);
                tip_hospedagem.setVisibility(View.GONE);
                tip_comissao.setVisibility(View.GONE);
                tip_repasse.setVisibility(View.GONE);

                desc_artista.requestFocus();
                return false;
            }
        });

        // Tax selection changes take no action; the position is read later by recebeValores.
        spinnerimposto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Every listener above captures the static or instance fields, not this local, so they
        // keep working on the returned view.
        return view;
    }

  /**
   * Only calls the superclass; all setup happens in onCreateView.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState){
    super.onActivityCreated(savedInstanceState);
  }


    /** recebe valores do fragmento de detalhes do evento**/
    public static void recebeValores(){


        /**0-NÃO
         * 1- SIM**/
        repasseStatic=spinnerrepasse.getSelectedItemPosition()+"";
        // Saves the spinner positions as "0"/"1" strings, the same digits used at load time; this
        // needs the static spinners set by onCreateView.
        impostoStatic=spinnerimposto.getSelectedItemPosition()+"";


        // Text is copied exactly as shown, so counts arrive as integers and money as pt-BR strings
        // such as "1.234,50".
        pubTotalStatic=pubtotal.getText().toString();
        pubPagantesStatic=pubpagante.getText().toString();
        totBilheteriaStatic=totbilheteria.getText().toString();
        descEventoStatic=desc_evento.getText().toString();
        recEstradaStatic=rec_estrada.getText().toString();
        diariaStatic=diaria.getText().toString();
        transporteStatic=transporte.getText().toString();
        hospedagemStatic=hospedagem.getText().toString();
        comissaoStatic=comissao.getText().toString();
        descArtistaStatic=desc_artista.getText().toString();
        pendGeraisStatic=pendenciasG.getText().toString();

        // Reverses the load mapping: position 0 (Pago na Estrada) becomes "1" and position 1
        // becomes "0".
        if(spinnercomissaotipo.getSelectedItemPosition()==0)
        tipoComissaoStatic="1";
        else
        tipoComissaoStatic="0";


        // getRating returns a float, so the string looks like "2.0" rather than the "2" read at
        // load.
        avaliacaoconStatic=avaliacaoContratante.getRating()+"";
        // Tax withheld is copied as displayed, like the other money fields.
        impRetidoStatic=impretido.getText().toString();

    }

}
