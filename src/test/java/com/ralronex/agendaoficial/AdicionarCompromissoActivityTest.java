/*
 * Drives AdicionarCompromissoActivity under Robolectric against the backend that BackendTeste
 * starts, and checks what each save writes to the server's compromissos. setUp resets the screen's
 * statics, starts the backend, marks user 1's subscription as paid and logs in to get the agenda
 * intent. Each test opens the screen through abrir, which waits out its delayed requests, fills it
 * through preencher, presses ok and waits for the success snackbar before reading the record by
 * name or code. After a save the screen finishes and starts itself again in edit mode, and the
 * tests open that intent to check the reloaded fields.
 */
package com.ralronex.agendaoficial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.AdicionarCompromisso.SobreCompromissoFragment;
import com.ralronex.agendaoficial.Agenda.ListcalendarFragment;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities on the JVM. The qualifier fixes a 360x740 dp screen so
 * layout-dependent checks see the same sizes every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AdicionarCompromissoActivityTest {
    /**
     * The text the screen shows after a successful save. Tests wait for it before reading the
     * server's records.
     */
    private static final String SUCESSO = "Sucesso! Os dados foram atualizados.";
    private ServidorStandIn servidor;
    private Intent agenda;

    /**
     * Statics outlive a test within the same JVM, so they are reset before anything is started.
     * The login then gives the intent that opens the agenda.
     */
    @Before
    public void setUp() throws Exception {
        // A fresh process: the screen's statics (mode, event code) start empty.
        zerar(AdicionarCompromissoActivity.class, "dadosCompromissoResponse", "codigoevento", "tipoEditar");
        zerar(DetalhesActivity.class, "detalhesActivity");
        servidor = BackendTeste.iniciar();
        // assinatura_paga set to true lets the screen pass its subscription check;
        // assinaturaNaoPagaRedireciona sets it to false.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
        agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
    }

    @Test
    public void adicionaEmUmaData() throws Exception {
        // Stores the app date before the agenda starts, so the month on show is the one the new
        // row is looked for in at the end.
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp("1/6/2026");
        ActivityController<AgendaActivity> ag = Robolectric.buildActivity(AgendaActivity.class, agenda).setup();
        // pagina returns non-null only once the current month's list view exists for this agenda.
        aguardar(() -> pagina(ag.get()) != null);
        ag.get().findViewById(R.id.addCompromisso_agenda).performClick();
        // Pausing and stopping the agenda mirrors leaving it for the new screen, so restart()
        // later runs its return path.
        ag.pause().stop();
        // Robolectric records the started intent but does not launch it, so the screen is built
        // from that intent by hand.
        AdicionarCompromissoActivity a = abrir(shadowOf(ag.get()).getNextStartedActivity());
        preencher(a, "Sessão de fotos", "Estúdio 3");
        a.findViewById(R.id.data_compr).performClick();
        // DatePicker months are zero-based, so month index 5 is saved as "06".
        sobre().onDateSet(null, 2026, 5, 12);
        a.findViewById(R.id.horaini_compr).performClick();
        sobre().onTimeSet(null, 14, 30, 0);
        a.findViewById(R.id.horafim_compr).performClick();
        // Hours and minutes are saved zero-padded, so 16 and 0 become "16:00".
        sobre().onTimeSet(null, 16, 0, 0);

        a.findViewById(R.id.ok_addcompr).performClick();
        aguardar(() -> SUCESSO.equals(snackbar(a)));
        JsonObject c = servidor.registro("compromissos", "descricao_com", "Sessão de fotos");
        // "0" marks a compromisso on a single date; adicionaEmPeriodo expects "1" for a period.
        assertEquals("0", c.get("duracao_com").getAsString());
        assertEquals("12/06/2026", c.get("data").getAsString());
        assertEquals("14:30", c.get("hora_inicio_com").getAsString());
        assertEquals("16:00", c.get("hora_fim_com").getAsString());
        assertEquals("1", c.get("codigo_art").getAsString());
        // These codes are the ones the backend holds for Campinas, Entrevista and the contratante
        // picked in preencher.
        assertEquals("2", c.get("codigo_cid").getAsString());
        assertEquals("7", c.get("codigo_tip").getAsString());
        assertEquals("1", c.get("codigo_con").getAsString());
        assertEquals("Estúdio 3", c.get("observacao_com").getAsString());

        // After saving, the screen finishes and starts itself again in edit mode for the saved
        // record.
        aguardar(a::isFinishing);
        AdicionarCompromissoActivity edicao = abrir(shadowOf(a).getNextStartedActivity());
        assertEquals("Sessão de fotos", texto(edicao, R.id.nomeevento_compr));
        assertEquals("12/06/2026", texto(edicao, R.id.data_compr));
        // In edit mode the choice between a single date and a period is locked.
        assertFalse(edicao.findViewById(R.id.spinnertipo_compr).isEnabled());

        // On restart the agenda starts another AgendaActivity. That intent is built and set up to
        // read the refreshed month.
        ag.restart();
        final AgendaActivity volta = Robolectric.buildActivity(AgendaActivity.class, shadowOf(ag.get()).getNextStartedActivity()).setup().get();
        // Uses the row format from linhas: day, weekday, start hour, name and city.
        aguardar(() -> linhas(volta).contains("12 SEX 14:30 Sessão de fotos Campinas"));
    }

    @Test
    public void adicionaEmPeriodo() throws Exception {
        AdicionarCompromissoActivity a = abrir(novo());
        preencher(a, "Turnê de inverno", "Hotel reservado");
        // Another artist, then the observations page: the pager keeps its two pages.
        ((Spinner) a.findViewById(R.id.spinnerart_compr)).setSelection(1);
        // Moves to the second page and back before the period is chosen, so the save reads values
        // set on a page that was left and returned to.
        ViewPager paginas = a.findViewById(R.id.viewpager_addCompr);
        paginas.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        paginas.setCurrentItem(0);
        ((Spinner) a.findViewById(R.id.spinnertipo_compr)).setSelection(1);
        // The period row only appears once the second duration type is selected.
        aguardar(() -> a.findViewById(R.id.llPeriodo).isShown());
        a.findViewById(R.id.dataini_compr).performClick();
        sobre().onDateSet(null, 2026, 6, 1);
        a.findViewById(R.id.datafim_compr).performClick();
        sobre().onDateSet(null, 2026, 6, 10);

        a.findViewById(R.id.ok_addcompr).performClick();
        aguardar(() -> SUCESSO.equals(snackbar(a)));
        JsonObject c = servidor.registro("compromissos", "descricao_com", "Turnê de inverno");
        assertEquals("1", c.get("duracao_com").getAsString());
        assertEquals("01/07/2026", c.get("data_inicio_com").getAsString());
        assertEquals("10/07/2026", c.get("data_fim_com").getAsString());
        // For a period, data also receives the start date.
        assertEquals("01/07/2026", c.get("data").getAsString());
        // The second entry of the artist spinner, selected above, is saved as code "2".
        assertEquals("2", c.get("codigo_art").getAsString());
    }

    @Test
    public void editaCompromisso() throws Exception {
        // As DetalhesActivity's edit button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdicionarCompromissoActivity.class);
        // A codigoevento extra switches the screen to edit mode and loads that record.
        Bundle bundle = new Bundle();
        bundle.putString("codigoevento", "3");
        intent.putExtras(bundle);
        AdicionarCompromissoActivity a = abrir(intent);
        final AutoCompleteTextView cidade = a.findViewById(R.id.autocompleteCidades_compr);
        // Waits on the city field, which is filled asynchronously from the loaded record.
        aguardar(() -> "Rio de Janeiro".equals(cidade.getText().toString()));
        assertEquals("Gravação do clipe novo", texto(a, R.id.nomeevento_compr));
        assertEquals("05/03/2026", texto(a, R.id.data_compr));
        assertEquals("14:00", texto(a, R.id.horaini_compr));
        assertEquals("18:00", texto(a, R.id.horafim_compr));
        assertEquals("Eventos Paulista (Paulista)", texto(a, R.id.autocompleteContratante_compr));
        assertEquals("Gravação", ((Spinner) a.findViewById(R.id.spinnerTipo)).getSelectedItem());
        assertEquals("Figurino do show de verão.", texto(a, R.id.obs_addcompromisso));

        a.findViewById(R.id.horafim_compr).performClick();
        sobre().onTimeSet(null, 19, 15, 0);
        // Changing the end time must leave the start time as it was.
        assertEquals("14:00", texto(a, R.id.horaini_compr));
        a.findViewById(R.id.ok_addcompr).performClick();
        aguardar(() -> SUCESSO.equals(snackbar(a)));
        JsonObject c = servidor.registro("compromissos", "codigo_com", "3");
        assertEquals("14:00", c.get("hora_inicio_com").getAsString());
        assertEquals("19:15", c.get("hora_fim_com").getAsString());
        // The date is sent again, unchanged, with the edit.
        assertEquals("05/03/2026", c.get("data").getAsString());

        aguardar(a::isFinishing);
        AdicionarCompromissoActivity relida = abrir(shadowOf(a).getNextStartedActivity());
        assertEquals("19:15", texto(relida, R.id.horafim_compr));
    }

    @Test
    public void fecharAposEditarSemTelaDeDetalhes() throws Exception {
        // DetalhesActivity's static was reset in setUp, so this covers editing and closing with no
        // details screen behind.
        AdicionarCompromissoActivity a = abrir(novo());
        preencher(a, "Ensaio aberto", "Sala 2");
        a.findViewById(R.id.ok_addcompr).performClick();
        aguardar(a::isFinishing);
        AdicionarCompromissoActivity edicao = abrir(shadowOf(a).getNextStartedActivity());
        ((TextView) edicao.findViewById(R.id.obs_addcompromisso)).setText("Sala 3");
        edicao.findViewById(R.id.ok_addcompr).performClick();
        aguardar(edicao::isFinishing);
        // Reads the record by its name, and it must carry the edited observation.
        assertEquals("Sala 3", servidor.registro("compromissos", "descricao_com", "Ensaio aberto").get("observacao_com").getAsString());

        AdicionarCompromissoActivity relida = abrir(shadowOf(edicao).getNextStartedActivity());
        relida.findViewById(R.id.close_addcompr).performClick();
        // Close must finish even the twice-reopened screen directly.
        assertTrue(relida.isFinishing());
    }

    @Test
    public void faltamCamposOuDataFinalAntes() throws Exception {
        // Counted first, so the end can show that no invalid attempt reached the server.
        int antes = servidor.getDados().getAsJsonArray("compromissos").size();
        AdicionarCompromissoActivity a = abrir(novo());
        a.findViewById(R.id.ok_addcompr).performClick();
        // Every missing field is listed in one message, each on its own line after a blank line,
        // in this order.
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Evento\n-Cidade\n-Tipo\n-Contratante\n-Obs. Compromisso", snackbar(a));

        preencher(a, "Festival de verão", "");
        a.findViewById(R.id.ok_addcompr).performClick();
        // An empty observation on its own is still reported.
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Obs. Compromisso", snackbar(a));

        ((TextView) a.findViewById(R.id.obs_addcompromisso)).setText("Palco principal");
        ((Spinner) a.findViewById(R.id.spinnertipo_compr)).setSelection(1);
        aguardar(() -> a.findViewById(R.id.llPeriodo).isShown());
        a.findViewById(R.id.dataini_compr).performClick();
        sobre().onDateSet(null, 2026, 6, 10);
        a.findViewById(R.id.datafim_compr).performClick();
        sobre().onDateSet(null, 2026, 6, 1);
        a.findViewById(R.id.ok_addcompr).performClick();
        // A final date before the start date is reported under the same heading.
        assertEquals("Todos os campos devem ser preenchidos.\n\n-O campo Data Final deve ser maior que Data Inicial", snackbar(a));

        // Advances the main looper 3 s, so any delayed request would have reached the server
        // before the count.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(antes, servidor.getDados().getAsJsonArray("compromissos").size());
        // A failed validation leaves ok enabled for another try.
        assertTrue(a.findViewById(R.id.ok_addcompr).isEnabled());
    }

    @Test
    public void assinaturaNaoPagaRedireciona() throws Exception {
        // With the subscription unpaid, the screen finishes on opening and starts a VIEW intent to
        // the client's pagina_assinatura from the backend.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", false);
        final AdicionarCompromissoActivity a = Robolectric.buildActivity(AdicionarCompromissoActivity.class, novo()).setup().get();
        aguardar(a::isFinishing);
        Intent navegador = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navegador.getAction());
        assertEquals(Uri.parse(servidor.getDados().getAsJsonObject("cliente").get("pagina_assinatura").getAsString()), navegador.getData());
    }

    /** As the agenda's and the calendar's "compromisso" buttons open it. */
    private static Intent novo() {
        // An intent with no extras opens the screen in new-compromisso mode.
        return new Intent(RuntimeEnvironment.getApplication(), AdicionarCompromissoActivity.class);
    }

    /** Opens the screen and lets its chain run until ok and cancel are wired (1 s + 3 s after the artists). */
    private static AdicionarCompromissoActivity abrir(Intent intent) throws Exception {
        final AdicionarCompromissoActivity a = Robolectric.buildActivity(AdicionarCompromissoActivity.class, intent).setup().get();
        // The type spinner filling up shows the artists have loaded. The 5 s of looper time then
        // covers the delays that follow.
        aguardar(() -> a.findViewById(R.id.spinnerTipo) != null && ((Spinner) a.findViewById(R.id.spinnerTipo)).getCount() > 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        return a;
    }

    /** Event, state São Paulo, city Campinas, type Entrevista, contratante found by typing "Pauli", observations. */
    private static void preencher(AdicionarCompromissoActivity a, String evento, String obs) throws Exception {
        ((TextView) a.findViewById(R.id.nomeevento_compr)).setText(evento);
        ((Spinner) a.findViewById(R.id.spinnerest_compr)).setSelection(1);
        final AutoCompleteTextView cid = a.findViewById(R.id.autocompleteCidades_compr);
        aguardar(() -> cid.getAdapter() != null && cid.getAdapter().getCount() > 0);
        // Set only after the adapter holds cities, so the text matches a loaded entry.
        cid.setText("Campinas");
        Spinner tipo = a.findViewById(R.id.spinnerTipo);
        // Selects by label rather than position, since the order comes from the backend. With no
        // match the selection stays as it was.
        for (int i = 0; i < tipo.getCount(); i++) {
            if ("Entrevista".equals(tipo.getItemAtPosition(i))) {
                tipo.setSelection(i);
            }
        }
        final AutoCompleteTextView con = a.findViewById(R.id.autocompleteContratante_compr);
        con.setText("Pauli");
        // Typing opens the suggestion popup. The first entry is chosen with performCompletion, as
        // a tap would.
        aguardar(con::isPopupShowing);
        con.setListSelection(0);
        con.performCompletion();
        assertEquals("Eventos Paulista (Paulista)", con.getText().toString());
        ((TextView) a.findViewById(R.id.obs_addcompromisso)).setText(obs);
    }

    /** The agenda's rows of the month on show: "day weekday hour name city". */
    private static List<String> linhas(AgendaActivity a) {
        List<String> linhas = new ArrayList<>();
        RecyclerView lista = pagina(a);
        if (lista != null) {
            // A RecyclerView only creates children once it is measured and laid out. A frame
            // 100000 px tall lets every row of the month be bound at once.
            lista.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            lista.layout(0, 0, 720, 100000);
            for (int i = 0; i < lista.getChildCount(); i++) {
                View v = lista.getChildAt(i);
                linhas.add(texto(v, R.id.dia) + " " + texto(v, R.id.diasemana) + " " + texto(v, R.id.hora_ini) + " "
                        + texto(v, R.id.nome_evento) + " " + texto(v, R.id.cidade_evento));
            }
        }
        return linhas;
    }

    private static RecyclerView pagina(AgendaActivity a) {
        // ListcalendarFragment keeps its pager and adapter in statics, which may still belong to
        // an earlier agenda, so only those whose context is this activity count.
        if (ListcalendarFragment.pager == null || ListcalendarFragment.pager.getContext() != a || ListcalendarFragment.adapter == null) {
            return null;
        }
        // instantiateItem returns the fragment already added for the current page instead of
        // making a new one.
        Fragment f = (Fragment) ListcalendarFragment.adapter.instantiateItem(ListcalendarFragment.pager, ListcalendarFragment.pager.getCurrentItem());
        return f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.listaEventos);
    }

    private static SobreCompromissoFragment sobre() {
        // Page 0 of the screen's static adapter is the fragment that receives the date and time
        // callbacks.
        return (SobreCompromissoFragment) AdicionarCompromissoActivity.adapter.getItem(0);
    }

    private static String texto(View a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static String texto(AdicionarCompromissoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static String snackbar(AdicionarCompromissoActivity a) {
        // Idles the looper first so a queued snackbar is shown. Returns null when none is on
        // screen.
        shadowOf(getMainLooper()).idle();
        TextView t = a.findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    private static void zerar(Class<?> classe, String... campos) throws Exception {
        for (String nome : campos) {
            Field f = classe.getDeclaredField(nome);
            f.setAccessible(true);
            // Booleans become false, Strings become empty and every other type becomes null, so
            // each listed static starts as in a fresh process.
            f.set(null, f.getType() == boolean.class ? false : f.getType() == String.class ? "" : null);
        }
    }
}
