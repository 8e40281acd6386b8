/*
 * Shows the payment record of one appointment. newInstance packs a Pagamentos into the fragment
 * arguments, and onCreateView unpacks it, fills the text fields, shows status icons and sets up
 * the receipt link. Nothing is filled unless the payment has a code. Each field is set only when
 * its source string is non-null and non-empty; otherwise the layout's own text stays. The receipt
 * path decides both whether the link is styled and whether the received date appears, and the
 * click handler checks it again when tapped.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.Pagamentos;
import com.ralronex.agendaoficial.R;

import java.text.DecimalFormat;
import java.util.Locale;

/*
 *  Dados da forma pagamento de um compromisso especifico.
 * */
public class DadospagFragment extends Fragment{

    private TextView data_combinado;
    private TextView tipo_pag;
    private TextView valor;
    private TextView data_recebido;
    private TextView recebido;
    private TextView comprovante;

    /**
     * Holds the parsed payment amount, used only to decide whether the amount is shown.
     */
    private double auxdouble = 0;

    //Icones para indicar recebimento e confirmação de recebimento de pagamento.
    private ImageView false_icon;
    private ImageView true_icon;
    private ImageView truepend_icon;
    private ImageView falsepend_icon;

    /**
     * Read from the arguments in onCreateView and kept in a field so the click listener can read
     * the receipt path later.
     */
    private Pagamentos pagamentos;

    /*cria o fragment com os dados de pagamento*/
    public static DadospagFragment newInstance(Pagamentos pagamentos){
        Bundle args = new Bundle();
        DadospagFragment fragment = new DadospagFragment();
        // The key "pagamentos" must match the one read in onCreateView, which reads getArguments()
        // directly, so the fragment is expected to be built through this method.
        args.putParcelable("pagamentos", pagamentos);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dadospag, container, false);

        //Bundle com os dados de pagamento.
        pagamentos = getArguments().getParcelable("pagamentos");

        data_combinado = (TextView) view.findViewById(R.id.datacomb_formapag);
        tipo_pag = (TextView) view.findViewById(R.id.tipopag_formapag);
        valor = (TextView) view.findViewById(R.id.valor_formapag);
        data_recebido = (TextView) view.findViewById(R.id.datarec_formapag);
        recebido = (TextView) view.findViewById(R.id.recebido_formapag);
        comprovante = (TextView) view.findViewById(R.id.comprovante_formapag);

        //Carregando objetos de imagem(icone de recebimento confirmado e não recebido)
        true_icon = (ImageView) view.findViewById(R.id.true_formapag);
        false_icon = (ImageView) view.findViewById(R.id.false_formapag);
        truepend_icon = (ImageView) view.findViewById(R.id.true_formapagpend);
        falsepend_icon = (ImageView) view.findViewById(R.id.false_formapagpend);

        Locale ptBR = new Locale("pt", "BR");
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(ptBR);
        // Fixing both fraction limits at 2 makes every amount show two decimals with pt-BR
        // separators: "1500.5" becomes "1.500,50", shown as "R$1.500,50".
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        //Carregando de dados pagamento
        if(pagamentos.getCodigo_pag() != null){
            //data combinada do pagamento
            if(pagamentos.getData_pagamento() != null && !pagamentos.getData_pagamento().equals("")){
                data_combinado.setText(pagamentos.getData_pagamento());
            }
            //Tipo de pagamento
            if(pagamentos.getTipo_pag() != null && !pagamentos.getTipo_pag().equals("")){
                tipo_pag.setText(pagamentos.getTipo_pag());
            }
            //valor do pagamento
            if(pagamentos.getValor_pag() != null && !pagamentos.getValor_pag().equals("")){
                // Double.parseDouble expects a dot decimal such as "1500.5", and a non-numeric
                // value throws NumberFormatException.
                auxdouble = Double.parseDouble(pagamentos.getValor_pag());
                //se o valor for diferente de zero mostramos
                if(auxdouble != 0.00){
                    // A zero amount such as "0" or "0.00" leaves the field untouched. The string
                    // is parsed a second time here for formatting.
                    valor.setText("R$"+decimalFormat.format(Double.parseDouble(pagamentos.getValor_pag())));
                }
            }
            //Data de recebimento pagamento.
            //Coloca data somente se possuir o caminho do comprovante de pagamento.
            if(pagamentos.getDatarec_pag() != null && !pagamentos.getDatarec_pag().equals("")
                    && pagamentos.getCaminho_pag() != null && !pagamentos.getCaminho_pag().equals("")){
                // The received date is shown only together with a receipt path, so a date without
                // a path stays hidden.
                data_recebido.setText(pagamentos.getDatarec_pag());
            }
            //Recebimento do pagamento.
            if(pagamentos.getRecebido_pag() != null && !pagamentos.getRecebido_pag().equals("")){
                //nao recebido
                if(pagamentos.getRecebido_pag().equals("0")){
                    // Only "0" and "1" change an icon. Any other value leaves both icons as the
                    // layout defines them.
                    false_icon.setVisibility(View.VISIBLE);
                }
                //recebido
                else if(pagamentos.getRecebido_pag().equals("1")){
                    true_icon.setVisibility(View.VISIBLE);
                }
            }
            //confirmação de recebimento do pagamento.
            if(pagamentos.getRecebido_pendente_pag() != null && !pagamentos.getRecebido_pendente_pag().equals("")){
                //nao confirmado
                if(pagamentos.getRecebido_pendente_pag().equals("0")){
                    // Same rule for the confirmation icons: "0" shows the pending-false icon, "1"
                    // the pending-true one, and anything else neither.
                    falsepend_icon.setVisibility(View.VISIBLE);
                }
                //confirmado
                else if(pagamentos.getRecebido_pendente_pag().equals("1")){
                    truepend_icon.setVisibility(View.VISIBLE);
                }
            }
            //Caminho para o comprovante de pagamento
            if(pagamentos.getCaminho_pag() != null && !pagamentos.getCaminho_pag().equals("")){
                comprovante.setText("Visualizar");
                // The text is wrapped in a SpannableString so the UnderlineSpan can cover its
                // whole length, from 0 to content.length().
                SpannableString content = new SpannableString(comprovante.getText().toString());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                comprovante.setText(content);
                // The colour and underline are applied only when a path exists. Without one, the
                // field keeps the layout's styling.
                comprovante.setTextColor(Color.parseColor("#02A8FB"));
            }
        }

        //Abrir link do comprovante de pagamento.
        comprovante.setOnClickListener(new View.OnClickListener() {
            // The listener is attached even without a receipt. Taps then do nothing, because the
            // path check below fails.
            @Override
            public void onClick(View view) {
                //Se houver o caminho do arquivo para o link.
                if(pagamentos.getCaminho_pag() != null && !pagamentos.getCaminho_pag().equals("")){
                    final String url = pagamentos.getCaminho_pag();
                    // ACTION_VIEW with the parsed URI lets the system choose an app that can open
                    // the receipt.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only the default behaviour runs here, since all setup happens in onCreateView.
        super.onActivityCreated(savedInstanceState);

    }
}
