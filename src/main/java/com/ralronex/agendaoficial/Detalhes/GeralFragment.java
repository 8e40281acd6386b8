/*
 * Shows the general data of an appointment: description, start and end times, country, state, city
 * and type. The response arrives through the arguments under "detalhes". onCreateView always binds
 * the seven text views, then fills each one from the appointment object only when the value is
 * usable. Values are copied as text, with no parsing or formatting.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.CompromissoCompr;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.agendaoficial.R;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Tela que exibe os dados gerais do compromisso.
 */
public class GeralFragment extends Fragment {

    private TextView desc, horaini, horafim, pais, uf, cidade, tipo;

    private DetalhesCompromissoResponse detalhes;
    /**
     * Taken from the response only when both the response and its dados exist; otherwise null,
     * which skips all filling.
     */
    private CompromissoCompr compromisso;

    /**
     * A null response, or one without dados, leaves the layout as inflated.
     */
    public static GeralFragment newInstance(DetalhesCompromissoResponse detalhesCompromissoResponse){
        Bundle args = new Bundle(); //Pacote
        GeralFragment fragment = new GeralFragment(); //Fragmento
        args.putParcelable("detalhes", detalhesCompromissoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_geral, container, false);
        detalhes = getArguments().getParcelable("detalhes");
        // Checking getDados() before getCompromisso() keeps a response without dados from throwing
        // here.
        compromisso = detalhes != null && detalhes.getDados() != null ? detalhes.getDados().getCompromisso() : null;

        // The views are bound before the null check, so they exist even when no appointment is
        // shown.
        desc = (TextView) v.findViewById(R.id.descricao_detalhesC);
        horaini = (TextView) v.findViewById(R.id.horaini_detalhesC);
        horafim = (TextView) v.findViewById(R.id.horafim_detalhesC);
        pais = (TextView) v.findViewById(R.id.pais_detalhesC);
        uf = (TextView) v.findViewById(R.id.uf_detalhesC);
        cidade = (TextView) v.findViewById(R.id.cidade_detalhesC);
        tipo = (TextView) v.findViewById(R.id.tipo_detalhesC);

        //RESETA FORMATADORES
        Locale br = new Locale("pt","BR");
        DecimalFormat f = (DecimalFormat)DecimalFormat.getInstance(br);

        if (compromisso != null){

            // Each field is shown only when it is non-null, non-empty and not the literal "0"; "0"
            // is treated the same as a missing value.
            if (compromisso.getDescricao_com() != null && !compromisso.getDescricao_com().equals("") && !compromisso.getDescricao_com().equals("0")){
                desc.setText(compromisso.getDescricao_com());
            }
            if (compromisso.getHora_inicio_com() != null && !compromisso.getHora_inicio_com().equals("") && !compromisso.getHora_inicio_com().equals("0")){
                // Times are shown exactly as received; no parsing or reformatting happens here.
                horaini.setText(compromisso.getHora_inicio_com());
            }
            if (compromisso.getHora_fim_com() != null && !compromisso.getHora_fim_com().equals("") && !compromisso.getHora_fim_com().equals("0")){
                horafim.setText(compromisso.getHora_fim_com());
            }
            if (compromisso.getNome_pai() != null && !compromisso.getNome_pai().equals("") && !compromisso.getNome_pai().equals("0")){
                pais.setText(compromisso.getNome_pai());
            }
            if (compromisso.getUf_est() != null && !compromisso.getUf_est().equals("") && !compromisso.getUf_est().equals("0")){
                uf.setText(compromisso.getUf_est());
            }
            if (compromisso.getNome_cid() != null && !compromisso.getNome_cid().equals("") && !compromisso.getNome_cid().equals("0")){
                cidade.setText(compromisso.getNome_cid());
            }
            if (compromisso.getNome_tip()!= null && !compromisso.getNome_tip().equals("") && !compromisso.getNome_tip().equals("0")){
                tipo.setText(compromisso.getNome_tip());
            }

        }

        // The view is returned whether or not any field was filled, so a missing appointment shows
        // the layout's defaults.
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only delegates to the superclass; all binding happens in onCreateView.
        super.onActivityCreated(savedInstanceState);


    }
}
