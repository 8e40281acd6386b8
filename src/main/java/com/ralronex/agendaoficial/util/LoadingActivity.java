package com.ralronex.agendaoficial.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralronex.agendaoficial.R;

/**
 * Loading screen opened by AgendaActivity (loading()) and closed by it through getInstance().finish(),
 * or through fecharAoCriar when the agenda closes it before its onCreate has run.
 * It is translucent, so the agenda behind it is not stopped.
 */
public class LoadingActivity extends AppCompatActivity {

    private static LoadingActivity instance;

    public static boolean fecharAoCriar;

    public static LoadingActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        instance = this;
        if (fecharAoCriar) {
            fecharAoCriar = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    // Back is ignored: only the agenda closes this screen
    @Override
    public void onBackPressed() { }
}
