package com.ralronex.agendaoficial.SobreEventoClasses;

import android.os.Parcel;

import com.ralronex.agendaoficial.DetalhesClasses.Pagamentos;

/**
 * A payment as agenda/sobreEvento lists it: a Pagamentos plus the caixa (account) it went to.
 */
public class PagamentosSE extends Pagamentos {
    private String codigo_cai;

    /**
     * Reads the Pagamentos fields first, then codigo_cai, as writeToParcel writes them.
     */
    protected PagamentosSE(Parcel in) {
        super(in);
        codigo_cai = in.readString();
    }

    public static final Creator<PagamentosSE> CREATOR = new Creator<PagamentosSE>() {
        @Override
        public PagamentosSE createFromParcel(Parcel in) {
            return new PagamentosSE(in);
        }

        @Override
        public PagamentosSE[] newArray(int size) {
            return new PagamentosSE[size];
        }
    };

    public String getCodigo_cai() {
        return codigo_cai;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(codigo_cai);
    }
}
