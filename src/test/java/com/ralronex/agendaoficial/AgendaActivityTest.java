/*
 * Checks the monthly agenda screen against a fresh ServidorStandIn after a real login through
 * LoginActivity, with most tests marking the account paid first. The helpers read
 * ListcalendarFragment's static pager and adapter. pagina finds the list of the page on show, and
 * linhas lays it out at full height so every row exists. eventos and fundos keep only the rows
 * whose com_ev box is visible. The tests cover the month list and its colours, the month and year
 * spinners, swiping across a year end, what taps start, the offline copy, an unpaid subscription
 * and an older account.
 */
package com.ralronex.agendaoficial;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralronex.agendaoficial.Agenda.ListcalendarFragment;
import com.ralronex.agendaoficial.BancoLocal.LocalData;
import com.ralronex.agendaoficial.Eventos.Compromissos;
import com.ralronex.agendaoficial.Eventos.Pedidos;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AgendaActivityTest {
    private ServidorStandIn servidor;
    /**
     * The intent LoginActivity starts AgendaActivity with. Each test builds its activities from it
     * as the app would.
     */
    private Intent agenda;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
    }

    @Test
    public void mostraOsEventosDoMesDoArtista() throws Exception {
        pagar();
        Calendar hoje = Calendar.getInstance();
        String data = new SimpleDateFormat("dd/MM/yyyy").format(hoje.getTime());
        // Compromisso 3 and pedidos 3 and 4 are moved to today, so they fall in the month the
        // screen opens on when no month was saved.
        servidor.registro("compromissos", "codigo_com", "3").addProperty("data", data);
        servidor.registro("pedidos", "codigo_ped", "3").addProperty("data_show", data);
        servidor.registro("pedidos", "codigo_ped", "4").addProperty("data_show", data);
        final AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        // esperar keeps idling the main looper until the server's reply has filled the page.
        BackendTeste.esperar(() -> !eventos(a).isEmpty());

        // Builds the row prefix the same way the rows show it. DAY_OF_WEEK runs from 1 for Sunday,
        // so "− 1" indexes "DOM".
        String dia = data.substring(0, 2) + " " + new String[]{"DOM", "SEG", "TER", "QUA", "QUI", "SEX", "SAB"}[hoje.get(Calendar.DAY_OF_WEEK) - 1];
        // Rows come in hour order, and the compromisso at 14:00 comes before the two pedidos.
        assertEquals(Arrays.asList(dia + " 14:00 Gravação do clipe novo Rio de Janeiro", dia + " 20:00 Formatura de Medicina São Paulo",
                dia + " 21:00 Casamento Silva e Costa Rio de Janeiro"), eventos(a));
        // Each kind or state of event has its own box background, read back as the drawable
        // resource id.
        assertEquals(Arrays.asList(R.drawable.bg_compromisso, R.drawable.bg_reserva, R.drawable.bg_cancelado), fundos(a));
        // The year spinner's items carry a trailing space, which mesAno trims away.
        assertEquals(hoje.get(Calendar.YEAR) + " ", ((Spinner) a.findViewById(R.id.spinnerano)).getSelectedItem());
    }

    @Test
    public void spinnersMudamOMesEOAno() throws Exception {
        pagar();
        final AgendaActivity a = abrir("1/2/2026");
        BackendTeste.esperar(() -> !eventos(a).isEmpty());
        assertEquals(Arrays.asList("14 SAB 15:00 Passagem de som Niterói", "14 SAB 22:00 Carnaval de Niterói Niterói"), eventos(a));

        ((Spinner) a.findViewById(R.id.spinnermes)).setSelection(4);
        // Month position 4 shows May, the month the Formatura row is in.
        BackendTeste.esperar(() -> eventos(a).contains("23 SAB 20:00 Formatura de Medicina São Paulo"));
        ((Spinner) a.findViewById(R.id.spinnerano)).setSelection(1);
        // Changing only the year keeps the month spinner's choice, and that month of the other
        // year has no events.
        BackendTeste.esperar(() -> mesAno(a).equals("Maio 2025") && eventos(a).isEmpty());
    }

    @Test
    public void arrastarPassaDeAnoNosDoisSentidos() throws Exception {
        pagar();
        final AgendaActivity a = abrir("1/12/2025");
        // The page must exist before the swipe, or setCurrentItem would act on a pager not yet
        // filled.
        BackendTeste.esperar(() -> mesAno(a).equals("Dezembro 2025") && pagina(a) != null);
        // One page forward from December lands on January of the next year, so the year spinner
        // must follow the swipe.
        ListcalendarFragment.pager.setCurrentItem(ListcalendarFragment.pager.getCurrentItem() + 1);
        BackendTeste.esperar(() -> mesAno(a).equals("Janeiro 2026") && !eventos(a).isEmpty());
        assertEquals(Collections.singletonList("09 SEX 10:00 Entrevista na Rádio Cidade São Paulo"), eventos(a));

        ListcalendarFragment.pager.setCurrentItem(ListcalendarFragment.pager.getCurrentItem() - 1);
        // One page back returns to December of the earlier year, which has no events.
        BackendTeste.esperar(() -> mesAno(a).equals("Dezembro 2025") && eventos(a).isEmpty());
    }

    @Test
    public void toquesAbremAsTelasPorSeusIntents() throws Exception {
        pagar();
        final AgendaActivity a = abrir("1/2/2026");
        // Waits for both event rows, so the taps below hit rows that are already bound.
        BackendTeste.esperar(() -> eventos(a).size() == 2);
        linha(a, "Passagem de som").performClick();
        // A pedido row opens DetalhesActivity with its artist, a dash-separated day, the name, and
        // its codes as string extras.
        assertEquals("DetalhesActivity Banda Aurora 14-02-2026 Passagem de som 1 2 2", aberta(a, "artista", "data", "nome_evento", "cod_art", "tipo", "cod_ev"));
        linha(a, "Carnaval de Niterói").performClick();
        // A second event row opens the same screen with tipo "0" and its own code.
        assertEquals("DetalhesActivity 0 1", aberta(a, "tipo", "cod_ev"));
        linhas(a).get(0).performClick();
        // aberta and this call both consume the started intent, so null here means the tap on row
        // 0 started nothing at all.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.addAgenda_agenda).performClick();
        assertEquals("AdicionarEventoActivity", aberta(a));
        a.findViewById(R.id.addCompromisso_agenda).performClick();
        assertEquals("AdicionarCompromissoActivity", aberta(a));
        a.findViewById(R.id.menu_agenda).performClick();
        assertEquals("MenuLeftActivity", aberta(a));
        a.findViewById(R.id.calendar_ag).performClick();
        // Only one extra is read, and its value is the whole text after the class name.
        assertEquals("CalendarActivity Fevereiro/2026 /2", aberta(a, "mesano"));
    }

    @Test
    public void semConexaoMostraACopiaLocal() throws Exception {
        pagar();
        final int ano = Calendar.getInstance().get(Calendar.YEAR);
        // Both records are dated in the current year, because the offline copy holds only this
        // year.
        servidor.registro("pedidos", "codigo_ped", "1").addProperty("data_show", "14/02/" + ano);
        servidor.registro("compromissos", "codigo_com", "2").addProperty("data", "14/02/" + ano);
        final AgendaActivity online = abrir("1/2/" + ano);
        final LocalData copia = new LocalData(new PrefUtil(RuntimeEnvironment.getApplication()));
        // Polls the local copy until both records have been stored, and until the online page
        // exists, before the connection is cut.
        BackendTeste.esperar(() -> guardados(copia) && pagina(online) != null);
        servidor.parar();
        // Stopping the server and clearing the active network makes the new activity take its
        // offline path.
        shadowOf((ConnectivityManager) online.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        ActivityController<AgendaActivity> c = Robolectric.buildActivity(AgendaActivity.class, agenda).setup();
        final AgendaActivity a = c.get();
        // The two events now come from the local copy, since the server no longer answers.
        BackendTeste.esperar(() -> eventos(a).size() == 2);
        assertTrue(eventos(a).get(0).endsWith("15:00 Passagem de som Niterói"));
        assertTrue(eventos(a).get(1).endsWith("22:00 Carnaval de Niterói Niterói"));

        a.findViewById(R.id.calendar_ag).performClick();
        // Offline, the calendar button only shows a notice and starts no screen.
        BackendTeste.esperar(() -> avisos(a).contains("Não é possível realizar esta ação no modo offline"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // the copy holds this year only: the same month of last year is empty
        ((Spinner) a.findViewById(R.id.spinnerano)).setSelection(ano - 2024 - 1);
        BackendTeste.esperar(() -> mesAno(a).equals("Fevereiro " + (ano - 1)) && pagina(a) != null && eventos(a).isEmpty());

        // Bringing the activity back through onRestart makes it check the connection again. With
        // none, it shows the notice, finishes, and starts AgendaActivity anew.
        c.pause().stop().restart();
        BackendTeste.esperar(() -> avisos(a).contains("Sem conexão com a internet."));
        assertTrue(a.isFinishing());
        assertEquals("AgendaActivity", aberta(a));
    }

    @Test
    public void assinaturaNaoPagaEncerraASessao() throws Exception {
        // No pagar here, so the seeded user's subscription is unpaid.
        final AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        BackendTeste.esperar(() -> avisos(a).contains("Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados."));
        // Two seconds of screen time let the delayed redirect run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(a.isFinishing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://app.service.example/assinatura/", i.getAction() + " " + i.getDataString());
        // The redirect to the subscription page also ends the saved session, and the month page is
        // never built.
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertNull(pagina(a));
    }

    @Test
    public void contaCadastradaHaSeisAnosAbreNoMesGuardado() throws Exception {
        // Dates the account's registration six years back, before logging in again.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("ano_cadastro", "" + (Calendar.getInstance().get(Calendar.YEAR) - 6));
        // Clears the session from setUp so the second login reads the changed user record.
        new PrefUtil(RuntimeEnvironment.getApplication()).clearSession();
        agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        pagar();
        final AgendaActivity a = abrir("1/2/2026");
        BackendTeste.esperar(() -> mesAno(a).equals("Fevereiro 2026") && eventos(a).size() == 2);
    }

    /** Whether the offline copy holds the show and the compromisso of 14/02. */
    private static boolean guardados(LocalData copia) {
        boolean pedido = false, compromisso = false;
        for (Pedidos p : copia.lerEventosOff().getPedidos()) {
            // |= keeps the flag set once any pedido matches. Both loops scan every stored row.
            pedido |= "1".equals(p.getCodigo_ped());
        }
        for (Compromissos c : copia.lerEventosOff().getCompromissos()) {
            compromisso |= "2".equals(c.getCodigo_com());
        }
        return pedido && compromisso;
    }

    private static View linha(Activity a, String evento) {
        for (View v : linhas(a)) {
            if (texto(v, R.id.nome_evento).equals(evento)) {
                return v;
            }
        }
        // Fails the test with the event's name when no row shows it.
        throw new AssertionError(evento);
    }

    /** The screen the activity started and the extras asked for, joined by spaces. */
    static String aberta(Activity a, String... extras) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Strips everything up to the last dot, so a short name with a leading dot and a full name
        // both give the simple class name.
        StringBuilder s = new StringBuilder(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String e : extras) {
            // An extra the intent lacks is appended as "null".
            s.append(" ").append(i.getStringExtra(e));
        }
        return s.toString();
    }

    /** The texts of the snackbars on show. */
    static List<String> avisos(Activity a) {
        List<String> avisos = new ArrayList<>();
        // Walks the whole view tree from the decor view, since snackbars are attached inside it.
        juntar(a.getWindow().getDecorView(), avisos);
        return avisos;
    }

    private static void juntar(View v, List<String> avisos) {
        // Only snackbar texts on show count, so dismissed or hidden ones are ignored.
        if (v.getId() == R.id.snackbar_text && v.isShown()) {
            avisos.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                juntar(((ViewGroup) v).getChildAt(i), avisos);
            }
        }
    }

    static String mesAno(Activity a) {
        return ((Spinner) a.findViewById(R.id.spinnermes)).getSelectedItem() + " " + String.valueOf(((Spinner) a.findViewById(R.id.spinnerano)).getSelectedItem()).trim();
    }

    private void pagar() {
        // The flag is read from the user record when the app asks the server, so it has to be set
        // before the activity is built.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
    }

    /** AgendaActivity as LoginActivity starts it, on a month the app remembers ("day/month/year"). */
    private AgendaActivity abrir(String data) {
        // The saved "day/month/year" decides which month page the activity opens on.
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp(data);
        return Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
    }

    /** The list of the month page on show, or null while it is being built. */
    static RecyclerView pagina(Activity a) {
        ViewGroup pager = ListcalendarFragment.pager;
        // The static pager can still belong to an earlier test's activity. The context check
        // rejects it, as does a missing adapter.
        if (pager == null || pager.getContext() != a || ListcalendarFragment.adapter == null) {
            return null;
        }
        // instantiateItem returns the fragment already held for the current position.
        Fragment f = (Fragment) ListcalendarFragment.adapter.instantiateItem(pager, ListcalendarFragment.pager.getCurrentItem());
        return f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.listaEventos);
    }

    /** The rows of the page on show, laid out at full length. */
    static List<View> linhas(Activity a) {
        List<View> linhas = new ArrayList<>();
        RecyclerView lista = pagina(a);
        if (lista != null) {
            // Measuring and laying out 720 by 100000 pixels exactly makes the RecyclerView bind
            // every row, not only those that would fit on screen.
            lista.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            lista.layout(0, 0, 720, 100000);
            for (int i = 0; i < lista.getChildCount(); i++) {
                linhas.add(lista.getChildAt(i));
            }
        }
        return linhas;
    }

    /** The event rows of the page on show: "day weekday hour name city". */
    static List<String> eventos(Activity a) {
        List<String> eventos = new ArrayList<>();
        for (View v : linhas(a)) {
            // Rows whose com_ev box is not visible carry no event and are skipped.
            if (v.findViewById(R.id.com_ev).getVisibility() == View.VISIBLE) {
                eventos.add(texto(v, R.id.dia) + " " + texto(v, R.id.diasemana) + " " + texto(v, R.id.hora_ini) + " "
                        + texto(v, R.id.nome_evento) + " " + texto(v, R.id.cidade_evento));
            }
        }
        return eventos;
    }

    /** The background of each event row's box, as its drawable id. */
    private static List<Integer> fundos(Activity a) {
        List<Integer> fundos = new ArrayList<>();
        for (View v : linhas(a)) {
            if (v.findViewById(R.id.com_ev).getVisibility() == View.VISIBLE) {
                // The shadow reports which drawable resource the background was loaded from.
                fundos.add(shadowOf(v.findViewById(R.id.com_ev).getBackground()).getCreatedFromResId());
            }
        }
        return fundos;
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
