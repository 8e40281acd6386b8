package com.ralronex.agendaoficial.AlterarEventos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralronex.agendaoficial.AlterarClasses.DadosAlt;

/**
 * Reply of agenda/dados: the stored pedido and its payments, to fill the form. Parcelable
 * because the edit screen hands it to its pages in the fragment arguments.
 */
public class DadosEventoResponse implements Parcelable {
    private DadosAlt dados;

    protected DadosEventoResponse(Parcel in) {
        dados = in.readParcelable(DadosAlt.class.getClassLoader());
    }

    public static final Creator<DadosEventoResponse> CREATOR = new Creator<DadosEventoResponse>() {
        @Override
        public DadosEventoResponse createFromParcel(Parcel in) {
            return new DadosEventoResponse(in);
        }

        @Override
        public DadosEventoResponse[] newArray(int size) {
            return new DadosEventoResponse[size];
        }
    };

    public DadosAlt getDados() {
        return dados;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dados, flags);
    }
}
