/*
 * Robolectric tests of the finance panel inside AgendaActivity. The panel has one tab per category
 * and a folding row per subcategory with count, subtotal and share. A row unfolds into a pager of
 * expenses whose button opens either the receipt list or the attach screen. Further tests cover
 * refusal for a user without permission and the loading screen closing. abrirPainel sets up in a
 * fixed order: mark the account paid, log in, save the month, build the agenda, wait for the year
 * spinner, clear started intents, click the finance button, then build the LoadingActivity that
 * click started.
 */
package com.ralronex.agendaoficial.Financas;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.FinancasClasse.Model;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.LoadingActivity;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.ramotion.foldingcell.FoldingCell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static com.ralronex.agendaoficial.Financas.ListaDocActivityTest.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TabsFragmentTest {
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
    }

    @Test
    public void painelMostraCategoriasSubcategoriasEDespesas() throws Exception {
        final AgendaActivity a = abrirPainel("1", "ana@palcocerto.example", "ana12345", "1/2/2026");
        TabLayout abas = a.findViewById(R.id.tab_financas);
        assertEquals(4, abas.getTabCount());
        assertEquals("Transporte Hospedagem Alimentação Produção", abas.getTabAt(0).getText() + " " + abas.getTabAt(1).getText()
                + " " + abas.getTabAt(2).getText() + " " + abas.getTabAt(3).getText());

        View aba = aba(a, 0);
        // The tab 0 total is the sum of its subcategories: 420,50 + 3.200,00 = 3.620,50.
        assertEquals("R$ 3.620,50", texto(aba, R.id.total_despesas));
        ListView lista = aba.findViewById(R.id.listsubcategorias);
        assertEquals(2, lista.getChildCount());
        View combustivel = lista.getChildAt(0);
        // The share is subtotal over tab total with one decimal: 420.50 / 3620.50 ≈ 0.1161 is
        // shown as 11.6%, and 3200 / 3620.50 ≈ 0.8839 as 88.4%.
        assertEquals("#1 Combustível 1 R$ 420,50 11.6%", titulo(combustivel));
        assertEquals("#2 Passagens aéreas 1 R$ 3.200,00 88.4%", titulo(lista.getChildAt(1)));

        combustivel.performClick();
        // Advancing the main looper three seconds lets delayed work from the click run before the
        // fold state is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((FoldingCell) combustivel).isUnfolded());
        View despesa = ((ViewPager) combustivel.findViewById(R.id.viewpager_despesas)).getChildAt(0);
        // The first page of the unfolded cell shows one expense; its fields are joined with " | "
        // so one assertion compares them all.
        assertEquals("Abastecimento da van para Niterói | 12/02/2026 | Logística | Ana Ribeiro | Posto Estrada Real | 420.50 | 1/1 | Cartão",
                texto(despesa, R.id.content_descricao) + " | " + texto(despesa, R.id.content_data) + " | " + texto(despesa, R.id.content_departamento)
                        + " | " + texto(despesa, R.id.content_solicitante) + " | " + texto(despesa, R.id.content_fornecedor) + " | " + texto(despesa, R.id.content_valor)
                        + " | " + texto(despesa, R.id.content_parcela) + " | " + texto(despesa, R.id.content_pagamento));
        // This expense has receipts, so its button opens ListaDocActivity.
        despesa.findViewById(R.id.content_anexo).performClick();
        Intent comprovantes = shadowOf(a).getNextStartedActivity();
        assertEquals(ListaDocActivity.class.getName(), comprovantes.getComponent().getClassName());

        // A second click on the finance button hides the panel and shows rlViewPager again.
        a.findViewById(R.id.financas_ag).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlViewPager).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlFinancas).getVisibility());
    }

    @Test
    public void despesaSemComprovanteLevaAoAnexar() throws Exception {
        AgendaActivity a = abrirPainel("1", "ana@palcocerto.example", "ana12345", "1/2/2026");
        View hotel = ((ListView) aba(a, 1).findViewById(R.id.listsubcategorias)).getChildAt(0);
        hotel.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        View despesa = ((ViewPager) hotel.findViewById(R.id.viewpager_despesas)).getChildAt(0);
        // An expense without receipts labels its button for attaching and opens
        // AnexarComprovanteActivity with its own Model.
        assertEquals("ANEXAR COMPROVANTE", texto(despesa, R.id.content_anexo));
        despesa.findViewById(R.id.content_anexo).performClick();
        Intent anexar = shadowOf(a).getNextStartedActivity();
        assertEquals(AnexarComprovanteActivity.class.getName(), anexar.getComponent().getClassName());
        assertEquals("3", ((Model) anexar.getExtras().getParcelable("model")).getCodigo_des());
    }

    @Test
    public void categoriaSemDespesasMostraZeroPorCentoENaoAbre() throws Exception {
        AgendaActivity a = abrirPainel("1", "ana@palcocerto.example", "ana12345", "1/2/2026");
        View som = ((ListView) aba(a, 3).findViewById(R.id.listsubcategorias)).getChildAt(0);
        // An empty subcategory shows a zero count, a zero subtotal and 0%, and clicking it leaves
        // the cell folded.
        assertEquals("#1 Equipamento de som 0 R$ 0,00 0%", titulo(som));
        som.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(((FoldingCell) som).isUnfolded());
    }

    @Test
    public void semPermissaoAnexarERecusado() throws Exception {
        // User 2 opens another month, in which the first subcategory of the fourth tab has an
        // expense; attaching is refused with a snackbar and starts nothing.
        final AgendaActivity a = abrirPainel("2", "bruno@palcocerto.example", "bruno2026", "1/7/2026");
        View som = ((ListView) aba(a, 3).findViewById(R.id.listsubcategorias)).getChildAt(0);
        som.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        View despesa = ((ViewPager) som.findViewById(R.id.viewpager_despesas)).getChildAt(0);
        assertEquals("Aluguel de retorno de palco", texto(despesa, R.id.content_descricao));
        despesa.findViewById(R.id.content_anexo).performClick();
        aguardar(() -> snack(a) != null);
        assertEquals("Desculpe, você não tem permissão para anexar o comprovante. Por favor, entre em contato com o administrador.", snack(a));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void carregamentoFechaQuandoARespostaChegaAntesOuFalha() throws Exception {
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
        Intent agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp("1/2/2026");
        final AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        aguardar(() -> ((Spinner) a.findViewById(R.id.spinnerano)).getSelectedItem() != null);
        // Earlier started intents are cleared so that getNextStartedActivity returns the
        // LoadingActivity started by the next click.
        shadowOf(a).clearNextStartedActivities();
        // the replies are handled before the loading screen has been created
        a.findViewById(R.id.financas_ag).performClick();
        // The LoadingActivity intent is captured here but built only after the replies have been
        // handled.
        Intent carregando = shadowOf(a).getNextStartedActivity();
        aguardar(() -> a.findViewById(R.id.viewpager_financas).getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Built after the panel is already shown, the loading screen finishes as soon as it is set
        // up.
        assertTrue(Robolectric.buildActivity(LoadingActivity.class, carregando).setup().get().isFinishing());

        // and a request that fails closes the next one
        a.findViewById(R.id.financas_ag).performClick();
        servidor.parar();
        a.findViewById(R.id.financas_ag).performClick();
        final LoadingActivity outro = Robolectric.buildActivity(LoadingActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The failed request must finish the loading screen started by that click.
        aguardar(outro::isFinishing);
    }

    /** Logs in (account paid), opens the agenda on the month of data ("day/month/year") and its finance panel. */
    private AgendaActivity abrirPainel(String codigo, String email, String senha, String data) throws Exception {
        servidor.registro("usuarios", "codigo_usu", codigo).addProperty("assinatura_paga", true);
        Intent agenda = BackendTeste.entrar(email, senha);
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp(data);
        final AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        aguardar(() -> ((Spinner) a.findViewById(R.id.spinnerano)).getSelectedItem() != null);
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.financas_ag).performClick();
        // The LoadingActivity started by the click is built but not kept; only the panel's
        // visibility is then awaited.
        Robolectric.buildActivity(LoadingActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        aguardar(() -> a.findViewById(R.id.viewpager_financas).getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    private static View aba(AgendaActivity a, int i) {
        // Returns the view of adapterFin's fragment for tab i, which holds total_despesas and
        // listsubcategorias.
        return a.adapterFin.getItem(i).getView();
    }

    /** A subcategory row folded: order, name, quantity, subtotal and share. */
    private static String titulo(View v) {
        // Joins the five fields with spaces, for example "#1 Combustível 1 R$ 420,50 11.6%".
        return texto(v, R.id.title_ordem) + " " + texto(v, R.id.title_subcategoria) + " " + texto(v, R.id.title_despesas)
                + " " + texto(v, R.id.title_subtotal) + " " + texto(v, R.id.title_peso);
    }

    /**
     * Every id passed here must belong to a TextView inside v.
     */
    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
