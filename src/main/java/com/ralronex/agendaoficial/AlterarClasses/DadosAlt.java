/*
 * Bundles one PedidoAlt with a list of Pagamentos so both travel together as a single Parcelable;
 * the Parcel constructor reads them back in the order writeToParcel writes them.
 */
package com.ralronex.agendaoficial.AlterarClasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralronex.agendaoficial.DetalhesClasses.Pagamentos;

import java.util.ArrayList;

public class DadosAlt implements Parcelable {

    private PedidoAlt pedido;

    private ArrayList<Pagamentos> pagamentos;

    protected DadosAlt(Parcel in) {
        // PedidoAlt's class loader lets readParcelable resolve the class name written by
        // writeParcelable; a null pedido comes back as null.
        pedido = in.readParcelable(PedidoAlt.class.getClassLoader());
        pagamentos = in.createTypedArrayList(Pagamentos.CREATOR);
    }

    public static final Creator<DadosAlt> CREATOR = new Creator<DadosAlt>() {
        @Override
        public DadosAlt createFromParcel(Parcel in) {
            return new DadosAlt(in);
        }

        @Override
        public DadosAlt[] newArray(int size) {
            return new DadosAlt[size];
        }
    };

    public PedidoAlt getPedido() {
        return pedido;
    }

    public void setPedido(PedidoAlt pedido) {
        this.pedido = pedido;
    }

    public ArrayList<Pagamentos> getPagamentos() {
        return pagamentos;
    }

    public void setPagamentos(ArrayList<Pagamentos> pagamentos) {
        this.pagamentos = pagamentos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pedido, flags);
        // Pairs with createTypedArrayList; a null list is written as a marker and read back as
        // null, not as an empty list.
        dest.writeTypedList(pagamentos);

    }
}
