/*
 * Drives a RecyclerView of payment entries for an event form, where each row is shown read-only or
 * switched into an editable form with a date picker, a payment-type spinner and a currency-masked
 * amount field. onBindViewHolder wires every control of a recycled holder each time a row is
 * bound. The add button validates the inputs and writes date, payment type and amount back into
 * the shown list. The delete icon marks the item inactive and moves it from the shown list into
 * the excluded list given to the constructor. The view holder doubles as the date picker's
 * listener, so a picked date lands in that row's date field.
 */
package com.ralronex.agendaoficial.AdicionarClasses;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RecyclerPagAddEventoAdapter extends RecyclerView.Adapter<RecyclerPagAddEventoAdapter.RecyclerPagAddEventoViewHolder>  {

    /**
     * Items currently shown; edits from the add button are written straight into these objects.
     */
    private List<Pagamento> mList;
    /**
     * Receives every item removed with the delete icon, already marked inactive.
     */
    private List<Pagamento> lista;
    Context mctx;
    private FragmentActivity fragmentActivity;
    private ArrayList<String> pagamento;
    private ArrayAdapter<String> arrayAdapterP;
    private ArrayList<RecyclerPagAddEventoViewHolder> listview = new ArrayList<>();
    private ArrayList<Boolean> erros = new ArrayList<>();
    private ArrayList<String> erroscampos = new ArrayList<>();
    private TSnackbar snackbar;
    /**
     * Text the amount watcher last wrote, so it can ignore the change event its own setText fires.
     */
    private String current;
    private double auxdouble = 0;
    private ArrayList<String> recebido;
    private ArrayAdapter<String> arrayAdapterR;

    /**
     * Both lists are kept as the references passed in, so removals and edits made here are seen by
     * the caller.
     */
    public RecyclerPagAddEventoAdapter(Context ctx, List<Pagamento> pgList,List<Pagamento> excluidos, FragmentActivity activity) {
        mctx = ctx;
        mList = pgList;
        lista = excluidos;
        fragmentActivity = activity;

    }

    @Override
    public RecyclerPagAddEventoAdapter.RecyclerPagAddEventoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pagaddevento, parent, false);
        return new RecyclerPagAddEventoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerPagAddEventoViewHolder viewHolder, final int position) {
       final Pagamento pagamentoitem = mList.get(position);

        // Entries are rebuilt on every bind; index 0 is a placeholder that validation treats as
        // "nothing chosen", so real payment types start at 1.
        pagamento = new ArrayList<>();
        pagamento.add("Selecione");
        pagamento.add("Deposito");
        pagamento.add("Ted");
        pagamento.add("Doc");
        pagamento.add("Tranferencia");
        pagamento.add("Dinheiro");
        pagamento.add("Cheque");
        pagamento.add("Cartão");
        pagamento.add("Boleto");
        arrayAdapterP = new ArrayAdapter<String>(mctx, R.layout.spinner_item_evento, pagamento){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // In the dropdown the placeholder row is greyed and relabelled with a colon, while
                // the closed spinner still shows the plain entry.
                if(position == 0){
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                    tv.setText("Selecione:");
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        viewHolder.pagamento.setAdapter(arrayAdapterP);
        arrayAdapterP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        recebido = new ArrayList<>();
        recebido.add("NÃO");
        recebido.add("SIM");

        arrayAdapterR = new ArrayAdapter<String>(mctx, R.layout.spinner_item_evento, recebido){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        arrayAdapterR.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
        // With no key listener the date cannot be typed, only filled by the picker.
        viewHolder.datacombinado.setKeyListener(null);

        // Defaults to today's date, zero-padded, with a leading space; Calendar.MONTH is
        // zero-based, so day 5 with month index 2 gives " 05/03/" followed by the year.
        String d,m,a;
        if(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)<10)
            d = "0"+Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        else
            d = ""+Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        if((Calendar.getInstance().get(Calendar.MONTH)+1)<10)
            m = "0"+(Calendar.getInstance().get(Calendar.MONTH)+1);
        else
            m = ""+(Calendar.getInstance().get(Calendar.MONTH)+1);
        a = ""+Calendar.getInstance().get(Calendar.YEAR);
        viewHolder.datacombinado.setText(" "+d+"/"+m+"/"+a);
        viewHolder.tvDataCombinado.setText(" "+d+"/"+m+"/"+a);
        viewHolder.datacombinado.setFocusable(false);
        viewHolder.valor.setActivated(false);

        // Flags per field, index 0 date, 1 payment, 2 value, paired by index with the labels in
        // erroscampos for the error message.
        erros = new ArrayList<>();
        erroscampos = new ArrayList<>();

        for(int i=0;i<3;i++)
            erros.add(false);

        erroscampos.add("-Data Combinado");
        erroscampos.add("-Pagamento");
        erroscampos.add("-Valor");

        final Locale l = new Locale("pt","BR");
        // Brazilian grouping with exactly two decimals, so 1234.5 formats as "1.234,50".
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(l);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        viewHolder.excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The bound position can be stale after earlier removals, so the current one
                    // is read at click time; NO_POSITION means the row is no longer in the
                    // adapter.
                    int pos = viewHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // The item is flagged "1" and copied into the excluded list before it leaves
                    // mList, so the caller still holds it.
                    mList.get(pos).setInativo("1");
                      lista.add(mList.get(pos));
                    mList.remove(pos);
                    notifyItemRemoved(pos);
                    // Rebinding the rows after pos makes their add handlers capture their new
                    // positions.
                    notifyItemRangeChanged(pos, mList.size());


            }
        });

        // Only items that already have a payment type fill the row; others keep today's date and
        // the placeholder.
        if (pagamentoitem.getPagamento() != null) {
            if (pagamentoitem.getData() != null){
                viewHolder.tvDataCombinado.setText(pagamentoitem.getData());
                viewHolder.datacombinado.setText(pagamentoitem.getData());
            }
            String tipopag="";
            // Selects the entry whose text equals the stored name exactly; with no match the label
            // stays empty.
            for (int j = 0; j < pagamento.size(); j ++) {
                if (pagamento.get(j) != null) {
                    if (pagamentoitem.getPagamento().equals(pagamento.get(j))) {

                        viewHolder.pagamento.setSelection(j);
                        tipopag = viewHolder.pagamento.getItemAtPosition(j).toString();

                    }
                }
            }
            viewHolder.tvPagamento.setText(tipopag);
            // The stored value must be a dot-decimal string, as the add button saves it: "1234.56"
            // shows "R$ 1.234,56" in the label and "1.234,56" in the field. Other text makes
            // parseDouble throw.
            if (pagamentoitem.getValor() != null){
                viewHolder.tvValor.setText("R$ "+decimalFormat.format(Double.parseDouble(pagamentoitem.getValor())));
                viewHolder.valor.setText(decimalFormat.format(Double.parseDouble(pagamentoitem.getValor())));
            }
        }

        // The picker opens on today, not on the row's stored date, and reports back to this
        // holder's onDateSet.
        final DatePickerDialog datePickerDialogComb = DatePickerDialog.newInstance(viewHolder , Calendar.getInstance().get(Calendar.YEAR) , Calendar.getInstance().get(Calendar.MONTH) , Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialogComb.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogComb.setAccentColor(Color.parseColor("#019ae8"));

        viewHolder.datacombinado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for this cast to succeed.
                datePickerDialogComb.show(((Activity) mctx).getFragmentManager(), "DatePicker");
            }
        });

        viewHolder.datacombinado.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    datePickerDialogComb.show(((Activity) mctx).getFragmentManager(), "DatePicker");
                }
            }
        });

        // Holders are reused, so the watcher from a previous bind is detached first; otherwise
        // several watchers would react to the same field.
        current = "";
        if (viewHolder.valorWatcher != null)
            viewHolder.valor.removeTextChangedListener(viewHolder.valorWatcher);
        viewHolder.valorWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips its own echo (text equal to current) and a cleared field.
                if (!s.toString().equals(current) && !s.toString().equals("")) {
                    // Detached while rewriting, since setText would otherwise call this method
                    // again.
                    viewHolder.valor.removeTextChangedListener(this);
                    // All digits are read as cents: typing 4 after "12,3" gives "12,34" → 1234 →
                    // 12.34.
                    String cleanString = s.toString().replaceAll("[.,]", "");
                    double parsed = Double.parseDouble(cleanString);
                    String formatted = DecimalFormat.getCurrencyInstance(l).format((parsed / 100));
                    // Keeps the currency string minus its first two characters.
                    current = formatted.substring(2);
                    viewHolder.valor.setText(current);
                    // Puts the cursor at the end of the rewritten text, whose length is the
                    // formatted length less the two dropped characters.
                    viewHolder.valor.setSelection(formatted.length() - 2);
                    viewHolder.valor.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        viewHolder.valor.addTextChangedListener(viewHolder.valorWatcher);

        // Switches the row into edit mode by swapping each label for its input and the edit bar
        // for the save bar.
        viewHolder.editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.rlEdicao.setVisibility(View.GONE);
                viewHolder.rlSalvarEdicao.setVisibility(View.VISIBLE);
                viewHolder.tvDataCombinado.setVisibility(View.GONE);
                viewHolder.datacombinado.setVisibility(View.VISIBLE);
                viewHolder.tvValor.setVisibility(View.GONE);
                viewHolder.rlValor.setVisibility(View.VISIBLE);
                viewHolder.tvPagamento.setVisibility(View.GONE);
                viewHolder.llPagamento.setVisibility(View.VISIBLE);
                viewHolder.btnAddVisible = true;
            }
        });

        viewHolder.adicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the line and amount tint to neutral grey before checking, so red marks
                // from an earlier failed attempt clear.
                viewHolder.linepag.setBackgroundColor(Color.parseColor("#D6D8D8"));
                viewHolder.valor.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                viewHolder.valor.requestFocus();

                // Accepts when a real payment type is chosen and the amount is neither empty nor
                // "0,00"; the date is checked only in the error branch.
                if ((viewHolder.pagamento.getSelectedItemPosition() != 0) && (viewHolder.valor.getText().toString().equals("") == false) && (viewHolder.valor.getText().toString().equals("0,00") == false)) {

                    viewHolder.tvDataCombinado.setText(viewHolder.datacombinado.getText().toString());
                    viewHolder.tvPagamento.setText(viewHolder.pagamento.getItemAtPosition(viewHolder.pagamento.getSelectedItemPosition()).toString());
                    viewHolder.tvValor.setText("R$ "+viewHolder.valor.getText().toString());
                    viewHolder.tvDataCombinado.setVisibility(View.VISIBLE);
                    viewHolder.tvPagamento.setVisibility(View.VISIBLE);
                    viewHolder.tvValor.setVisibility(View.VISIBLE);
                    viewHolder.datacombinado.setVisibility(View.GONE);
                    viewHolder.llPagamento.setVisibility(View.GONE);
                    viewHolder.rlValor.setVisibility(View.GONE);
                    viewHolder.rlSalvarEdicao.setVisibility(View.GONE);
                    viewHolder.rlEdicao.setVisibility(View.VISIBLE);

                    // Writes into mList at the position captured when this row was bound.
                    mList.get(position).setData(viewHolder.datacombinado.getText().toString());
                    mList.get(position).setPagamento(viewHolder.pagamento.getItemAtPosition(viewHolder.pagamento.getSelectedItemPosition()).toString());

                    // "1.234,56" becomes "1234.56" and "12,34" becomes "12.34"; text with neither
                    // separator leaves the stored value as it was.
                    if (viewHolder.valor.getText().toString().contains(".")) {
                        mList.get(position).setValor(viewHolder.valor.getText().toString().replace(".", "").replace(",", "."));
                    } else if (viewHolder.valor.getText().toString().contains(",")) {
                        mList.get(position).setValor(viewHolder.valor.getText().toString().replace(",", "."));
                    }
                    // "0" marks the item active, the opposite of the "1" set by delete.
                    mList.get(position).setInativo("0");

                } else {
                    // Created with empty text; the message is filled in after the field checks
                    // below.
                    snackbar = TSnackbar.make(viewHolder.itemView, "", TSnackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    // Multi-line so each missing field appears on its own line.
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);

                    if (viewHolder.datacombinado.getText().toString().equals("")) {
                        viewHolder.datacombinado.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                        erros.set(0, true);
                    } else
                        erros.set(0, false);

                    if (viewHolder.pagamento.getSelectedItemPosition() == 0) {
                        viewHolder.llPagamento.setVisibility(View.VISIBLE);
                        viewHolder.tvPagamento.setVisibility(View.GONE);
                        viewHolder.linepag.setBackgroundResource(R.color.reserva);
                        erros.set(1, true);
                    } else
                        erros.set(1, false);

                    if ((viewHolder.valor.getText().toString().equals("") == true) || viewHolder.valor.getText().toString().equals("0,00") == true) {
                        viewHolder.rlValor.setVisibility(View.VISIBLE);
                        viewHolder.tvValor.setVisibility(View.GONE);
                        viewHolder.valor.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                        erros.set(2, true);
                    } else
                        erros.set(2, false);

                    // With the placeholder payment and "0,00" the message lists "-Pagamento" and
                    // "-Valor" under the heading.
                    String campos = "";
                    for (int i = 0; i < 3; i++)
                        if (erros.get(i)) {
                            campos += "\n" + erroscampos.get(i);
                        }
                    textView.setText("Todos os campos devem ser preenchidos.\n" + campos);
                    snackbar.show();
                }

            }
        });

        // Returns to read mode without touching mList; the edited values stay in the hidden
        // inputs.
        viewHolder.cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.linepag.setBackgroundColor(Color.parseColor("#D6D8D8"));
                viewHolder.valor.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                viewHolder.tvDataCombinado.setVisibility(View.VISIBLE);
                viewHolder.tvPagamento.setVisibility(View.VISIBLE);
                viewHolder.tvValor.setVisibility(View.VISIBLE);
                viewHolder.datacombinado.setVisibility(View.GONE);
                viewHolder.llPagamento.setVisibility(View.GONE);
                viewHolder.rlValor.setVisibility(View.GONE);
                viewHolder.rlSalvarEdicao.setVisibility(View.GONE);
                viewHolder.rlEdicao.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns the item as Object, so callers must cast to Pagamento.
     */
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds one row's views: labels for read mode and inputs plus the save bar for edit mode,
     * toggled by visibility.
     */
    protected class RecyclerPagAddEventoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener , DatePickerDialog.OnDateSetListener {
        protected EditText datacombinado;
        protected EditText valor;
        protected Spinner pagamento;
        protected RelativeLayout linepag;
        protected ImageView excluir;
        protected TextView tvDataCombinado;
        protected TextView tvValor;
        protected TextView tvPagamento;
        protected RelativeLayout rlSalvarEdicao;
        protected Button adicionar;
        protected Button cancelar;
        protected LinearLayout llPagamento;
        protected RelativeLayout rlValor;
        protected RelativeLayout rlEdicao;
        protected Button editar;
        protected boolean btnAddVisible = false;
        /**
         * Kept per holder so the next bind can detach the watcher it replaces.
         */
        protected TextWatcher valorWatcher;


        public RecyclerPagAddEventoViewHolder(View itemView) {
            super(itemView);

            datacombinado = (EditText)itemView.findViewById(R.id.dtcombinado_pagaddevento);
            valor = (EditText)itemView.findViewById(R.id.valor_pagaddevento);
            pagamento = (Spinner) itemView.findViewById(R.id.spinnerpagamento_addevento);
            linepag = (RelativeLayout)itemView.findViewById(R.id.linepag_addevento);
            excluir = itemView.findViewById(R.id.excluirpag_addevento);
            tvDataCombinado = itemView.findViewById(R.id.label_datacombinado_addevento);
            tvValor = itemView.findViewById(R.id.label_valor_addevento);
            tvPagamento = itemView.findViewById(R.id.label_pagamento_addevento);
            rlSalvarEdicao = itemView.findViewById(R.id.rlSalvarEdição_addevento);
            adicionar = itemView.findViewById(R.id.adicionar_addevento);
            cancelar = itemView.findViewById(R.id.cancelar_addevento);
            llPagamento = itemView.findViewById(R.id.llPagamento_addevento);
            rlValor = itemView.findViewById(R.id.rlValor_addevento);
            rlEdicao = itemView.findViewById(R.id.rlEdição_addevento);
            editar = itemView.findViewById(R.id.editar_addevento);
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            String d,m,a;

            if(dayOfMonth<10)
                d = "0"+dayOfMonth;
            else
                d = ""+dayOfMonth;

            if((monthOfYear+1)<10)
                m = "0"+(monthOfYear+1);
            else
                m = ""+(monthOfYear+1);

            a = ""+year;

            datacombinado.setText(" "+d+"/"+m+"/"+a);


        }
    }
}
