/*
 * Builds the payment list of an event form in a RecyclerView from the event data passed in the
 * fragment arguments. When the order's reserva_ped is "1", each stored payment becomes a Pagamento
 * row in reverse order, with null fields turned into "". The adapter gets that list plus a fresh
 * static lista1. When reserva_ped is "0", the add button is disabled. The add button appends a
 * blank row and sets a new adapter. The RecyclerView, adapter, lista1 and pagamentoLista are
 * public static and so reachable without the fragment instance; onDestroyView clears the view and
 * adapter only while they still belong to this fragment's view.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralronex.agendaoficial.AdicionarClasses.Pagamento;
import com.ralronex.agendaoficial.AdicionarClasses.RecyclerPagAddEventoAdapter;
import com.ralronex.agendaoficial.AlterarEventos.DadosEventoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FormaPagamentoFragment extends Fragment {
    private LinearLayoutManager mLayoutManager;
    private TextView add;
    private DadosEventoResponse dadosEventoResponse;
    private ArtistaTodosResponse artistaTodosResponse;
    /**
     * Rebuilt on each onCreateView; pagamentoLista points at this same object.
     */
    public List<Pagamento> lista = new ArrayList<>();
    public static List<Pagamento> lista1 = new ArrayList<>();
    public static RecyclerView listapag;
    public static RecyclerPagAddEventoAdapter adapter;
    /**
     * One false flag per label in erroscampos, matched by index: 0 date, 1 payment, 2 value.
     */
    private ArrayList<Boolean> erros = new ArrayList<>();
    private ArrayList<String> erroscampos = new ArrayList<>();
    public static ArrayList<Pagamento> pagamentoLista = new ArrayList<>();

    public FormaPagamentoFragment() {

    }

    /**
     * Both objects travel as Parcelables in the arguments, so they survive the fragment being
     * recreated from its arguments.
     */
    public static FormaPagamentoFragment newInstance(ArtistaTodosResponse artistaTodosResponse, DadosEventoResponse dadosEventoResponse) {
        Bundle args = new Bundle();
        FormaPagamentoFragment fragment = new FormaPagamentoFragment();
        args.putParcelable("dadosartistas", artistaTodosResponse);
        args.putParcelable("dadosevento", dadosEventoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_forma_pagamento, container, false);

        // getArguments() is non-null only when the fragment was made through newInstance.
        artistaTodosResponse = getArguments().getParcelable("dadosartistas");
        dadosEventoResponse = getArguments().getParcelable("dadosevento");
        add = (TextView) v.findViewById(R.id.addPagamento_addevento);
        listapag = (RecyclerView) v.findViewById(R.id.lista_pagaddevento);

        lista = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        listapag.setLayoutManager(mLayoutManager);

        Locale l = new Locale("pt", "BR");
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        WindowManager windowmanager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dimension = new DisplayMetrics();
        windowmanager.getDefaultDisplay().getMetrics(dimension);

        // A null dadosEventoResponse skips both branches, leaving the list without an adapter
        // until the add button is first tapped.
        if (dadosEventoResponse != null && dadosEventoResponse.getDados().getPedido().getReserva_ped().equals("1")) {
            // Iterates from the last payment to the first, so server payments [A, B, C] appear as
            // C, B, A.
            for (int i = (dadosEventoResponse.getDados().getPagamentos().size() - 1); i >= 0; i--) {
                String data_pag = "";
                String tipo_pag = "";
                String val_pag = "";
                String codigo_pag = "";
                if (dadosEventoResponse.getDados().getPagamentos().get(i).getData_pagamento() != null) {
                    data_pag = dadosEventoResponse.getDados().getPagamentos().get(i).getData_pagamento();
                }
                if (dadosEventoResponse.getDados().getPagamentos().get(i).getTipo_pag() != null) {
                    tipo_pag = dadosEventoResponse.getDados().getPagamentos().get(i).getTipo_pag();
                }
                if (dadosEventoResponse.getDados().getPagamentos().get(i).getValor_pag() != null) {
                    val_pag = dadosEventoResponse.getDados().getPagamentos().get(i).getValor_pag();
                }
                if (dadosEventoResponse.getDados().getPagamentos().get(i).getCodigo_pag() != null) {
                    codigo_pag = dadosEventoResponse.getDados().getPagamentos().get(i).getCodigo_pag();
                }

                // Each row's fifth value is set to "0" for payments loaded from the server.
                lista.add(new Pagamento(data_pag, tipo_pag, val_pag, codigo_pag, "0"));
            }

            // A new empty lista1 replaces any list left over from an earlier instance, because the
            // field is static.
            lista1 = new ArrayList<>();
            adapter = new RecyclerPagAddEventoAdapter(getContext(), lista, lista1, getActivity());
            listapag.setAdapter(adapter);
        } else if (dadosEventoResponse != null && dadosEventoResponse.getDados().getPedido().getReserva_ped().equals("0")) {
            add.setEnabled(false);
        }

        // The same list object, not a copy, so rows later added through the add button also appear
        // in pagamentoLista.
        pagamentoLista = (ArrayList) lista;

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends an empty Pagamento and sets a new adapter over the same lista and
                // lista1, so the RecyclerView rebinds every row, including the new one.
                lista.add(new Pagamento());
                adapter = new RecyclerPagAddEventoAdapter(getContext(), lista, lista1, getActivity());
                listapag.setAdapter(adapter);
            }
        });

        // Any touch on the list hides the soft keyboard. Returning false leaves the event
        // unconsumed, so the list still scrolls and its rows still receive touches.
        listapag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                return false;
            }
        });

        // Exactly three flags, one per label added below.
        for (int i = 0; i < 3; i++) {
            erros.add(false);
        }

        erroscampos.add("-Data Combinado");
        erroscampos.add("-Pagamento");
        erroscampos.add("-Valor");

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Identity check: the static fields are cleared only if they still reference this view's
        // RecyclerView, so a newer instance that already replaced them keeps its view and adapter.
        if (getView() != null && listapag == getView().findViewById(R.id.lista_pagaddevento)) {
            listapag = null;
            adapter = null;
        }
    }
}
