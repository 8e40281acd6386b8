package com.ralronex.agendaoficial.Financas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralronex.agendaoficial.R;

/**
 * Página TEXTO de AnexarComprovanteActivity: o comprovante escrito em texto.
 */
public class TextoFragment extends Fragment {

    /**
     * The note typed, read by AnexarComprovanteActivity on ok. It outlives a rebuilt pager (a new
     * pick rebuilds both pages) and is cleared when the screen closes.
     */
    public static String texto = "";

    public static Fragment newInstance() {
        return new TextoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_texto, container, false);
        EditText campo = (EditText) view.findViewById(R.id.texto_anexarcompr);
        campo.setText(texto);
        campo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                texto = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && getActivity().isFinishing()) {
            texto = "";
        }
    }
}
