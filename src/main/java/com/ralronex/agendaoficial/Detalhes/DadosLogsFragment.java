/*
 * Displays one log entry, passed in as a Parcelable argument: when it was made, the user's name,
 * the IP and the action. onCreateView parses the stored date text and splits it into separate date
 * and time strings before filling the views.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.Logs;
import com.ralronex.agendaoficial.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DadosLogsFragment extends Fragment {

    private Logs logs;
    private TextView datahora, nome ,ip, acao;

    public static DadosLogsFragment newInstance(Logs logs) {

        Bundle args = new Bundle();

        DadosLogsFragment fragment = new DadosLogsFragment();
        args.putParcelable("logs", logs);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dados_logs, container, false);
        logs = getArguments().getParcelable("logs");

        datahora = (TextView)view.findViewById(R.id.datahora_logs);
        nome = (TextView)view.findViewById(R.id.nome_logs);
        ip = (TextView)view.findViewById(R.id.ip_logs);
        acao = (TextView)view.findViewById(R.id.acao_logs);

        Date data = null;
        // Parsing and formatting both use the Brazilian Portuguese locale with the same dd/MM/yyyy
        // HH:mm layout, so a stored value is shown as dd/MM/yyyy às HH:mm.
        Locale l = new Locale("pt", "BR");

        SimpleDateFormat formatData = new SimpleDateFormat("dd/MM/yyyy HH:mm", l);
        try {

            if(logs.getData_log() != null) {
                // A parse failure is only printed and leaves data null; copying into a new Date
                // keeps the same instant.
                data = new Date(formatData.parse(logs.getData_log()).getTime());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Date and time are left empty when the log date could not be parsed
        SimpleDateFormat sData = new SimpleDateFormat("dd/MM/yyyy", l);
        String STRDATA = data != null ? sData.format(data) : "";

        SimpleDateFormat sHORA = new SimpleDateFormat("HH:mm", l);
        String STRHORA = data != null ? sHORA.format(data) : "";

        // Nothing is filled unless the entry has a codigo_lop, even if other fields are present;
        // empty fields keep the layout's text.
        if(logs.getCodigo_lop() != null){
            // Needs both a non-empty raw date and a successful parse, so a malformed date leaves
            // the view unchanged.
            if(logs.getData_log() != null && !logs.getData_log().equals("") && data != null){
                datahora.setText(STRDATA+" às "+STRHORA);
            }
            if(logs.getNome_usu() != null && !logs.getNome_usu().equals("")){
                nome.setText(logs.getNome_usu());
            }
            if(logs.getIp_lop() != null && !logs.getIp_lop().equals("")){
                ip.setText(logs.getIp_lop());
            }
            if(logs.getAcao_lop() != null && !logs.getAcao_lop().equals("")){
                acao.setText(logs.getAcao_lop());
            }
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

}
