/*
 * Shows general details of one appointment. newInstance stores a DetalhesResponse and an
 * event-type code in the arguments, and onCreateView reads them back, splits out the order and the
 * appointment, and copies the order's fields into text views. Fields are filled only for type "0"
 * or "1" with a non-null order; type "2" and any other code leave the layout untouched. Each field
 * is written only when its value is non-null and non-empty.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.Compromisso;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.Pedido;
import com.ralronex.agendaoficial.R;

import java.text.DecimalFormat;
import java.util.Locale;

/*
* Informações gerais de um compromisso específico.
* */
public class DetalhesFragment extends Fragment{

    private String tipoEv;

    /**
     * When this is null, no view is looked up and the inflated layout is returned as it is.
     */
    private DetalhesResponse detalhes;
    private Compromisso compromisso;
    private Pedido pedido;

    private TextView hora;
    private TextView pais;
    private TextView uf;
    private TextView cidade;
    private TextView data;
    private TextView tipo;
    private TextView evento;
    private TextView local;
    private TextView capacidade;

    //Cria o fragment com os detalhes e o tipo de evento
    public static DetalhesFragment newInstance(DetalhesResponse detalhes, String tipo){
        Bundle args = new Bundle();
        DetalhesFragment fragment = new DetalhesFragment();
        // The keys "detalhes" and "tipo" must match those read in onCreateView.
        args.putParcelable("detalhes", detalhes);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalhes, container, false);

        //Carrega os bundles: os detalhes em um objeto detalhes, e tipoEv no
        //tipo de evento atual.
        detalhes = getArguments().getParcelable("detalhes");
        // The type is compared with equals below, so it is expected to be present whenever
        // detalhes is non-null.
        tipoEv = getArguments().getString("tipo");

        if(detalhes != null){
            //Separa o pedido e o compromisso dos dados.
            pedido = detalhes.getDados().getPedido();
            // Both parts come from the same data object, but only pedido feeds the views in this
            // method.
            compromisso = detalhes.getDados().getCompromisso();

            hora = (TextView) view.findViewById(R.id.hora_detalhes);
            pais = (TextView) view.findViewById(R.id.pais_detalhes);
            uf = (TextView) view.findViewById(R.id.uf_detalhes);
            cidade = (TextView) view.findViewById(R.id.cidade_detalhes);
            data = (TextView) view.findViewById(R.id.dataped_detalhes);
            tipo = (TextView) view.findViewById(R.id.tipo_detalhes);
            evento = (TextView) view.findViewById(R.id.evento_detalhes);
            local = (TextView) view.findViewById(R.id.local_detalhes);
            capacidade = (TextView) view.findViewById(R.id.capacidade_detalhes);

            //Formato numérico pt-BR
            Locale ptBR = new Locale("pt", "BR");
            // The default pt-BR instance keeps digit grouping and is used only for capacity.
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(ptBR);

            //PEDINDO EVENTOS E COMPROMISSOS(considerando que possuem os campos definidos no objeto PEDIDO).
            if(tipoEv.equals("0") || tipoEv.equals("1")){
                // Types "0" and "1" share this branch because both read the same Pedido fields. A
                // null order leaves every field as the layout set it.
                if(pedido != null) {
                    //hora
                    if(pedido.getHora() != null && !pedido.getHora().equals("")){
                        hora.setText(pedido.getHora());
                    }
                    //pais
                    if(pedido.getNome_pai() != null && !pedido.getNome_pai().equals("")){
                        pais.setText(pedido.getNome_pai());
                    }
                    //uf(estado)
                    if(pedido.getUf_est() != null && !pedido.getUf_est().equals("")){
                        uf.setText(pedido.getUf_est());
                    }
                    //cidade
                    if(pedido.getNome_cid() != null && !pedido.getNome_cid().equals("")){
                        cidade.setText(pedido.getNome_cid());
                    }
                    //data do pedido
                    if(pedido.getData_pedido() != null && !pedido.getData_pedido().equals("")){
                        data.setText(pedido.getData_pedido());
                    }
                    //tipo do ped/comp
                    if(pedido.getNome_tip() != null && !pedido.getNome_tip().equals("")){
                        tipo.setText(pedido.getNome_tip());
                    }
                    //nome do evento
                    if(pedido.getNome_eve() != null && !pedido.getNome_eve().equals("")){
                        evento.setText(pedido.getNome_eve());
                    }
                    //nome do local
                    if(pedido.getNome_loc() != null && !pedido.getNome_loc().equals("")){
                        local.setText(pedido.getNome_loc());
                    }
                    //capacidade
                    if(pedido.getCapacidade_loc() != null && !pedido.getCapacidade_loc().equals("")){
                        // Capacity must parse as an int, or Integer.parseInt throws
                        // NumberFormatException. It is then shown with pt-BR grouping, so "12000"
                        // becomes "12.000".
                        capacidade.setText(decimalFormat.format(Integer.parseInt(pedido.getCapacidade_loc())));
                    }
                }
            }
            //Tipo "2": nada a mostrar
            else if(tipoEv.equals("2")){

            }
        }
        // The view is returned whether or not any field was filled.
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only calls super, since setup is done in onCreateView.
        super.onActivityCreated(savedInstanceState);

    }

}
