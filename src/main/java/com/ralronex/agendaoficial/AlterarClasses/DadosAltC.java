/*
 * Wraps a single CompromissoAlt so it can be passed around as a Parcelable.
 */
package com.ralronex.agendaoficial.AlterarClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class DadosAltC  implements Parcelable {

    private CompromissoAlt compromisso;

    protected DadosAltC(Parcel in) {
        // readValue returns Object, hence the cast; it reads the type tag and class name written
        // by writeValue, and returns null when null was written.
        compromisso = (CompromissoAlt) in.readValue(CompromissoAlt.class.getClassLoader());
    }

    public static final Creator<DadosAltC> CREATOR = new Creator<DadosAltC>() {
        @Override
        public DadosAltC createFromParcel(Parcel in) {
            return new DadosAltC(in);
        }

        @Override
        public DadosAltC[] newArray(int size) {
            return new DadosAltC[size];
        }
    };

    public CompromissoAlt getCompromisso() {
        return compromisso;
    }

    public void setCompromisso(CompromissoAlt compromisso) {
        this.compromisso = compromisso;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type before its contents, which readValue needs in order to
        // rebuild it.
        dest.writeValue(compromisso);
    }
}
