/*
 * Exercises DetalhesActivity for shows (tipo 0) and compromissos (tipo 2). Each test logs in
 * through entrar and opens the screen with the extras an agenda row sends. It waits for the tab
 * adapter, then reads tab titles and the views page by page. Server records are edited beforehand
 * to narrow permissions or move dates, and the result of each deletion is read back from those
 * records. Other tests cover the offline path, where LocalData.detalhar runs first and the network
 * is removed, and the unpaid path, where the screen ends the session and opens the payment page.
 */
package com.ralronex.agendaoficial;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.Agenda.ListcalendarFragment;
import com.ralronex.agendaoficial.BancoLocal.LocalData;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.ralronex.agendaoficial.LoginActivityTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DetalhesActivityTest {
    /**
     * All of a show's tab titles in display order; tests copy this list and remove the titles that
     * permissions hide.
     */
    private static final List<String> ABAS_SHOW = Arrays.asList("Detalhes", "Contratante", "Vendedor", "Logistica",
            "Forma de Pagamento", "Finanças", "Contrato e Nota Fiscal", "Observações", "Responsabilidade", "Produção", "Log de Ações");
    private static final List<String> ABAS_COMPROMISSO = Arrays.asList("Detalhes", "Contratante", "Observações", "Log de Ações");

    private ServidorStandIn servidor;
    /**
     * Login intent set by entrar; detalhes copies its artpadrao extra, so entrar must run before
     * detalhes.
     */
    private Intent agenda;

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test, so permission and date edits never leak between tests.
        servidor = BackendTeste.iniciar();
    }

    @Test
    public void mostraOsDetalhesDeUmShow() throws Exception {
        entrar("ana@palcocerto.example", "ana12345", "1");
        DetalhesActivity a = abrir(detalhes("0", "1", "14-02-2026", "Carnaval de Niterói", "Banda Aurora"));

        assertEquals("14-02-2026 Banda Aurora Carnaval de Niterói", texto(a.getWindow().getDecorView(), R.id.data_detalhes)
                + " " + texto(a.getWindow().getDecorView(), R.id.artista_detalhes) + " " + texto(a.getWindow().getDecorView(), R.id.evento));
        assertEquals(ABAS_SHOW, abas(a));
        // aba moves the pager to the page before reading it, so each page's view exists when it is
        // read.
        assertEquals("Praia de Icaraí - Palco Principal 20.000", texto(aba(a, 0), R.id.local_detalhes) + " " + texto(aba(a, 0), R.id.capacidade_detalhes));
        assertEquals("Prefeitura de Niterói", texto(aba(a, 1), R.id.nome_contratante));
        assertEquals("Marcos Vendas", texto(aba(a, 2), R.id.nome_vendedor));
        // Team members one per line, each line ending in a newline, the last one included.
        assertEquals("Paulo Nogueira - Roadie\nLia Freitas - Técnica de som\n", texto(aba(a, 3), R.id.integrantes_logistica));
        ViewPager pagamentos = (ViewPager) aba(a, 4).findViewById(R.id.viewpager_formapag);
        // Each payment gets its own page in the inner pager.
        assertEquals(2, pagamentos.getAdapter().getCount());
        // 7500.00 is shown as R$7.500,00, with a dot for thousands and a comma for decimals.
        assertEquals("Ted R$7.500,00", texto(pagina(pagamentos, 0), R.id.tipopag_formapag) + " " + texto(pagina(pagamentos, 0), R.id.valor_formapag));
        assertEquals("Dinheiro 14/02/2026", texto(pagina(pagamentos, 1), R.id.tipopag_formapag) + " " + texto(pagina(pagamentos, 1), R.id.datacomb_formapag));
        assertEquals("R$23.700,00", texto(aba(a, 5), R.id.total_financas));
        assertEquals("ok 06/01/2026", texto(aba(a, 6), R.id.status_cadNF) + " " + texto(aba(a, 6), R.id.dataenv_cadNF));
        assertEquals("Palco montado até as 18h.", texto(aba(a, 7), R.id.obspedido_obs));
        assertEquals("Contratante Artista", texto(aba(a, 8), R.id.palco_resp) + " " + texto(aba(a, 8), R.id.som_resp));
        assertEquals("12", texto(aba(a, 9), R.id.equipe_prod));
        ViewPager logs = (ViewPager) aba(a, 10).findViewById(R.id.viewpager_logs);
        assertEquals(2, logs.getAdapter().getCount());
        assertEquals("Ana Ribeiro: Cadastrou o evento", texto(pagina(logs, 0), R.id.nome_logs) + ": " + texto(pagina(logs, 0), R.id.acao_logs));
        assertEquals("12/01/2026 às 16:40 Alterou o evento", texto(pagina(logs, 1), R.id.datahora_logs) + " " + texto(pagina(logs, 1), R.id.acao_logs));

        // The collapsed title starts hidden while the app bar is expanded; collapsing it without
        // animation swaps which of the two containers is visible.
        assertEquals(View.GONE, a.findViewById(R.id.materialup_title_container).getVisibility());
        ((AppBarLayout) a.findViewById(R.id.materialup_appbar)).setExpanded(false, false);
        // Idles the main looper so the callbacks posted by the collapse run before the checks.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.rltoolbarDetalhes).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.materialup_title_container).getVisibility());
    }

    @Test
    public void mostraAsQuatroAbasDeUmCompromisso() throws Exception {
        entrar("ana@palcocerto.example", "ana12345", "1");
        DetalhesActivity a = abrir(detalhes("2", "2", "14-02-2026", "Passagem de som", "Banda Aurora"));

        assertEquals(ABAS_COMPROMISSO, abas(a));
        assertEquals("Passagem de som 15:00 17:00 Ensaio Niterói", texto(aba(a, 0), R.id.descricao_detalhesC) + " " + texto(aba(a, 0), R.id.horaini_detalhesC)
                + " " + texto(aba(a, 0), R.id.horafim_detalhesC) + " " + texto(aba(a, 0), R.id.tipo_detalhesC) + " " + texto(aba(a, 0), R.id.cidade_detalhesC));
        assertEquals("Prefeitura de Niterói", texto(aba(a, 1), R.id.nome_contratante));
        assertEquals("Equipe técnica chega às 14h.", texto(aba(a, 2), R.id.obs_compromisso));
        assertEquals("Cadastrou o compromisso", texto(pagina((ViewPager) aba(a, 3).findViewById(R.id.viewpager_logs), 0), R.id.acao_logs));
    }

    @Test
    public void semPermissaoDeDetalharAsAbasFicamVazias() throws Exception {
        // Group 2's first agenda and compromisso permission entries lose detalhar and the
        // compromisso entry gains excluir, all before login, so the session starts with these
        // values.
        JsonObject permissoes = servidor.registro("grupos", "codigo_gru", "2").getAsJsonObject("permissoes");
        permissoes.getAsJsonArray("agenda").get(0).getAsJsonObject().addProperty("detalhar", "0");
        permissoes.getAsJsonArray("compromisso").get(0).getAsJsonObject().addProperty("detalhar", "0");
        permissoes.getAsJsonArray("compromisso").get(0).getAsJsonObject().addProperty("excluir", "1");
        entrar("bruno@palcocerto.example", "bruno2026", "2");

        DetalhesActivity show = abrir(detalhes("0", "5", "11-07-2026", "Show", "Trio Maré Alta"));
        List<String> semLogistica = new ArrayList<>(ABAS_SHOW);
        // This group also lacks the Logistica tab; every other show tab stays.
        semLogistica.remove("Logistica");
        assertEquals(semLogistica, abas(show));
        // Without detalhar, the fields show a dash instead of data.
        assertEquals("- -", texto(aba(show, 0), R.id.local_detalhes) + " " + texto(aba(show, 2), R.id.nome_vendedor));

        // Compromisso 5 has the same code as show 5.
        DetalhesActivity compromisso = abrir(detalhes("2", "5", "20-05-2026", "Ensaio geral", "Trio Maré Alta"));
        assertEquals(ABAS_COMPROMISSO, abas(compromisso));
        assertEquals("- -", texto(aba(compromisso, 0), R.id.descricao_detalhesC) + " " + texto(aba(compromisso, 2), R.id.obs_compromisso));

        // Its buttons still act on the compromisso, not on the show of the same code.
        compromisso.findViewById(R.id.editSobreEvento_detalhes).performClick();
        Intent editar = shadowOf(compromisso).getNextStartedActivity();
        assertEquals(AdicionarCompromissoActivity.class.getName() + " 5", editar.getComponent().getClassName() + " " + editar.getStringExtra("codigoevento"));
        compromisso.findViewById(R.id.excSobreEvento_detalhes).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes only after the deletion has gone through.
        BackendTeste.esperar(compromisso::isFinishing);
        // Only ativo_com drops to 0 while show 5 keeps ativo_ped at 1, so the deletion followed
        // the event's type and not only its code.
        assertEquals("0 1", servidor.registro("compromissos", "codigo_com", "5").get("ativo_com").getAsString() + " "
                + servidor.registro("pedidos", "codigo_ped", "5").get("ativo_ped").getAsString());
    }

    @Test
    public void excluiUmShowEUmCompromisso() throws Exception {
        entrar("ana@palcocerto.example", "ana12345", "1");
        // Moves compromisso 3 into the month the agenda is about to show.
        servidor.registro("compromissos", "codigo_com", "3").addProperty("data", "20/02/2026");
        // The agenda opens on the month saved here.
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp("1/2/2026");
        ActivityController<AgendaActivity> lista = Robolectric.buildActivity(AgendaActivity.class, agenda).setup();

        // Deletes the show directly, then the compromisso after one cancelled try; each call
        // returns the restarted agenda, which the next call works on.
        lista = excluir(lista, "Carnaval de Niterói", false);
        // A deleted event stays on the server with its active flag set to 0.
        assertEquals("0", servidor.registro("pedidos", "codigo_ped", "1").get("ativo_ped").getAsString());
        lista = excluir(lista, "Passagem de som", true);
        assertEquals("0", servidor.registro("compromissos", "codigo_com", "2").get("ativo_com").getAsString());
    }

    @Test
    public void editarRelatorioEDocumentos() throws Exception {
        entrar("ana@palcocerto.example", "ana12345", "1");
        DetalhesActivity a = abrir(detalhes("0", "1", "14-02-2026", "Carnaval de Niterói", "Banda Aurora"));

        a.findViewById(R.id.editSobreEvento_detalhes).performClick();
        Intent editar = shadowOf(a).getNextStartedActivity();
        // Editing a show opens AdicionarEventoActivity with the show's code.
        assertEquals(AdicionarEventoActivity.class.getName() + " 1", editar.getComponent().getClassName() + " " + editar.getStringExtra("codigoevento"));
        a.findViewById(R.id.addSobreEvento_detalhes).performClick();
        Intent relatorio = shadowOf(a).getNextStartedActivity();
        // The report intent carries the event code, a month and year that match the event's date,
        // and the artist code.
        assertEquals(SobreEventoActivity.class.getName() + " 1 02 2026 1", relatorio.getComponent().getClassName() + " " + relatorio.getStringExtra("evento")
                + " " + relatorio.getStringExtra("mes") + " " + relatorio.getStringExtra("ano") + " " + relatorio.getStringExtra("artista"));

        aba(a, 6).findViewById(R.id.contratoenv_cadNF).performClick();
        // The contract button starts an activity whose data is the file's URL under the server's
        // base URL.
        assertEquals(servidor.getBaseUrl() + "arquivos/contrato-ped1.pdf", shadowOf(a).getNextStartedActivity().getDataString());
        // The proof button sits on the first payment page.
        pagina((ViewPager) aba(a, 4).findViewById(R.id.viewpager_formapag), 0).findViewById(R.id.comprovante_formapag).performClick();
        assertEquals(servidor.getBaseUrl() + "arquivos/comprovante-ted-ped1.png", shadowOf(a).getNextStartedActivity().getDataString());

        DetalhesActivity c = abrir(detalhes("2", "2", "14-02-2026", "Passagem de som", "Banda Aurora"));
        c.findViewById(R.id.editSobreEvento_detalhes).performClick();
        Intent editarC = shadowOf(c).getNextStartedActivity();
        // On a compromisso, the same edit button opens AdicionarCompromissoActivity instead.
        assertEquals(AdicionarCompromissoActivity.class.getName() + " 2", editarC.getComponent().getClassName() + " " + editarC.getStringExtra("codigoevento"));
    }

    /** The offline copy is what the agenda stores (LocalData.detalhar); then the connection drops. */
    @Test
    public void semConexaoMostraACopiaOffline() throws Exception {
        entrar("ana@palcocerto.example", "ana12345", "1");
        // Built on the preferences the login filled, so the copies are stored for this session.
        final LocalData local = new LocalData(new PrefUtil(RuntimeEnvironment.getApplication()));
        // Stores offline copies of show 1 (tipo 0) and compromisso 2 (tipo 2) for the given year
        // and month.
        local.detalhar("1", "0", "2026", "02", null, null);
        local.detalhar("2", "2", "2026", "02", null, null);
        // The copies appear asynchronously; waiting until both read back makes sure they are
        // stored before the network goes.
        BackendTeste.esperar(() -> local.lerDetalhesOff("1").getDados() != null && local.lerDetalhesComOff("2").getDados() != null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network, the screen takes its offline branch.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The server name changes after the copy was stored, so seeing the old name proves the
        // screen read the copy.
        servidor.registro("pedidos", "codigo_ped", "1").addProperty("nome_eve", "Alterado no servidor");

        DetalhesActivity show = abrir(detalhes("0", "1", "14-02-2026", "Carnaval de Niterói", "Banda Aurora"));
        assertEquals(ABAS_SHOW, abas(show));
        assertEquals("Carnaval de Niterói Prefeitura de Niterói Marcos Vendas", texto(aba(show, 0), R.id.evento_detalhes) + " "
                + texto(aba(show, 1), R.id.nome_contratante) + " " + texto(aba(show, 2), R.id.nome_vendedor));
        // The finance value from the copy: 15000.00 is shown as R$15.000,00.
        assertEquals("R$15.000,00", texto(aba(show, 5), R.id.valor_financas));
        show.findViewById(R.id.excSobreEvento_detalhes).performClick();
        shadowOf(getMainLooper()).idle();
        // Offline, the delete button shows this message in a snackbar.
        assertEquals("Não é possível realizar esta ação no modo offline", snackbar(show.getWindow().getDecorView()));

        DetalhesActivity compromisso = abrir(detalhes("2", "2", "14-02-2026", "Passagem de som", "Banda Aurora"));
        assertEquals(ABAS_COMPROMISSO, abas(compromisso));
        assertEquals("Passagem de som Niterói", texto(aba(compromisso, 0), R.id.descricao_detalhesC) + " " + texto(aba(compromisso, 0), R.id.cidade_detalhesC));
    }

    /** The tabs follow the group's view permissions and the show's seller; the buttons its change permissions. */
    @Test
    public void abasEBotoesSeguemAsPermissoes() throws Exception {
        entrar("bruno@palcocerto.example", "bruno2026", "2");
        DetalhesActivity a = abrir(detalhes("0", "6", "15-08-2026", "Convenção TechSul", "Trio Maré Alta"));

        // With the seed permissions, this user's group sees seven tabs: seller, payment, finances
        // and contract tabs are hidden.
        assertEquals(Arrays.asList("Detalhes", "Contratante", "Logistica", "Observações", "Responsabilidade", "Produção", "Log de Ações"), abas(a));
        // No change permission, so the whole floating menu is gone.
        assertEquals(View.GONE, a.findViewById(R.id.fabmenu_detalhes).getVisibility());
    }

    /** Unpaid: the notice, then the session ends, the screen closes and the payment page opens. */
    @Test
    public void assinaturaPendenteLevaAoPagamento() throws Exception {
        // Login without setting assinatura_paga, so the account counts as unpaid.
        agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        DetalhesActivity a = Robolectric.buildActivity(DetalhesActivity.class, detalhes("0", "1", "14-02-2026", "Carnaval de Niterói", "Banda Aurora")).setup().get();
        // The notice appears only after the server's reply arrives.
        BackendTeste.esperar(() -> snackbar(a.getWindow().getDecorView()) != null);
        assertTrue(snackbar(a.getWindow().getDecorView()).startsWith("Conta temporariamente inativa"));

        // Advancing the main looper two seconds runs the delayed end of the session.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        assertEquals("https://app.service.example/assinatura/", shadowOf(a).getNextStartedActivity().getDataString());
        // The session's user code is cleared.
        assertNull(new PrefUtil(RuntimeEnvironment.getApplication()).getKeyCodigo());
        // No tab adapter is ever set.
        assertNull(((ViewPager) a.findViewById(R.id.materialup_viewpager)).getAdapter());
    }

    private void entrar(String email, String senha, String codigo) throws Exception {
        agenda = BackendTeste.entrar(email, senha);
        // Marks the given user record paid so the screens keep the session.
        servidor.registro("usuarios", "codigo_usu", codigo).addProperty("assinatura_paga", true);
    }

    /** The intent RecyclerEventoAdapter starts DetalhesActivity with. */
    private Intent detalhes(String tipo, String codEv, String data, String nome, String artista) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetalhesActivity.class);
        i.putExtra("artista", artista);
        i.putExtra("data", data);
        i.putExtra("nome_evento", nome);
        // cod_art comes from the login intent, so agenda must already be set.
        i.putExtra("cod_art", agenda.getStringExtra("artpadrao"));
        i.putExtra("tipo", tipo);
        i.putExtra("cod_ev", codEv);
        return i;
    }

    private static DetalhesActivity abrir(Intent i) throws Exception {
        DetalhesActivity a = Robolectric.buildActivity(DetalhesActivity.class, i).setup().get();
        final ViewPager abas = (ViewPager) a.findViewById(R.id.materialup_viewpager);
        // The adapter is set only once the details have loaded, so tabs are read after this wait.
        BackendTeste.aguardar(() -> abas.getAdapter() != null);
        return a;
    }

    /**
     * From the agenda on show: taps the event's row, deletes it in the details through the dialog
     * (cancelling once first), and comes back to the agenda, which the return restarts.
     */
    private ActivityController<AgendaActivity> excluir(ActivityController<AgendaActivity> lista, final String nome, boolean cancelarAntes) throws Exception {
        final AgendaActivity antes = lista.get();
        // Waits until the agenda's month list shows the event's row.
        BackendTeste.esperar(() -> linha(antes, nome) != null);
        linha(antes, nome).performClick();
        // The click only records the started intent; the test pauses and stops the agenda itself,
        // as opening another screen would.
        Intent intent = shadowOf(antes).getNextStartedActivity();
        lista.pause().stop();
        final DetalhesActivity d = abrir(intent);
        ((FloatingActionMenu) d.findViewById(R.id.fabmenu_detalhes)).open(false);
        if (cancelarAntes) {
            d.findViewById(R.id.excSobreEvento_detalhes).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Cancelling the dialog leaves the screen open and the event in place.
            assertFalse(d.isFinishing());
        }
        d.findViewById(R.id.excSobreEvento_detalhes).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendTeste.esperar(d::isFinishing);

        // Coming back restarts the agenda, which finishes and starts a new copy of itself; that
        // intent is then built into a fresh controller.
        lista.restart().resume();
        assertTrue(antes.isFinishing());
        ActivityController<AgendaActivity> depois = Robolectric.buildActivity(AgendaActivity.class, shadowOf(antes).getNextStartedActivity()).setup();
        final AgendaActivity b = depois.get();
        assertEquals("Sucesso! O evento foi removido.", snackbar(b.getWindow().getDecorView()));
        // Waits for another row so the absence check below runs on a loaded list, not on one still
        // being built.
        BackendTeste.esperar(() -> linha(b, "Gravação do clipe novo") != null);
        assertNull(linha(b, nome));
        return depois;
    }

    private static List<String> abas(DetalhesActivity a) {
        ViewPager abas = (ViewPager) a.findViewById(R.id.materialup_viewpager);
        List<String> titulos = new ArrayList<>();
        for (int i = 0; i < abas.getAdapter().getCount(); i++) {
            titulos.add(abas.getAdapter().getPageTitle(i).toString());
        }
        return titulos;
    }

    private static View aba(DetalhesActivity a, int i) {
        return pagina((ViewPager) a.findViewById(R.id.materialup_viewpager), i);
    }

    /**
     * setCurrentItem plus an idle creates the page's fragment; instantiateItem then returns that
     * same fragment, whose view is read.
     */
    private static View pagina(ViewPager pager, int i) {
        pager.setCurrentItem(i);
        shadowOf(getMainLooper()).idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    /** The list of the agenda's month page on show, laid out at full length, or null while it is being built. */
    private static RecyclerView pagina(Activity a) {
        ViewPager meses = ListcalendarFragment.pager;
        // The pager and adapter are static fields of ListcalendarFragment, so the context check
        // rejects a pager left over from another activity, such as the agenda before a restart.
        if (meses == null || meses.getContext() != a || ListcalendarFragment.adapter == null) {
            return null;
        }
        View pagina = ((Fragment) ListcalendarFragment.adapter.instantiateItem(meses, meses.getCurrentItem())).getView();
        // The fragment's view is null until the page has been created.
        if (pagina == null) {
            return null;
        }
        RecyclerView lista = (RecyclerView) pagina.findViewById(R.id.listaEventos);
        // A 100000 px exact height lays out every row of the month, not only the rows a screen
        // would show.
        lista.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 720, 100000);
        return lista;
    }

    private static View linha(Activity a, String nome) {
        RecyclerView lista = pagina(a);
        // The loop stops at once on a null list, so linha returns null while the page is still
        // building.
        for (int i = 0; lista != null && i < lista.getChildCount(); i++) {
            // Returns the first row whose event name matches exactly.
            if (texto(lista.getChildAt(i), R.id.nome_evento).equals(nome)) {
                return lista.getChildAt(i);
            }
        }
        return null;
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
