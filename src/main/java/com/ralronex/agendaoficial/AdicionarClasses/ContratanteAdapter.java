/*
 * Supplies the rows and the type-ahead suggestions for a list of ListContratante entries. The
 * constructor hands the list to ArrayAdapter as its data and also keeps tempItems, a separate copy
 * of the full starting set. The filter matches typed text against that copy and then rewrites the
 * adapter's list with the matches, which getView reads by position. Each row shows the contact
 * name and an icon chosen from the entry's rating value.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronex.agendaoficial.R;

import java.util.ArrayList;
import java.util.List;

public class ContratanteAdapter extends ArrayAdapter<ListContratante> {


    Context context;
    int resource, textViewResourceId;
    List<ListContratante> items, tempItems, suggestions;

    public ContratanteAdapter(Context context, int resource, int textViewResourceId, List<ListContratante> items){
        super(context,resource,textViewResourceId, items);
        this.context=context;
        this.resource=resource;
        this.textViewResourceId=textViewResourceId;
        this.items = items;
        // This snapshot is taken only once, here, so filtering always searches the full starting
        // set even after publishResults has cut the shown list down.
        tempItems = new ArrayList<ListContratante>(items);
        suggestions = new ArrayList<ListContratante>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is, and only a missing row is inflated. Rows always come
        // from list_item_contratante, not from the resource passed in.
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_contratante,parent,false);
        }
        ListContratante contatos = this.items.get(position);
        if(contatos!=null){
            TextView nome = view.findViewById(R.id.nome_listcontratante);
            ImageView img = view.findViewById(R.id.img_listcontratante);
            if(contatos.getContato()!=null){
                nome.setText(contatos.getContato());
                // A rating of "1" shows the warning icon, "cad" shows the add-person icon, and
                // null or "mens" hides the image. The null tests come first, so equals is never
                // called on null.
                if(contatos.getAvaliacao()!=null && contatos.getAvaliacao().equals("1")){
                    img.setImageResource(R.drawable.warning_icon);
                    img.setVisibility(View.VISIBLE);
                }else if(contatos.getAvaliacao()!=null && contatos.getAvaliacao().equals("cad")){
                    img.setImageResource(R.drawable.addperson);
                    img.setVisibility(View.VISIBLE);
                }else if((contatos.getAvaliacao()==null) || contatos.getAvaliacao().equals("mens")){
                    img.setVisibility(View.GONE);
                }

            }
        }
        return  view;
    }
    @Override
    public Filter getFilter(){
        return nameFilter;
    }
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // When a suggestion is picked, it is turned back into text as its contact name.
            return ((ListContratante)resultValue).getContato();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Matching is a case-insensitive substring test, so typing "ana" keeps a contact named
            // "Mariana". A null constraint gives empty results with a count of 0.
            if (constraint != null) {
                List<ListContratante> suggestions = new ArrayList<ListContratante>();
                for (ListContratante list : tempItems) {
                    if(list.getContato().toLowerCase().contains(constraint.toString().toLowerCase())){
                        suggestions.add(list);
                    }
                }
                // Each run builds its own suggestions list, and the results hand over that
                // list.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            }else{
                filterResults = new FilterResults();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<ListContratante> filterList = (ArrayList<ListContratante>) results.values;
            // With zero matches nothing is cleared, so the previous list stays on screen.
            // Otherwise the list is emptied and refilled with the matches, in tempItems order.
            if(results != null && results.count > 0){
                clear();
                for(ListContratante list : filterList){
                    add(list);
                    notifyDataSetChanged();
                }
            }

        }
    };
}
