/*
 * Shows a list of receipts in a RecyclerView, each row with a type icon and a label, opening the
 * receipt on tap or entering a selection mode on long press. onBindViewHolder picks the icon from
 * the file extension or decodes a Base64 text receipt, then wires listeners that either move the
 * single mark in the static selec list or launch a viewer. The static selec and modeselect fields
 * hold the selection state, and the handlers switch ListaDocActivity's static toolbar,
 * toolbarselec and voltar views, so that activity must have set those views before rows are bound.
 */
package com.ralronex.agendaoficial.FinancasClasse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.Financas.ComprovanteTextoActivity;
import com.ralronex.agendaoficial.Financas.ListaDocActivity;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class RecyclerComprovanteAdapter extends RecyclerView.Adapter<RecyclerComprovanteAdapter.RecyclerComprovanteViewHolder> {

    /**
     * Static, so every instance of this adapter shares one list, and each constructor call
     * replaces it for all of them.
     */
    private static List<Comprovante> mList;
    Context mctx;
    private PrefUtil prefUtil;
    private boolean conectado;
    private TSnackbar snackbarinternet;
    private ListaDocActivity activity;
    private String despesa;
    /**
     * One flag per list position, true where the row shows its selection mark; static and public,
     * so it outlives any adapter instance and other classes can reach it. The click handlers leave
     * at most one entry true.
     */
    public static ArrayList<Boolean> selec = new ArrayList<>();
    /**
     * True while the list is in selection mode, where a tap marks a row instead of opening the
     * receipt; a long press sets it and the voltar button clears it.
     */
    public static boolean modeselect = false;
    private String baseurl = RetrofitService.BASE_URL;


    /**
     * Appends one false to selec per item without clearing entries already there, so the flag list
     * grows by list.size() on each construction.
     */
    public RecyclerComprovanteAdapter(Context ctx, List<Comprovante> list, String despesa, ListaDocActivity activity) {
        mctx = ctx;
        mList = list;
        this.despesa = despesa;
        this.activity = activity;

        for (int i = 0; i < mList.size(); i++) {

            selec.add(false);
        }


    }

    @Override
    public RecyclerComprovanteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_listadoc, viewGroup, false);

        return new RecyclerComprovanteViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerComprovanteViewHolder viewHolder, final int i) {
        final Comprovante comprovante = mList.get(i);
        // Only the entry where j equals i is read, so this sets the row's mark from selec at its
        // own position and leaves it untouched when i is beyond selec's size.
        for (int j = 0; j < selec.size(); j++) {
            if (j == i) {
                if (selec.get(j)) {
                    viewHolder.select.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.select.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Stays empty unless the row is a text receipt; the click handlers pass it on to
        // ComprovanteTextoActivity.
        String textcomprovante = "";

        // A file name takes priority over text when choosing what the row shows.
        if (comprovante.getNome_comprovante() != null && !comprovante.getNome_comprovante().equals("")){
            // nome[0] = nome do arquivo, nome[1] = extensão
            String nomeCompleto = comprovante.getNome_comprovante();
            // Splits at the last dot, so "nota.final.pdf" gives name "nota.final" and extension
            // "pdf", while a name with no dot gets an empty extension.
            int ponto = nomeCompleto.lastIndexOf('.');
            String[] nome = ponto >= 0
                    ? new String[]{nomeCompleto.substring(0, ponto), nomeCompleto.substring(ponto + 1)}
                    : new String[]{nomeCompleto, ""};
            // Matching is case-sensitive, so "PDF" or an empty extension falls to default and gets
            // the html icon.
            switch (nome[1]) {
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

            viewHolder.nome.setText(nome[0]);
        }
        else if (comprovante.getTexto_comprovante() != null && !comprovante.getTexto_comprovante().equals("")){
            byte[] data1;
            String text = "";
            // Text receipts are held Base64-encoded and their bytes are read as UTF-8; invalid
            // Base64 makes decode throw IllegalArgumentException, while the caught encoding
            // exception leaves text empty.
            data1 = Base64.decode(comprovante.getTexto_comprovante(),Base64.DEFAULT);
            try {
                text = new String(data1,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            textcomprovante = text;

            viewHolder.tipo.setImageResource(R.mipmap.txt_image);
            viewHolder.nome.setText(text);
        }



        final String finalTextcomprovante = textcomprovante;
        viewHolder.nome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Clears every mark first so at most one row stays selected after the tap.
                for (int j = 0; j < selec.size(); j++) {
                    if (selec.get(j)) {
                        selec.set(j, false);
                    }
                }
                // In selection mode a tap only moves the mark to this row and nothing opens.
                if(modeselect){
                    selec.set(i, true);
                }else if(comprovante.getTexto_comprovante() != null && !comprovante.getTexto_comprovante().equals("")){
                    // Text is tested before the file name here, the reverse of the binding order;
                    // the decoded text travels in the "texto" extra.
                    Intent intent = new Intent(mctx, ComprovanteTextoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("texto", finalTextcomprovante);
                    intent.putExtras(bundle);
                    // Lets the start succeed when mctx is not an Activity, since starting an
                    // activity from another kind of context without this flag throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mctx.startActivity(intent);
                }else if (comprovante.getNome_comprovante() != null && !comprovante.getNome_comprovante().equals("")) {

                    try {
                        String comprovantes = "";
                        // A null caminho counts as empty, leaving the URL as the bare file name;
                        // otherwise the two are joined directly, so caminho must end with its own
                        // separator.
                        if(comprovante.getCaminho() != null)
                        comprovantes = comprovante.getCaminho();

                        String url = comprovantes + comprovante.getNome_comprovante();
                        // Any installed app that handles the URL may open it; when none does,
                        // startActivity throws ActivityNotFoundException and the catch shows the
                        // dialog.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mctx.startActivity(intent);

                    }catch (Exception e){
                        AlertDialog.Builder builder = new AlertDialog.Builder(mctx);
                        builder.setTitle("Vizualização de PDF");
                        builder.setMessage("Para poder abrir arquivos PDF instale um visualizador.");
                        String positiveText = "Ok";
                        builder.setPositiveButton(positiveText,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                }
                // Rebinds every row so the moved selection mark is drawn.
                notifyDataSetChanged();
            }
        });

        // Repeats the label's tap behaviour so the icon and the name act as one target.
        viewHolder.tipo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                for (int j = 0; j < selec.size(); j++) {
                    if (selec.get(j)) {
                        selec.set(j, false);
                    }
                }
                if(modeselect){
                    selec.set(i, true);
                }
                else if(comprovante.getTexto_comprovante() != null && !comprovante.getTexto_comprovante().equals("")){
                    Intent intent = new Intent(mctx, ComprovanteTextoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("texto", finalTextcomprovante);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mctx.startActivity(intent);
                } else if(comprovante.getNome_comprovante() != null && !comprovante.getNome_comprovante().equals("")){

                    try {
                        String comprovantes = "";
                        if(comprovante.getCaminho() != null)
                            comprovantes = comprovante.getCaminho();

                        String url = comprovantes + comprovante.getNome_comprovante();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mctx.startActivity(intent);

                    }catch (Exception e){
                        AlertDialog.Builder builder = new AlertDialog.Builder(mctx);
                        builder.setTitle("Vizualização de PDF");
                        builder.setMessage("Para poder abrir arquivos PDF instale um visualizador.");
                        String positiveText = "Ok";
                        builder.setPositiveButton(positiveText,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                }
                notifyDataSetChanged();
            }
        });

        // Created on each bind; the long-press handlers read its alteration key.
        prefUtil = new PrefUtil(mctx);

        viewHolder.nome.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Selection mode is entered only when the stored preference equals "1" and the
                // list is not already in that mode.
                if (prefUtil.getKeyDAlterar().equals("1")) {
                    if (!modeselect) {
                        selec.set(i, true);
                        modeselect = true;
                        viewHolder.select.setVisibility(View.VISIBLE);
                        ListaDocActivity.toolbar.setVisibility(View.INVISIBLE);
                        ListaDocActivity.toolbarselec.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                }
                // Returning true consumes the long press, so the short-click listener does not
                // also fire.
                return true;
            }
        });

        viewHolder.tipo.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (prefUtil.getKeyDAlterar().equals("1")) {
                    if (!modeselect) {
                        selec.set(i, true);
                        modeselect = true;
                        viewHolder.select.setVisibility(View.VISIBLE);
                        ListaDocActivity.toolbar.setVisibility(View.INVISIBLE);
                        ListaDocActivity.toolbarselec.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                }
                return true;
            }
        });


        // Reassigned on every bind with an identical listener, so the last one set wins without
        // changing behaviour; it leaves selection mode, clears all marks and restores the normal
        // toolbar.
        ListaDocActivity.voltar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                modeselect = false;
                for (int j = 0; j < selec.size(); j++) {
                    if (selec.get(j)) {
                        selec.set(j, false);

                    }
                }
             notifyDataSetChanged();
                ListaDocActivity.toolbar.setVisibility(View.VISIBLE);
                ListaDocActivity.toolbarselec.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the type icon, the label and the selection mark of one row, looked up once when the
     * row is inflated.
     */
    protected class RecyclerComprovanteViewHolder extends RecyclerView.ViewHolder {

        protected ImageView tipo;
        protected TextView nome;
        protected ImageView select;



        public RecyclerComprovanteViewHolder(View itemView) {
            super(itemView);

            tipo = (ImageView) itemView.findViewById(R.id.tipo_listadoc);
            nome = (TextView) itemView.findViewById(R.id.nome_listadoc);
            select = (ImageView) itemView.findViewById(R.id.select_comprovante);


        }
    }

    /**
     * Records in conectado whether an active network is both available and connected; when not,
     * shows an indefinite top snackbar in the activity's root_listacomprovantes view. Its
     * "Novamente" action finishes the activity and relaunches its own intent, which requires mctx
     * to be a ListaDocActivity.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) mctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null) {
            if (conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;
            } else {
                conectado = false;
            }
        } else {
            conectado = false;
        }

        if (!conectado) {
            snackbarinternet = TSnackbar.make(activity.findViewById(R.id.root_listacomprovantes), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
            snackbarinternet.setAction("Novamente", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListaDocActivity) mctx).finish();
                    ((ListaDocActivity) mctx).startActivity(((ListaDocActivity) mctx).getIntent());
                }
            });
            snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
            View snackbarView = snackbarinternet.getView();
            snackbarView.setBackgroundColor(Color.BLACK);
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            snackbarinternet.show();
        }
    }

    /**
     * The click listeners capture their row position at bind time, so rows after the removed one
     * are marked changed to rebind them with their new positions.
     */
    public void removeAt(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size());
    }


}
