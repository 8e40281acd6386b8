package com.ralronex.agendaoficial.Eventos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralronex.agendaoficial.Login.ArtistaPadrao;

import java.util.ArrayList;

/**
 * Reply of artista/todos: the artists the user may see. Parcelable because the event and
 * compromisso screens hand it to their pages in the fragment arguments.
 */
public class ArtistaTodosResponse implements Parcelable {
    private String status;
    private ArrayList<ArtistaPadrao> artistas;

    public ArtistaTodosResponse() {
    }

    /**
     * Reads in the order writeToParcel writes: status, then the list.
     */
    protected ArtistaTodosResponse(Parcel in) {
        status = in.readString();
        artistas = in.createTypedArrayList(ArtistaPadrao.CREATOR);
    }

    public static final Creator<ArtistaTodosResponse> CREATOR = new Creator<ArtistaTodosResponse>() {
        @Override
        public ArtistaTodosResponse createFromParcel(Parcel in) {
            return new ArtistaTodosResponse(in);
        }

        @Override
        public ArtistaTodosResponse[] newArray(int size) {
            return new ArtistaTodosResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public ArrayList<ArtistaPadrao> getArtistas() {
        return artistas;
    }

    public void setArtistas(ArrayList<ArtistaPadrao> artistas) {
        this.artistas = artistas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeTypedList(artistas);
    }
}
