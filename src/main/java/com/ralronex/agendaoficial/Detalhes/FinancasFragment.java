/*
 * Shows the financial figures of one event in a fixed set of text views and status icons.
 * newInstance stores the response and an event-type string in the fragment arguments. onCreateView
 * reads them back and binds the views once a finance block exists. It fills them only when the
 * block's calendar list is non-empty and the type is "0" or "1", taking every value from the first
 * calendar entry. Amounts that arrive as strings are parsed, skipped when blank or zero, and
 * printed in pt-BR number format with an "R$" prefix. Two status strings choose which icon of each
 * pair becomes visible, and fields that are not filled keep the layout's own text.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.Calendario;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.R;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Tela que exibe todos os dados de finanças do evento.
 */
public class FinancasFragment extends Fragment{

    /**
     * Bound one to one to layout ids in onCreateView, but only when the response and its finance
     * block both exist; otherwise they stay null. Each view is written only when its source value
     * is present and non-zero, so in every other case the text from the layout remains.
     */
    private TextView cp, porcent, valor, trans, exbag, diaria, hosp, acresc, imposto, desc, comissao,
            repasse, total, pagtes, brutoshow, descevento, comissaoRec, repassepg, impostopg,
            descart, impretido, depositos, recebestrada, transRN,
            diariaRN, hospRN, recebidoart, recebidobruto, pendenciasgerais, restante;
    /**
     * Two pairs of status icons. This code only ever sets one icon of a pair to VISIBLE and never
     * hides one, so whatever the layout declares stays in place for the other icon.
     */
    private ImageView impTrue, impFalse, repTrue, repFalse;

    /**
     * Read back from the arguments in onCreateView; the finance data sits under
     * getDados().getFinancas().
     */
    private DetalhesResponse detalhes;
    /**
     * The first entry of the calendar list, the only one rendered even when the list holds
     * several.
     */
    private Calendario financas;
    /**
     * Only "0" and "1" lead to the fields being filled; any other value shows the bare layout. The
     * value must be non-null, because it is compared with equals before any check.
     */
    private String tipoEv;

    private int auxint = 0;
    /**
     * Scratch value reused by every amount block: it holds the parsed number only for the zero
     * test of the block that set it, so its value between blocks means nothing.
     */
    private double auxdouble = 0.00;

