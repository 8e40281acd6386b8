/*
 * Shows a production form for an event with five whole-number counters (team, vans, cars, air
 * tickets, excess baggage) and four two-choice spinners offering Contratante and Artista.
 * onCreateView binds the views, wires each counter's plus and minus buttons, fills the spinners
 * and, when an event response was passed to newInstance, pre-fills the widgets from its order
 * data. The widgets sit in static fields, so the static recebeValores can copy their state into
 * static strings without an instance. onDestroyView takes that copy before clearing the static
 * views, and other code then reads the results from the static strings.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralronex.agendaoficial.AlterarEventos.DadosEventoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.util.RepeatListener;

import java.util.ArrayList;

public class ProducaoNegocioFragment extends Fragment{

    /**
     * Read back from the arguments in onCreateView. Only dadosEventoResponse is used by the shown
     * code, to pre-fill the form, and it is null when newInstance was given null.
     */
    private ArtistaTodosResponse artistaTodosResponse;
    private DadosEventoResponse dadosEventoResponse;
    public int mValue;
    public static int equipe = 0, vans = 0, carros = 0, passagensAereas = 0, excessobag = 0;
    private Button compequipeI, compequipeD, qtdevansI, qtdevansD, qtdecarrosI, qtdecarrosD, passagensaereasI, passagensaereasD, excessobagagemI, excessobagagemD;
    /**
     * Static so that recebeValores, which is static, can reach them. Each onCreateView overwrites
     * them, so with two live instances they point at the newer view; onDestroyView checks this
     * before copying or clearing.
     */
    public static EditText compequipe, qtdevans, qtdecarros, passagensaereas, excessobagagem;
    private static Spinner spinnerpalco, spinnersom, spinnercamarim;
    private static Spinner spinnercarregadores;
    /**
     * Results handed out of the fragment. They are written only by recebeValores and stay null
     * until it first runs; being static, they outlive the fragment and are shared by every
     * instance.
     */
    public static String equipeStatic, vansStatic, carrosStatic, palcoStatic, somStatic, camarimStatic, carregadoresStatic,
            aereasStatic, bagagemexcessoStatic;
    private ArrayAdapter<String> arrayAdapterP, arrayAdapterS, arrayAdapterCam, arrayAdapterCarreg;
    private ArrayList<String> palco, som, camarim, carregadores;

    /**
     * Stores both responses as Parcelables under "dadosartistas" and "dadosevento", the keys
     * onCreateView reads back. The fragment has to be built here: with a plain constructor
     * getArguments() is null and onCreateView throws on its first argument read. Either response
     * may be null; only the event response is null-checked later.
     */
    public static ProducaoNegocioFragment newInstance(ArtistaTodosResponse artistaTodosResponse, DadosEventoResponse dadosEventoResponse) {
        Bundle args = new Bundle();
        ProducaoNegocioFragment fragment = new ProducaoNegocioFragment();
        args.putParcelable("dadosartistas", artistaTodosResponse);
        args.putParcelable("dadosevento", dadosEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_producao_negocio, container, false);

        artistaTodosResponse = getArguments().getParcelable("dadosartistas");
        dadosEventoResponse = getArguments().getParcelable("dadosevento");

        // Each counter is an EditText with an increment (I) and a decrement (D) button. The
        // EditTexts go into the static fields read by recebeValores, the buttons into instance
        // fields.
        compequipe = view.findViewById(R.id.compequipe_prod);
        compequipeI = view.findViewById(R.id.compequipe_increment);
        compequipeD = view.findViewById(R.id.compequipe_decrement);

        qtdevans = view.findViewById(R.id.qtdevans_prod);
        qtdevansI = view.findViewById(R.id.qtdevans_increment);
        qtdevansD = view.findViewById(R.id.qtdevans_decrement);

        qtdecarros = view.findViewById(R.id.qtdecarros_prod);
        qtdecarrosI = view.findViewById(R.id.qtdecarros_increment);
        qtdecarrosD = view.findViewById(R.id.qtdecarros_decrement);

        passagensaereas = view.findViewById(R.id.passAerea_prod);
        passagensaereasI = view.findViewById(R.id.passAerea_increment);
        passagensaereasD = view.findViewById(R.id.passAerea_decrement);

        excessobagagem = view.findViewById(R.id.excessoBag_prod);
        excessobagagemI = view.findViewById(R.id.excessoBag_increment);
        excessobagagemD = view.findViewById(R.id.excessoBag_decrement);

        spinnerpalco = view.findViewById(R.id.spinnerpalco);
        spinnersom = view.findViewById(R.id.spinnersom);
        spinnercamarim = view.findViewById(R.id.spinnercamarim);
        spinnercarregadores = view.findViewById(R.id.spinnercarregadores);

        // A tap adds one. The text must be a decimal integer for parseInt, so empty text is first
        // turned into "0": "" becomes "0", then "1".
        compequipeI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "0" is written into the field rather than only assumed, so the next parse
                // reads it back from the view.
                if (compequipe.getText().toString().equals("")) {
                    compequipe.setText("0");
                }
                int valor = Integer.parseInt(compequipe.getText().toString());
                valor++;
                compequipe.setText(valor + "");
            }
        });

        // A tap subtracts one but stops at zero: "1" becomes "0", while "0" or "" stays "0", so
        // these buttons never produce a negative count.
        compequipeD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compequipe.getText().toString().equals("")) {
                    compequipe.setText("0");
                }
                int valor = Integer.parseInt(compequipe.getText().toString());
                // When the value is already zero nothing is written, so the text is left exactly
                // as it was.
                if (valor != 0) {
                    valor--;
                    compequipe.setText(valor + "");
                }
            }
        });

        // The same increment logic is also handed to a RepeatListener as a touch listener, next to
        // the click listener above. The two copies are separate, so any change to the tap rules
        // has to be repeated here to keep the empty-to-zero and floor-at-zero behaviour the same
        // on both paths.
        compequipeI.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compequipe.getText().toString().equals("")) {
                    compequipe.setText("0");
                }
                int valor = Integer.parseInt(compequipe.getText().toString());
                valor++;
                compequipe.setText(valor + "");
            }
        }));

        // Repeat path of the decrement, with the same floor at zero as the tap handler.
        compequipeD.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compequipe.getText().toString().equals("")) {
                    compequipe.setText("0");
                }
                int valor = Integer.parseInt(compequipe.getText().toString());
                if (valor != 0) {
                    valor--;
                    compequipe.setText(valor + "");
                }
            }
        }));

        // Runs on gaining and on losing focus, since hasFocus is ignored. Once focus moves, a
        // field the user emptied shows "0" again, so the buttons and recebeValores read a number
        // instead of "".
        compequipe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (compequipe.getText().toString().equals("")) {
                    compequipe.setText("0");
                }
            }
        });

        // Vans counter, with the same rules as the team counter: tap and repeat increment, tap and
        // repeat decrement floored at zero, and empty-to-zero on focus change.
        qtdevansI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qtdevans.getText().toString().equals("")) {
                    qtdevans.setText("0");
                }
                int valor = Integer.parseInt(qtdevans.getText().toString());
                valor++;
                qtdevans.setText(valor + "");
            }
        });

        qtdevansD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qtdevans.getText().toString().equals("")) {
                    qtdevans.setText("0");
                }
                int valor = Integer.parseInt(qtdevans.getText().toString());
                if (valor != 0) {
                    valor--;
                    qtdevans.setText(valor + "");
                }
            }
        });

        qtdevansI.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qtdevans.getText().toString().equals("")) {
                    qtdevans.setText("0");
                }
                int valor = Integer.parseInt(qtdevans.getText().toString());
                valor++;
                qtdevans.setText(valor + "");
            }
        }));

        qtdevansD.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qtdevans.getText().toString().equals("")) {
                    qtdevans.setText("0");
                }
                int valor = Integer.parseInt(qtdevans.getText().toString());
                if (valor != 0) {
                    valor--;
                    qtdevans.setText(valor + "");
                }
            }
        }));

        qtdevans.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (qtdevans.getText().toString().equals("")) {
                    qtdevans.setText("0");
                }
            }
        });

        // Cars counter, wired exactly like the team and vans counters.
        qtdecarrosI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qtdecarros.getText().toString().equals("")) {
                    qtdecarros.setText("0");
                }
                int valor = Integer.parseInt(qtdecarros.getText().toString());
                valor++;
                qtdecarros.setText(valor + "");
            }
        });

        qtdecarrosD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qtdecarros.getText().toString().equals("")) {
                    qtdecarros.setText("0");
                }
                int valor = Integer.parseInt(qtdecarros.getText().toString());
                if (valor != 0) {
                    valor--;
                    qtdecarros.setText(valor + "");
                }
            }
        });

        qtdecarrosI.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qtdecarros.getText().toString().equals("")) {
                    qtdecarros.setText("0");
                }
                int valor = Integer.parseInt(qtdecarros.getText().toString());
                valor++;
                qtdecarros.setText(valor + "");
            }
        }));

        qtdecarrosD.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qtdecarros.getText().toString().equals("")) {
                    qtdecarros.setText("0");
                }
                int valor = Integer.parseInt(qtdecarros.getText().toString());
                if (valor != 0) {
                    valor--;
                    qtdecarros.setText(valor + "");
                }
            }
        }));

        qtdecarros.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (qtdecarros.getText().toString().equals("")) {
                    qtdecarros.setText("0");
                }
            }
        });

        // Air tickets counter, wired exactly like the other counters.
        passagensaereasI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passagensaereas.getText().toString().equals("")) {
                    passagensaereas.setText("0");
                }
                int valor = Integer.parseInt(passagensaereas.getText().toString());
                valor++;
                passagensaereas.setText(valor + "");
            }
        });

        passagensaereasD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passagensaereas.getText().toString().equals("")) {
                    passagensaereas.setText("0");
                }
                int valor = Integer.parseInt(passagensaereas.getText().toString());
                if (valor != 0) {
                    valor--;
                    passagensaereas.setText(valor + "");
                }
            }
        });

        passagensaereasI.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passagensaereas.getText().toString().equals("")) {
                    passagensaereas.setText("0");
                }
                int valor = Integer.parseInt(passagensaereas.getText().toString());
                valor++;
                passagensaereas.setText(valor + "");
            }
        }));

        passagensaereasD.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passagensaereas.getText().toString().equals("")) {
                    passagensaereas.setText("0");
                }
                int valor = Integer.parseInt(passagensaereas.getText().toString());
                if (valor != 0) {
                    valor--;
                    passagensaereas.setText(valor + "");
                }
            }
        }));

        passagensaereas.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (passagensaereas.getText().toString().equals("")) {
                    passagensaereas.setText("0");
                }
            }
        });

        // Excess baggage counter. It works in whole units like the others, which is why the
        // pre-fill below truncates its decimal value.
        excessobagagemI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excessobagagem.getText().toString().equals("")) {
                    excessobagagem.setText("0");
                }
                int valor = Integer.parseInt(excessobagagem.getText().toString());
                valor++;
                excessobagagem.setText(valor + "");
            }
        });

        excessobagagemD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excessobagagem.getText().toString().equals("")) {
                    excessobagagem.setText("0");
                }
                int valor = Integer.parseInt(excessobagagem.getText().toString());
                if (valor != 0) {
                    valor--;
                    excessobagagem.setText(valor + "");
                }
            }
        });

        excessobagagemI.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (excessobagagem.getText().toString().equals("")) {
                    excessobagagem.setText("0");
                }
                int valor = Integer.parseInt(excessobagagem.getText().toString());
                valor++;
                excessobagagem.setText(valor + "");
            }
        }));

        excessobagagemD.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (excessobagagem.getText().toString().equals("")) {
                    excessobagagem.setText("0");
                }
                int valor = Integer.parseInt(excessobagagem.getText().toString());
                if (valor != 0) {
                    valor--;
                    excessobagagem.setText(valor + "");
                }
            }
        }));

        excessobagagem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (excessobagagem.getText().toString().equals("")) {
                    excessobagagem.setText("0");
                }
            }
        });

        // Every spinner list holds Contratante at position 0 and Artista at position 1. Those
        // positions are what the order data carries and what recebeValores writes out, so
        // reordering or inserting entries would change the meaning of stored values.
        palco = new ArrayList<>();
        palco.add("Contratante");
        palco.add("Artista");

        // Subclassed only to recolour the dropdown rows. The superclass builds each row from
        // spinner_dropdown_item_evento, and the cast to TextView holds only while that layout's
        // root is a TextView.
        arrayAdapterP = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, palco) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }

        };
        // The dropdown resource is read only when dropdown rows are built, so setting it right
        // after attaching takes effect before the list can be opened.
        spinnerpalco.setAdapter(arrayAdapterP);
        arrayAdapterP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Sound spinner: same two options and black dropdown text as the stage spinner.
        som = new ArrayList<>();
        som.add("Contratante");
        som.add("Artista");

        arrayAdapterS = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, som) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        spinnersom.setAdapter(arrayAdapterS);
        arrayAdapterS.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Dressing-room spinner: same options and dropdown styling.
        camarim = new ArrayList<>();
        camarim.add("Contratante");
        camarim.add("Artista");

        arrayAdapterCam = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, camarim) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        spinnercamarim.setAdapter(arrayAdapterCam);
        arrayAdapterCam.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
        // Loaders spinner: same options and dropdown styling.
        carregadores = new ArrayList<>();
        carregadores.add("Contratante");
        carregadores.add("Artista");

        arrayAdapterCarreg = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_evento, carregadores) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        spinnercarregadores.setAdapter(arrayAdapterCarreg);
        arrayAdapterCarreg.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Pre-fill runs after every adapter is attached, so setSelection finds positions 0 and 1.
        // Without an event response the counters keep the layout's text and the spinners show
        // their first item, Contratante. Each field is copied only when it is non-null and
        // non-empty; getDados() and getPedido() are dereferenced without a check.
        if(dadosEventoResponse != null){
            if(dadosEventoResponse.getDados().getPedido().getEquipe_ped() != null && !dadosEventoResponse.getDados().getPedido().getEquipe_ped().equals("")){
                // Counter strings are copied as received, without parsing; the increment and
                // decrement buttons later run parseInt on this text.
                compequipe.setText(dadosEventoResponse.getDados().getPedido().getEquipe_ped());
            }

            if(dadosEventoResponse.getDados().getPedido().getVans_ped() != null && !dadosEventoResponse.getDados().getPedido().getVans_ped().equals("")){
                qtdevans.setText(dadosEventoResponse.getDados().getPedido().getVans_ped());
            }

            if(dadosEventoResponse.getDados().getPedido().getCarros_ped() != null && !dadosEventoResponse.getDados().getPedido().getCarros_ped().equals("")){
                qtdecarros.setText(dadosEventoResponse.getDados().getPedido().getCarros_ped());
            }

            if(dadosEventoResponse.getDados().getPedido().getAereas_ped() != null && !dadosEventoResponse.getDados().getPedido().getAereas_ped().equals("")){
                passagensaereas.setText(dadosEventoResponse.getDados().getPedido().getAereas_ped());
            }

            if(dadosEventoResponse.getDados().getPedido().getBagagem_excesso_ped() != null && !dadosEventoResponse.getDados().getPedido().getBagagem_excesso_ped().equals("")){
                // Excess baggage may arrive with a decimal part. It is parsed as a double and cast
                // to int, which truncates toward zero: "2.0" shows as 2 and "3.7" as 3. That keeps
                // the field readable by the integer-only buttons.
                int valor = (int) Double.parseDouble(dadosEventoResponse.getDados().getPedido().getBagagem_excesso_ped());
                excessobagagem.setText(String.valueOf(valor));
            }

            if(dadosEventoResponse.getDados().getPedido().getPalco_ped() != null && !dadosEventoResponse.getDados().getPedido().getPalco_ped().equals("")){
                // The stored value is a spinner position, so it must be "0" (Contratante) or "1"
                // (Artista). For example, "1" selects Artista.
                spinnerpalco.setSelection(Integer.parseInt(dadosEventoResponse.getDados().getPedido().getPalco_ped()));
            }

            if(dadosEventoResponse.getDados().getPedido().getSom_ped() != null && !dadosEventoResponse.getDados().getPedido().getSom_ped().equals("")){
                spinnersom.setSelection(Integer.parseInt(dadosEventoResponse.getDados().getPedido().getSom_ped()));
            }

            if(dadosEventoResponse.getDados().getPedido().getCamarim_ped() != null && !dadosEventoResponse.getDados().getPedido().getCamarim_ped().equals("")){
                spinnercamarim.setSelection(Integer.parseInt(dadosEventoResponse.getDados().getPedido().getCamarim_ped()));
            }

            if(dadosEventoResponse.getDados().getPedido().getCarregadores_ped() != null && !dadosEventoResponse.getDados().getPedido().getCarregadores_ped().equals("")){
                spinnercarregadores.setSelection(Integer.parseInt(dadosEventoResponse.getDados().getPedido().getCarregadores_ped()));
            }

        }


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Copies the form into the static strings before the view goes away, then drops the static
        // view references so they no longer hold on to the destroyed view. The identity check
        // confirms that the static fields still point at this fragment's own views. If another
        // instance has inflated its view since, nothing is copied or cleared here, and that
        // instance's widgets stay in place.
        if (getView() != null && compequipe == getView().findViewById(R.id.compequipe_prod)) {
            recebeValores();
            // The views are cleared only after recebeValores has read them; clearing first would
            // make it return early and skip the copy.
            compequipe = null;
            qtdevans = null;
            qtdecarros = null;
            passagensaereas = null;
            excessobagagem = null;
            spinnerpalco = null;
            spinnersom = null;
            spinnercamarim = null;
            spinnercarregadores = null;
        }
        super.onDestroyView();
    }

    /**
     * Created when the fragment is constructed and bound to the Looper of the thread that
     * constructs it.
     */
    private Handler repeatUpdateHandler = new Handler();

    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;

    /**
     * Copies the current widget state into the static strings. It reads the static views directly,
     * so it can only run after onCreateView and reflects the most recently created view. Counters
     * are copied as their text, which can still be "" if a field was cleared and focus never
     * moved. Spinners are stored as position strings, "0" for Contratante and "1" for Artista,
     * which is the form that onCreateView parses back with setSelection. Once the view is
     * destroyed, the values copied at that moment are kept.
     */
    public static void recebeValores(){
        // Only compequipe is checked because all nine static views are assigned in onCreateView
        // and cleared in onDestroyView together, so this one check covers the rest.
        if (compequipe == null) {
            return;
        }
        equipeStatic = compequipe.getText().toString();
        aereasStatic = passagensaereas.getText().toString();
        vansStatic = qtdevans.getText().toString();
        carrosStatic = qtdecarros.getText().toString();
        palcoStatic = spinnerpalco.getSelectedItemPosition()+"";
        camarimStatic = spinnercamarim.getSelectedItemPosition()+"";
        somStatic = spinnersom.getSelectedItemPosition()+"";
        carregadoresStatic = spinnercarregadores.getSelectedItemPosition()+"";
        bagagemexcessoStatic = excessobagagem.getText().toString();
    }

}
