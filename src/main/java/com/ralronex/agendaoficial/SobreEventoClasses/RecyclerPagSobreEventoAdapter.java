/*
 * Binds a list of Pagamento records to RecyclerView rows that switch between a read-only summary
 * and an inline edit form. onBindViewHolder fills each row from mList and wires the spinners, date
 * pickers, currency watcher and buttons. The save button checks the inputs before writing them
 * back into the same Pagamento object, and the delete button marks a row inactive and moves it
 * from mList into the second list passed in. Some state is held in adapter fields that every row
 * shares: the date-target flag, the watcher's last text, and the static caixa code and item
 * position. Dates come from DatePickerDialog with the view holder as listener, and attachments are
 * picked through ImagePicker and opened with a view intent.
 */
package com.ralronex.agendaoficial.SobreEventoClasses;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AdicionarClasses.Pagamento;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.util.ListaArtClickListener;
import com.esafirm.imagepicker.features.ImagePicker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Adapter over mList. Each row holds one Pagamento and carries both its summary labels and its
 * edit controls, with visibility switched by the edit, save and cancel buttons.
 */
public class RecyclerPagSobreEventoAdapter extends RecyclerView.Adapter<RecyclerPagSobreEventoAdapter.RecyclerPagSobreEventoViewHolder> {

    Context mctx;
    /**
     * Rows on screen. Row positions index this list, and saving writes directly into its Pagamento
     * objects. The constructor keeps the caller's list reference, so the caller sees these
     * changes.
     */
    private List<Pagamento> mList;
    /**
     * Receives each Pagamento deleted from mList after its inativo flag is set to "1"; nothing
     * here removes entries from it.
     */
    private List<Pagamento> lista;
    private TSnackbar snackbar;
    private ArrayList<RecyclerPagSobreEventoViewHolder> listview = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapterR, arrayAdapterP, caixasAdapter;
    private ArrayList<Boolean> erros = new ArrayList<>();
    private ArrayList<String> erroscampos = new ArrayList<>();

    private ArrayList<String> pagamento;
    private ArrayList<String> recebido;
    private ArrayList<String> listcaixas = new ArrayList<>();
    /**
     * Chooses which field onDateSet fills: false for datacombinado, true for datarecebido. The
     * date fields' handlers set it right before a dialog opens, so the field tapped last decides
     * where the picked date lands.
     */
    private boolean dataRecebido;
    /**
     * Last text the currency watcher wrote into a valor field; the watcher skips any text equal to
     * it. Reset to empty on every bind.
     */
    private String current;
    private FragmentActivity fragmentActivity;
    /**
     * Caixas offered in the caixa spinner. caixas[i] appears at spinner index i + 1, and saving
     * maps a selection back by subtracting one.
     */
    private ArrayList<Caixas> caixas = new ArrayList<>();


    /**
     * This field is static, so one value is shared by every row and every adapter instance. Saving
     * a row reads the caixa from that row's own spinner instead.
     */
    private static String codcaixa;

    /**
     * Request code passed to ImagePicker.start, so the picker's result returns to the activity
     * tagged with it.
     */
    private static final int RC_CODE_PICKER = 2000;

    /**
     * Bind position of the row whose attach button was pressed last, written before the picker
     * opens; public and static so it can be read without an adapter instance.
     */
    public static int itemposition;

    private static ListaArtClickListener itemListener;

    private long size = 0;


    /**
     * Stores the lists by reference, so removals and setter calls made here appear in the caller's
     * lists. ctx is cast to Activity whenever a dialog or the picker opens, so it must be an
     * Activity.
     */
    public RecyclerPagSobreEventoAdapter(Context ctx, List<Pagamento> mList, List<Pagamento> list, FragmentActivity fragmentActivity, ArrayList<Caixas> caixas) {
        this.mctx = ctx;
        this.mList = mList;
        this.lista = list;
        this.fragmentActivity = fragmentActivity;
        this.caixas = caixas;
    }


