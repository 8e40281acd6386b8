/*
 * Carries the whole sobreEvento reply through a Parcel: the status string, a DadosSE, the list of
 * PagamentosSE and the list of Caixas. The Parcel constructor has to read these back in the order
 * writeToParcel writes them.
 */
package com.ralronex.agendaoficial.SobreEventoClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reply of agenda/sobreEvento: the event's figures, its payments and the client's caixas.
 * Parcelable because the screen hands it to its pages in the fragment arguments.
 */
public class SobreEventoResponse implements Parcelable {
    private String status;
    private DadosSE dados;
    private ArrayList<PagamentosSE> pagamentos;
    private ArrayList<Caixas> caixas;

    protected SobreEventoResponse(Parcel in) {
        status = in.readString();
        // readParcelable needs a class loader that can find DadosSE, so the one that loaded
        // DadosSE is passed.
        dados = in.readParcelable(DadosSE.class.getClassLoader());
        // writeTypedList writes a marker for null and createTypedArrayList returns null for it, so
        // a missing list stays null after the round trip rather than becoming empty.
        pagamentos = in.createTypedArrayList(PagamentosSE.CREATOR);
        caixas = in.createTypedArrayList(Caixas.CREATOR);
    }

    public static final Creator<SobreEventoResponse> CREATOR = new Creator<SobreEventoResponse>() {
        @Override
        public SobreEventoResponse createFromParcel(Parcel in) {
            return new SobreEventoResponse(in);
        }

        @Override
        public SobreEventoResponse[] newArray(int size) {
            return new SobreEventoResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public DadosSE getDados() {
        return dados;
    }

    public ArrayList<PagamentosSE> getPagamentos() {
        return pagamentos;
    }

    public ArrayList<Caixas> getCaixas() {
        return caixas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeParcelable(dados, flags);
        dest.writeTypedList(pagamentos);
        dest.writeTypedList(caixas);
    }
}
