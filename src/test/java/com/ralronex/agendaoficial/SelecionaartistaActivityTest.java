/*
 * Tests the artist picker opened from the agenda. It covers the list, its search, choosing an
 * artist and sending the choice back so the agenda reloads for that artist, and the list read from
 * the local copy when offline. setUp logs in, marks the account paid, saves an app date and waits
 * until the agenda shows one event, so the agenda's own loading is over before the picker opens.
 * Rows are read by measuring and laying out the RecyclerView by hand, and each row is rendered as
 * "(x)" or "( )" followed by the name.
 */
package com.ralronex.agendaoficial;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.ralronex.agendaoficial.BancoLocal.LocalData;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SelecionaartistaActivityTest {
    private ServidorStandIn servidor;
    private AgendaActivity agenda;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        Intent intent = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
        // The saved app date fixes the month the agenda opens on, so the count of one event below
        // is predictable.
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp("1/5/2026");
        agenda = Robolectric.buildActivity(AgendaActivity.class, intent).setup().get();
        // Waiting for that single event ensures the agenda has finished loading before any test
        // clicks.
        BackendTeste.esperar(() -> AgendaActivityTest.eventos(agenda).size() == 1);
    }

    @Test
    public void escolhidoVoltaParaAAgendaQueMostraOMesDele() throws Exception {
        agenda.findViewById(R.id.selecart_agenda).performClick();
        // The picker is started for a result with request code 1, which is answered by hand
        // further down.
        ShadowActivity.IntentForResult pedido = shadowOf(agenda).getNextStartedActivityForResult();
        assertEquals(1, pedido.requestCode);
        final SelecionaartistaActivity s = Robolectric.buildActivity(SelecionaartistaActivity.class, pedido.intent).setup().get();
        // The list fills asynchronously, so the test waits until all three artists are bound.
        BackendTeste.esperar(() -> artistas(s).size() == 3);
        assertEquals(Arrays.asList("(x) Banda Aurora", "( ) Trio Maré Alta", "( ) Duo Sertão Azul"), artistas(s));

        shadowOf(s).clickMenuItem(R.id.action_search);
        EditText busca = busca(s);
        // Upper-case "MARÉ" still matches, so the filter ignores case and narrows the list to one
        // row.
        busca.setText("MARÉ");
        assertEquals(Collections.singletonList("( ) Trio Maré Alta"), artistas(s));
        // Clicking the only filtered row checks that artist, and clearing the search then shows it
        // checked in the full list.
        linhas(s).get(0).performClick();
        busca.setText("");
        assertEquals(Arrays.asList("( ) Banda Aurora", "(x) Trio Maré Alta", "( ) Duo Sertão Azul"), artistas(s));
        // Back alone does not finish the picker; only the toolbar's navigation button below
        // returns the choice.
        s.onBackPressed();
        assertFalse(s.isFinishing());

        navegacao(s).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // The result carries the chosen artist's code as a string extra.
        assertEquals("2", shadowOf(s).getResultIntent().getStringExtra("artista"));
        // The result is delivered by hand with the original request intent, which makes the agenda
        // reload for the chosen artist.
        shadowOf(agenda).receiveResult(pedido.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        BackendTeste.esperar(() -> AgendaActivityTest.eventos(agenda).equals(Collections.singletonList("20 QUA 09:00 Ensaio geral Belo Horizonte")));
        // The choice is also saved in the session as the current artist code.
        assertEquals("2", new PrefUtil(RuntimeEnvironment.getApplication()).getKeyCodigoArt());
    }

    @Test
    public void semConexaoListaACopiaLocal() throws Exception {
        final LocalData copia = new LocalData(new PrefUtil(RuntimeEnvironment.getApplication()));
        // Waits until the agenda has stored the three artists locally, so the copy exists before
        // the network goes away.
        BackendTeste.esperar(() -> copia.lerArtistasOff().getArtistas().size() == 3);
        // With the server stopped and no active network, the picker can only fill its list from
        // the local copy.
        servidor.parar();
        shadowOf((ConnectivityManager) agenda.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        agenda.findViewById(R.id.selecart_agenda).performClick();
        SelecionaartistaActivity s = Robolectric.buildActivity(SelecionaartistaActivity.class, shadowOf(agenda).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("(x) Banda Aurora", "( ) Trio Maré Alta", "( ) Duo Sertão Azul"), artistas(s));
    }

    private static List<View> linhas(SelecionaartistaActivity s) {
        RecyclerView lista = s.findViewById(R.id.listaartpadrao);
        // Robolectric does not lay the list out here, so it is measured and laid out by hand; a
        // height of 10000 px leaves room for every row to be bound as a child.
        lista.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 720, 10000);
        List<View> linhas = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            linhas.add(lista.getChildAt(i));
        }
        return linhas;
    }

    /** The rows: "(x) name" for the checked artist, "( ) name" for the others. */
    private static List<String> artistas(SelecionaartistaActivity s) {
        List<String> artistas = new ArrayList<>();
        for (View v : linhas(s)) {
            RadioButton r = v.findViewById(R.id.rbArtista);
            // A row is checked when its RadioButton is, and the button's own text is the artist's
            // name.
            artistas.add((r.isChecked() ? "(x) " : "( ) ") + r.getText());
        }
        return artistas;
    }

    private static EditText busca(SelecionaartistaActivity s) {
        // The search field is the first EditText inside the search view's first child, and an
        // AssertionError is raised when there is none.
        ViewGroup barra = (ViewGroup) ((ViewGroup) s.findViewById(R.id.search_view)).getChildAt(0);
        for (int i = 0; i < barra.getChildCount(); i++) {
            if (barra.getChildAt(i) instanceof EditText) {
                return (EditText) barra.getChildAt(i);
            }
        }
        throw new AssertionError("no search field");
    }

    private static View navegacao(SelecionaartistaActivity s) {
        // The navigation button is the toolbar's first ImageButton child.
        Toolbar barra = s.findViewById(R.id.toolbar_selecart);
        for (int i = 0; i < barra.getChildCount(); i++) {
            if (barra.getChildAt(i) instanceof ImageButton) {
                return barra.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