    @Override
    public RecyclerPagSobreEventoAdapter.RecyclerPagSobreEventoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pagsobreventos, parent, false);
        return new RecyclerPagSobreEventoAdapter.RecyclerPagSobreEventoViewHolder(v);
    }

    /**
     * Returns the Pagamento at a position of the visible list, mList, not of lista.
     */
    public Pagamento getPagamento(int position) {
        return mList.get(position);
    }

    /**
     * Rebuilds everything for the row on each bind: spinner adapters, defaults, stored values and
     * all listeners. The listeners capture this holder and the bind position, so a row whose
     * position shifts needs rebinding, which the delete handler triggers.
     */
    @Override
    public void onBindViewHolder(final RecyclerPagSobreEventoAdapter.RecyclerPagSobreEventoViewHolder holder, final int position) {
        // Captured by the listeners below; save and the attachment viewer read its anexo and
        // caixa.
        final Pagamento pagamentoitem = mList.get(position);
        Uri[] uri = new Uri[1];
        uri[0] = null;
        Uri[] uri2 = new Uri[1];
        uri2[0] = null;

        // A missing inativo flag is treated as "0", active, and written back into the item.
        if (pagamentoitem.getInativo() == null) {
            pagamentoitem.setInativo("0");
        }

        // Payment types. Index 0 is a placeholder that save rejects. Stored pagamento strings must
        // equal these labels exactly to be selected when the row is bound.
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

        arrayAdapterP = new ArrayAdapter<String>(mctx, R.layout.spinner_item_evento, pagamento) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                // The placeholder shows as "Selecione:" in gray only in the drop-down list; the
                // closed spinner shows the plain "Selecione".
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                    tv.setText("Selecione:");
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                return view;
            }
        };

        holder.pagamento.setAdapter(arrayAdapterP);

        arrayAdapterP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Rebuilt on each bind: "Selecione" at index 0, then one entry per caixa in the same
        // order.
        listcaixas = new ArrayList<>();
        listcaixas.add("Selecione");

        for (int f = 0; f < caixas.size(); f++) {
            if (caixas.get(f).getNome_cai() != null) {
                listcaixas.add(caixas.get(f).getNome_cai());
            } else {
                listcaixas.add("");
            }
        }

        // Drop-down entries are drawn in black; unlike the payment spinner, the placeholder gets
        // no separate style.
        caixasAdapter = new ArrayAdapter<String>(mctx, R.layout.spinner_item_evento, listcaixas) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        holder.spinnercaixas.setAdapter(caixasAdapter);

        caixasAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

        // Selects the last caixa whose codigo equals the stored caixa. With no stored caixa or no
        // match, the spinner is not moved here.
        if (pagamentoitem.getCaixa() != null && !pagamentoitem.getCaixa().equals("")) {
            for (int f = 0; f < caixas.size(); f++) {
                if (caixas.get(f).getCodigo_cai().equals(pagamentoitem.getCaixa())) {
                    // The offset of one accounts for the leading "Selecione" entry. A caixa with
                    // a null name has an empty entry, so index f + 1 always matches caixas[f].
                    holder.spinnercaixas.setSelection(f + 1);
                    holder.tvCaixas.setText(caixas.get(f).getNome_cai());
                    codcaixa = caixas.get(f).getCodigo_cai();
                }
            }
        }

        holder.spinnercaixas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // Picking the placeholder at pos 0 leaves codcaixa as it was; pos 3 maps to
                // caixas[2].
                if (pos > 0) {
                    codcaixa = caixas.get(pos - 1).getCodigo_cai();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both date fields reject typing. datacombinado changes only through its dialog;
        // datarecebido changes through its dialog or btnclear.
        holder.datacombinado.setKeyListener(null);
        holder.datarecebido.setKeyListener(null);

        //pegar dia, mes e ano de agora
        String dayo, mesv;
        // Builds today's date as dd/mm/yyyy with zero padding. Calendar months are 0-based, so one
        // is added: day 5 and month index 2 give "05" and "03".
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 10) {
            dayo = "0" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } else {
            dayo = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }

        if ((Calendar.getInstance().get(Calendar.MONTH) + 1) < 10) {
            mesv = "0" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        } else {
            mesv = "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        String anov;
        anov = "" + Calendar.getInstance().get(Calendar.YEAR);

        //mostrar data de agora
        holder.datacombinado.setText(" " + dayo + "/" + mesv + "/" + anov);
        // The combinado field and its label both start with today, prefixed with a space as
        // onDateSet does; a stored date replaces them below.
        holder.tvDataCombinado.setText(" " + dayo + "/" + mesv + "/" + anov);

        holder.datacombinado.setFocusable(false);
        holder.datarecebido.setFocusable(false);
        holder.valor.setActivated(false);

        // erros[i] flags whether the field named by erroscampos[i] failed the last save attempt: 0
        // data combinado, 1 pagamento, 2 valor. Both lists are adapter fields recreated on each
        // bind, and the save handler reads whichever lists are current when it runs.
        erros = new ArrayList<>();
        erroscampos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            erros.add(false);
        }

        erroscampos.add("-Data Combinado");
        erroscampos.add("-Pagamento");
        erroscampos.add("-Valor");

        //formatar o decimal em "," e duas casas
        final Locale locale = new Locale("pt", "BR");
        // pt-BR number format with exactly two decimals, "," as the decimal mark and "." for
        // grouping, so a stored "1234.5" shows as "1.234,50".
        final DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(locale);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        // Resets the attachment area and radio buttons so a recycled holder starts from a blank
        // state before the stored values are applied.
        holder.tvAnexo.setText("");
        holder.rlAnexar.setVisibility(View.GONE);
        holder.anexo_nadaselec.setVisibility(View.VISIBLE);
        holder.rbRecebido.setChecked(false);
        holder.rbRecPendencias.setChecked(false);

        // Stored values are applied only when pagamento is set. Otherwise the row keeps the
        // defaults above (today's date, placeholders, unchecked buttons), and the radio listeners
        // below are not attached.
        if (pagamentoitem.getPagamento() != null) {

            if (pagamentoitem.getData() != null) {
                holder.tvDataCombinado.setText(pagamentoitem.getData());
                holder.datacombinado.setText(pagamentoitem.getData());
            }

            // Selects the spinner entry whose label equals the stored pagamento. With no match the
            // spinner is not moved and tvPagamento becomes empty.
            String tipopag = "";
            for (int f = 0; f < pagamento.size(); f++) {
                if (pagamentoitem.getPagamento() != null) {
                    if (pagamentoitem.getPagamento().equals(pagamento.get(f))) {
                        holder.pagamento.setSelection(f);
                        tipopag = holder.pagamento.getItemAtPosition(f).toString();
                    }
                }
            }

            holder.tvPagamento.setText(tipopag);

            // getValor holds a dot-decimal string. Double.parseDouble reads it and the pt-BR
            // format writes it; only the label gets the "R$ " prefix.
            if (pagamentoitem.getValor() != null) {
                holder.tvValor.setText("R$ " + decimalFormat.format(Double.parseDouble(pagamentoitem.getValor())));
                holder.valor.setText(decimalFormat.format(Double.parseDouble(pagamentoitem.getValor())));
            }

            if (pagamentoitem.getDatarecebido() != null) {

                holder.tvDataRecebido.setText(pagamentoitem.getDatarecebido());
                holder.datarecebido.setText(pagamentoitem.getDatarecebido());

                // An empty stored date or "00/00/0000" counts as not received, so the label shows
                // "Nada Selecionado" while the input keeps the raw value.
                if (holder.tvDataRecebido.getText().toString().equals("") || holder.tvDataRecebido.getText().toString().equals("00/00/0000")) {
                    holder.tvDataRecebido.setText("Nada Selecionado");
                }
            }

            // The recebido codes are 0 for a blank label, 1 for "Recebido" and 2 for "Recebido em
            // Pendências". Any other code unchecks both buttons, and 0 leaves them unchecked as
            // reset above.
            if (pagamentoitem.getRecebido() == 0) {
                holder.tvRecebido.setText("");
            } else if (pagamentoitem.getRecebido() == 1) {
                holder.tvRecebido.setText("Recebido");
                holder.rbRecPendencias.setChecked(false);
                holder.rbRecebido.setChecked(true);
            } else if (pagamentoitem.getRecebido() == 2) {
                holder.tvRecebido.setText("Recebido em Pendências");
                holder.rbRecPendencias.setChecked(true);
                holder.rbRecebido.setChecked(false);
            } else {
                holder.rbRecPendencias.setChecked(false);
                holder.rbRecebido.setChecked(false);
            }

            // The two buttons are made mutually exclusive by hand: checking one unchecks the
            // other. An uncheck event does nothing, so both end up unchecked only through the
            // resets at bind time.
            holder.rbRecebido.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder.rbRecPendencias.setChecked(false);
                        holder.rbRecebido.setChecked(true);
                    }
                }
            });

            holder.rbRecPendencias.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder.rbRecPendencias.setChecked(true);
                        holder.rbRecebido.setChecked(false);
                    }
                }
            });

            // anexo takes precedence over anexoantigo. Either one shows the attachment row, with
            // the file name taken as the text after the last "/".
            if (pagamentoitem.getAnexo() != null && !pagamentoitem.getAnexo().equals("")) {
                holder.anexo_nadaselec.setVisibility(View.GONE);
                holder.rlAnexar.setVisibility(View.VISIBLE);

                String[] caminho = pagamentoitem.getAnexo().toString().split("/");
                holder.tvAnexo.setText(caminho[caminho.length - 1]);

                String name = caminho[caminho.length - 1];
                // Turning dots into slashes lets split find the extension: "recibo.pdf" becomes
                // "recibo/pdf", so extencion[1] is "pdf". Only the text between the first and
                // second dot is matched, and a name with no dot yields "", which matches no case.
                String newname = name.replace(".", "/");
                String[] extencion = newname.split("/");

                // Only jpg, gif, png, pdf and tif set an icon; any other extension sets none.
                switch (extencion.length > 1 ? extencion[1] : "") {
                    case "jpg":
                        holder.typefile.setImageResource(R.mipmap.jpg_image);
                        break;
                    case "gif":
                        holder.typefile.setImageResource(R.mipmap.gif_image);
                        break;
                    case "png":
                        holder.typefile.setImageResource(R.mipmap.png_image);
                        break;
                    case "pdf":
                        holder.typefile.setImageResource(R.mipmap.pdf_image);
                        break;
                    case "tif":
                        holder.typefile.setImageResource(R.mipmap.tif_image);
                        break;
                }

            } else if (pagamentoitem.getAnexoantigo() != null && !pagamentoitem.getAnexoantigo().equals("")) {
                // Same display as above, but for anexoantigo, reached only when anexo is null or
                // empty.
                holder.anexo_nadaselec.setVisibility(View.GONE);
                holder.rlAnexar.setVisibility(View.VISIBLE);

                String[] caminho = pagamentoitem.getAnexoantigo().split("/");
                holder.tvAnexo.setText(caminho[caminho.length - 1]);

                String name = caminho[caminho.length - 1];
                String newname = name.replace(".", "/");
                String[] extencion = newname.split("/");

                switch (extencion.length > 1 ? extencion[1] : "") {
                    case "jpg":
                        holder.typefile.setImageResource(R.mipmap.jpg_image);
                        break;
                    case "gif":
                        holder.typefile.setImageResource(R.mipmap.gif_image);
                        break;
                    case "png":
                        holder.typefile.setImageResource(R.mipmap.png_image);
                        break;
                    case "pdf":
                        holder.typefile.setImageResource(R.mipmap.pdf_image);
                        break;
                    case "tif":
                        holder.typefile.setImageResource(R.mipmap.tif_image);
                        break;
                }
            }
        }

        // Soft delete: the item is flagged inativo "1" and moved to lista rather than dropped, so
        // the caller still holds it.
        holder.excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the holder's current adapter position rather than the bound position, since
                // earlier deletions may have shifted this row. NO_POSITION means the row has no
                // valid position in the data, so nothing is done.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                mList.get(pos).setInativo("1");
                lista.add(mList.get(pos));
                mList.remove(pos);
                // notifyItemRemoved animates the removal. The range change makes the rows that
                // moved up rebind, which refreshes the positions their listeners captured.
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, mList.size());
            }
        });

        DatePickerDialog datePickerDialogComb;

        // The holder is the date listener, so the chosen date goes into this row's fields. Which
        // of the two fields receives it is decided by the adapter-wide dataRecebido flag.
        datePickerDialogComb = DatePickerDialog.newInstance(holder, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Both dialogs open on today's date, and each bind creates new dialog instances bound to
        // this holder.
        datePickerDialogComb.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogComb.setAccentColor(Color.parseColor("#019ae8"));

        holder.datacombinado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataRecebido = false;//false é datacombinado(dtcombinado)
                // Shown through the activity's framework FragmentManager. The cast requires mctx
                // to be an Activity, and both date dialogs use the tag "DatePicker".
                datePickerDialogComb.show(((Activity) mctx).getFragmentManager(), "DatePicker");
            }
        });

        // Opens the same dialog if the field ever gains focus, setting the same target flag first.
        holder.datacombinado.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    dataRecebido = false;//false é datacombinado(dtcombinado)
                    datePickerDialogComb.show(((Activity) mctx).getFragmentManager(), "DatePicker");
                }

            }
        });

        final DatePickerDialog datePickerDialogRec;
        // A second dialog for the received date; it differs only in the flag set before it is
        // shown.
        datePickerDialogRec = DatePickerDialog.newInstance(holder, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialogRec.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialogRec.setAccentColor(Color.parseColor("#019ae8"));

        holder.datarecebido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataRecebido = true;//true é datarecebido(dtrecebido)
                datePickerDialogRec.show(((Activity) mctx).getFragmentManager(), "DatePicker");
            }
        });

        holder.datarecebido.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    dataRecebido = true;//true é datarecebido
                    datePickerDialogRec.show(((Activity) mctx).getFragmentManager(), "DatePicker");
                }

            }
        });

        // Clearing current lets the next edit in any row be reformatted, because the watcher
        // ignores text equal to current.
        current = "";

        // Holders are recycled, so the watcher from the previous bind is removed first; otherwise
        // several watchers would run on every change to the same field.
        if (holder.valorWatcher != null) {
            holder.valor.removeTextChangedListener(holder.valorWatcher);
        }
        holder.valorWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Skips text the watcher wrote itself (equal to current) and empty text, so
                // deleting everything leaves the field blank instead of parsing an empty string.
                if (!charSequence.toString().equals(current) && !charSequence.toString().equals("")) {

                    // Detached while it rewrites the field, because setText would otherwise call
                    // this watcher again.
                    holder.valor.removeTextChangedListener(this);

                    // Every digit is read as cents. Typing 5 after "12,34" and stripping "." and
                    // "," gives "12345", which is 123.45 and formats as 123,45 after the currency
                    // symbol.
                    String cleanString = charSequence.toString().replaceAll("[.,]", "");

                    double parsed = Double.parseDouble(cleanString);
                    String formatado = java.text.NumberFormat.getCurrencyInstance(locale).format((parsed / 100));

                    // substring(2) drops the two-character "R$" symbol from the formatted
                    // currency. formatado.length() - 2 equals the new text's length, so the cursor
                    // goes to its end.
                    current = formatado.substring(2);
                    holder.valor.setText(current);
                    holder.valor.setSelection(formatado.length() - 2);

                    // Reattached so later keystrokes are formatted again.
                    holder.valor.addTextChangedListener(this);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.valor.addTextChangedListener(holder.valorWatcher);

        // Switches the row into edit mode: each label is hidden and its input container shown.
        holder.edicao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.rlEdicao.setVisibility(View.GONE);

                holder.rlSalvarEdicao.setVisibility(View.VISIBLE);

                holder.tvDataCombinado.setVisibility(View.GONE);
                holder.rldtcombinado.setVisibility(View.VISIBLE);

                holder.tvValor.setVisibility(View.GONE);
                holder.rlValor.setVisibility(View.VISIBLE);

                holder.tvPagamento.setVisibility(View.GONE);
                holder.llPagamento.setVisibility(View.VISIBLE);

                holder.tvDataRecebido.setVisibility(View.GONE);
                holder.rlDataRecebido.setVisibility(View.VISIBLE);

                holder.tvRecebido.setVisibility(View.GONE);
                holder.llRecebido.setVisibility(View.VISIBLE);

                holder.tvCaixas.setVisibility(View.GONE);
                holder.llCaixas.setVisibility(View.VISIBLE);


                // In edit mode an empty attachment shows the attach button; an existing attachment
                // shows its row, which holds the remove control.
                if (holder.tvAnexo.getText().toString().equals("")) {
                    holder.anexo_nadaselec.setVisibility(View.GONE);
                    holder.btnAnexar.setVisibility(View.VISIBLE);
                    holder.rlAnexar.setVisibility(View.GONE);
                } else {
                    holder.anexo_nadaselec.setVisibility(View.GONE);
                    holder.btnAnexar.setVisibility(View.GONE);
                    holder.rlAnexar.setVisibility(View.VISIBLE);
                }

                // Marks that edit mode was entered; remove_anexo reads this to decide whether to
                // hide the save bar.
                holder.btnAddVisible = true;
            }
        });

        holder.btnAnexar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishes this row's bind position in the static itemposition before the picker
                // starts.
                itemposition = position;

                holder.onClick();

            }
        });

        holder.remove_anexo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tvAnexo.setText("");
                holder.rlAnexar.setVisibility(View.GONE);
                holder.anexo_nadaselec.setVisibility(View.VISIBLE);

                // Outside edit mode, removing the attachment also hides the save bar. In edit mode
                // the bar stays so the change can be saved or cancelled.
                if (!holder.btnAddVisible) {
                    holder.rlSalvarEdicao.setVisibility(View.GONE);
                }

            }
        });

        holder.adicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears any error tint left on the pagamento line and valor field by an earlier
                // failed attempt.
                holder.linepag.setBackgroundColor(Color.parseColor("#D6D8D8"));
                holder.valor.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);

                holder.valor.requestFocus();

                // Save requires a pagamento other than the placeholder and a valor that is neither
                // empty nor "0,00". datacombinado is checked only when the error message is built.
                if (holder.pagamento.getSelectedItemPosition() != 0 && !holder.valor.getText().toString().equals("") && !holder.valor.getText().toString().equals("0,00")) {

                    // Copies each input into its label. The labels are what cancel shows
                    // afterwards, so a later cancel keeps these values.
                    holder.tvDataCombinado.setText(holder.datacombinado.getText().toString());
                    holder.tvPagamento.setText(holder.pagamento.getItemAtPosition(holder.pagamento.getSelectedItemPosition()).toString());
                    holder.tvValor.setText("R$ " + holder.valor.getText().toString());
                    holder.tvDataRecebido.setText(holder.datarecebido.getText().toString());

                    // With neither button checked, the recebido label keeps its old text.
                    if (holder.rbRecebido.isChecked()) {
                        holder.tvRecebido.setText("Recebido");
                    } else if (holder.rbRecPendencias.isChecked()) {
                        holder.tvRecebido.setText("Recebido em Pendências");
                    }

                    if (holder.datarecebido.getText().toString().equals("")) {
                        holder.tvDataRecebido.setText("Nada Selecionado");
                    }

                    // With the placeholder selected, tvCaixas is left unchanged.
                    if (holder.spinnercaixas.getSelectedItemPosition() != 0) {
                        holder.tvCaixas.setText(holder.spinnercaixas.getItemAtPosition(holder.spinnercaixas.getSelectedItemPosition()).toString());
                    }

                    holder.tvDataCombinado.setVisibility(View.VISIBLE);
                    holder.tvPagamento.setVisibility(View.VISIBLE);
                    holder.tvValor.setVisibility(View.VISIBLE);
                    holder.tvDataRecebido.setVisibility(View.VISIBLE);
                    holder.tvRecebido.setVisibility(View.VISIBLE);

                    // Leaving edit mode hides the attach button either way; the attachment row
                    // shows only if a file name remains.
                    if (!holder.tvAnexo.getText().toString().equals("")) {
                        holder.rlAnexar.setVisibility(View.VISIBLE);
                        holder.anexo_nadaselec.setVisibility(View.GONE);
                        holder.btnAnexar.setVisibility(View.GONE);
                    } else {
                        holder.rlAnexar.setVisibility(View.GONE);
                        holder.anexo_nadaselec.setVisibility(View.VISIBLE);
                        holder.btnAnexar.setVisibility(View.GONE);
                    }

                    holder.tvCaixas.setVisibility(View.VISIBLE);

                    holder.rldtcombinado.setVisibility(View.GONE);
                    holder.llPagamento.setVisibility(View.GONE);
                    holder.rlValor.setVisibility(View.GONE);
                    holder.rlDataRecebido.setVisibility(View.GONE);
                    holder.llRecebido.setVisibility(View.GONE);
                    holder.rlSalvarEdicao.setVisibility(View.GONE);
                    holder.llCaixas.setVisibility(View.GONE);

                    holder.rlEdicao.setVisibility(View.VISIBLE);

                    // Writes the inputs back into the Pagamento at the bind position.
                    mList.get(position).setData(holder.datacombinado.getText().toString());
                    mList.get(position).setPagamento(holder.pagamento.getItemAtPosition(holder.pagamento.getSelectedItemPosition()).toString());

                    // Converts pt-BR text to a dot-decimal string: "1.234,56" becomes "1234.56"
                    // and "12,34" becomes "12.34". Text with neither separator leaves the stored
                    // valor unchanged.
                    if (holder.valor.getText().toString().contains(".")) {
                        mList.get(position).setValor(holder.valor.getText().toString().replace(".", "").replace(",", "."));
                    } else if (holder.valor.getText().toString().contains(",")) {
                        mList.get(position).setValor(holder.valor.getText().toString().replace(",", "."));
                    }

                    // Stored as displayed, including the leading space onDateSet adds, or empty
                    // after btnclear.
                    mList.get(position).setDatarecebido(holder.datarecebido.getText().toString());

                    // With neither radio checked, the stored recebido code is kept. The anexo set
                    // next becomes null when the attachment label was emptied; otherwise it keeps
                    // the item's current anexo.
                    if (holder.rbRecebido.isChecked()) {
                        mList.get(position).setRecebido(1);
                    } else if (holder.rbRecPendencias.isChecked()) {
                        mList.get(position).setRecebido(2);
                    }
                    //inserir imagem

                    mList.get(position).setAnexo(holder.tvAnexo.getText().toString().equals("") ? null : pagamentoitem.getAnexo());

                    // The file size is copied from its label as text, and the row is marked active
                    // again.
                    mList.get(position).setFilesize(holder.filesize.getText().toString());

                    mList.get(position).setInativo("0");
                    // A selected caixa is stored by its codigo, at spinner index minus one for the
                    // placeholder. With the placeholder selected, the item keeps its existing
                    // caixa.
                    mList.get(position).setCaixa(holder.spinnercaixas.getSelectedItemPosition() > 0 ? caixas.get(holder.spinnercaixas.getSelectedItemPosition() - 1).getCodigo_cai() : pagamentoitem.getCaixa());

                } else {

                    // Failure path: a top snackbar over this row lists the missing fields.
                    snackbar = TSnackbar.make(holder.itemView, "", TSnackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                    View snackView = snackbar.getView();
                    snackView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);

                    // Multi-line so that every missing field, each on its own line, stays visible.
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);

                    // Each check tints its failing field and sets the matching erros flag; a
                    // passing check clears the flag.
                    if (holder.datacombinado.getText().toString().equals("")) {
                        holder.datacombinado.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                        erros.set(0, true);
                    } else {
                        erros.set(0, false);
                    }

                    if (holder.pagamento.getSelectedItemPosition() == 0) {

                        // Forces the pagamento input visible so the highlighted line can be seen.
                        holder.llPagamento.setVisibility(View.VISIBLE);
                        holder.tvPagamento.setVisibility(View.GONE);

                        holder.linepag.setBackgroundResource(R.color.reserva);
                        erros.set(1, true);

                    } else {
                        erros.set(1, false);
                    }

                    if (holder.valor.getText().toString().equals("") || holder.valor.getText().toString().equals("0,00")) {

                        holder.rlValor.setVisibility(View.VISIBLE);
                        holder.tvValor.setVisibility(View.GONE);

                        holder.valor.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                        erros.set(2, true);
                    } else {
                        erros.set(2, false);
                    }

                    String campos = "";

                    // Appends the label of each flagged field on a new line. With pagamento and
                    // valor missing, campos holds a newline and "-Pagamento", then a newline and
                    // "-Valor".
                    for (int i = 0; i < 3; i++) {
                        if (erros.get(i)) {
                            campos += "\n" + erroscampos.get(i);
                        }
                    }

                    textView.setText("Todos os campos devem ser preenchidos.\n" + campos);
                    snackbar.show();
                }
            }
        });

        // Leaves edit mode without saving. Inputs keep whatever was typed, the labels still show
        // the last saved values, and the item in mList is not touched.
        holder.cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.linepag.setBackgroundColor(Color.parseColor("#D6D8D8"));
                holder.valor.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);

                holder.tvDataCombinado.setVisibility(View.VISIBLE);
                holder.tvPagamento.setVisibility(View.VISIBLE);
                holder.tvValor.setVisibility(View.VISIBLE);
                holder.tvDataRecebido.setVisibility(View.VISIBLE);
                holder.tvRecebido.setVisibility(View.VISIBLE);
                holder.anexo_nadaselec.setVisibility(View.VISIBLE);

                holder.rldtcombinado.setVisibility(View.GONE);
                holder.llPagamento.setVisibility(View.GONE);
                holder.rlValor.setVisibility(View.GONE);
                holder.rlDataRecebido.setVisibility(View.GONE);
                holder.llRecebido.setVisibility(View.GONE);
                holder.rlAnexar.setVisibility(View.GONE);
                holder.rlSalvarEdicao.setVisibility(View.GONE);

                holder.rlEdicao.setVisibility(View.VISIBLE);

                // The attachment area follows tvAnexo, which remove_anexo may already have
                // cleared; cancel does not restore it.
                if (holder.tvAnexo.getText().toString().equals("")) {
                    holder.btnAnexar.setVisibility(View.GONE);
                    holder.anexo_nadaselec.setVisibility(View.VISIBLE);
                    holder.rlAnexar.setVisibility(View.GONE);
                } else {
                    holder.btnAnexar.setVisibility(View.GONE);
                    holder.anexo_nadaselec.setVisibility(View.GONE);
                    holder.rlAnexar.setVisibility(View.VISIBLE);
                }

            }
        });

        // Only the received date has a clear control. Saving it empty makes the label show "Nada
        // Selecionado".
        holder.btnclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.datarecebido.setText("");
            }
        });

        // Opens the attachment with an ACTION_VIEW intent. A local anexo is first inserted into
        // the MediaStore image table and the returned URI string is opened; anexoantigo is parsed
        // as a URI directly.
        holder.typefile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    String caminho = "";

                    if (pagamentoitem.getAnexo() != null && !pagamentoitem.getAnexo().toString().equals("")) {
                        caminho = MediaStore.Images.Media.insertImage(mctx.getContentResolver(), pagamentoitem.getAnexo().toString(), null, null);
                    } else if (pagamentoitem.getAnexoantigo() != null && !pagamentoitem.getAnexoantigo().toString().equals("")) {
                        caminho = pagamentoitem.getAnexoantigo().toString();
                    }


                    // With neither attachment set, caminho is the empty string and that is what
                    // gets parsed.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(caminho));

                    mctx.startActivity(browserIntent);
                } catch (Exception e) {
                    // Any exception, including no app to handle the intent, ends in this
                    // informational dialog, whose Ok button only closes it.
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
        });
    }

    /**
     * Same lookup as getPagamento, typed as Object.
     */
    public Object getItem(int i) {

        return mList.get(i);
    }

    /**
     * Counts mList only; items moved to lista are not shown.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds a row's views plus two pieces of per-row state: whether edit mode was entered and
     * which valor watcher is attached. It is the date listener for both dialogs and launches the
     * image picker.
     */
    protected class RecyclerPagSobreEventoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DatePickerDialog.OnDateSetListener, OnClickImageListener {

        protected EditText datacombinado;
        protected EditText valor;
        protected Spinner pagamento;
        protected RelativeLayout linepag;
        protected EditText datarecebido;
        protected Spinner recebido;
        protected RelativeLayout linerec;
        protected ImageView excluir;
        protected Button btnAnexar;

        protected TextView tvDataCombinado;
        protected TextView tvValor;
        protected TextView tvPagamento;
        protected TextView tvDataRecebido;
        protected TextView tvRecebido;
        protected TextView tvAnexo;

        protected RelativeLayout rlSalvarEdicao;
        protected Button adicionar;
        protected Button cancelar;
        protected LinearLayout llPagamento;
        protected RelativeLayout rlValor;
        protected LinearLayout llRecebido;
        protected RelativeLayout rlAnexar;
        protected RelativeLayout rlDataRecebido;
        protected ImageView btnclear;
        protected ImageView typefile;
        protected ProgressBar loadingfile;
        protected TextView filesize;
        protected TextView anexo_nadaselec;
        protected ImageView remove_anexo;
        protected RelativeLayout rldtcombinado;
        protected RelativeLayout rlEdicao;
        protected Button edicao;

        protected RadioButton rbRecebido;
        protected RadioButton rbRecPendencias;

        protected Spinner spinnercaixas;
        protected TextView tvCaixas;
        protected LinearLayout llCaixas;

        /**
         * Becomes true once edicao is pressed; remove_anexo checks it.
         */
        protected boolean btnAddVisible = false;
        /**
         * Watcher currently attached to valor, kept so the next bind can detach it.
         */
        protected TextWatcher valorWatcher;

        /**
         * Looks up every view once, using ids from list_item_pagsobreventos.
         */
        public RecyclerPagSobreEventoViewHolder(View itemView) {
            super(itemView);

            datacombinado = (EditText) itemView.findViewById(R.id.dtcombinado_pagsobreevento);
            valor = (EditText) itemView.findViewById(R.id.valor_pagsobreevento);
            pagamento = (Spinner) itemView.findViewById(R.id.spinnerpagamento_sobreevento);
            linepag = (RelativeLayout) itemView.findViewById(R.id.linepag_sobreevento);
            datarecebido = (EditText) itemView.findViewById(R.id.dtrecebido_pagsobreevento);
            recebido = (Spinner) itemView.findViewById(R.id.spinnerrecebido_sobreevento);
            linerec = (RelativeLayout) itemView.findViewById(R.id.linerec_sobreevento);
            excluir = (ImageView) itemView.findViewById(R.id.excluirpag_sobreevento);
            btnAnexar = (Button) itemView.findViewById(R.id.btnanexar_pagsobreevento);

            tvDataCombinado = (TextView) itemView.findViewById(R.id.label_datacombinado_sobreevento);
            tvValor = (TextView) itemView.findViewById(R.id.label_valor_sobreevento);
            tvPagamento = (TextView) itemView.findViewById(R.id.label_pagamento_sobreevento);
            tvDataRecebido = (TextView) itemView.findViewById(R.id.label_datarecebido_sobreevento);
            tvRecebido = (TextView) itemView.findViewById(R.id.label_recebido_sobreevento);
            tvAnexo = (TextView) itemView.findViewById(R.id.label_anexo_sobreevento);

            rlSalvarEdicao = (RelativeLayout) itemView.findViewById(R.id.rlSalvarEdição);
            adicionar = (Button) itemView.findViewById(R.id.adicionar_sobreevento);
            cancelar = (Button) itemView.findViewById(R.id.cancelar_sobreevento);
            llPagamento = (LinearLayout) itemView.findViewById(R.id.llPagamento_sobreevento);
            rlValor = (RelativeLayout) itemView.findViewById(R.id.rlValor_sobreevento);
            llRecebido = (LinearLayout) itemView.findViewById(R.id.llRecebido_sobreevento);
            rlAnexar = (RelativeLayout) itemView.findViewById(R.id.rlAnexar_sobreevento);
            rlDataRecebido = (RelativeLayout) itemView.findViewById(R.id.rlDataRecebido);
            btnclear = (ImageView) itemView.findViewById(R.id.btnClear);
            typefile = (ImageView) itemView.findViewById(R.id.typefile);
            loadingfile = (ProgressBar) itemView.findViewById(R.id.loading_file);
            filesize = (TextView) itemView.findViewById(R.id.label_filesize);
            anexo_nadaselec = (TextView) itemView.findViewById(R.id.label_nadaselecionado);
            remove_anexo = (ImageView) itemView.findViewById(R.id.remove_anexo);
            rldtcombinado = (RelativeLayout) itemView.findViewById(R.id.dtcombinadopag);
            rlEdicao = (RelativeLayout) itemView.findViewById(R.id.rlEdicao_sobreevento);
            edicao = (Button) itemView.findViewById(R.id.editar_sobreevento);

            rbRecebido = (RadioButton) itemView.findViewById(R.id.rbRecebido_pagsobreeventos);
            rbRecPendencias = (RadioButton) itemView.findViewById(R.id.rbRecPend_pagsobreeventos);

            spinnercaixas = (Spinner) itemView.findViewById(R.id.spinnercaixa_sobreevento);
            tvCaixas = (TextView) itemView.findViewById(R.id.label_caixa_sobreevento);
            llCaixas = (LinearLayout) itemView.findViewById(R.id.llCaixa_sobreevento);
        }

        /**
         * Required by View.OnClickListener; it does nothing.
         */
        @Override
        public void onClick(View view) {

        }

        /**
         * Fills this holder's datacombinado or datarecebido, chosen by the adapter's dataRecebido,
         * as " dd/mm/yyyy" with a leading space and zero padding. mes is 0-based, so mes 0 and dia
         * 7 give " 07/01/" followed by the year.
         */
        @Override
        public void onDateSet(DatePickerDialog view, int ano, int mes, int dia) {
            String diao, mesv;
            if (dia < 10) {
                diao = "0" + dia;
            } else {
                diao = "" + dia;
            }

            if ((mes + 1) < 10) {
                mesv = "0" + (mes + 1);
            } else {
                mesv = "" + (mes + 1);
            }
            String anov = "" + ano;
            if (!dataRecebido) {
                datacombinado.setText(" " + diao + "/" + mesv + "/" + anov);
            } else {
                datarecebido.setText(" " + diao + "/" + mesv + "/" + anov);
            }
        }

        /**
         * Starts ImagePicker for a single image, with folders and the camera shown, returning as
         * soon as one is picked. The result goes to the activity under RC_CODE_PICKER.
         */
        @Override
        public void onClick() {
            ImagePicker.create((Activity) mctx)
                    .returnAfterFirst(true)
                    .folderMode(true) // folder mode (false by default)
                    .folderTitle("Imagens") // folder selection title
                    .imageTitle("Selecione") // image selection title
                    .single() // single mode <- Habilita apenas um selecionar.
                    .limit(1) // max images can be selected (99 by default)
                    .showCamera(true) // show camera or not (true by default)
                    .enableLog(false) // disabling log
                    .start(RC_CODE_PICKER);

        }
    }

    /**
     * Single-method callback the view holder implements so the attach button can start the picker.
     */
    public interface OnClickImageListener {
        void onClick();
    }


}
