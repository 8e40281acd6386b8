/*
 * Shows the contracting party of an event: its name, e-mails and phone numbers. newInstance packs
 * two possible detail payloads and a type code into the arguments. onCreateView uses that code to
 * choose which payload to read, then fills the inflated layout. E-mail and phone text holds
 * entries separated by a pipe, and each entry becomes its own single-line TextView added to a
 * container. When a list is empty, the layout's own e-mails or phones TextView is made visible
 * instead.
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

import com.ralronex.agendaoficial.DetalhesClasses.Contratante;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.R;

public class ContratanteFragment extends Fragment {

    /**
     * These views are looked up in onCreateView; the two LinearLayouts receive the generated rows.
     */
    private TextView nome, emails, telefones;
    private DetalhesResponse detalhes;
    private DetalhesCompromissoResponse detalhesCompromisso;
    private Contratante contratante, contratanteCompromisso;
    private double auxdouble = 0.;
    private String tipoEv;
    private LinearLayout rlemails, rlfone;

    /**
     * Either payload may be null; only the one matching tipoEv is read later, "0" or "1" for
     * detalhes and "2" for detalhesCompromisso.
     */
    public static ContratanteFragment newInstance(DetalhesResponse detalhes, DetalhesCompromissoResponse detalhesCompromisso, String tipoEv) {

        Bundle args = new Bundle();

        ContratanteFragment fragment = new ContratanteFragment();
        args.putParcelable("detalhes", detalhes);
        args.putParcelable("detalhesCompromisso", detalhesCompromisso);
        args.putString("tipo", tipoEv);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contratante, container, false);
        // Arguments persist when the system recreates the fragment, so the type code and payloads
        // are read from them each time the view is created.
        tipoEv = getArguments().getString("tipo");

        nome = (TextView)view.findViewById(R.id.nome_contratante);
        emails = (TextView)view.findViewById(R.id.emails_contratante);
        telefones = (TextView)view.findViewById(R.id.telefones_contratante);
        rlemails = (LinearLayout)view.findViewById(R.id.rlEm);
        rlfone = (LinearLayout)view.findViewById(R.id.rlFone);

        // Any tipoEv other than "0", "1" or "2" skips both branches and returns the layout
        // unfilled.
        if(tipoEv.equals("0") || tipoEv.equals("1")) {
            detalhes = getArguments().getParcelable("detalhes");
            if(detalhes != null){
                contratante = detalhes.getDados().getContratante();
                if(contratante != null){
                    // An empty name leaves the name view with the text the layout gives it.
                    if(contratante.getNome_contratante() != null && !contratante.getNome_contratante().equals("")){
                        nome.setText(contratante.getNome_contratante());
                    }
                    if(contratante.getEmails() != null && !contratante.getEmails().equals("")){
                        // contains looks for the literal two characters backslash and pipe, not a
                        // regex, so ordinary pipe-separated text takes this branch. Example:
                        // "a@x|b@y" is split into "a@x" and "b@y", giving two rows added to
                        // rlemails.
                        if(contratante.getEmails() != null && !contratante.getEmails().contains("\\|")){
                            String[] aux = contratante.getEmails().split("\\|");
                            for(int i = 0; i < aux.length; i++) {
                                TextView em = new TextView(getContext());
                                em.setText(aux[i]);
                                // Each row is cut to one line with an ellipsis at the end, so a
                                // long entry cannot wrap.
                                em.setEllipsize(TextUtils.TruncateAt.END);
                                em.setSingleLine(true);
                                em.setMaxLines(1);
                                rlemails.addView(em);
                            }
                        }else{
                            emails.setVisibility(View.VISIBLE);
                            emails.setText(contratante.getEmails());
                        }
                    }else{
                        // With no e-mails, the separate emails view is made visible but no text is
                        // set on it.
                        emails.setVisibility(View.VISIBLE);
                    }
                    // Phones follow the same pipe-splitting rule as the e-mails and add one
                    // single-line, end-ellipsized row per entry to rlfone.
                    if(contratante.getTelefones() != null && !contratante.getTelefones().equals("")){
                        if(contratante.getTelefones() != null && !contratante.getTelefones().contains("\\|")){
                            String[] aux = contratante.getTelefones().split("\\|");
                            for(int i = 0; i < aux.length; i++) {
                                TextView fone = new TextView(getContext());
                                fone.setText(aux[i]);
                                fone.setEllipsize(TextUtils.TruncateAt.END);
                                fone.setSingleLine(true);
                                fone.setMaxLines(1);
                                rlfone.addView(fone);
                            }
                        }else{
                            telefones.setVisibility(View.VISIBLE);
                            telefones.setText(contratante.getTelefones());
                        }
                    }else{
                        telefones.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if(tipoEv.equals("2")) {
            // Type "2" reads the other payload; its handling mirrors the branch above except for
            // the extra name check below.
            detalhesCompromisso = getArguments().getParcelable("detalhesCompromisso");
            if(detalhesCompromisso != null){
                contratanteCompromisso = detalhesCompromisso.getDados().getContratante();
                if(contratanteCompromisso != null){
                    // Here a name equal to "0" also counts as absent and leaves the name view
                    // untouched.
                    if(contratanteCompromisso.getNome_contratante() != null && !contratanteCompromisso.getNome_contratante().equals("") && !contratanteCompromisso.getNome_contratante().equals("0")){
                        nome.setText(contratanteCompromisso.getNome_contratante());
                    }
                    if(contratanteCompromisso.getEmails() != null && !contratanteCompromisso.getEmails().equals("")){
                        if(contratanteCompromisso.getEmails() != null && !contratanteCompromisso.getEmails().contains("\\|")){
                            // Split as above; a string with no pipe gives one entry, so a single
                            // e-mail still becomes one added row.
                            String[] aux = contratanteCompromisso.getEmails().split("\\|");
                            for(int i = 0; i < aux.length; i++) {
                                TextView em = new TextView(getContext());
                                em.setText(aux[i]);
                                em.setEllipsize(TextUtils.TruncateAt.END);
                                em.setSingleLine(true);
                                em.setMaxLines(1);
                                rlemails.addView(em);
                            }
                        }else{
                            emails.setVisibility(View.VISIBLE);
                            emails.setText(contratanteCompromisso.getEmails());
                        }
                    }else{
                        emails.setVisibility(View.VISIBLE);
                    }
                    if(contratanteCompromisso.getTelefones() != null && !contratanteCompromisso.getTelefones().equals("")){
                        if(contratanteCompromisso.getTelefones() != null && !contratanteCompromisso.getTelefones().contains("\\|")){
                            // The same splitting applies to phones; "x|y|z" adds three rows to
                            // rlfone.
                            String[] aux = contratanteCompromisso.getTelefones().split("\\|");
                            for(int i = 0; i < aux.length; i++) {
                                TextView fone = new TextView(getContext());
                                fone.setText(aux[i]);
                                fone.setEllipsize(TextUtils.TruncateAt.END);
                                fone.setSingleLine(true);
                                fone.setMaxLines(1);
                                rlfone.addView(fone);
                            }
                        }else{
                            telefones.setVisibility(View.VISIBLE);
                            telefones.setText(contratanteCompromisso.getTelefones());
                        }
                    }else{
                        // An empty phone list shows the telefones view without text, as for
                        // e-mails.
                        telefones.setVisibility(View.VISIBLE);
                    }
                }
            }

        }



        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



}
