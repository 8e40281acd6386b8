/*
 * Shows a list of attachments in a RecyclerView, one row per entry with a type icon, a display
 * name, a size label and a remove button. The adapter works on the list object it was given, so
 * removing a row also removes that entry from the caller's list. The row's icon comes from the
 * part of the name after its first slash.
 */
package com.ralronex.agendaoficial.FinancasClasse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAnexarComprovanteAdapter extends RecyclerView.Adapter<RecyclerAnexarComprovanteAdapter.RecyclerAnexarComprovanteViewHolder> {

    private List<ComprovantesAnexos> mList;
    Context mctx;
    private String baseurl = RetrofitService.BASE_URL;

    /**
     * A null list becomes a new empty list, so getItemCount and binding never see null; a non-null
     * list is kept by reference, not copied.
     */
    public RecyclerAnexarComprovanteAdapter(Context ctx, List<ComprovantesAnexos> list){
        mctx = ctx;
        if(list==null){
            mList = new ArrayList<>();
        }else{
            mList = list;
        }
    }

    @Override
    public RecyclerAnexarComprovanteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_anexarcomprovante, viewGroup, false);
        return new RecyclerAnexarComprovanteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerAnexarComprovanteViewHolder viewHolder, final int position) {

        ComprovantesAnexos anexo = mList.get(position);

        // Names are split on "/". For example, "recibo/pdf" gives ["recibo","pdf"], shows the PDF
        // icon and the text recibo. A name without a slash gives a one-element array, so the
        // switch gets "" and uses the default icon.
        if(anexo.getNome()!=null&&!anexo.getNome().equals("")){

            String[] tipo = anexo.getNome().split("/");
            switch (tipo.length > 1 ? tipo[1] : ""){
                case "jpg":
                    viewHolder.tipo.setImageResource(R.mipmap.jpg_image);
                    break;

                case "jpeg":
                    viewHolder.tipo.setImageResource(R.mipmap.jpg_image);
                    break;

                case "pdf":
                    viewHolder.tipo.setImageResource(R.mipmap.pdf_image);
                    break;

                case "png":
                    viewHolder.tipo.setImageResource(R.mipmap.png_image);
                    break;

                case "tif":
                    viewHolder.tipo.setImageResource(R.mipmap.tif_image);
                    break;

                case "doc":
                    viewHolder.tipo.setImageResource(R.mipmap.doc_image);
                    break;

                case "txt":
                    viewHolder.tipo.setImageResource(R.mipmap.txt_image);
                    break;

                default:
                    viewHolder.tipo.setImageResource(R.mipmap.html_image);
                    break;

            }
            viewHolder.nome.setText(tipo[0]);
        }else{
            viewHolder.tipo.setImageDrawable(null);
            viewHolder.nome.setText("");
        }

        if(anexo.getSize()!=null&&!anexo.getSize().equals("")){
            viewHolder.size.setText(anexo.getSize());
        }else{
            viewHolder.size.setText("");
        }

        viewHolder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the row's current position.
                int pos = viewHolder.getAdapterPosition();
                // Positions shift after earlier removals, and NO_POSITION means the row is leaving
                // or not yet laid out, so that click is ignored.
                if (pos == RecyclerView.NO_POSITION) return;
                removeAt(pos);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * position must be a valid index, or List.remove throws. The removal notice animates the row
     * out, and the range notice starting at position makes the following rows rebind with their
     * new positions.
     */
    public void removeAt(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size());
    }

    /**
     * Looks up the four row views once for each inflated row, so binding does not repeat
     * findViewById.
     */
    protected class RecyclerAnexarComprovanteViewHolder extends RecyclerView.ViewHolder {

        protected ImageView tipo;
        protected ImageView remove;
        protected TextView nome;
        protected TextView size;


        public RecyclerAnexarComprovanteViewHolder(View itemView) {
            super(itemView);

            tipo = (ImageView)itemView.findViewById(R.id.tipo_anexo);
            remove = (ImageView)itemView.findViewById(R.id.remover_anexocomprovante);
            nome= (TextView)itemView.findViewById(R.id.nome_anexo);
            size = (TextView)itemView.findViewById(R.id.size_anexo);
        }
    }
}
