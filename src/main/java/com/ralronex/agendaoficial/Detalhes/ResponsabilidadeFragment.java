/*
 * Shows which side is responsible for the stage, sound, dressing room and loaders of an event
 * order. The Pedido in a DetalhesResponse passed through the fragment arguments holds one code per
 * item. onCreateView turns "0" into "Contratante" and "1" into "Artista". Nothing is written
 * unless the response and order exist and the type is "0" or "1".
 */
package com.ralronex.agendaoficial.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.Pedido;
import com.ralronex.agendaoficial.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ResponsabilidadeFragment extends Fragment {

    private DetalhesResponse detalhes;
    private String tipoEv;
    /**
     * Order of the response; its four *_ped codes drive the four text views.
     */
    private Pedido resp;
    private TextView palco;
    private TextView som;
    private TextView camarim;
    private TextView carregadores;

    public ResponsabilidadeFragment() {
        // Required empty public constructor
    }


    /**
     * Keys "detalhes" and "tipo" must match the ones onCreateView reads back; the arguments Bundle
     * keeps them across fragment recreation.
     */
    public static ResponsabilidadeFragment newInstance(DetalhesResponse detalhes, String tipo){
        Bundle args  = new Bundle();
        ResponsabilidadeFragment fragment = new ResponsabilidadeFragment();
        args.putParcelable("detalhes", detalhes);
        args.putString("tipo",tipo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_responsabilidade, container, false);

        this.detalhes= getArguments().getParcelable("detalhes");
        this.tipoEv = getArguments().getString("tipo");

        // Without a response, the text views are not even looked up and the layout is returned as
        // inflated.
        if (this.detalhes!=null) {
            this.resp = this.detalhes.getDados().getPedido();

            this.palco = (TextView) view.findViewById(R.id.palco_resp);
            this.som = (TextView) view.findViewById(R.id.som_resp);
            this.camarim = (TextView) view.findViewById(R.id.camarim_resp);
            this.carregadores = (TextView) view.findViewById(R.id.carregadores_resp);

            // tipoEv must be non-null since equals is called on it.
            if (resp != null && (tipoEv.equals("0") || tipoEv.equals("1"))) {

                // A code other than "0" or "1", such as "2", matches neither branch and leaves the
                // layout text, just as null or "" do. The same rule holds for the three checks
                // below.
                if (resp.getPalco_ped() != null && !resp.getPalco_ped().equals("")) {
                    if (resp.getPalco_ped().equals("0")) {
                        this.palco.setText("Contratante");
                    }
                    else if (resp.getPalco_ped().equals("1")) {
                        this.palco.setText("Artista");
                    }
                }

                if (resp.getSom_ped() != null && !resp.getSom_ped().equals("")) {
                    if (resp.getSom_ped().equals("0")) {
                        this.som.setText("Contratante");
                    }
                    else if (resp.getSom_ped().equals("1")) {
                        this.som.setText("Artista");
                    }
                }

                if (resp.getCamarim_ped() != null && !resp.getCamarim_ped().equals("")) {
                    if (resp.getCamarim_ped().equals("0")) {
                        this.camarim.setText("Contratante");
                    }
                    else if (resp.getCamarim_ped().equals("1")) {
                        this.camarim.setText("Artista");
                    }
                }

                if (resp.getCarregadores_ped() != null && !resp.getCarregadores_ped().equals("")) {
                    if (resp.getCarregadores_ped().equals("0")) {
                        this.carregadores.setText("Contratante");
                    }
                    else if (resp.getCarregadores_ped().equals("1")) {
                        this.carregadores.setText("Artista");
                    }
                }
            }
        }

        return  view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

}
