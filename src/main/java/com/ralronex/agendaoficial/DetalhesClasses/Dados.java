/*
 * Groups the sections of one pedido's details into a single Parcelable, so the whole set can
 * travel between screens as one bundle entry. The public constructor sets six sections and leaves
 * contrato, logistica, recebido and logs null. The parcel round trip carries all ten sections.
 * writeToParcel and the Parcel constructor share one positional order that must stay identical.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The details of one pedido, one part per tab. Parts the reply lacks stay null.
 */
public class Dados implements Parcelable {
    private Pedido pedido;
    private Compromisso compromisso;
    private Contratante contratante;
    private Vendedor vendedor;
    private Contrato contrato;
    private Logistica logistica;
    private FinancasD financas;
    private ArrayList<Pagamentos> pagamentos;
    private Recebido recebido;
    private ArrayList<Logs> logs;

    /**
     * Parameter order differs from field and parcel order, with compromisso last here. The
     * parameter types all differ, so a misordered call fails to compile instead of silently
     * swapping values.
     */
    public Dados(Pedido pedido, Contratante contratante, Vendedor vendedor, ArrayList<Pagamentos> pagamentos,
                 FinancasD financas, Compromisso compromisso) {
        this.pedido = pedido;
        this.contratante = contratante;
        this.vendedor = vendedor;
        this.pagamentos = pagamentos;
        this.financas = financas;
        this.compromisso = compromisso;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Dados(Parcel in) {
        // readParcelable returns null when writeParcelable was given null, so missing sections
        // come back null rather than failing.
        pedido = in.readParcelable(Pedido.class.getClassLoader());
        compromisso = in.readParcelable(Compromisso.class.getClassLoader());
        contratante = in.readParcelable(Contratante.class.getClassLoader());
        vendedor = in.readParcelable(Vendedor.class.getClassLoader());
        contrato = in.readParcelable(Contrato.class.getClassLoader());
        logistica = in.readParcelable(Logistica.class.getClassLoader());
        financas = in.readParcelable(FinancasD.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null. Otherwise it
        // returns a new list whose items are rebuilt with Pagamentos.CREATOR.
        pagamentos = in.createTypedArrayList(Pagamentos.CREATOR);
        recebido = in.readParcelable(Recebido.class.getClassLoader());
        logs = in.createTypedArrayList(Logs.CREATOR);
    }

    public static final Creator<Dados> CREATOR = new Creator<Dados>() {
        @Override
        public Dados createFromParcel(Parcel in) {
            return new Dados(in);
        }

        @Override
        public Dados[] newArray(int size) {
            return new Dados[size];
        }
    };

    public Pedido getPedido() {
        return pedido;
    }

    public Compromisso getCompromisso() {
        return compromisso;
    }

    public Contratante getContratante() {
        return contratante;
    }

    public Vendedor getVendedor() {
        return vendedor;
    }

    public Contrato getContrato() {
        return contrato;
    }

    public Logistica getLogistica() {
        return logistica;
    }

    public FinancasD getFinancas() {
        return financas;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it also change this object.
     */
    public ArrayList<Pagamentos> getPagamentos() {
        return pagamentos;
    }

    public Recebido getRecebido() {
        return recebido;
    }

    public ArrayList<Logs> getLogs() {
        return logs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each section is written at the position where the Parcel constructor reads it. A section
        // added here must be added at the same position there.
        dest.writeParcelable(pedido, flags);
        dest.writeParcelable(compromisso, flags);
        dest.writeParcelable(contratante, flags);
        dest.writeParcelable(vendedor, flags);
        dest.writeParcelable(contrato, flags);
        dest.writeParcelable(logistica, flags);
        dest.writeParcelable(financas, flags);
        // writeTypedList stores only the item count and the items' own fields, so the reading side
        // must name the item type's CREATOR, as the constructor does.
        dest.writeTypedList(pagamentos);
        dest.writeParcelable(recebido, flags);
        dest.writeTypedList(logs);
    }
}
