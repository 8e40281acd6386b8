/*
 * One category tab of the finances screen. It takes a subcategory response, a category and a code
 * from its arguments. When its view is built, it shows the category total in Brazilian currency
 * format and lists the subcategories with their expenses through ListSubCategoriaAdapter. It also
 * checks connectivity and, when offline, shows a retry snackbar on the host activity's root view.
 */
package com.ralronex.agendaoficial.Financas;

import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.FinancasClasse.Categorias;
import com.ralronex.agendaoficial.FinancasClasse.SubcategoriasResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TabsFragment extends Fragment {
    private String codigo;
    private boolean conectado;
    private TSnackbar snackbar;
    private TextView totaldespesas;
    private String baseurl = RetrofitService.BASE_URL;

    /**
     * These are static, so they refer to the list and adapter of whichever tab's view was created
     * last, not one per tab.
     */
    public static ListSubCategoriaAdapter adapter;
    public static ListView lista;

    public List<String> nomes = new ArrayList<>();
    public List<String> valores = new ArrayList<>();
    private SubcategoriasResponse subcategoriasResponse = null;
    private Categorias categorias;

    /**
     * Arguments survive fragment recreation, which is why the data travels in the bundle rather
     * than in fields.
     */
    public static TabsFragment newInstance (SubcategoriasResponse subcategorias, Categorias cat, String codigo) {
        TabsFragment tb = new TabsFragment();
        Bundle args = new Bundle();
        args.putParcelable("subcategorias", subcategorias);
        args.putParcelable("cat", cat);
        args.putString("codigo", codigo);
        tb.setArguments(args);
        return tb;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        // Arguments are read here, so the fragment must come from newInstance; one made with the
        // bare constructor has null arguments.
        codigo = getArguments().getString("codigo");
        subcategoriasResponse = getArguments().getParcelable("subcategorias");
        categorias = getArguments().getParcelable("cat");

        // The snackbar is attached to the activity's root_agenda view, so the host layout must
        // contain that view. Retry restarts the host activity with its own intent.
        snackbar = TSnackbar.make(getActivity().findViewById(R.id.root_agenda), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                startActivity(getActivity().getIntent());
            }
        });
        snackbar.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        verificaConexao();

        totaldespesas = view.findViewById(R.id.total_despesas);
        lista = view.findViewById(R.id.listsubcategorias);

        // pt-BR uses a dot for thousands and a comma for decimals, here fixed at two digits, so a
        // total of "1234.5" shows as "R$ 1.234,50". The stored string must use a dot, as
        // Double.parseDouble expects.
        Locale l = new Locale("pt", "BR");
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        // With a null or empty total, the text view keeps the text from its layout.
        if(categorias.getTotal()!=null && !categorias.getTotal().equals("")) {
            totaldespesas.setText(("R$ " + decimalFormat.format(Double.parseDouble(categorias.getTotal()))));
        }
        adapter = new ListSubCategoriaAdapter(getContext(), subcategoriasResponse.getSubcategorias(), subcategoriasResponse.getDespesas(), categorias, getChildFragmentManager(), getActivity());
        lista.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Uses the same rule as the activity's check: connected only when the active network reports
     * available and connected. When offline, it shows the indefinite snackbar, which this method
     * never hides.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        } else {
            conectado = false;
        }

        if (!conectado) {
            snackbar.show();
        }
    }

}
