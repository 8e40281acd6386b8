/*
 * Drives CalendarActivity as AgendaActivity's calendar button opens it. setUp logs in and marks
 * user 1 paid. daAgenda saves the month, builds the agenda and returns the intent its button
 * starts. Tests wait for the CompactCalendarView to load the month's dots and check their colours.
 * They tap day cells at computed pixel centres, read the day list after forcing a layout, and
 * press the screen's buttons to see what each opens or closes.
 */
package com.ralronex.agendaoficial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CalendarActivityTest {
    private ServidorStandIn servidor;
    /**
     * Login intent made once per test in setUp; daAgenda starts the agenda with it.
     */
    private Intent agenda;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        // Marked paid so the agenda and calendar keep the session.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
    }

    @Test
    public void mostraOMesComPontosEListaODiaTocado() throws Exception {
        // The calendar opens on the month daAgenda saved in the preferences.
        final CalendarActivity c = Robolectric.buildActivity(CalendarActivity.class, daAgenda("1/2/2026")).setup().get();
        final CompactCalendarView calendario = c.findViewById(R.id.calendarview);
        // Events arrive after setup() returns; waiting for both February dots avoids reading an
        // empty month.
        BackendTeste.esperar(() -> calendario.getEventsForMonth(dia(2026, 2, 1)).size() == 2);
        assertEquals("Fevereiro 2026 ", texto(c, R.id.mes_calendario) + " " + texto(c, R.id.ano_calendario));
        for (Event e : calendario.getEventsForMonth(dia(2026, 2, 1))) {
            // Each dot uses the colour the artist list stores for artist 1.
            assertEquals(Color.parseColor("#E53935"), e.getColor());
        }

        // The header shows weekday and date in upper case, and the list gives the compromisso row
        // before the show row.
        tocar(calendario, 2026, 2, 14);
        assertEquals("SÁBADO, 14 DE FEVEREIRO", texto(c, R.id.data_calendario));
        assertEquals(Arrays.asList("14 SÁB.|Passagem de som|15:00|Niterói - RJ|Banda Aurora", "14 SÁB.|Carnaval de Niterói|22:00|Niterói - RJ|Banda Aurora"), linhas(c));
        tocar(calendario, 2026, 2, 15);
        // A day without events leaves the list empty.
        assertTrue(linhas(c).isEmpty());
    }

    @Test
    public void showCanceladoTemPontoCinza() throws Exception {
        final CalendarActivity c = Robolectric.buildActivity(CalendarActivity.class, daAgenda("1/6/2026")).setup().get();
        final CompactCalendarView calendario = c.findViewById(R.id.calendarview);
        BackendTeste.esperar(() -> calendario.getEvents(dia(2026, 6, 6)).size() == 1);
        // The single event on that day must be grey rather than an artist colour.
        assertEquals(Color.parseColor("#cccccc"), calendario.getEvents(dia(2026, 6, 6)).get(0).getColor());
    }

    @Test
    public void botoesAbremAsTelasPorSeusIntents() throws Exception {
        final CalendarActivity c = Robolectric.buildActivity(CalendarActivity.class, daAgenda("1/2/2026")).setup().get();
        final CompactCalendarView calendario = c.findViewById(R.id.calendarview);
        // Waits for the month's events so the screen is loaded before its buttons are pressed.
        BackendTeste.esperar(() -> calendario.getEventsForMonth(dia(2026, 2, 1)).size() == 2);
        c.findViewById(R.id.addAgendaC_agenda).performClick();
        // aberta reports which activity the click started.
        assertEquals("AdicionarEventoActivity", AgendaActivityTest.aberta(c));
        c.findViewById(R.id.addCompromissoC_agenda).performClick();
        assertEquals("AdicionarCompromissoActivity", AgendaActivityTest.aberta(c));
        c.findViewById(R.id.menu_calendar).performClick();
        assertEquals("MenuLeftActivity", AgendaActivityTest.aberta(c));
        c.findViewById(R.id.lista_ag).performClick();
        // The list button goes back by finishing the calendar rather than starting another
        // activity.
        assertTrue(c.isFinishing());
    }

    /** The intent AgendaActivity's calendar button sends, with the agenda on the month given. */
    private Intent daAgenda(String data) throws Exception {
        // The saved value is read as day/month/year; the agenda opens on that month.
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp(data);
        final AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        // Waits until AgendaActivityTest.pagina finds the agenda's month list, so the calendar
        // button is pressed on a loaded screen.
        BackendTeste.esperar(() -> AgendaActivityTest.pagina(a) != null);
        a.findViewById(R.id.calendar_ag).performClick();
        // The intent the button started, so CalendarActivity gets the same extras it gets in the
        // app.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Date dia(int ano, int mes, int dia) {
        Calendar c = Calendar.getInstance();
        // clear() also zeroes seconds and milliseconds, so two calls for the same day give equal
        // Dates; month is 1-based here, while Calendar's field is 0-based.
        c.clear();
        c.set(ano, mes - 1, dia, 3, 0);
        return c.getTime();
    }

    /** A tap on the day's cell: a header row of weekday names, then weeks from Sunday. */
    private static void tocar(CompactCalendarView calendario, int ano, int mes, int dia) {
        // Draws the view once into an offscreen bitmap of its own size before any touch is sent.
        calendario.draw(new Canvas(Bitmap.createBitmap(calendario.getWidth(), calendario.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar primeiro = Calendar.getInstance();
        primeiro.setTime(dia(ano, mes, 1));
        // Cell index counted from the first day's weekday. For example, if the first falls on a
        // Wednesday (DAY_OF_WEEK 4), day 14 gives 4 - 1 + 14 - 1 = 16.
        int indice = primeiro.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + dia - 1;
        // Integer division happens before the float assignment, so a 720 px wide view gives 102 px
        // cells.
        float largura = calendario.getWidth() / 7, altura = calendario.getHeight() / 7;
        // Column is indice % 7 and row is indice / 7, plus one for the weekday header; index 16
        // lands in column 2, row 3, at the cell centre.
        float x = (indice % 7) * largura + largura / 2, y = (indice / 7 + 1) * altura + altura / 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make one tap.
        calendario.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendario.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The rows of the day's list: "day|event|hour|place|artist". */
    private static List<String> linhas(CalendarActivity c) {
        RecyclerView lista = c.findViewById(R.id.listaEventoDia);
        // A 10000 px exact height lays out every row that fits, so getChildCount covers the whole
        // day rather than only the visible rows.
        lista.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 720, 10000);
        List<String> linhas = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            View v = lista.getChildAt(i);
            linhas.add(texto(v, R.id.diaevento_calendar) + "|" + texto(v, R.id.evento_calendar) + "|" + texto(v, R.id.hora_calendar)
                    + "|" + texto(v, R.id.cidade_calendar) + "|" + texto(v, R.id.artista_calendar));
        }
        return linhas;
    }

    private static String texto(CalendarActivity c, int id) {
        return ((TextView) c.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity overload, but for a row view inside the list.
     */
    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
