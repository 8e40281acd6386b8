/*
 * Shows a single expense Model in despesas_layout as a Fragment. newInstance stores the Model in
 * the arguments under "model", and onCreateView reads it back from there, so the fragment must be
 * created through newInstance or given an equivalent arguments bundle. Each text field is set only
 * when its value is non-null; otherwise the layout's default text stays.
 */
package com.ralronex.agendaoficial.Financas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.agendaoficial.FinancasClasse.Model;
import com.ralronex.agendaoficial.R;

public class DespesasFragment extends Fragment {
    private TextView content_descricao;
    private TextView content_data;
    private TextView content_departamento;
    private TextView content_solicitante;
    private TextView content_fornecedor;
    private TextView content_valor;
    private TextView content_parcela;
    private TextView anexar_comprovante;

    private Model mdl;

    /**
     * Arguments survive fragment re-creation by the system, which is why the Model travels in the
     * bundle rather than through a constructor.
     */
    public static DespesasFragment newInstance(Model model) {
        DespesasFragment frag = new DespesasFragment();
        Bundle args = new Bundle();
        args.putParcelable("model", model);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.despesas_layout, container, false);

        // Requires the arguments set by newInstance; a fragment built without them has no
        // arguments bundle to read.
        mdl = getArguments().getParcelable("model");

        content_descricao = (TextView) view.findViewById(R.id.content_descricao);
        content_data = (TextView) view.findViewById(R.id.content_data);
        content_departamento = (TextView) view.findViewById(R.id.content_departamento);
        content_solicitante = (TextView) view.findViewById(R.id.content_solicitante);
        content_fornecedor = (TextView) view.findViewById(R.id.content_fornecedor);
        content_valor = (TextView) view.findViewById(R.id.content_valor);
        content_parcela = (TextView) view.findViewById(R.id.content_parcela);
        anexar_comprovante = (TextView) view.findViewById(R.id.content_anexo);

        // Null values are skipped so the layout's own placeholder text remains visible for missing
        // data.
        if (mdl.getDescricao_des()!=null){
            content_descricao.setText(mdl.getDescricao_des());
        }

        if (mdl.getData_pagamento()!=null){
            content_data.setText(mdl.getData_pagamento());
        }

        if (mdl.getNome_dep()!=null){
            content_departamento.setText(mdl.getNome_dep());
        }

        if (mdl.getNome_sol()!=null){
            content_solicitante.setText(mdl.getNome_sol());
        }

        if (mdl.getNome_fornecedor()!=null){
            content_fornecedor.setText(mdl.getNome_fornecedor());
        }

        if (mdl.getValor_pag()!=null){
            content_valor.setText(mdl.getValor_pag());
        }

        if (mdl.getParcerlas()!=null){
            content_parcela.setText(mdl.getParcerlas());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
