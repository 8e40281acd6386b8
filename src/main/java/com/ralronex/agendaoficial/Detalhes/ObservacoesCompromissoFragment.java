/*
 * Shows the note of a compromisso from a DetalhesCompromissoResponse passed through the fragment
 * arguments. onCreateView takes the compromisso out of the response and writes its observacao_com
 * into the single text view. When there is no usable note, the layout text stays.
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

public class ObservacoesCompromissoFragment extends Fragment {

    private DetalhesCompromissoResponse detalhes;
    private TextView obscompromisso;
    private CompromissoCompr obs;


    public ObservacoesCompromissoFragment() {
        // Required empty public constructor
    }


    /**
     * The "detalhes" key is the one onCreateView reads back; storing the response in the arguments
     * keeps it across fragment recreation.
     */
    public static ObservacoesCompromissoFragment newInstance(DetalhesCompromissoResponse detalhes) {
        Bundle args = new Bundle();
        ObservacoesCompromissoFragment fragment = new ObservacoesCompromissoFragment();
        args.putParcelable("detalhes", detalhes);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_observacoes_compromisso, container, false);
        // A null response, or one without dados, leaves the layout default.
        this.detalhes= getArguments().getParcelable("detalhes");
        this.obs=this.detalhes != null && this.detalhes.getDados() != null ? this.detalhes.getDados().getCompromisso() : null;

        this.obscompromisso =(TextView) view.findViewById(R.id.obs_compromisso);

        // A note of "0" is treated like a null or empty one and is not shown, so only real text
        // replaces the layout default.
        if(this.obs!=null && this.obs.getObservacao_com()!=null && !this.obs.getObservacao_com().equals("") && !this.obs.getObservacao_com().equals("0")){
            this.obscompromisso.setText(this.obs.getObservacao_com());
        }

        return  view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

}
