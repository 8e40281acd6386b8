/*
 * Shows the production figures of an event order: team, air tickets, excess baggage, vans and
 * cars. All of them are read from the Pedido in a DetalhesResponse passed through the fragment
 * arguments. The fields are written only when the response and order are present and the type is
 * "0" or "1". Any value that is null, "" or the string "0" is skipped, and the layout text stays.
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

public class ProducaoFragment extends Fragment {

    private DetalhesResponse detalhes;
    /**
     * The order (pedido) of the response; every figure shown here comes from it.
     */
    private Pedido producao;
    private String tipoEv;
    private TextView equipe;
    private TextView passagensA;
    private TextView exbag;
    private TextView vansexec;
    private TextView carrosexec;


    public ProducaoFragment() {
        // Required empty public constructor
    }


    public static ProducaoFragment newInstance(DetalhesResponse detalhes, String tipo) {
        Bundle args = new Bundle();
        ProducaoFragment fragment = new ProducaoFragment();
        args.putParcelable("detalhes", detalhes);
        args.putString("tipo",tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

       View view =  inflater.inflate(R.layout.fragment_producao, container, false);

        this.detalhes= getArguments().getParcelable("detalhes");
        this.tipoEv = getArguments().getString("tipo");
        if(this.detalhes!=null)
        {

            this.producao = this.detalhes.getDados().getPedido();

            this.equipe = (TextView) view.findViewById(R.id.equipe_prod);
            this.passagensA = (TextView) view.findViewById(R.id.passagensA_prod);
            this.exbag =  (TextView) view.findViewById(R.id.exbag_prod);
            this.vansexec = (TextView) view.findViewById(R.id.vansexec_prod);
            this.carrosexec  = (TextView) view.findViewById(R.id.carrosexec_prod);


            // tipoEv must be non-null because equals is called on it; types other than "0" or "1"
            // skip every field.
            if(producao!=null && (tipoEv.equals("0") || tipoEv.equals("1")) ) {
                if (producao.getEquipe_ped() != null && !producao.getEquipe_ped().equals("") && !producao.getEquipe_ped().equals("0")) {
                    this.equipe.setText(producao.getEquipe_ped());
                }

                if (producao.getAereas_ped() != null && !producao.getAereas_ped().equals("") && !producao.getAereas_ped().equals("0")) {
                    this.passagensA.setText(producao.getAereas_ped());
                }

                if (producao.getBagagem_excesso_ped() != null && !producao.getBagagem_excesso_ped().equals("") && !producao.getBagagem_excesso_ped().equals("0")) {
                    // The baggage value is parsed as a double and truncated toward zero, so "2.7"
                    // shows "2" and "3.0" shows "3". Text that is not a number makes parseDouble
                    // throw NumberFormatException. The "0" check compares strings, so "0.0" gets
                    // past it and is shown as "0".
                    int valor = (int) Double.parseDouble(producao.getBagagem_excesso_ped());
                    this.exbag.setText(valor + "");
                }

                if (producao.getVans_ped() != null && !producao.getVans_ped().equals("") && !producao.getVans_ped().equals("0")) {
                    // Unlike baggage, vans and cars are shown exactly as received, so "2.0" stays
                    // "2.0".
                    this.vansexec.setText(producao.getVans_ped());
                }

                if (producao.getCarros_ped() != null && !producao.getCarros_ped().equals("") && !producao.getCarros_ped().equals("0")) {
                    this.carrosexec.setText(producao.getCarros_ped());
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
