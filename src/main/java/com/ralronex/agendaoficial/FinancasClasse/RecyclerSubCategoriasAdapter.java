/*
 * Lists expense subcategories in folding cells, each showing its rank, name, expense count,
 * subtotal and share of the parent category's total. onBindViewHolder formats the numeric strings
 * held by Subcategorias, then looks up the subcategory's code in the despesas map and, on a match,
 * puts those expenses into the cell's ViewPager through a DespesasAdapter. A cell unfolds on click
 * only when its count is present and not "0". setItems swaps the list without notifying, so a
 * caller must refresh the adapter afterwards.
 */
package com.ralronex.agendaoficial.FinancasClasse;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.agendaoficial.Financas.DespesasAdapter;
import com.ralronex.agendaoficial.R;
import com.ramotion.foldingcell.FoldingCell;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RecyclerSubCategoriasAdapter extends RecyclerView.Adapter<RecyclerSubCategoriasAdapter.RecyclerSubCategoriasViewHolder> {

    Context mctx;
    private List<Subcategorias> mList;
    /**
     * Expense lists keyed by subcategory code; binding matches the code by equals against these
     * keys.
     */
    private Map<String, ArrayList<Model>> despesas;
    /**
     * Parent category whose total is the denominator of each row's percentage.
     */
    private Categorias categorias;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private DespesasAdapter adapter;

    public RecyclerSubCategoriasAdapter(Context ctx, List<Subcategorias> list, Map<String, ArrayList<Model>> despesas, Categorias categorias, FragmentManager fragmentManager) {

        mctx = ctx;
        mList = list;
        this.despesas = despesas;
        this.categorias = categorias;
        this.fragmentManager = fragmentManager;

    }

    @Override
    public RecyclerSubCategoriasViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_subcategoria, viewGroup, false);

        return new RecyclerSubCategoriasViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerSubCategoriasViewHolder viewHolder, final int i) {
        final Subcategorias subcategorias = mList.get(i);
        // pt-BR grouping and decimal separators with exactly two decimals, so 1234.5 prints as
        // "1.234,50".
        Locale l=new Locale("pt","BR");
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        // At most one decimal and no grouping, for the percentage; it uses the default locale's
        // decimal separator.
        DecimalFormat porcentFormat = new DecimalFormat("0.#");

        // Calls toggle(false) on the cell when the recycled row's view is not visible.
        if(viewHolder.itemView.getVisibility() != View.VISIBLE){
            viewHolder.foldingCell.toggle(false);
        }

        double peso = 0;

        if(subcategorias.getTotal() != null && !subcategorias.getTotal().equals("") && categorias.getTotal() != null && !categorias.getTotal().equals("")) {
            // Subtotal over category total times 100: "25" of "200" gives 12.5, shown as "12.5%".
            // Each string must parse as a double or this throws NumberFormatException; a category
            // total of "0" yields Infinity, or NaN when the subtotal is also 0.
            peso = Double.parseDouble(subcategorias.getTotal()) / Double.parseDouble(categorias.getTotal()) * 100;
        }

        // Rank is the 1-based position, so the first row reads #1.
        viewHolder.title_ordem.setText("#" + (i + 1));
        viewHolder.content_ordem.setText("#" + (i + 1));

        if (subcategorias.getNome_subc() != null && !subcategorias.getNome_subc().equals("")) {

            viewHolder.title_subcategoria.setText(subcategorias.getNome_subc());
            viewHolder.content_title.setText(subcategorias.getNome_subc().toUpperCase());
        }
        if (subcategorias.getQuantidade() != null && !subcategorias.getQuantidade().equals("")) {


            viewHolder.title_despesas.setText(subcategorias.getQuantidade());
            viewHolder.content_despesas.setText(subcategorias.getQuantidade());
            // A count of "0" removes the listener so an empty subcategory cannot unfold; the
            // listener is reset on every bind because views are recycled.
            if(!subcategorias.getQuantidade().equals("0")) {
                viewHolder.foldingCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.foldingCell.toggle(false);
                    }
                });
            } else {
                viewHolder.foldingCell.setOnClickListener(null);
            }

        }


        if (subcategorias.getTotal() != null && !subcategorias.getTotal().equals("")) {
            // Prefixes "RS" with no space, giving e.g. "RS1.234,50"; a missing total prints
            // "RS0,00".
            viewHolder.title_subtotal.setText("RS" + decimalFormat.format(Double.parseDouble(subcategorias.getTotal())));
            viewHolder.content_subtotal.setText("RS" + decimalFormat.format(Double.parseDouble(subcategorias.getTotal())));
        }
        else{
            viewHolder.title_subtotal.setText("RS0,00");
            viewHolder.content_subtotal.setText("RS0,00");
        }

        viewHolder.title_peso.setText(porcentFormat.format(peso) + "%");
        viewHolder.content_peso.setText(porcentFormat.format(peso) + "%");



        // Cleared first so a recycled cell with no matching code does not keep the previous row's
        // expenses.
        viewHolder.viewPager.setAdapter(null);
        Object[] keys = despesas.keySet().toArray();
        if(despesas.size() > 0){
            // The outer loop repeats the key scan despesas.size() times and each pass sets an
            // adapter for the same matching key, so the last one set is what the pager shows.
            for(int j = 0; j < despesas.size(); j++){
                for (int m = 0; m < keys.length; m++) {
                    if(subcategorias.getCodigo_subc() != null && subcategorias.getCodigo_subc().equals(keys[m])){
                        final ArrayList<Model> values = despesas.get(keys[m]);
                        viewHolder.viewPager.setAdapter(new DespesasAdapter(mctx, values));
                    }
                }
            }
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected class RecyclerSubCategoriasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView title_ordem;
        protected TextView title_dia;
        protected TextView title_ano;
        protected TextView title_subcategoria;
        protected TextView title_despesas;
        protected TextView title_peso;
        protected TextView title_subtotal;
        protected FoldingCell foldingCell;
        protected ViewPager viewPager;
        protected TextView content_title;
        protected TextView content_ordem;
        protected TextView content_despesas;
        protected TextView content_subtotal;
        protected TextView content_peso;




        public RecyclerSubCategoriasViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            foldingCell = (FoldingCell) itemView.findViewById(R.id.folding_cell);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewpager_despesas);
            title_ordem = (TextView) itemView.findViewById(R.id.title_ordem);
            title_dia = (TextView) itemView.findViewById(R.id.title_dia);
            title_ano = (TextView) itemView.findViewById(R.id.title_ano);
            title_subcategoria = (TextView) itemView.findViewById(R.id.title_subcategoria);
            title_despesas = (TextView) itemView.findViewById(R.id.title_despesas);
            title_peso = (TextView) itemView.findViewById(R.id.title_peso);
            title_subtotal = (TextView) itemView.findViewById(R.id.title_subtotal);

            content_title = (TextView) itemView.findViewById(R.id.content_title);
            content_ordem = (TextView) itemView.findViewById(R.id.content_ordem);
            content_despesas = (TextView) itemView.findViewById(R.id.head_despesas);
            content_subtotal = (TextView) itemView.findViewById(R.id.head_subtotal);
            content_peso = (TextView) itemView.findViewById(R.id.head_peso);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Replaces the list reference without calling any notify method.
     */
    public void setItems(ArrayList<Subcategorias> subcategorias){
        mList = subcategorias;
    }

}
