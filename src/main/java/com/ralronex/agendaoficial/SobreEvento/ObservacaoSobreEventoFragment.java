package com.ralronex.agendaoficial.SobreEvento;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.SobreEventoClasses.SobreEventoResponse;

/**
 * Fragmento da atividade que mostra os dados do SobreEvento
 * Tela: Observações (desconto do evento e desconto do artista)
 */
public class ObservacaoSobreEventoFragment extends Fragment {

    /**
     * Static like the views of SobreEventoDetalhesFragment, so the static recebeValores can read
     * them after onCreateView has run.
     */
    private static EditText obsDescEvento, obsDescArtista;

    private SobreEventoResponse sobreEventoResponse;

    //variaveis globais preenchidas por recebeValores()
    public static String obsDescEventoStatic, obsDescArtistaStatic;

    public ObservacaoSobreEventoFragment() {
    }

    public static ObservacaoSobreEventoFragment newInstance(SobreEventoResponse sobreEventoResponse) {
        Bundle args = new Bundle();
        ObservacaoSobreEventoFragment fragment = new ObservacaoSobreEventoFragment();
        args.putParcelable("sobreevento", sobreEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_observacao_sobre_evento, container, false);
        obsDescEvento = (EditText) view.findViewById(R.id.obsdescevento_sobreevento);
        obsDescArtista = (EditText) view.findViewById(R.id.obsdescartista_sobreevento);

        sobreEventoResponse = getArguments().getParcelable("sobreevento");

        // Null leaves the field empty.
        if (sobreEventoResponse.getDados().getObs_desc_bruto_rec() != null) {
            obsDescEvento.setText(sobreEventoResponse.getDados().getObs_desc_bruto_rec());
        }
        if (sobreEventoResponse.getDados().getObs_desc_artista_rec() != null) {
            obsDescArtista.setText(sobreEventoResponse.getDados().getObs_desc_artista_rec());
        }

        return view;
    }

    /** recebe valores do fragmento de observações **/
    public static void recebeValores() {
        obsDescEventoStatic = obsDescEvento.getText().toString();
        obsDescArtistaStatic = obsDescArtista.getText().toString();
    }
}
