/*
 * Shows Pagamento entries as rows with date, value and payment text. Each row has a delete icon
 * that removes its entry from the list passed to the constructor and animates the row away.
 * Because that list is changed in place, the caller's list loses the entry too.
 */
package com.ralronex.agendaoficial.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronex.agendaoficial.AdicionarClasses.Pagamento;
import com.ralronex.agendaoficial.R;

import java.util.List;

public class RecyclerPagamentoAdapter extends RecyclerView.Adapter<RecyclerPagamentoAdapter.RecyclerPagamentoViewHolder> {

    Context mctx;
    private List<Pagamento> mList;
    private static ListaArtClickListener itemListener;

    public RecyclerPagamentoAdapter(Context context, List<Pagamento> lista) {
        this.mctx = context;
        this.mList = lista;
    }

    @Override
    public RecyclerPagamentoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pagamentos, parent, false);

        return new RecyclerPagamentoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerPagamentoViewHolder holder, final int position) {
        final Pagamento pagamento = mList.get(position);

        // Null fields leave the text from the recycled holder's previous binding.
        if (pagamento.getData() != null) {
            holder.data.setText(pagamento.getData());
        }

        if (pagamento.getValor() != null) {
            holder.valor.setText(pagamento.getValor());
        }

        if (pagamento.getPagamento() != null) {
            holder.pagamento.setText(pagamento.getPagamento());
        }

        // The listener reads the holder's current adapter position at click time.
        holder.excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION comes back while the row is being removed or the data is changing,
                // so a second tap during the removal animation returns early.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The entry must be removed before the notify calls, because they describe a
                // change that has already happened to the data.
                mList.remove(pos);
                notifyItemRemoved(pos);
                // This rebinds the rows from the removed index on, which refreshes their contents.
                // For example, deleting index 1 of 5 rebinds the rows now at 1 to 3.
                notifyItemRangeChanged(pos, mList.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The constructor never registers this holder as a click listener, so a tap on the row reaches
     * only the delete icon's listener set in onBindViewHolder.
     */
    protected class RecyclerPagamentoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView data, valor, pagamento;
        protected ImageView excluir;

        public RecyclerPagamentoViewHolder(View itemView) {
            super(itemView);

            data = (TextView) itemView.findViewById(R.id.data_pagad);
            valor = (TextView) itemView.findViewById(R.id.valor_pagad);
            pagamento = (TextView) itemView.findViewById(R.id.pagamento_pagad);
            excluir = (ImageView) itemView.findViewById(R.id.excluir_pagad);

        }

        @Override
        public void onClick(View v) {
        }

    }

}
