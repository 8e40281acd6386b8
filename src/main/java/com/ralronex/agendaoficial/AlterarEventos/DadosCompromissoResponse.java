package com.ralronex.agendaoficial.AlterarEventos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralronex.agendaoficial.AlterarClasses.DadosAltC;

/**
 * Reply of compromisso/dados: the stored compromisso, to fill the form. Parcelable because the
 * edit screen hands it to its pages in the fragment arguments.
 */
public class DadosCompromissoResponse implements Parcelable {
    private DadosAltC dados;

    protected DadosCompromissoResponse(Parcel in) {
        dados = in.readParcelable(DadosAltC.class.getClassLoader());
    }

    public static final Creator<DadosCompromissoResponse> CREATOR = new Creator<DadosCompromissoResponse>() {
        @Override
        public DadosCompromissoResponse createFromParcel(Parcel in) {
            return new DadosCompromissoResponse(in);
        }

        @Override
        public DadosCompromissoResponse[] newArray(int size) {
            return new DadosCompromissoResponse[size];
        }
    };

    public DadosAltC getDados() {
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
