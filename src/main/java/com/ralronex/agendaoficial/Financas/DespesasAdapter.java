/*
 * Builds one ViewPager page per expense Model, each inflated from despesas_layout and filled with
 * description, payment date, department, requester, supplier, value, installments and payment
 * method. instantiateItem also wires the attachment label from three inputs: a stored preference
 * flag, the record's proof path, and its two proof fields. Tapping the label then opens
 * AnexarComprovanteActivity, opens ListaDocActivity, or shows a top snackbar refusing permission.
 * Each activity gets the Model as a Parcelable under the key "model". Because getItemPosition
 * returns POSITION_NONE, every page is rebuilt whenever the pager's data set changes.
 */
package com.ralronex.agendaoficial.Financas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.FinancasClasse.Model;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.util.PrefUtil;

import java.util.ArrayList;

public class DespesasAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;

    private ArrayList<Model> items = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();

    /**
     * These fields are reassigned on every instantiateItem call, so they point at the views of the
     * page built most recently; the click listeners read items and the captured position, not
     * these fields.
     */
    private TextView content_descricao;
    private TextView content_data;
    private TextView content_departamento;
    private TextView content_solicitante;
    private TextView content_fornecedor;
    private TextView content_valor;
    private TextView content_parcela;
    private TextView content_pagamento;
    private TextView anexo;

    private PrefUtil prefUtil;

    /**
     * The given list replaces the empty initial list; getCount still tolerates a null list.
     */
    public DespesasAdapter(@NonNull Context context, @NonNull ArrayList<Model> items) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never asked for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container,final int position) {
        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned.
        View view = layoutInflater.inflate(R.layout.despesas_layout, container, false);
        content_descricao = (TextView) view.findViewById(R.id.content_descricao);
        content_data = (TextView) view.findViewById(R.id.content_data);
        content_departamento = (TextView) view.findViewById(R.id.content_departamento);
        content_solicitante = (TextView) view.findViewById(R.id.content_solicitante);
        content_fornecedor = (TextView) view.findViewById(R.id.content_fornecedor);
        content_valor = (TextView) view.findViewById(R.id.content_valor);
        content_parcela = (TextView) view.findViewById(R.id.content_parcela);
        content_pagamento = (TextView) view.findViewById(R.id.content_pagamento);
        anexo = (TextView) view.findViewById(R.id.content_anexo);

        content_descricao.setText(items.get(position).getDescricao_des());
        content_data.setText(items.get(position).getData_pagamento());
        content_departamento.setText(items.get(position).getNome_dep());
        content_solicitante.setText(items.get(position).getNome_sol());

        content_fornecedor.setText(items.get(position).getNome_fornecedor());
        content_valor.setText(items.get(position).getValor_pag());
        content_parcela.setText(items.get(position).getParcerlas());
        content_pagamento.setText(items.get(position).getNome_forp());

        // When the stored value is "1", a record without proof opens the attach screen; any other
        // value puts a permission snackbar in that place. Records that already have proof open the
        // document list either way.
        prefUtil = new PrefUtil(context);
        if (prefUtil.getKeyDAlterar().equals("1")){
            // With a null or empty proof path, the label keeps its layout text and gets no
            // listener, so tapping it does nothing.
            if (items.get(position).getCaminho_comprovante()!=null && !items.get(position).getCaminho_comprovante().equals("")){
                // Both proof fields null means nothing is attached yet, so the label is relabelled
                // as an attach action.
                if (items.get(position).getComprovante_pag() ==  null && items.get(position).getComprovantetexto_pag()==null) {
                    anexo.setText("ANEXAR COMPROVANTE");
                    anexo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(layoutInflater.getContext(), AnexarComprovanteActivity.class);
                            Bundle bundle = new Bundle();
                            // position is final and captured by the listener, so the Model is read
                            // from items when the tap happens.
                            bundle.putParcelable("model", items.get(position));
                            i.putExtras(bundle);
                            layoutInflater.getContext().startActivity(i);
                        }
                    });
                } else  {
                    // If either proof field is set, the tap lists the existing documents; the
                    // label text is left as the layout defines it.
                    anexo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(layoutInflater.getContext(), ListaDocActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("model", items.get(position));
                            i.putExtras(bundle);
                            layoutInflater.getContext().startActivity(i);
                        }
                    });
                }
            }
        }else  {
            // Same path and proof checks as the branch above; only the no-proof action differs.
            if (items.get(position).getCaminho_comprovante()!=null && !items.get(position).getCaminho_comprovante().equals("")) {
                if (items.get(position).getComprovante_pag() == null && items.get(position).getComprovantetexto_pag() == null) {
                    anexo.setText("ANEXAR COMPROVANTE");
                    anexo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The snackbar is anchored to root_agenda in the static
                            // AgendaActivity.agActivity, so that activity must exist when the tap
                            // happens; 2000 is the display time in milliseconds.
                            TSnackbar tSnackbar = TSnackbar.make(AgendaActivity.agActivity.findViewById(R.id.root_agenda), "Desculpe, você não tem permissão para anexar o comprovante. Por favor, entre em contato com o administrador.", 2000);
                            View snackbarView = tSnackbar.getView();
                            snackbarView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            // Multi-line input type together with setSingleLine(false) lets the
                            // long permission message wrap instead of being cut off.
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            tSnackbar.show();
                        }
                    });
                } else {
                    anexo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(layoutInflater.getContext(), ListaDocActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("model", items.get(position));
                            i.putExtras(bundle);
                            layoutInflater.getContext().startActivity(i);
                        }
                    });
                }
            }
        }

        // The pager needs the page in the container before instantiateItem returns.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // A failed removal is only logged, so paging keeps working.
            container.removeView(((View) object));
        } catch (Exception ex) {
            Log.w("Destroy", "destroyItem: failed to destroy item and clear it's used resources", ex);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to drop and recreate each page after notifyDataSetChanged instead of
        // reusing stale views.
        return POSITION_NONE;
    }
}
