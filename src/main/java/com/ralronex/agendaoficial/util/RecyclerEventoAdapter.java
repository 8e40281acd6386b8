/*
 * Turns a list of Eventos into a timeline of day rows and event cards, and opens DetalhesActivity
 * when a card is tapped. onCreateViewHolder inflates the row layout. Each holder's constructor
 * looks up its views once and registers itself as the row's click handler. onBindViewHolder then
 * sets text, visibility and backgrounds for the item at each position. The row style depends on
 * getTipo: 0 shows the day number, weekday and marker, and 1 hides those but keeps the timeline
 * bar. onClick reads the same backing list by layout position and packs the event's fields into a
 * Bundle for the details screen.
 */
package com.ralronex.agendaoficial.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.DetalhesActivity;
import com.ralronex.agendaoficial.Eventos.Eventos;
import com.ralronex.agendaoficial.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecyclerEventoAdapter extends RecyclerView.Adapter<RecyclerEventoAdapter.RecyclerEventoViewHolder> {

    /**
     * Used by the holder's onClick both to build the Intent and to start the activity.
     */
    Context mctx;
    /**
     * The caller's list is stored as given, so any later change to it shows on screen only after
     * the adapter is notified.
     */
    private List<Eventos> mList;
    /**
     * Static, so each new adapter's constructor replaces the value seen by every instance of this
     * class.
     */
    private static EventoClickListener itemListener;
    /**
     * Static and shared by every instance of this adapter, and handed out directly by getDia.
     */
    private static ArrayList<String> dia = new ArrayList<>();

    public RecyclerEventoAdapter(Context context, List<Eventos> lista, EventoClickListener clickListener) {
        this.mctx = context;
        this.mList = lista;
        this.itemListener = clickListener;
    }

    @Override
    public RecyclerEventoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without attaching it, because the RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_eventos, parent, false);

        return new RecyclerEventoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerEventoViewHolder holder, final int position) {
        // Holders are recycled, so every branch below must set any view it depends on; any view a
        // branch skips keeps whatever an earlier binding left in it.
        final Eventos eventos = mList.get(position);

        // A row whose date is null is skipped entirely and keeps the previous binding's contents.
        if (eventos.getData() != null) {
            // Both today and the event date are formatted to day precision, so comparing the
            // strings asks only whether they fall on the same calendar day. For example, 09:00 and
            // 14:30 on the same day both format to the same dd/MM/yyyy text and match.
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            Date date = new Date();
            String sdate = formatter.format(date);
            String sdata = formatter.format(eventos.getData());

            // A null day or weekday leaves the old text in the recycled view rather than clearing
            // it.
            if (eventos.getDia() != null) {
                holder.dia.setText(eventos.getDia());
            }
            if (eventos.getDiasemana() != null) {
                holder.diasemana.setText(eventos.getDiasemana());
            }


            // Type 0 rows open a day. Type 1 rows continue the timeline under it, and any other
            // value only gets the day texts set above.
            if (eventos.getTipo() == 0) {

                // All four are made visible explicitly because this holder may last have shown a
                // type 1 row, which hides three of them.
                holder.timelinebarra.setVisibility(View.VISIBLE);
                holder.markerdia.setVisibility(View.VISIBLE);
                holder.diasemana.setVisibility(View.VISIBLE);
                holder.dia.setVisibility(View.VISIBLE);

                // Today's marker uses a different image and twice the size. The layout params are
                // raw pixels, not dp, so the on-screen size varies with screen density.
                if (sdata.equals(sdate)) {
                    holder.markerdia.setImageResource(R.mipmap.marker_atualday);
                    holder.markerdia.getLayoutParams().height = 50;
                    holder.markerdia.getLayoutParams().width = 50;
                } else {

                    holder.markerdia.setImageResource(R.mipmap.marker_day);
                    holder.markerdia.getLayoutParams().height = 25;
                    holder.markerdia.getLayoutParams().width = 25;


                }

                // With an event, the card shows and the placeholder hides; without one, the else
                // branch swaps them.
                if (eventos.getEvento() != null) {
                    holder.nenhum_ev.setVisibility(View.INVISIBLE);
                    holder.com_ev.setVisibility(View.VISIBLE);
                    // Type strings are compared case-sensitively. A non-null event whose type
                    // matches none of the three keeps its card background and texts from the
                    // previous binding.
                    if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("compromisso")) {
                        holder.com_ev.setBackgroundResource(R.drawable.bg_compromisso);
                        if (eventos.getHora_inicio() != null) {
                            holder.hora_ini.setText(eventos.getHora_inicio());
                        }
                        // Only compromisso rows show an end time. agenda and reserva set these to
                        // GONE, so this branch must restore them to VISIBLE when a holder is
                        // reused.
                        holder.ate.setVisibility(View.VISIBLE);
                        holder.hora_fim.setVisibility(View.VISIBLE);
                        if (eventos.getHora_fim() != null) {
                            holder.hora_fim.setText(eventos.getHora_fim());
                        }
                        if (eventos.getEvento() != null) {
                            holder.nome_evento.setText(eventos.getEvento());
                        }
                        if (eventos.getNome_art() != null) {
                            // initials of the artist's name words longer than three letters
                            String artini = "";
                            // Splitting on a single space yields empty strings for repeated
                            // spaces; their length is 0, so the length check skips them. For
                            // example, "Ana Maria da Silva" keeps only Maria and Silva, giving
                            // "MS", because "Ana" has exactly three letters.
                            String[] inicial = eventos.getNome_art().split(" ");
                            for (int i =0; i<inicial.length;i++ ) {
                                if(inicial[i].length()>3) {
                                    artini = artini + inicial[i].substring(0, 1).toUpperCase();
                                }
                            }

                        }
                        if (eventos.getNome_cid() != null) {
                            holder.cidade_evento.setText(eventos.getNome_cid());
                        }
                    } else if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("agenda")) {

                        // A cancel flag of exactly "1" shows the cancelled background, and any
                        // other value shows the agenda background. A null flag leaves the
                        // background from the previous binding.
                        if (eventos.getCancel_ped() != null && eventos.getCancel_ped() != null) {
                            if (eventos.getCancel_ped().equals("1")) {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_cancelado);
                            } else {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_agenda);
                            }
                        }
                        if (eventos.getHora_inicio() != null) {
                            holder.hora_ini.setText(eventos.getHora_inicio());
                        }
                        // GONE rather than INVISIBLE removes the space of the end-time views from
                        // the layout.
                        holder.ate.setVisibility(View.GONE);
                        holder.hora_fim.setVisibility(View.GONE);

                        if (eventos.getEvento() != null) {
                            holder.nome_evento.setText(eventos.getEvento());
                        }


                        if (eventos.getNome_cid() != null) {
                            holder.cidade_evento.setText(eventos.getNome_cid());
                        }
                    } else if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("reserva")) {

                        // Same rule as the agenda branch: "1" means cancelled, anything else uses
                        // the reserva background, and null changes nothing.
                        if (eventos.getCancel_ped() != null && eventos.getCancel_ped() != null) {
                            if (eventos.getCancel_ped().equals("1")) {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_cancelado);
                            } else {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_reserva);
                            }
                        }

                        if (eventos.getHora_inicio() != null) {
                            holder.hora_ini.setText(eventos.getHora_inicio());
                        }
                        holder.ate.setVisibility(View.GONE);
                        holder.hora_fim.setVisibility(View.GONE);

                        if (eventos.getEvento() != null) {
                            holder.nome_evento.setText(eventos.getEvento());
                        }


                        if (eventos.getNome_cid() != null) {
                            holder.cidade_evento.setText(eventos.getNome_cid());
                        }
                    }

                } else {

                    // The empty-day card gets a flat grey colour, which replaces any event
                    // background drawable left by a recycled holder.
                    holder.com_ev.setBackgroundColor(Color.parseColor("#f1f1f1"));
                    holder.nenhum_ev.setVisibility(View.VISIBLE);
                    holder.com_ev.setVisibility(View.INVISIBLE);

                }
            } else if (eventos.getTipo() == 1) {

                // INVISIBLE keeps these views' space in the layout, so a continuation card lines
                // up with the cards of type 0 rows while the bar keeps the timeline unbroken.
                holder.diasemana.setVisibility(View.INVISIBLE);
                holder.timelinebarra.setVisibility(View.VISIBLE);
                holder.dia.setVisibility(View.INVISIBLE);
                holder.markerdia.setVisibility(View.INVISIBLE);

                // From here on the event handling matches the type 0 branch case for case, so a
                // change to either branch usually needs the same change in the other.
                if (eventos.getEvento() != null && eventos.getEvento() != null) {
                    holder.nenhum_ev.setVisibility(View.INVISIBLE);
                    holder.com_ev.setVisibility(View.VISIBLE);
                    if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("compromisso")) {
                        holder.com_ev.setBackgroundResource(R.drawable.bg_compromisso);
                        if (eventos.getHora_inicio() != null) {
                            holder.hora_ini.setText(eventos.getHora_inicio());
                        }
                        holder.ate.setVisibility(View.VISIBLE);
                        holder.hora_fim.setVisibility(View.VISIBLE);
                        if (eventos.getHora_fim() != null) {
                            holder.hora_fim.setText(eventos.getHora_fim());
                        }
                        if (eventos.getEvento() != null) {
                            holder.nome_evento.setText(eventos.getEvento());
                        }
                        if (eventos.getNome_art() != null) {
                            // Same initials calculation as in the type 0 branch.
                            String artini = "";
                            String[] inicial = eventos.getNome_art().split(" ");
                            for (int i =0; i<inicial.length;i++ ) {
                                if(inicial[i].length()>3) {
                                    artini = artini + inicial[i].substring(0, 1).toUpperCase();
                                }
                            }

                        }
                        if (eventos.getNome_cid() != null) {
                            holder.cidade_evento.setText(eventos.getNome_cid());
                        }
                    } else if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("agenda")) {

                        // Cancelled agenda entries in continuation rows use the same "1" rule as
                        // in type 0 rows.
                        if (eventos.getCancel_ped() != null && eventos.getCancel_ped() != null) {
                            if (eventos.getCancel_ped().equals("1")) {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_cancelado);
                            } else {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_agenda);
                            }
                        }
                        if (eventos.getHora_inicio() != null) {
                            holder.hora_ini.setText(eventos.getHora_inicio());
                        }
                        holder.ate.setVisibility(View.GONE);
                        holder.hora_fim.setVisibility(View.GONE);

                        if (eventos.getEvento() != null) {
                            holder.nome_evento.setText(eventos.getEvento());
                        }


                        if (eventos.getNome_cid() != null) {
                            holder.cidade_evento.setText(eventos.getNome_cid());
                        }
                    } else if (eventos.getTipo_evento() != null && eventos.getTipo_evento().equals("reserva")) {

                        // Cancelled reserva entries in continuation rows follow the same rule.
                        if (eventos.getCancel_ped() != null && eventos.getCancel_ped() != null) {
                            if (eventos.getCancel_ped().equals("1")) {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_cancelado);
                            } else {
                                holder.com_ev.setBackgroundResource(R.drawable.bg_reserva);
                            }
                        }

                        if (eventos.getHora_inicio() != null) {
                            holder.hora_ini.setText(eventos.getHora_inicio());
                        }
                        holder.ate.setVisibility(View.GONE);
                        holder.hora_fim.setVisibility(View.GONE);

                        if (eventos.getEvento() != null) {
                            holder.nome_evento.setText(eventos.getEvento());
                        }


                        if (eventos.getNome_cid() != null) {
                            holder.cidade_evento.setText(eventos.getNome_cid());
                        }
                    }

                } else {

                    // Empty continuation rows show the placeholder exactly as empty type 0 rows
                    // do.
                    holder.com_ev.setBackgroundColor(Color.parseColor("#f1f1f1"));
                    holder.nenhum_ev.setVisibility(View.VISIBLE);
                    holder.com_ev.setVisibility(View.INVISIBLE);

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so it follows additions and
        // removals made by the caller.
        return mList.size();
    }

    /**
     * An inner, non-static class, so each holder reaches the adapter's mctx and mList directly.
     */
    protected class RecyclerEventoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView dia, diasemana, hora_ini, hora_fim, nome_evento, cidade_evento, ate;
        protected ImageView tipo_evento, markerdia, aba_evento;
        protected RelativeLayout timelinebarra, root_item, evento, com_ev, nenhum_ev;

        public RecyclerEventoViewHolder(View itemView) {
            super(itemView);

            // The holder itself handles taps on the whole row.
            itemView.setOnClickListener(this);

            dia = (TextView) itemView.findViewById(R.id.dia);
            diasemana = (TextView) itemView.findViewById(R.id.diasemana);
            timelinebarra = (RelativeLayout) itemView.findViewById(R.id.timeline_barra);
            root_item = (RelativeLayout) itemView.findViewById(R.id.root_item);
            markerdia = (ImageView) itemView.findViewById(R.id.marker_dia);

            evento = (RelativeLayout) itemView.findViewById(R.id.evento);
            hora_ini = (TextView) itemView.findViewById(R.id.hora_ini);
            hora_fim = (TextView) itemView.findViewById(R.id.hora_fim);
            nome_evento = (TextView) itemView.findViewById(R.id.nome_evento);
            cidade_evento = (TextView) itemView.findViewById(R.id.cidade_evento);
            nenhum_ev = (RelativeLayout) itemView.findViewById(R.id.nenhum_ev);
            com_ev = (RelativeLayout) itemView.findViewById(R.id.com_ev);
            ate = (TextView) itemView.findViewById(R.id.ate);


        }

        @Override
        public void onClick(View v) {

            // Uses dashes, unlike the slashes used in binding: the "data" extra is a two-digit
            // day, two-digit month and four-digit year joined by "-".
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            PrefUtil prefUtil = new PrefUtil(mctx);

            // The item is looked up at tap time from the current layout position, not from a
            // position captured at bind time.
            final Eventos eventos = mList.get(this.getLayoutPosition());

            if (eventos.getEvento() != null && eventos.getData() != null) {
                // Rows without an event name or date, or with an unrecognised type, ignore the click.
                if (eventos.getTipo_evento() != null && (eventos.getTipo_evento().equals("agenda") || eventos.getTipo_evento().equals("reserva") || eventos.getTipo_evento().equals("compromisso"))) {
                    Intent intent = new Intent(mctx, DetalhesActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("artista", eventos.getNome_art());
                    String sdata = formatter.format(eventos.getData());
                    bundle.putString("data", sdata);
                    bundle.putString("nome_evento", eventos.getEvento());
                    // cod_art is read from AgendaActivity's static field at the moment of the tap.
                    bundle.putString("cod_art", AgendaActivity.artpadrao);
                    // Each type maps to a numeric "tipo" string: agenda is 0, reserva is 1,
                    // compromisso is 2. compromisso takes its code from getCodigo_com, and the
                    // other two take it from getCodigo_ped.
                    if (eventos.getTipo_evento().equals("agenda")) {
                        bundle.putString("tipo", "0");
                        bundle.putString("cod_ev", eventos.getCodigo_ped());
                    }

                    if (eventos.getTipo_evento().equals("reserva")) {
                        bundle.putString("tipo", "1");
                        bundle.putString("cod_ev", eventos.getCodigo_ped());
                    }

                    if (eventos.getTipo_evento().equals("compromisso")) {
                        bundle.putString("tipo", "2");
                        bundle.putString("cod_ev", eventos.getCodigo_com());
                    }

                    intent.putExtras(bundle);
                    // No FLAG_ACTIVITY_NEW_TASK is added, so mctx must be an Activity context for
                    // startActivity to succeed.
                    mctx.startActivity(intent);
                }
            }
        }

    }

    /**
     * Returns the static list itself, not a copy, so a change made by one caller is visible
     * through every adapter instance.
     */
    public ArrayList<String> getDia(){

        return dia;

    }

}
