/*
 * Shows a list of ListBean items in a RecyclerView, one row per item, inflated from list_item_menu
 * and filled with the item's title and image resource. The adapter keeps the list it was given
 * rather than a copy, so changes to that list appear after the adapter is notified. Tapping a row
 * shows a short toast with that row's title.
 */
package com.ralronex.agendaoficial.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralronex.agendaoficial.R;

import java.util.ArrayList;

public class AdapterMenu extends RecyclerView.Adapter<AdapterMenu.AdapterMenuViewHolder> {


    private Context context;
    private ArrayList<ListBean> mDatas;

    public AdapterMenu(Context ctx,ArrayList<ListBean> mArrayList){
        context = ctx;
        mDatas = mArrayList;
    }

    @Override
    public AdapterMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_menu,viewGroup,false);
        return new AdapterMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterMenuViewHolder holder, int i) {
        ListBean Listas = mDatas.get(i);

        holder.tv.setText(Listas.getTitle());
        holder.iv.setImageResource(Listas.getResource());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    protected class AdapterMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        protected TextView tv;
        protected ImageView iv;

        public AdapterMenuViewHolder(View itemView){
            super(itemView);

            tv = itemView.findViewById(R.id.tv_text);
            iv = itemView.findViewById(R.id.iv_image);

            itemView.setOnClickListener(this);
            // A view keeps only one click listener, so this one takes over from the listener set
            // on the line above.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the row's index in the current layout, and that
                    // index picks the matching item in mDatas for the toast text.
                    Toast.makeText(context,mDatas.get(getLayoutPosition()).getTitle(),Toast.LENGTH_SHORT).show();
                }
            });


        }

        @Override
        public void onClick(View view) {



        }
    }

}
