package com.ralronex.agendaoficial.Financas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.agendaoficial.FinancasClasse.ComprovantesAnexos;
import com.ralronex.agendaoficial.FinancasClasse.RecyclerAnexarComprovanteAdapter;
import com.ralronex.agendaoficial.R;

import java.util.ArrayList;

/**
 * Página IMAGENS de AnexarComprovanteActivity: lista as imagens escolhidas, cada uma com o botão
 * de remover.
 */
public class ImagensFragment extends Fragment {

    /**
     * The images to upload, read by AnexarComprovanteActivity on ok. The adapter removes from this
     * same list. Null when nothing was picked.
     */
    public static ArrayList<ComprovantesAnexos> listacomprovantes;

    public static Fragment newInstance(ArrayList<ComprovantesAnexos> lista) {
        listacomprovantes = lista;
        return new ImagensFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imagens, container, false);
        RecyclerView lista = (RecyclerView) view.findViewById(R.id.lista_imagens);
        lista.setLayoutManager(new LinearLayoutManager(getContext()));
        lista.setAdapter(new RecyclerAnexarComprovanteAdapter(getContext(), listacomprovantes));
        return view;
    }
}
