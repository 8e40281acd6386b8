/*
 * Shows the contract and NF section of an event's details: a status label, links to the sent
 * contract file, the returned contract file and the NF file, and the send and return dates.
 * newInstance stores the detail payload and a type code in the arguments. onCreateView reads them
 * back, fills the labels only for type "0" or "1", and attaches click listeners that open the
 * stored paths through an ACTION_VIEW intent. When the payload or its contract is null, the views
 * are neither filled nor given listeners, so the layout shows as inflated.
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
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.Contrato;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.R;

public class ContratoNFFragment extends Fragment {

    /**
     * Labels filled from the contract; the three path labels also act as click targets.
     */
    private TextView status, contratoenv, dataenv, contratoret, dataret, nf;
    private DetalhesResponse detalhes;
    private Contrato contrato;
    private String tipoEv;

    public static ContratoNFFragment newInstance(DetalhesResponse detalhes, String tipoEv) {

        Bundle args = new Bundle();

        ContratoNFFragment fragment = new ContratoNFFragment();
        args.putParcelable("detalhes", detalhes);
        args.putString("tipo", tipoEv);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contrato_nf, container, false);
        // Both values are read from the arguments each time the view is created, including after
        // the fragment is recreated.
        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");
        
        if(detalhes != null){
            contrato = detalhes.getDados().getContrato();
            if(contrato != null){
                // Views are looked up only here, inside the contract check, so the fields stay
                // null when there is no contract.
                status = (TextView)view.findViewById(R.id.status_cadNF);
                contratoenv = (TextView)view.findViewById(R.id.contratoenv_cadNF);
                dataenv = (TextView)view.findViewById(R.id.dataenv_cadNF);
                contratoret = (TextView)view.findViewById(R.id.contratoret_cadNF);
                dataret = (TextView)view.findViewById(R.id.dataret_cadNF);
                nf = (TextView)view.findViewById(R.id.nf_cadNF);

                // Other type codes skip the labels but still get the click listeners below.
                if(tipoEv.equals("0") || tipoEv.equals("1")) {
                    if(contrato.getContrato_status_cont() != null && !contrato.getContrato_status_cont().equals("")){
                        // Status codes map to labels: "0" Fazer, "1" Enviado, "2" ok, "3"
                        // Aguardando; any other code leaves the status text from the layout.
                        switch (contrato.getContrato_status_cont()){
                            case "0":
                                status.setText("Fazer");
                                break;
                            case "1":
                                status.setText("Enviado");
                                break;
                            case "2":
                                status.setText("ok");
                                break;
                            case "3":
                                status.setText("Aguardando");
                                break;
                            default:
                                break;

                        }
                    }
                    // Runs after the switch, so a getCancel_ped value of "1" replaces any status
                    // set above with Cancelado.
                    if(detalhes.getDados().getPedido().getCancel_ped() != null && detalhes.getDados().getPedido().getCancel_ped().equals("1")){
                        status.setText("Cancelado");
                    }
                    // A non-empty sent path turns the label into an underlined, coloured
                    // Visualizar link; the SpannableString is built from the label's current text,
                    // so the underline covers the whole word.
                    if(contrato.getContrato_ecaminho_cont() != null && !contrato.getContrato_ecaminho_cont().equals("")){
                        contratoenv.setText("Visualizar");
                        SpannableString content = new SpannableString(contratoenv.getText().toString());
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                        contratoenv.setText(content);
                        contratoenv.setTextColor(Color.parseColor("#02A8FB"));
                    }
                    // Dates are shown exactly as the strings the payload holds, with no
                    // reformatting.
                    if(contrato.getContrato_envio_cont() != null && !contrato.getContrato_envio_cont().equals("")){
                        dataenv.setText(contrato.getContrato_envio_cont());
                    }
                    // The same link styling is applied for the returned contract path.
                    if(contrato.getContrato_rcaminho_cont() != null && !contrato.getContrato_rcaminho_cont().equals("")){
                        contratoret.setText("Visualizar");
                        SpannableString content = new SpannableString(contratoret.getText().toString());
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                        contratoret.setText(content);
                        contratoret.setTextColor(Color.parseColor("#02A8FB"));
                    }
                    if(contrato.getContrato_retorno_cont() != null && !contrato.getContrato_retorno_cont().equals("")){
                        dataret.setText(contrato.getContrato_retorno_cont());
                    }
                    // The NF label becomes a link only when both the nota path and the returned
                    // contract path are non-empty.
                    if(contrato.getNota_caminho_cont() != null && !contrato.getNota_caminho_cont().equals("") &&
                            contrato.getContrato_rcaminho_cont() != null && !contrato.getContrato_rcaminho_cont().equals("")){
                        nf.setText("Visualizar");
                        SpannableString content = new SpannableString(nf.getText().toString());
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                        nf.setText(content);
                        nf.setTextColor(Color.parseColor("#02A8FB"));
                    }
                }

                contratoenv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click opens the path with ACTION_VIEW whenever it is non-empty, whether
                        // or not the label above was turned into a link.
                        if(contrato.getContrato_ecaminho_cont() != null && !contrato.getContrato_ecaminho_cont().equals("")){
                            String url = contrato.getContrato_ecaminho_cont();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        }
                    }
                });

                // Opens the returned contract path under the same non-empty check as the sent one.
                contratoret.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(contrato.getContrato_rcaminho_cont() != null && !contrato.getContrato_rcaminho_cont().equals("")){
                            String url = contrato.getContrato_rcaminho_cont();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        }
                    }
                });

                // Checks only the nota path, so a click can open it even when the label was not
                // styled as a link because the returned path was empty.
                nf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(contrato.getNota_caminho_cont() != null && !contrato.getNota_caminho_cont().equals("")){
                            String url = contrato.getNota_caminho_cont();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        }
                    }
                });

            }
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
}
