/*
 * Shows a text field for an appointment's observations, prefilled from existing appointment data
 * when some was passed in, and lets outside code check that field through static methods. The
 * TextView is kept in a static field assigned in onCreateView, so Completo, initCor and getErro
 * act on the most recently created view. They must run only after that view exists. Completo tints
 * the field gray or red and records an error label that getErro returns; initCor clears both.
 */
package com.ralronex.agendaoficial.AdicionarCompromisso;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.agendaoficial.AlterarEventos.DadosCompromissoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.R;

public class ObservacoesCompromissoFragment extends Fragment {

    /**
     * Snapshot of the field's text, taken on each Completo call even when validation fails.
     */
    public static String obsStatic;
    private static TextView obs;
    /**
     * Accumulated error labels for the caller to show. Completo and initCor reset it to empty.
     */
    private static String camposerro;
    private ArtistaTodosResponse artistaTodosResponse;
    private DadosCompromissoResponse dadosCompromissoResponse;


    public ObservacoesCompromissoFragment() {
        // Required empty public constructor
    }

    /**
     * Both objects travel as parcelables under the keys that onCreateView reads back. A null
     * appointment object leaves the field empty.
     */
    public static ObservacoesCompromissoFragment newInstance(ArtistaTodosResponse artistaTodosResponse,DadosCompromissoResponse dadosCompromissoResponse) {

        Bundle args = new Bundle();
        ObservacoesCompromissoFragment fragment = new ObservacoesCompromissoFragment();
        args.putParcelable("dadosartistas", artistaTodosResponse);
        args.putParcelable("dadoscomp", dadosCompromissoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_observacoes_compromisso2, container, false);
        artistaTodosResponse = getArguments().getParcelable("dadosartistas");
        dadosCompromissoResponse = getArguments().getParcelable("dadoscomp");

        obs = (TextView)view.findViewById(R.id.obs_addcompromisso);

        // While a finger is on the field, the parent is asked not to intercept touches so the
        // field can scroll its own text. The parent gets its gestures back on ACTION_UP.
        obs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.obs_addcompromisso) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking strips the pointer-index bits so multi-touch actions compare
                    // correctly.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the TextView still handles
                // cursor, selection and scrolling normally.
                return false;
            }
        });

        if(dadosCompromissoResponse!=null){
            // Only a non-null observation is copied, so a missing value leaves the layout's
            // default text.
            if (dadosCompromissoResponse.getDados().getCompromisso().getObservacao_com() != null){
                obs.setText(dadosCompromissoResponse.getDados().getCompromisso().getObservacao_com());
            }

        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static boolean Completo() {
        obsStatic = obs.getText().toString();

        boolean situacao = false;
        camposerro = "";
        // Resetting to gray first clears any red tint left by an earlier failed check.
        obs.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);

        //Valida o campo Observação
        if (!obs.getText().toString().equals("")) {
            situacao = true;
        } else {
            obs.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
            // For an empty field, camposerro becomes "\n-Obs. Compromisso" and the method returns
            // false.
            camposerro = camposerro + "\n-Obs. Compromisso";
            situacao = false;
        }
        return situacao;
    }
    /**
     * Clears the error text and the red highlight without validating.
     */
    public static void initCor() {
        camposerro = "";
        obs.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
    }
    public static String getErro() {
        return camposerro;
    }
}
