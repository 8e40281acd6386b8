package com.ralronex.agendaoficial.AdicionarEventos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralronex.agendaoficial.AlterarClasses.PedidoAlt;
import com.ralronex.agendaoficial.AlterarEventos.DadosEventoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.R;

/**
 * Observations page of the event form: order, repasse and cancellation notes. As in
 * ProducaoNegocioFragment the widgets are static so recebeValores can read them without an
 * instance; llcancel is shown or hidden by SobreEventoFragment's cancelled spinner.
 */
public class ObservacaoNegocioFragment extends Fragment {

    private DadosEventoResponse dadosEventoResponse;
    private static EditText obspedido, obsrepasse, obscancelamento;
    public static LinearLayout llcancel;
    /**
     * Written only by recebeValores.
     */
    public static String obspedidoStatic, obsrepasseStatic, obscancelamentoStatic;

    public static ObservacaoNegocioFragment newInstance(ArtistaTodosResponse artistaTodosResponse, DadosEventoResponse dadosEventoResponse) {
        Bundle args = new Bundle();
        ObservacaoNegocioFragment fragment = new ObservacaoNegocioFragment();
        args.putParcelable("dadosartistas", artistaTodosResponse);
        args.putParcelable("dadosevento", dadosEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_observacao_negocio, container, false);
        dadosEventoResponse = getArguments().getParcelable("dadosevento");

        obspedido = (EditText) view.findViewById(R.id.obspedido_neg);
        obsrepasse = (EditText) view.findViewById(R.id.obsrepasse_neg);
        obscancelamento = (EditText) view.findViewById(R.id.obscancelamento_neg);
        llcancel = (LinearLayout) view.findViewById(R.id.llcancel_neg);

        // Edit mode: the stored notes fill the fields; a null note leaves its field empty.
        if (dadosEventoResponse != null) {
            PedidoAlt pedido = dadosEventoResponse.getDados().getPedido();
            if (pedido.getObservacao_ped() != null) {
                obspedido.setText(pedido.getObservacao_ped());
            }
            if (pedido.getObs_repasse_ped() != null) {
                obsrepasse.setText(pedido.getObs_repasse_ped());
            }
            if (pedido.getObservacao_cancel_ped() != null) {
                obscancelamento.setText(pedido.getObservacao_cancel_ped());
            }
        }

        return view;
    }

    /**
     * Copies the texts of the most recently created view into the static strings.
     */
    public static void recebeValores() {
        obspedidoStatic = obspedido.getText().toString();
        obsrepasseStatic = obsrepasse.getText().toString();
        obscancelamentoStatic = obscancelamento.getText().toString();
    }
}
