/*
 * Shows the payments of one event in a RecyclerView and lets the user append blank payment rows.
 * newInstance stores the parcelled response in the arguments, and onCreateView reads it back. It
 * converts each payment into a Pagamento, replacing null fields with empty strings, and binds the
 * resulting list to a RecyclerPagSobreEventoAdapter together with the response's caixas. The
 * recycler view, the adapter and the shared payment lists are static fields, so they are shared
 * across instances and point to whatever the most recent onCreateView built. getPagamentos exposes
 * that same live list, including rows added through the button.
 */
package com.ralronex.agendaoficial.SobreEvento;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralronex.agendaoficial.AdicionarClasses.Pagamento;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.SobreEventoClasses.PagamentosSE;
import com.ralronex.agendaoficial.SobreEventoClasses.RecyclerPagSobreEventoAdapter;
import com.ralronex.agendaoficial.SobreEventoClasses.SobreEventoResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PagamentoSobreEventoFragment extends Fragment {
    //variaveis de layout
    private TextView add;
    /**
     * Static, so it is reassigned every time any instance creates its view.
     */
    public static RecyclerView listapag;

    //lista de objetos
    public static ArrayList<Pagamento> pagamentoLista = new ArrayList<Pagamento>();
    private LinearLayoutManager mLayoutManager;
    public static RecyclerPagSobreEventoAdapter adapter;
    /**
     * Receives both the loaded payments and any blank rows added by the button.
     */
    public List<Pagamento> lista = new ArrayList<>();
    /**
     * Passed to the adapter as its second list, and replaced with a new empty list on each
     * onCreateView.
     */
    public static List<Pagamento> lista1 = new ArrayList<>();
    /**
     * This list and erroscampos get three entries each in onCreateView, one flag per field label,
     * in the same order.
     */
    private ArrayList<Boolean> erros = new ArrayList<Boolean>();
    private ArrayList<String> erroscampos = new ArrayList<String>();

    private SobreEventoResponse sobreEventoResponse;

    /**
     * The key "sobreevento" must match the one read in onCreateView.
     */
    public static PagamentoSobreEventoFragment newInstance(SobreEventoResponse sobreEventoResponse) {
        Bundle args = new Bundle();
        PagamentoSobreEventoFragment fragment = new PagamentoSobreEventoFragment();
        args.putParcelable("sobreevento", sobreEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pagamento_sobre_evento, container, false);
        // getArguments is non-null only when the fragment was built through newInstance.
        sobreEventoResponse = getArguments().getParcelable("sobreevento");
        listapag = view.findViewById(R.id.lista_pagsobreevento);
        add = view.findViewById(R.id.addPagamento);
        // A fresh list on each view creation keeps a recreated view from duplicating rows.
        lista = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        listapag.setLayoutManager(mLayoutManager);
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(new Locale("pt", "BR"));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        WindowManager windowmanager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dimension = new DisplayMetrics();
        windowmanager.getDefaultDisplay().getMetrics(dimension);
        // Iterating from last to first reverses the order: response payments [A, B, C] become
        // lista [C, B, A].
        for (int i = sobreEventoResponse.getPagamentos().size() - 1; i >= 0; i--) {
            String data_pag = "";
            String tipo_pag = "";
            String val_pag = "";
            String datarec_pag = "";
            String rec_pag = "";
            String rec_pend_pag = "";
            String cam_pag = "";
            String codigo_pag = "";
            String caixa = "";

            // Each null field is replaced by "", so the equals checks below and the Pagamento
            // constructor always receive non-null strings.
            if (sobreEventoResponse.getPagamentos().get(i).getData_pagamento() != null) {
                data_pag = sobreEventoResponse.getPagamentos().get(i).getData_pagamento();
            }
            if (sobreEventoResponse.getPagamentos().get(i).getTipo_pag() != null) {
                tipo_pag = sobreEventoResponse.getPagamentos().get(i).getTipo_pag();
            }
            if (sobreEventoResponse.getPagamentos().get(i).getValor_pag() != null) {
                val_pag = sobreEventoResponse.getPagamentos().get(i).getValor_pag();
            }
            if (sobreEventoResponse.getPagamentos().get(i).getDatarec_pag() != null) {
                datarec_pag = sobreEventoResponse.getPagamentos().get(i).getDatarec_pag();
            }
            if (sobreEventoResponse.getPagamentos().get(i).getRecebido_pag() != null) {
                rec_pag = sobreEventoResponse.getPagamentos().get(i).getRecebido_pag();
            }
            if (sobreEventoResponse.getPagamentos().get(i).getRecebido_pendente_pag() != null) {
                rec_pend_pag = sobreEventoResponse.getPagamentos().get(i).getRecebido_pendente_pag();
            }
            if (sobreEventoResponse.getPagamentos().get(i).getCaminho_pag() != null) {
                cam_pag = sobreEventoResponse.getPagamentos().get(i).getCaminho_pag();
            }
            if (sobreEventoResponse.getPagamentos().get(i).getCodigo_pag() != null) {
                codigo_pag = sobreEventoResponse.getPagamentos().get(i).getCodigo_pag();
            }
            if (sobreEventoResponse.getPagamentos().get(i).getCodigo_cai() != null) {
                caixa = sobreEventoResponse.getPagamentos().get(i).getCodigo_cai();
            }
            // 1 = recebido, 2 = recebimento pendente, 0 = nenhum
            int recebido = 0;
            // The received flag is checked first, so a payment marked both received and pending
            // ("1" and "1") gets 1, not 2.
            if (rec_pag.equals("1")) {
                recebido = 1;
            } else if (rec_pend_pag.equals("1")) {
                recebido = 2;
            }

            // Every loaded row gets the same fixed sixth (null) and eighth ("0") arguments.
            lista.add(new Pagamento(data_pag, tipo_pag, val_pag, datarec_pag, recebido, null, cam_pag, "0", codigo_pag, caixa));
        }
        lista1 = new ArrayList<>();
        adapter = new RecyclerPagSobreEventoAdapter(getContext(), lista, lista1, getActivity(), sobreEventoResponse.getCaixas());
        listapag.setAdapter(adapter);
        // The cast holds because lista was assigned an ArrayList above. pagamentoLista then
        // aliases the same list, so added rows also appear through it.
        pagamentoLista = (ArrayList<Pagamento>) lista;
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank row goes into the same list, and then a new adapter is built and set,
                // so the RecyclerView rebinds every row from the updated list.
                lista.add(new Pagamento());
                adapter = new RecyclerPagSobreEventoAdapter(getContext(), lista, lista1, getActivity(), sobreEventoResponse.getCaixas());
                listapag.setAdapter(adapter);
            }
        });

        for (int i = 0; i < 3; i++) {
            erros.add(false);
        }
        erroscampos.add("-Data Combinado");
        erroscampos.add("-Pagamento");
        erroscampos.add("-Valor");

        return view;
    }

    /**
     * Returns the live list rather than a copy, so callers see rows added later and can change the
     * fragment's data.
     */
    public List<Pagamento>getPagamentos(){
        return lista;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
}
