/*
 * Shows the free-text notes of an event order. The order's own note and repasse note come from
 * Pedido; the two discount notes and the cancellation note come from Recebido. A PrefUtil flag
 * read through getKeyFVizualizar decides whether the repasse and both discount sections are shown,
 * and each one is set to GONE when the flag is not "1". Nothing is filled unless the response is
 * present and the type is "0" or "1". Every note treats null, "" and "0" alike as absent and
 * leaves the layout text.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.Pedido;
import com.ralronex.agendaoficial.DetalhesClasses.Recebido;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.util.PrefUtil;

public class ObservacoesFragment extends Fragment {

    private DetalhesResponse detalhes;
    private String tipoEv;
    /**
     * Order part of the response; source of the order note, the repasse note and the cancel flag.
     */
    private Pedido obsped;
    /**
     * Received-payment part of the response; source of both discount notes and the cancellation
     * note.
     */
    private Recebido obsrec;
    private TextView obspedido;
    private TextView obsrepasse;
    private TextView obsdescbruto;
    private TextView obsdescart;
    private TextView obscancel;

    private PrefUtil prefUtil;

    /**
     * Section containers whose visibility is switched, so the whole section, not just its text
     * view, is shown or hidden.
     */
    private RelativeLayout rlCancel;
    private RelativeLayout rlDescEv;
    private RelativeLayout rlDescArt;
    private RelativeLayout rlRepasse;

    public ObservacoesFragment() {
        // Required empty public constructor
    }


    public static ObservacoesFragment newInstance(DetalhesResponse detalhes, String tipo) {
        Bundle args = new Bundle();
        ObservacoesFragment fragment = new ObservacoesFragment();
        args.putParcelable("detalhes", detalhes);
        args.putString("tipo",tipo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_observacoes, container, false);
        this.detalhes= getArguments().getParcelable("detalhes");
        this.tipoEv = getArguments().getString("tipo");
        if(this.detalhes!=null) {
            this.obsped = this.detalhes.getDados().getPedido();
            this.obsrec = this.detalhes.getDados().getRecebido();

            this.obspedido = (TextView) view.findViewById(R.id.obspedido_obs);
            this.obsrepasse = (TextView) view.findViewById(R.id.obsrepasse_obs);
            this.obsdescbruto = (TextView) view.findViewById(R.id.obsdescbruto_obs);
            this.obsdescart = (TextView) view.findViewById(R.id.obsdescart_obs);
            this.obscancel = (TextView) view.findViewById(R.id.obscancel_obs);

            this.rlCancel = (RelativeLayout) view.findViewById(R.id.rlObsCancel);
            this.rlDescEv = (RelativeLayout) view.findViewById(R.id.rlObsDescBruto);
            this.rlDescArt = (RelativeLayout) view.findViewById(R.id.rlObsDescArt);
            this.rlRepasse = (RelativeLayout) view.findViewById(R.id.rlObsRepasse);
            // Built from the fragment's context at view creation. getKeyFVizualizar is read
            // through it and must not return null, since equals is called on the result.
            this.prefUtil = new PrefUtil(this.getContext());
            if (tipoEv.equals("0") || tipoEv.equals("1")) {

                if (this.obsped != null) {
                    if (obsped.getObservacao_ped() != null && !obsped.getObservacao_ped().equals("") && !obsped.getObservacao_ped().equals("0")) {
                        this.obspedido.setText(this.obsped.getObservacao_ped());
                    }

                    // The repasse section follows the flag only while the order is present; with a
                    // null order, rlRepasse keeps its layout visibility.
                    if (this.prefUtil.getKeyFVizualizar().equals("1")) {
                        this.rlRepasse.setVisibility(View.VISIBLE);
                        if (obsped.getObs_repasse_ped() != null && !obsped.getObs_repasse_ped().equals("") && !obsped.getObs_repasse_ped().equals("0")) {
                            this.obsrepasse.setText(this.obsped.getObs_repasse_ped());
                        }
                    } else {
                        this.rlRepasse.setVisibility(View.GONE);
                    }

                }
                // With a null recebido, none of the discount or cancel sections is touched, so
                // their visibility stays as inflated even when the order is cancelled.
                if (this.obsrec != null) {
                    if (this.prefUtil.getKeyFVizualizar().equals("1")) {
                        this.rlDescEv.setVisibility(View.VISIBLE);
                        if (obsrec.getObs_desc_bruto_rec() != null && !obsrec.getObs_desc_bruto_rec().equals("") && !obsrec.getObs_desc_bruto_rec().equals("0")) {
                            this.obsdescbruto.setText(this.obsrec.getObs_desc_bruto_rec());
                        }
                    } else {
                        this.rlDescEv.setVisibility(View.GONE);
                    }
                    // The same flag is checked again for the artist discount section, so the two
                    // discount sections end up shown or hidden together.
                    if (this.prefUtil.getKeyFVizualizar().equals("1")) {
                        this.rlDescArt.setVisibility(View.VISIBLE);
                        if (obsrec.getObs_desc_artista_rec() != null && !obsrec.getObs_desc_artista_rec().equals("") && !obsrec.getObs_desc_artista_rec().equals("0")) {
                            this.obsdescart.setText(this.obsrec.getObs_desc_artista_rec());
                        }
                    } else {
                        this.rlDescArt.setVisibility(View.GONE);
                    }


                    // The cancellation state is read from the order but its note from recebido.
                    // The section shows only when cancel_ped is "1". A missing order
                    // hides the section.
                    if (this.detalhes.getDados().getPedido() != null && this.detalhes.getDados().getPedido().getCancel_ped() != null && this.detalhes.getDados().getPedido().getCancel_ped().equals("1")) {
                        this.rlCancel.setVisibility(View.VISIBLE);
                        // The section stays visible with an empty body when the order is cancelled
                        // but the note is null, "" or "0".
                        if (obsrec.getObservacao_cancel_ped() != null && !obsrec.getObservacao_cancel_ped().equals("") && !obsrec.getObservacao_cancel_ped().equals("0")) {
                            this.obscancel.setText(this.obsrec.getObservacao_cancel_ped());
                        }
                    } else {
                        this.rlCancel.setVisibility(View.GONE);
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
