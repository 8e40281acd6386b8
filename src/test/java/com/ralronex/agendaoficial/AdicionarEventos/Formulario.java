package com.ralronex.agendaoficial.AdicionarEventos;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralronex.agendaoficial.AdicionarEventoActivity;
import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static org.robolectric.Shadows.shadowOf;

/** What the event form's tests share: opening the form as the app does and acting on it as a user. */
public final class Formulario {

    private Formulario() {
    }

    /** Two seconds of the screen's time, with the stand-in's replies handled. */
    public static void passo() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
    }

    /** The intent the agenda's add button starts the form with. */
    public static Intent pelaAgenda(Intent agenda) {
        AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        a.findViewById(R.id.addAgenda_agenda).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The form started with the intent, once its lists are loaded and its buttons answer. */
    public static AdicionarEventoActivity abrir(Intent intent) throws Exception {
        final AdicionarEventoActivity a = Robolectric.buildActivity(AdicionarEventoActivity.class, intent).setup().windowFocusChanged(true).get();
        aguardar(() -> a.findViewById(R.id.ok_addevento).hasOnClickListeners());
        passo();
        return a;
    }

    /** Types into a search field and taps a row of the dropdown that opens. */
    public static void escolher(AutoCompleteTextView campo, String texto, int linha) throws Exception {
        campo.requestFocus();
        campo.setText(texto);
        passo();
        if (!campo.isPopupShowing()) {
            // Robolectric keeps the window's visibility GONE, where a device shows the filtered list
            campo.showDropDown();
        }
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(campo)).performItemClick(linha);
        passo();
    }

    /** The state (position in its spinner) and the city of the event page. */
    public static void cidade(Activity a, int estado, String cidade) throws Exception {
        ((Spinner) a.findViewById(R.id.spinnerest)).setSelection(estado);
        passo();
        escolher((AutoCompleteTextView) a.findViewById(R.id.autocompleteCidades), cidade, 0);
    }

    /** Taps a date field and picks the day in the dialog it opens, as the dialog's OK does. */
    public static void data(Activity a, View campo, DatePickerDialog.OnDateSetListener tela, int ano, int mes, int dia) {
        campo.performClick();
        a.getFragmentManager().executePendingTransactions();
        DatePickerDialog dialogo = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("DatePicker");
        tela.onDateSet(dialogo, ano, mes, dia);
        dialogo.dismiss();
    }

    /** A finger's tap (down and up), as on a counter button. */
    public static void toque(View botao) {
        long t = SystemClock.uptimeMillis();
        botao.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        botao.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The texts of the snackbars on show over the screen, each followed by "|". */
    public static String avisos(Activity a) {
        StringBuilder b = new StringBuilder();
        juntar(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void juntar(View v, StringBuilder b) {
        if (v.getId() == R.id.snackbar_text && v.isShown()) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                juntar(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    public static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
