/*
 * Shows one calendar row per EventosDia entry: its hour, event name, city, day and artist as text,
 * plus a type circle tinted with the artist's colour. onBindViewHolder picks the circle drawable
 * from the type string, and changeDrawableColor builds the tinted copy. Row taps reach the
 * holder's onClick, which does nothing.
 */
package com.ralronex.agendaoficial.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronex.agendaoficial.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerEventosCalendarAdapter extends RecyclerView.Adapter<RecyclerEventosCalendarAdapter.RecyclerEventosCalendarViewHolder> {

    Context mctx;
    private List<EventosDia> mList;
    private static EventoClickListener itemListener;
    /**
     * Static and shared by every instance of this adapter, and handed out through getDia.
     */
    private static ArrayList<String> dia = new ArrayList<>();

    public RecyclerEventosCalendarAdapter(Context context, List<EventosDia> lista) {
        this.mctx = context;
        this.mList = lista;
    }

    @Override
    public RecyclerEventosCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_calendar, parent, false);

        return new RecyclerEventosCalendarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerEventosCalendarViewHolder holder, final int position) {
        final EventosDia eventos = mList.get(position);

        // Null fields leave the text from the holder's previous binding, since holders are
        // recycled.
        if (eventos.getHora() != null) {
            holder.hora.setText(eventos.getHora());
        }

        if (eventos.getNome_evento() != null) {
            holder.evento.setText(eventos.getNome_evento());
        }

        if (eventos.getCidade() != null) {
            holder.cidade.setText(eventos.getCidade());
        }

        if (eventos.getDia() != null) {
            holder.dia.setText(eventos.getDia());
        }

        // A null or unrecognised type leaves the icon from the previous binding. getCor_art is
        // passed as an ARGB colour int.
        if (eventos.getTipo() != null && eventos.getTipo().equals("compromisso")) {
            holder.tipo.setImageDrawable(changeDrawableColor(mctx, R.drawable.circle_compromisso, eventos.getCor_art()));
        } else if (eventos.getTipo() != null && eventos.getTipo().equals("agenda")) {
            holder.tipo.setImageDrawable(changeDrawableColor(mctx, R.drawable.circle_agenda, eventos.getCor_art()));
        } else if (eventos.getTipo() != null && eventos.getTipo().equals("reserva")) {
            holder.tipo.setImageDrawable(changeDrawableColor(mctx, R.drawable.circle_reserva, eventos.getCor_art()));
        }

        if (eventos.getNome_art() != null) {
            holder.artista.setText(eventos.getNome_art());
        }
    }

    public static Drawable changeDrawableColor(Context context, int icon,int newColor){
        // mutate() gives this drawable its own state, so tinting it does not recolour other uses
        // of the same resource. getDrawable returns null for a missing resource, so icon must be a
        // valid drawable id.
        Drawable mDrawable = ContextCompat.getDrawable(context, icon).mutate();
        // SRC_IN keeps the shape and transparency of the drawable and replaces every visible
        // pixel's colour with newColor.
        mDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
        return mDrawable;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected class RecyclerEventosCalendarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView dia, evento, cidade, hora, artista;
        protected ImageView tipo;

        public RecyclerEventosCalendarViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            dia = (TextView) itemView.findViewById(R.id.diaevento_calendar);
            evento = (TextView) itemView.findViewById(R.id.evento_calendar);
            cidade = (TextView) itemView.findViewById(R.id.cidade_calendar);
            hora = (TextView) itemView.findViewById(R.id.hora_calendar);
            tipo = (ImageView) itemView.findViewById(R.id.tipo_calendar);
            artista = (TextView) itemView.findViewById(R.id.artista_calendar);
        }

        @Override
        public void onClick(View v) {




        }

    }

    /**
     * Returns the shared static list itself, so changes made by a caller are seen through every
     * instance.
     */
    public ArrayList<String> getDia(){

        return dia;

    }

}
