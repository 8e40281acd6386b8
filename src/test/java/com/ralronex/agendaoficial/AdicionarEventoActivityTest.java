/*
 * Drives the event form end to end under Robolectric and checks what it sends to the
 * ServidorStandIn data and what the screen shows afterwards. Each test starts the server and logs
 * in. The first test fills all five pages and saves a new show, then reopens it and finds it in
 * the agenda. The second edits stored show 2 and reads the changes back. The third leaves required
 * fields empty and expects a warning list with nothing sent. The fourth never marks the
 * subscription as paid and expects the session to close.
 */
package com.ralronex.agendaoficial;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.Agenda.ListcalendarFragment;
import com.ralronex.agendaoficial.AdicionarEventos.SobreEventoFragment;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.abrir;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.avisos;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.cidade;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.escolher;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.passo;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.pelaAgenda;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.texto;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.toque;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
// by name: the edit follows the add, as in one session of the app
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdicionarEventoActivityTest {
    /**
     * Server whose JSON data the tests change through registro and read through getDados.
     */
    private ServidorStandIn servidor;
    /**
     * Intent from logging in, reused to open the form from the agenda and later the AgendaActivity
     * itself.
     */
    private Intent agenda;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        // Runs before each test, so every test starts logged in on a freshly started server.
        agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
    }

    private void pagar() {
        // Marks user 1's subscription as paid; without this the form takes the inactive-account
        // path checked in the last test.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
    }

    @Test
    public void adicionaUmShowPelasCincoPaginas() throws Exception {
        pagar();
        final AdicionarEventoActivity a = abrir(pelaAgenda(agenda));
        assertEquals("EVENTO:", texto(a, R.id.titulo));
        // EVENTO: Reserva, 10/10/2026 21:30, Campinas, "Outros" with its name, place and type
        ((Spinner) a.findViewById(R.id.spinnerstatus)).setSelection(1);
        // The pager's first page is reached through the static adapter, and date and time go
        // straight into its picker callbacks, so no dialog is opened.
        SobreEventoFragment sobre = (SobreEventoFragment) AdicionarEventoActivity.adapter.getItem(0);
        // DatePicker months count from zero, so month 9 is October, saved as 10/10/2026.
        sobre.onDateSet(null, 2026, 9, 10);
        sobre.onTimeSet(null, 21, 30, 0);
        cidade(a, 1, "Camp");
        ((Spinner) a.findViewById(R.id.spinnerPadrao)).setSelection(1);
        passo();
        ((EditText) a.findViewById(R.id.etNomeevento)).setText("Baile da Primavera");
        ((Spinner) a.findViewById(R.id.spinnerLocalO)).setSelection(2);
        ((Spinner) a.findViewById(R.id.spinnerTipoO)).setSelection(2);
        // NEGÓCIO: contratante and vendedor found by typing, the artist's cachê, 10 % commission, NF tax
        escolher((AutoCompleteTextView) a.findViewById(R.id.autocompleteContratante), "Paulista", 1);
        // Index 1 is the first real match in this list; the contact tests use index 0 to pick the
        // "CADASTRE" row when nobody is found.
        escolher((AutoCompleteTextView) a.findViewById(R.id.autocompleteVendedor), "Marc", 1);
        EditText comissao = a.findViewById(R.id.comissao_neg);
        comissao.requestFocus();
        // Digits are read as cents: "1000" becomes 10,00, saved as comissao_percentual_ped 10.00.
        comissao.setText("1000");
        ((Spinner) a.findViewById(R.id.spinnernotafiscal)).setSelection(1);
        // Focus is moved off the commission field after typing, as at the hospedagem field in the
        // edit test, before the totals are read.
        a.findViewById(R.id.hospedagem_neg).requestFocus();
        passo();
        // Matches the saved figures: 15000 + 150 = 15150, 18 % of that is 2727, and 15150 − 2727 =
        // 12423.
        assertEquals("12.423,00", texto(a, R.id.totalcomimp_neg));
        // PRODUÇÃO and OBSERVAÇÕES
        toque(a.findViewById(R.id.compequipe_increment));
        // Two taps give equipe_ped 2, and the single vans tap gives vans_ped 1.
        toque(a.findViewById(R.id.compequipe_increment));
        toque(a.findViewById(R.id.qtdevans_increment));
        ((Spinner) a.findViewById(R.id.spinnersom)).setSelection(1);
        ((EditText) a.findViewById(R.id.obspedido_neg)).setText("Som por conta do artista.");
        ((EditText) a.findViewById(R.id.obsrepasse_neg)).setText("Repasse na semana seguinte.");
        // PAGAMENTOS: two rows, each edited and kept
        a.findViewById(R.id.addPagamento_addevento).performClick();
        // Two clicks add two empty payment rows; each must be filled, or saving lists it as
        // unfilled, as the third test shows.
        a.findViewById(R.id.addPagamento_addevento).performClick();
        passo();
        RecyclerView lista = a.findViewById(R.id.lista_pagaddevento);
        String[] valores = {"500000", "250000"};
        // Row i gets spinner item i + 1 and valores[i]; the saved types come out as Deposito and
        // Ted.
        for (int i = 0; i < 2; i++) {
            View linha = lista.getChildAt(i);
            // The row is put into edit mode before its fields are set, then confirmed with
            // adicionar.
            linha.findViewById(R.id.editar_addevento).performClick();
            ((Spinner) linha.findViewById(R.id.spinnerpagamento_addevento)).setSelection(i + 1);
            ((EditText) linha.findViewById(R.id.valor_pagaddevento)).setText(valores[i]);
            linha.findViewById(R.id.adicionar_addevento).performClick();
        }
        // "250000" read as cents shows as R$ 2.500,00.
        assertEquals("R$ 2.500,00", ((TextView) lista.getChildAt(1).findViewById(R.id.label_valor_addevento)).getText().toString());

        a.findViewById(R.id.ok_addevento).performClick();
        // A successful save starts a new activity, the reopened form checked below; the test polls
        // until that start is recorded.
        aguardar(() -> shadowOf(a).peekNextStartedActivity() != null);

        JsonArray pedidos = servidor.getDados().getAsJsonArray("pedidos");
        // The new show is taken to be the last entry in the pedidos array.
        JsonObject p = pedidos.get(pedidos.size() - 1).getAsJsonObject();
        // Values are joined with "|" by campos, so one assertion covers many fields in order.
        assertEquals("1|1|10/10/2026|21:30|2|Baile da Primavera|2|5|1|4", campos(p, "codigo_art", "reserva_ped", "data_show", "hora",
                "codigo_cid", "nome_eve", "codigo_loc", "codigo_tip", "codigo_con", "codigo_ven"));
        assertEquals("15000.00|150.00|10.00|1500.00|18.00|2727.00|2|1|1|Som por conta do artista.|Repasse na semana seguinte.",
                campos(p, "cache_ped", "diaria_ped", "comissao_percentual_ped", "comissao_dinheiro_ped", "imposto_percentual_ped",
                        "imposto_total_ped", "equipe_ped", "vans_ped", "som_ped", "observacao_ped", "obs_repasse_ped"));
        JsonArray pagamentos = p.getAsJsonArray("pagamentos");
        assertEquals(2, pagamentos.size());
        assertEquals("Deposito|5000.00", campos(pagamentos.get(0).getAsJsonObject(), "tipo_pag", "valor_pag"));
        assertEquals("Ted|2500.00", campos(pagamentos.get(1).getAsJsonObject(), "tipo_pag", "valor_pag"));

        // the screen reopens on the saved show, ready for changes
        assertTrue(a.isFinishing());
        // The started intent is opened as a new form to check that it loads the saved data.
        AdicionarEventoActivity edicao = abrir(shadowOf(a).getNextStartedActivity());
        assertEquals("Baile da Primavera", texto(edicao, R.id.etNomeevento));
        assertEquals(View.VISIBLE, edicao.findViewById(R.id.llCancelado).getVisibility());
        // Both payments come back into the list.
        assertEquals(2, ((RecyclerView) edicao.findViewById(R.id.lista_pagaddevento)).getAdapter().getItemCount());
        edicao.findViewById(R.id.close_addevento).performClick();

        // and the agenda lists it in its month
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp("1/10/2026");
        // Built with the login intent; the saved date above makes it open on October 2026.
        final AgendaActivity lista2 = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        // Polls because the month list fills after the agenda loads.
        aguardar(() -> nomesNaAgenda(lista2).contains("Baile da Primavera"));
    }

    @Test
    public void editaUmShowSalvoELeDeVolta() throws Exception {
        pagar();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdicionarEventoActivity.class);
        // Opens the form directly on stored pedido 2, with no agenda in between.
        intent.putExtra("codigoevento", "2");
        final AdicionarEventoActivity a = abrir(intent);
        // Loaded values are shown formatted, for example cache_ped 18000 as 18.000,00.
        assertEquals("Campinas|18/04/2026|Eventos Paulista (Paulista)|18.000,00", texto(a, R.id.autocompleteCidades) + "|" + texto(a, R.id.data_cad)
                + "|" + texto(a, R.id.autocompleteContratante) + "|" + texto(a, R.id.cache_neg));
        assertEquals("Festa do Peão de Campinas", ((Spinner) a.findViewById(R.id.spinnerEvento)).getSelectedItem());
        EditText hospedagem = a.findViewById(R.id.hospedagem_neg);
        hospedagem.requestFocus();
        // "200000" read as cents is saved as hospedagem_ped 2000.00.
        hospedagem.setText("200000");
        a.findViewById(R.id.cache_neg).requestFocus();
        ((Spinner) a.findViewById(R.id.spinnercp)).setSelection(1);
        passo();

        a.findViewById(R.id.ok_addevento).performClick();
        aguardar(() -> shadowOf(a).peekNextStartedActivity() != null);

        // The record is read back by its code, so this checks an update in place, not a new entry.
        assertEquals("2000.00|18000.00|1|1||3", campos(servidor.registro("pedidos", "codigo_ped", "2"), "hospedagem_ped", "cache_ped",
                "codigo_eve", "codigo_con", "codigo_ven", "status_cache_portaria_ped"));
        AdicionarEventoActivity edicao = abrir(shadowOf(a).getNextStartedActivity());
        assertEquals("2.000,00", texto(edicao, R.id.hospedagem_neg));
        assertEquals("Cachê Colocado", ((Spinner) edicao.findViewById(R.id.spinnercp)).getSelectedItem());
        edicao.findViewById(R.id.close_addevento).performClick();
    }

    @Test
    public void semOsCamposObrigatoriosMostraAListaENadaEnvia() throws Exception {
        pagar();
        AdicionarEventoActivity a = abrir(pelaAgenda(agenda));
        // a city picked from the list and then typed over with a name not in it is not taken
        cidade(a, 1, "Camp");
        ((EditText) a.findViewById(R.id.autocompleteCidades)).setText("Campinas do Norte");
        // An empty payment row produces the "Pagamento #1" line in the warning.
        a.findViewById(R.id.addPagamento_addevento).performClick();
        // Count before the click, so the final assertion proves no pedido was added.
        int antes = servidor.getDados().getAsJsonArray("pedidos").size();

        a.findViewById(R.id.ok_addevento).performClick();
        passo();

        assertEquals("Todos os campos devem ser preenchidos.\n\n-Cidade\n-Contratante"
                + "\n- Pagamento #1: valor ou tipo de pagamento não foram preenchidos|", avisos(a));
        assertEquals(antes, servidor.getDados().getAsJsonArray("pedidos").size());
        a.findViewById(R.id.close_addevento).performClick();
    }

    @Test
    public void assinaturaNaoPagaFechaASessaoEAbreAPaginaDePagamento() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdicionarEventoActivity.class);
        final AdicionarEventoActivity a = Robolectric.buildActivity(AdicionarEventoActivity.class, intent).setup().get();
        // No pagar() here, so user 1's subscription is not marked paid; the warning and the page
        // launch are polled for.
        aguardar(() -> avisos(a).startsWith("Conta temporariamente inativa"));
        aguardar(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pagina = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pagina.getAction());
        assertEquals("https://app.service.example/assinatura/", pagina.getDataString());
        assertTrue(a.isFinishing());
        // The stored key code is cleared, leaving the user logged out.
        assertNull(new PrefUtil(RuntimeEnvironment.getApplication()).getKeyCodigo());
    }

    /**
     * Reads each named field with getAsString and joins them with "|"; a missing field makes o.get
     * return null, so the call throws and the test fails.
     */
    private static String campos(JsonObject o, String... nomes) {
        StringBuilder b = new StringBuilder();
        for (String n : nomes) {
            b.append(b.length() == 0 ? "" : "|").append(o.get(n).getAsString());
        }
        return b.toString();
    }

    /** The event names on the agenda's month page on show. */
    private static List<String> nomesNaAgenda(AgendaActivity a) {
        List<String> nomes = new ArrayList<>();
        // The adapter and pager are static, so the pager is checked to belong to this activity;
        // before that, the list stays empty and aguardar keeps polling.
        if (ListcalendarFragment.adapter != null && ListcalendarFragment.pager.getContext() == a) {
            // instantiateItem returns the fragment already made for the current page.
            Fragment f = (Fragment) ListcalendarFragment.adapter.instantiateItem(ListcalendarFragment.pager, ListcalendarFragment.pager.getCurrentItem());
            RecyclerView rv = f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.listaEventos);
            if (rv != null) {
                // RecyclerView creates child views only during layout, so a tall exact size is
                // forced to lay out every row at once.
                rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 720, 100000);
                for (int i = 0; i < rv.getChildCount(); i++) {
                    nomes.add(((TextView) rv.getChildAt(i).findViewById(R.id.nome_evento)).getText().toString());
                }
            }
        }
        return nomes;
    }
}
