package com.ralronex.agendaoficial.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralronex.agendaoficial.R;

/**
 * Tela de carregamento translúcida aberta pela AgendaActivity (loading()) e fechada por ela com
 * getInstance().finish(). Translúcida, a agenda atrás dela não é parada.
 */
public class LoadingActivity extends AppCompatActivity {

    private static LoadingActivity instance;

    public static LoadingActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        instance = this;
    }

    // Desabilitando o Botão Voltar: só a agenda fecha esta tela
    @Override
    public void onBackPressed() { }
}
