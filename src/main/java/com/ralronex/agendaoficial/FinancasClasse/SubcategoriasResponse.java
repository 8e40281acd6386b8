package com.ralronex.agendaoficial.FinancasClasse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reply of despesas/subcategorias: the subcategories of one category and their expenses, keyed
 * by codigo_subc. Parcelable because each finance tab receives it in its arguments.
 */
public class SubcategoriasResponse implements Parcelable {
    private String status;
    private ArrayList<Subcategorias> subcategorias;
    private Map<String, ArrayList<Model>> despesas;

    /**
     * Reads in the order writeToParcel writes: status, the list, then the map as its size
     * followed by key and list pairs (-1 for a null map).
     */
    protected SubcategoriasResponse(Parcel in) {
        status = in.readString();
        subcategorias = in.createTypedArrayList(Subcategorias.CREATOR);
        int size = in.readInt();
        if (size >= 0) {
            despesas = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                despesas.put(in.readString(), in.createTypedArrayList(Model.CREATOR));
            }
        }
    }

    public static final Creator<SubcategoriasResponse> CREATOR = new Creator<SubcategoriasResponse>() {
        @Override
        public SubcategoriasResponse createFromParcel(Parcel in) {
            return new SubcategoriasResponse(in);
        }

        @Override
        public SubcategoriasResponse[] newArray(int size) {
            return new SubcategoriasResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public ArrayList<Subcategorias> getSubcategorias() {
        return subcategorias;
    }

    public Map<String, ArrayList<Model>> getDespesas() {
        return despesas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeTypedList(subcategorias);
        if (despesas == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(despesas.size());
            for (Map.Entry<String, ArrayList<Model>> e : despesas.entrySet()) {
                dest.writeString(e.getKey());
                dest.writeTypedList(e.getValue());
            }
        }
    }
}