    /**
     * The fragment must be built through this factory so that onCreateView finds both arguments.
     * The response is stored as a Parcelable under "detalhes" and the type under "tipo".
     */
    public static FinancasFragment newInstance(DetalhesResponse detalhesResponse, String tipo){
        Bundle args = new Bundle(); //Pacote
        FinancasFragment fragment = new FinancasFragment(); //Fragmento
        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo",tipo);
        // Arguments are kept by the framework when it recreates the fragment, which constructor
        // parameters would not be, so the data survives a rebuild of the screen.
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument, false, leaves the view unattached, because the fragment manager adds
        // the returned view to the container itself.
        View v = inflater.inflate(R.layout.fragment_financas, container, false);
        // getArguments() is non-null only for fragments made through newInstance; a response
        // stored as null leads to the bare layout.
        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");

        // The nested guards mean that with no response or no finance block the views are not even
        // bound, and the inflated layout is returned as it is.
        if (detalhes != null){
            // getDados() is dereferenced without a null test, so the response must carry its dados
            // object.
            if (detalhes.getDados().getFinancas() != null){

                //INSTANCIA DA VIEW
                cp = (TextView) v.findViewById(R.id.cp_financas);
                porcent = (TextView) v.findViewById(R.id.porcent_financas);
                valor = (TextView) v.findViewById(R.id.valor_financas);
                trans = (TextView) v.findViewById(R.id.trans_financas);
                exbag = (TextView) v.findViewById(R.id.exbag_financas);
                diaria = (TextView) v.findViewById(R.id.diaria_financas);
                hosp = (TextView) v.findViewById(R.id.hosp_financas);
                acresc = (TextView) v.findViewById(R.id.acresc_financas);
                imposto = (TextView) v.findViewById(R.id.imposto_financas);
                desc = (TextView) v.findViewById(R.id.desc_financas);
                comissao = (TextView) v.findViewById(R.id.comissao_financas);
                repasse = (TextView) v.findViewById(R.id.repasse_financas);
                total = (TextView) v.findViewById(R.id.total_financas);
                pagtes = (TextView) v.findViewById(R.id.pagtes_financas);
                brutoshow = (TextView) v.findViewById(R.id.brutoshow_financas);
                descevento = (TextView) v.findViewById(R.id.descevento_financas);
                comissaoRec = (TextView) v.findViewById(R.id.comissaoSE_financas);
                repassepg = (TextView) v.findViewById(R.id.repassepago_financas);
                impostopg = (TextView) v.findViewById(R.id.impostopago_financas);
                descart = (TextView) v.findViewById(R.id.descart_financas);
                impTrue = (ImageView) v.findViewById(R.id.impTrue_financas);
                impFalse = (ImageView) v.findViewById(R.id.impFalse_financas);
                repTrue = (ImageView) v.findViewById(R.id.repTrue_financas);
                repFalse = (ImageView) v.findViewById(R.id.repFalse_financas);
                impretido = (TextView) v.findViewById(R.id.impretido_financas);
                depositos = (TextView) v.findViewById(R.id.depositos_financas);
                recebestrada = (TextView) v.findViewById(R.id.recebestrada_financas);
                transRN = (TextView) v.findViewById(R.id.transRN_financas);
                diariaRN = (TextView) v.findViewById(R.id.diariaRN_financas);
                hospRN = (TextView) v.findViewById(R.id.hospRN_financas);
                recebidoart = (TextView) v.findViewById(R.id.recebidoart_financas);
                recebidobruto = (TextView) v.findViewById(R.id.recebidobruto_financas);
                pendenciasgerais = (TextView) v.findViewById(R.id.pendenciasGerais_financas);
                restante = (TextView) v.findViewById(R.id.restante_financas);

                //RESETA FORMATADORES
                Locale br = new Locale("pt","BR");
                // The pt-BR locale groups thousands with "." and separates decimals with ",", and
                // the two fraction-digit settings force exactly two decimals: 1500 becomes
                // "1.500,00" and 12.5 becomes "12,50".
                DecimalFormat f = (DecimalFormat)DecimalFormat.getInstance(br);
                f.setMaximumFractionDigits(2);
                f.setMinimumFractionDigits(2);
                // Uses the same locale grouping but keeps the default fraction digits; it formats
                // only the pagtes count, so 1200 prints as "1.200".
                DecimalFormat fint = (DecimalFormat)DecimalFormat.getInstance(br);

                // An empty calendar list leaves every bound view as inflated; the get(0) below
                // relies on this size check.
                if (detalhes.getDados().getFinancas().getCalendario().size() > 0){
                    //GET OBJETO
                    financas = detalhes.getDados().getFinancas().getCalendario().get(0);

                    //PREENCHE VIEW
                    if (tipoEv.equals("0")|| tipoEv.equals("1")){

                        // The four codes map to display labels; any other non-empty code leaves
                        // the view's text unchanged. The codes are exact strings and differ from
                        // one another, so at most one of these independent ifs fires.
                        if (financas.getCp() != null && !financas.getCp().equals("")){
                            if (financas.getCp().equals("C")){
                                cp.setText("Cache");
                            }
                            if (financas.getCp().equals("P")){
                                cp.setText("Portaria");
                            }
                            if (financas.getCp().equals("CC")){
                                cp.setText("Cache Colocado");
                            }
                            if (financas.getCp().equals("PC")){
                                cp.setText("Portaria Colocado");
                            }
                        }

                        // Every string amount below follows the same pattern. A null or empty
                        // value is skipped, and a non-numeric one makes Double.parseDouble throw
                        // NumberFormatException out of onCreateView. Zero is skipped, and only a
                        // non-zero value is written. The percentage is the one amount shown
                        // without "R$": "15" appears as "15,00".
                        if (financas.getPorcentagem() != null && !financas.getPorcentagem().equals("")){
                            auxdouble = Double.parseDouble(financas.getPorcentagem());
                            if (auxdouble != 0.00){
                                porcent.setText(f.format(Double.parseDouble(financas.getPorcentagem())));
                            }
                        }
                        if (financas.getValor_cache_portaria() != null && !financas.getValor_cache_portaria().equals("")){
                            auxdouble = Double.parseDouble(financas.getValor_cache_portaria());
                            if (auxdouble != 0.00){
                                // The prefix is joined with no space, so "1500" shows as
                                // "R$1.500,00".
                                valor.setText("R$"+f.format(Double.parseDouble(financas.getValor_cache_portaria())));
                            }
                        }
                        if (financas.getTransporte() != null && !financas.getTransporte().equals("")){
                            auxdouble = Double.parseDouble(financas.getTransporte());
                            if (auxdouble != 0.00){
                                trans.setText("R$"+f.format(Double.parseDouble(financas.getTransporte())));
                            }
                        }
                        if (financas.getEx_bagagem() != null && !financas.getEx_bagagem().equals("")){
                            auxdouble = Double.parseDouble(financas.getEx_bagagem());
                            if (auxdouble != 0.00){
                                exbag.setText("R$"+f.format(Double.parseDouble(financas.getEx_bagagem())));
                            }
                        }
                        if (financas.getDiaria() != null && !financas.getDiaria().equals("")){
                            auxdouble = Double.parseDouble(financas.getDiaria());
                            if (auxdouble != 0.00){
                                diaria.setText("R$"+f.format(Double.parseDouble(financas.getDiaria())));
                            }
                        }
                        if (financas.getHospedagem() != null && !financas.getHospedagem().equals("")){
                            auxdouble = Double.parseDouble(financas.getHospedagem());
                            if (auxdouble != 0.00){
                                hosp.setText("R$"+f.format(Double.parseDouble(financas.getHospedagem())));
                            }
                        }
                        if (financas.getAcrescismo() != null && !financas.getAcrescismo().equals("")){
                            auxdouble = Double.parseDouble(financas.getAcrescismo());
                            if (auxdouble != 0.00){
                                acresc.setText("R$"+f.format(Double.parseDouble(financas.getAcrescismo())));
                            }
                        }
                        if (financas.getImposto() != null && !financas.getImposto().equals("")){
                            auxdouble = Double.parseDouble(financas.getImposto());
                            if (auxdouble != 0.00){
                                // Negative values pass the zero test and are formatted with a
                                // leading minus after the prefix: "-30" shows as "R$-30,00".
                                imposto.setText("R$"+f.format(Double.parseDouble(financas.getImposto())));
                            }
                        }
                        if (financas.getDesconto() != null && !financas.getDesconto().equals("")){
                            auxdouble = Double.parseDouble(financas.getDesconto());
                            if (auxdouble != 0.00){
                                desc.setText("R$"+f.format(Double.parseDouble(financas.getDesconto())));
                            }
                        }
                        if (financas.getComissao() != null && !financas.getComissao().equals("")){
                            auxdouble = Double.parseDouble(financas.getComissao());
                            if (auxdouble != 0.00){
                                comissao.setText("R$"+f.format(Double.parseDouble(financas.getComissao())));
                            }
                        }
                        if (financas.getRepasse() != null && !financas.getRepasse().equals("")){
                            auxdouble = Double.parseDouble(financas.getRepasse());
                            if (auxdouble != 0.00){
                                repasse.setText("R$"+f.format(Double.parseDouble(financas.getRepasse())));
                            }
                        }
                        // getTotal() already returns a number, so there is no null, empty or parse
                        // step; a total of exactly 0 leaves the view as inflated.
                        if (financas.getTotal() != 0.00){
                            total.setText("R$"+f.format(financas.getTotal()));
                        }
                        if (financas.getPagtes() != null && !financas.getPagtes().equals("")){
                            auxdouble = Double.parseDouble(financas.getPagtes());
                            if (auxdouble != 0.00){
                                // The double parse above only screens out zero; the text is then
                                // read with Integer.parseInt, so it must be a whole number such as
                                // "12", since a decimal point makes that call throw
                                // NumberFormatException.
                                pagtes.setText(fint.format(Integer.parseInt(financas.getPagtes())));
                            }
                        }
                        if (financas.getBruto_show() != null && !financas.getBruto_show().equals("")){
                            auxdouble = Double.parseDouble(financas.getBruto_show());
                            if (auxdouble != 0.00){
                                brutoshow.setText("R$"+f.format(Double.parseDouble(financas.getBruto_show())));
                            }
                        }
                        if (financas.getDesc_evento() != null && !financas.getDesc_evento().equals("")){
                            auxdouble = Double.parseDouble(financas.getDesc_evento());
                            if (auxdouble != 0.00){
                                descevento.setText("R$"+f.format(Double.parseDouble(financas.getDesc_evento())));
                            }
                        }
                        if (financas.getComissao_rec() != null && !financas.getComissao_rec().equals("")){
                            auxdouble = Double.parseDouble(financas.getComissao_rec());
                            if (auxdouble != 0.00){
                                // Prepends the commission type text and a space to the amount;
                                // with "250" the amount part reads "R$250,00".
                                comissaoRec.setText(financas.getTipo_comissao()+" R$"+f.format(Double.parseDouble(financas.getComissao_rec())));
                            }
                        }
                        // A "positivo" flag shows the true icon and a "negativo" flag shows the
                        // false icon. A flag of "0", an empty or null flag, or any other text
                        // leaves both icons untouched.
                        if (financas.getRepasse_recClasse() != null && !financas.getRepasse_recClasse().equals("") && !financas.getRepasse_recClasse().equals("0")){
                            if (financas.getRepasse_recClasse().equals("positivo")){
                                repTrue.setVisibility(View.VISIBLE);
                            }
                            else if (financas.getRepasse_recClasse().equals("negativo")){
                                repFalse.setVisibility(View.VISIBLE);
                            }
                        }
                        // Same rule as for repasse, applied to the tax icon pair.
                        if (financas.getImposto_recClasse() != null && !financas.getImposto_recClasse().equals("") && !financas.getImposto_recClasse().equals("0")){
                            if (financas.getImposto_recClasse().equals("positivo")){
                                impTrue.setVisibility(View.VISIBLE);
                            }
                            else if (financas.getImposto_recClasse().equals("negativo")){
                                impFalse.setVisibility(View.VISIBLE);
                            }
                        }
                        if (financas.getDesc_artista() != null && !financas.getDesc_artista().equals("")){
                            auxdouble = Double.parseDouble(financas.getDesc_artista());
                            if (auxdouble != 0.00){
                                descart.setText("R$"+f.format(Double.parseDouble(financas.getDesc_artista())));
                            }
                        }
                        if (financas.getImposto_retido() != null && !financas.getImposto_retido().equals("")){
                            // Unlike its neighbours, this getter returns a boxed number, which is
                            // unboxed straight into auxdouble with no parsing. The null test
                            // before it keeps the unboxing from throwing.
                            auxdouble = financas.getImposto_retido();
                            if (auxdouble != 0.00){
                                impretido.setText("R$"+f.format(financas.getImposto_retido()));
                            }
                        }
                        if (financas.getDepositos() != null && !financas.getDepositos().equals("")){
                            auxdouble = Double.parseDouble(financas.getDepositos());
                            if (auxdouble != 0.00){
                                // The remaining blocks repeat the same skip rules; only the getter
                                // and the target view change.
                                depositos.setText("R$"+f.format(Double.parseDouble(financas.getDepositos())));
                            }
                        }
                        if (financas.getRec_estrada() != null && !financas.getRec_estrada().equals("")){
                            auxdouble = Double.parseDouble(financas.getRec_estrada());
                            if (auxdouble != 0.00){
                                recebestrada.setText("R$"+f.format(Double.parseDouble(financas.getRec_estrada())));
                            }
                        }
                        if (financas.getTrans_rec() != null && !financas.getTrans_rec().equals("")){
                            auxdouble = Double.parseDouble(financas.getTrans_rec());
                            if (auxdouble != 0.00){
                                // The views named with RN are filled from the getters ending in
                                // _rec.
                                transRN.setText("R$"+f.format(Double.parseDouble(financas.getTrans_rec())));
                            }
                        }
                        if (financas.getDiaria_rec() != null && !financas.getDiaria_rec().equals("")){
                            auxdouble = Double.parseDouble(financas.getDiaria_rec());
                            if (auxdouble != 0.00){
                                diariaRN.setText("R$"+f.format(Double.parseDouble(financas.getDiaria_rec())));
                            }
                        }
                        if (financas.getHosp_rec() != null && !financas.getHosp_rec().equals("")){
                            auxdouble = Double.parseDouble(financas.getHosp_rec());
                            if (auxdouble != 0.00){
                                hospRN.setText("R$"+f.format(Double.parseDouble(financas.getHosp_rec())));
                            }
                        }
                        if (financas.getRecebido_artista() != null && !financas.getRecebido_artista().equals("")){
                            auxdouble = Double.parseDouble(financas.getRecebido_artista());
                            if (auxdouble != 0.00){
                                recebidoart.setText("R$"+f.format(Double.parseDouble(financas.getRecebido_artista())));
                            }
                        }
                        if (financas.getRecebido_bruto() != null && !financas.getRecebido_bruto().equals("")){
                            auxdouble = Double.parseDouble(financas.getRecebido_bruto());
                            if (auxdouble != 0.00){
                                recebidobruto.setText("R$"+f.format(Double.parseDouble(financas.getRecebido_bruto())));
                            }
                        }
                        if (financas.getPendencias_gerais() != null && !financas.getPendencias_gerais().equals("")){
                            auxdouble = Double.parseDouble(financas.getPendencias_gerais());
                            if (auxdouble != 0.00){
                                pendenciasgerais.setText("R$"+f.format(Double.parseDouble(financas.getPendencias_gerais())));
                            }
                        }
                        // Like the total, this value is already numeric, so only the zero test
                        // applies.
                        if (financas.getRestante() != 0.00){
                            restante.setText("R$"+f.format(financas.getRestante()));
                        }
                    }
                }
            }
        }


        // The same view is returned whether or not anything was filled, so absent data shows the
        // layout's defaults.
        return v;
    }

    /**
     * Only delegates to the superclass; all binding happens in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
}
