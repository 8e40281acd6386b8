/*
 * Lists ArtistaPadrao entries as radio-button rows, with at most one row checked. mSelectedItem
 * holds the chosen artist's code as an int. It is first taken from the artpadrao code when the
 * matching row is bound. A tap on a row or its radio button sets it, copies it to the static
 * SelecionaartistaActivity.codart and rebinds every row so that only the matching row stays
 * checked. The separate root_item view forwards taps to the caller's ListaArtClickListener with
 * the row position. setFilter swaps the shown list for a copy of a filtered one.
 */
package com.ralronex.agendaoficial.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ralronex.agendaoficial.Login.ArtistaPadrao;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.SelecionaartistaActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerArtAdapter extends RecyclerView.Adapter<RecyclerArtAdapter.RecyclerArtViewHolder>{

    Context mctx;
    private List<ArtistaPadrao> mList;
    /**
     * Holds an artist code, not a list position. It stays 0 until a row matching artpadrao is
     * bound or a row is tapped.
     */
    private int mSelectedItem;
    /**
     * Listener for this adapter instance only.
     */
    private ListaArtClickListener itemListener;
    /**
     * Code string of the default artist. The row whose code equals it claims the selection when it
     * is bound.
     */
    private String artpadrao;

    public RecyclerArtAdapter(Context ctx, List<ArtistaPadrao> list, ListaArtClickListener itemListener,String artpadrao) {
        this.mctx = ctx;
        this.mList = list;
        this.itemListener = itemListener;
        this.artpadrao=artpadrao;
    }

    //parte para criar a view
    @Override
    public RecyclerArtViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_artistas,viewGroup,false);
        return new RecyclerArtViewHolder(view);
    }

    //parte para colocar as informaçoes na view

    @Override
    public void onBindViewHolder(final RecyclerArtViewHolder viewHolder, int i) {
        ArtistaPadrao artistas = mList.get(i);

        if (artistas.getNome_art()!=null){
            viewHolder.artista.setText(artistas.getNome_art());
        }

        if (artistas.getCodigo_art()!=null){
            // This is a string comparison, so "07" does not match "7". A match then needs
            // artpadrao to be numeric, or parseInt throws NumberFormatException.
            if (artistas.getCodigo_art().equals(artpadrao)){
                mSelectedItem=Integer.parseInt(artpadrao);
                viewHolder.artista.setChecked(true);
            }
        }


        // This recomputes the checked state for every bind, so a recycled view that was checked
        // before is cleared. For example, with mSelectedItem 5, the row with code 5 is checked and
        // the row with code 3 is not, since 3 != 5. Any non-numeric code throws
        // NumberFormatException here.
        viewHolder.artista.setChecked(artistas.getCodigo_art() != null
                && Integer.parseInt(artistas.getCodigo_art()) == mSelectedItem);
    }

    //parte para retornar o tamanho da lista

    @Override
    public int getItemCount() {
        return  mList.size();
    }

    //parte para o filtro

    public void setFilter(ArrayList<ArtistaPadrao> newList) {
        // The adapter builds its own list, so later changes to newList do not reach it.
        mList = new ArrayList<>();
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    //parte para a criaçao do objeto e clicar nele

    protected class RecyclerArtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        protected RadioButton artista;
        protected RelativeLayout root;

        public RecyclerArtViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            artista = itemView.findViewById(R.id.rbArtista);
            root = itemView.findViewById(R.id.root_item);


            // Taps on root_item go to the holder's onClick, which passes them on to itemListener.
            root.setOnClickListener(this);

            View.OnClickListener rowClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = getAdapterPosition();
                    // NO_POSITION means the row has no current adapter index, for example while
                    // data changes are pending, so the tap is ignored.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mSelectedItem = Integer.parseInt(mList.get(pos).getCodigo_art());
                    // Keeping artpadrao equal to the new code stops the old default row from
                    // taking the selection back when it is bound again.
                    artpadrao=mSelectedItem+"";

                    // The code is shared through a static field on the activity, so it outlives
                    // this adapter instance.
                    SelecionaartistaActivity.codart=mSelectedItem+"";

                    // Every row is rebound so that the row checked before gets unchecked by the
                    // comparison in onBindViewHolder.
                    notifyItemRangeChanged(0, mList.size());
                }
            };

            // This takes over from the listener set on itemView at the start of the constructor,
            // so taps on the row and on the radio button both update the selection.
            itemView.setOnClickListener(rowClickListener);
            artista.setOnClickListener(rowClickListener);
        }

        @Override
        public void onClick(View v) {
            // After setFilter, this position indexes the filtered list, not the original one.
            itemListener.ListaArtClickListener(v, getLayoutPosition() );

        }
    }
}
