/*
 * Fills the seller layout with a Vendedor's name and its getEmails and getTelefones text, taken
 * from a DetalhesResponse passed in the fragment arguments. newInstance packs the response and a
 * type code into a Bundle. onCreateView reads them back, inflates the layout and fills it only
 * when the type is "0" or "1". Each pipe-separated list becomes one single-line TextView per
 * entry, added to its LinearLayout. Empty, "0" or null lists instead reveal the fixed TextView
 * from the layout.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.Vendedor;
import com.ralronex.agendaoficial.R;

/**
 * Arguments must come from newInstance. onCreateView calls getArguments() without a null check and
 * calls equals on the "tipo" string, so a fragment built without a Bundle or with a null type
 * throws.
 */
public class VendedorFragment extends Fragment {

    /**
     * Set only for type "0" or "1". Otherwise it stays null, and so does vendedor.
     */
    private DetalhesResponse detalhes;
    private Vendedor vendedor;
    private TextView nome, emails, telefones;
    private LinearLayout rlemails, rlfone;
    private String tipoEv;

    /**
     * Both values go into the arguments Bundle rather than fields, so they survive the fragment
     * being recreated by the system. The response is stored with putParcelable under "detalhes".
     */
    public static VendedorFragment newInstance(DetalhesResponse d, String tipo){
        Bundle args = new Bundle();
        VendedorFragment fragment = new VendedorFragment();
        args.putParcelable("detalhes", d);
        args.putString("tipo", tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vendedor, container, false);
        tipoEv = getArguments().getString("tipo");

        nome = (TextView) view.findViewById(R.id.nome_vendedor);
        emails = (TextView) view.findViewById(R.id.emails_vendedor);
        telefones = (TextView) view.findViewById(R.id.telefones_vendedor);
        rlemails = (LinearLayout)view.findViewById(R.id.rlEmVend);
        rlfone = (LinearLayout)view.findViewById(R.id.rlFoneVend);


        // Any other type code returns the inflated layout untouched: no name is set and every view
        // keeps its default visibility.
        if(tipoEv.equals("0") || tipoEv.equals("1")) {
            detalhes = getArguments().getParcelable("detalhes");
            if(detalhes != null){
                vendedor = detalhes.getDados().getVendedor();
                if(vendedor != null){
                    if(vendedor.getNome_contratante() != null) {
                        // The strings "" and "0" count as no value, so the layout's default text
                        // stays in place.
                        if (!vendedor.getNome_contratante().equals("") && !vendedor.getNome_contratante().equals("0")) {
                            nome.setText(vendedor.getNome_contratante());
                        }
                    }

                    if(vendedor.getEmails() != null) {
                        if (!vendedor.getEmails().equals("") && !vendedor.getEmails().equals("0")) {
                            if (vendedor.getEmails() != null && !vendedor.getEmails().contains("\\|")) {
                                String[] aux = vendedor.getEmails().split("\\|");

                                for (int i = 0; i < aux.length; i++) {
                                    TextView em = new TextView(getContext());
                                    em.setText(aux[i]);
                                    // Each entry is held to one line and ellipsized at its end, so
                                    // a long entry cannot make its row taller.
                                    em.setEllipsize(TextUtils.TruncateAt.END);
                                    em.setSingleLine(true);
                                    em.setMaxLines(1);
                                    rlemails.addView(em);
                                }

                            } else {
                                // Reached only when the value contains a backslash-pipe sequence.
                                // The whole string then goes into the fixed TextView, which is
                                // made visible.
                                emails.setVisibility(View.VISIBLE);
                                emails.setText(vendedor.getEmails());
                            }
                        } else {
                            // Empty or "0": the fixed TextView is shown with whatever text the
                            // layout gives it.
                            emails.setVisibility(View.VISIBLE);
                        }
                    } else {
                        emails.setVisibility(View.VISIBLE);
                    }

                    // Same rules as for getEmails: entries split on pipes become rows in rlfone,
                    // otherwise the fixed telefones TextView is made visible.
                    if(vendedor.getTelefones() != null) {
                        if (!vendedor.getTelefones().equals("") && !vendedor.getTelefones().equals("0")) {
                            if (vendedor.getTelefones() != null && !vendedor.getTelefones().contains("\\|")) {
                                String[] aux = vendedor.getTelefones().split("\\|");

                                for (int i = 0; i < aux.length; i++) {
                                    TextView fone = new TextView(getContext());
                                    fone.setText(aux[i]);
                                    fone.setEllipsize(TextUtils.TruncateAt.END);
                                    fone.setSingleLine(true);
                                    fone.setMaxLines(1);
                                    rlfone.addView(fone);
                                }
                            } else {
                                telefones.setVisibility(View.VISIBLE);
                                telefones.setText(vendedor.getTelefones());
                            }
                        } else {
                            telefones.setVisibility(View.VISIBLE);
                        }
                    } else {
                        telefones.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        return view;
    }

    /**
     * Only forwards to the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
