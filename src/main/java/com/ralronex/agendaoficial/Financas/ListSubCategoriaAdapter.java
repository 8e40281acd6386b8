/*
 * Adapts a category's subcategories to a list in which each row is a FoldingCell. The folded
 * header and unfolded content both show the order number, name, expense count, subtotal in
 * Brazilian reais, and weight as a percentage of the category total. When the count is positive,
 * the subcategory code is looked up among the keys of the despesas map, and the row's ViewPager
 * gets a DespesasAdapter over that code's Models. Rows are inflated anew on each getView call, and
 * a cell unfolds on tap only when its count is present and not "0".
 */
package com.ralronex.agendaoficial.Financas;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralronex.agendaoficial.FinancasClasse.Categorias;
import com.ralronex.agendaoficial.FinancasClasse.Model;
import com.ralronex.agendaoficial.FinancasClasse.Subcategorias;
import com.ralronex.agendaoficial.R;
import com.ramotion.foldingcell.FoldingCell;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ListSubCategoriaAdapter extends BaseAdapter {
    Context mctx;
    private FragmentManager fragmentManager;
    private List<Subcategorias> mList; //SUBCATEGORIAS
    private Map<String, ArrayList<Model>> despesas; //DESPESAS
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private DespesasAdapter adapter;
    private final Activity act;
    private Categorias categorias;

    public ListSubCategoriaAdapter(Context mctx, List<Subcategorias> mList, Map<String, ArrayList<Model>> despesas, Categorias categorias, FragmentManager fragmentManager, Activity act) {
        this.mctx = mctx;
        this.mList = mList;
        this.despesas = despesas;
        this.categorias = categorias;
        this.fragmentManager = fragmentManager;
        this.act = act;
    }

    @Override
    public int getCount() {
        // mList must be non-null; its size is the row count.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = act.getLayoutInflater();
        // convertView is replaced by a fresh inflation, so no row view is recycled and no state
        // carries over between rows.
        convertView = inflater.inflate(R.layout.list_item_subcategoria, parent, false);

        final Subcategorias subcategorias = mList.get(position);

        final FoldingCell folding_cell = (FoldingCell) convertView.findViewById(R.id.folding_cell);
        final ViewPager viewPager = (ViewPager) convertView.findViewById(R.id.viewpager_despesas);
        final TextView title_ordem = (TextView) convertView.findViewById(R.id.title_ordem);
        final TextView title_dia = (TextView) convertView.findViewById(R.id.title_dia);
        final TextView title_ano = (TextView) convertView.findViewById(R.id.title_ano);
        final TextView title_subcategoria = (TextView) convertView.findViewById(R.id.title_subcategoria);
        final TextView title_despesas = (TextView) convertView.findViewById(R.id.title_despesas);
        final TextView title_peso = (TextView) convertView.findViewById(R.id.title_peso);
        final TextView title_subtotal = (TextView) convertView.findViewById(R.id.title_subtotal);

        TextView content_title = (TextView) convertView.findViewById(R.id.content_title);
        TextView content_ordem = (TextView) convertView.findViewById(R.id.content_ordem);
        TextView content_despesas = (TextView) convertView.findViewById(R.id.head_despesas);
        TextView content_subtotal = (TextView) convertView.findViewById(R.id.head_subtotal);
        TextView content_peso = (TextView) convertView.findViewById(R.id.head_peso);

        final Locale ptBR = new Locale("pt", "BR");

        // The pt-BR format uses a comma for decimals and a dot for grouping, with exactly two
        // fraction digits: 1234.5 becomes "1.234,50".
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(ptBR);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        // At most one fraction digit and no trailing zero: 33.333 becomes "33.3", 25.0 becomes
        // "25".
        DecimalFormat porcent = new DecimalFormat("0.#");

        double total_categoria=0;
        double total_subcategoria = 0;
        double res_categoria = 0;

        // Weight is the subcategory total as a percentage of the category total, e.g. 250 / 1000 *
        // 100 = 25 -> "25%". If either total is null or empty, it stays 0 and shows "0%".
        // parseDouble expects a dot decimal and throws NumberFormatException on other text. A
        // category with nothing spent (total 0) shows "0%" too.
        if (subcategorias.getTotal()!=null && !subcategorias.getTotal().equals("") && categorias.getTotal() != null && !categorias.getTotal().equals("")) {
            total_subcategoria = Double.parseDouble(subcategorias.getTotal());
            total_categoria = Double.parseDouble(categorias.getTotal());

            res_categoria = total_categoria == 0 ? 0 : (total_subcategoria / total_categoria) * 100;
        }

        // Order numbers are one-based, so position 0 shows "#1".
        title_ordem.setText("#" + (position + 1));
        content_ordem.setText("#" + (position + 1));

        if (subcategorias.getNome_subc()!=null && !subcategorias.getNome_subc().equals("")) {
            title_subcategoria.setText(subcategorias.getNome_subc());
            content_title.setText(subcategorias.getNome_subc().toUpperCase());
        }

        if (subcategorias.getQuantidade()!=null && !subcategorias.getQuantidade().equals("")) {
            title_despesas.setText(subcategorias.getQuantidade());
            content_despesas.setText(subcategorias.getQuantidade());

            // A count of "0" gets no listener, so that cell stays folded; an empty count also gets
            // none.
            if (!subcategorias.getQuantidade().equals("0")) {
                folding_cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        folding_cell.toggle(true);
                    }
                });
            }
        }

        if (subcategorias.getTotal()!=null && !subcategorias.getTotal().equals("")) {
            // parseDouble needs dot-decimal text such as "1500.5", which prints as "R$ 1.500,50";
            // other text throws NumberFormatException.
            title_subtotal.setText("R$ " + decimalFormat.format(Double.parseDouble(subcategorias.getTotal())));
            content_subtotal.setText("R$ " + decimalFormat.format(Double.parseDouble(subcategorias.getTotal())));
        } else {
            // A missing total shows as zero reais rather than blank.
            title_subtotal.setText("R$ 0,00");
            content_subtotal.setText("R$ 0,00");
        }

        title_peso.setText(porcent.format(res_categoria) + "%");
        content_peso.setText(porcent.format(res_categoria) + "%");

        // The && short-circuit keeps parseInt away from null or empty text; a non-integer count
        // still throws NumberFormatException.
        if (subcategorias.getQuantidade()!=null && !subcategorias.getQuantidade().equals("") && Integer.parseInt(subcategorias.getQuantidade()) > 0) {
            Object[] subcatArray = despesas.keySet().toArray();

            if (despesas.size() > 0) {
                // The outer loop repeats the inner key scan once per map entry, and each match
                // builds a new DespesasAdapter. The last adapter set is the one the pager keeps.
                for (int a = 0; a < despesas.size(); a++) {
                    for (int b = 0; b < subcatArray.length; b++) {
                        // Matches only when the map key equals the code string; if no key matches,
                        // the pager is left without an adapter.
                        if (subcategorias.getCodigo_subc()!=null && subcategorias.getCodigo_subc().equals(subcatArray[b])) {
                            //DESPESAS
                            ArrayList<Model> items = despesas.get(subcatArray[b]);
                            viewPager.setAdapter(new DespesasAdapter(mctx, items));
                        }
                    }
                }
            }
        }

        return convertView;
    }
}
