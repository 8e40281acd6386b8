/*
 * Checks that LocalData's offline readers return what AgendaActivity's sync writes into the DBFlow
 * tables. setUp starts a fresh server and moves the seeded shows and compromissos into the current
 * year. Each test logs in through BackendTeste, then calls sincronizar, which starts the agenda
 * and polls SQLite until events, artists, six permission rows and one detail row per event are
 * stored. Only then is a LocalData built and its readers compared with the seed. The last test
 * edits a show on the server and syncs again to check that the change replaces the stored copy.
 */
package com.ralronex.agendaoficial.BancoLocal;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.DetalhesClasses.Dados;
import com.ralronex.agendaoficial.DetalhesClasses.DadosCompromisso;
import com.ralronex.agendaoficial.Eventos.Compromissos;
import com.ralronex.agendaoficial.Eventos.Pedidos;
import com.ralronex.agendaoficial.Eventos.TodosEventosResponse;
import com.ralronex.agendaoficial.Login.ArtistaPadrao;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The offline copy: AgendaActivity's BancoLocal task fills it from the stand-in, LocalData's readers give it back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LocalDataTest {
    /**
     * Server from BackendTeste.iniciar(); tests edit its JSON records in place before the app's
     * next request.
     */
    private ServidorStandIn servidor;
    /**
     * Preferences of the Robolectric application: login fills them, sincronizar reads the user
     * code from them, and the permission test reads them back.
     */
    private PrefUtil prefUtil;

    @Before
    public void setUp() throws Exception {
        // A new server for every test, so edits made by one test never reach another.
        servidor = BackendTeste.iniciar();
        // the task asks for the events of the current year: the seed's shows and compromissos are moved into it
        String ano = new SimpleDateFormat("yyyy").format(new Date());
        // Each pair names a seed array and its date field; every occurrence of the seed year in
        // that field is replaced, so a date keeps its day and month and moves to this year.
        for (String[] lista : new String[][]{{"pedidos", "data_show"}, {"compromissos", "data"}}) {
            for (JsonElement e : servidor.getDados().getAsJsonArray(lista[0])) {
                JsonObject o = e.getAsJsonObject();
                // get() on a record without the field returns null, so a seed record lacking its
                // date would make setUp throw.
                o.addProperty(lista[1], o.get(lista[1]).getAsString().replace("/2026", "/" + ano));
            }
        }
        // Built on the same application the app uses, so it sees the session keys the login saved.
        prefUtil = new PrefUtil(RuntimeEnvironment.getApplication());
    }

    /** Starts the agenda as the login does (its BancoLocal task syncs) and waits until every event has its details. */
    private LocalData sincronizar(Intent agenda) throws Exception {
        // paid, so the agenda keeps the session (unpaid, it ends it after 2 s)
        servidor.registro("usuarios", "codigo_usu", prefUtil.getKeyCodigo()).addProperty("assinatura_paga", true);
        // setup() runs create, start and resume, which launches the sync; the tables are still
        // filling after it returns, hence the wait below.
        Robolectric.buildActivity(AgendaActivity.class, agenda).setup();
        // The stored Pedidos and Compromisso detail rows must add up to the Eventos count. For
        // example, 4 shows and 4 compromissos need 8 event rows and 4 + 4 detail rows. Pedidos is
        // written out in full because the imported Pedidos is the event class, not the table.
        BackendTeste.esperar(() -> {
            // eventos > 0 is checked first because empty tables would also pass the sum test,
            // since 0 + 0 == 0.
            int eventos = SQLite.select().from(Eventos.class).queryList().size();
            return eventos > 0 && SQLite.select().from(Artistas.class).queryList().size() > 0
                    && SQLite.select().from(Permissoes.class).queryList().size() == 6
                    && SQLite.select().from(com.ralronex.agendaoficial.BancoLocal.Pedidos.class).queryList().size()
                    + SQLite.select().from(Compromisso.class).queryList().size() == eventos;
        });
        // A fresh LocalData over the same preferences reads the tables the activity just wrote.
        return new LocalData(prefUtil);
    }

    @Test
    public void permissoesGuardadasVoltamAsPreferencias() throws Exception {
        LocalData lc = sincronizar(BackendTeste.entrar("bruno@palcocerto.example", "bruno2026"));
        // Wipes the session keys, so the assertion passes only if lerPermissoesOff writes the
        // stored flags back.
        prefUtil.clearSession();

        lc.lerPermissoesOff();

        // The seven flags are joined by spaces in the getter order shown, so a single assertion
        // pins every value and its position.
        assertEquals("1 0 1 1 0 0 1", prefUtil.getKeyAVizualizar() + " " + prefUtil.getKeyAInserir() + " " + prefUtil.getKeyCInserir()
                + " " + prefUtil.getKeyDDetalhar() + " " + prefUtil.getKeyFVizualizar() + " " + prefUtil.getKeyConVizualizar()
                + " " + prefUtil.getKeyLVizualizar());
    }

    @Test
    public void artistasDoUsuario() throws Exception {
        LocalData lc = sincronizar(BackendTeste.entrar("ana@palcocerto.example", "ana12345"));

        List<String> artistas = new ArrayList<>();
        // Each artist becomes "code name colour", in the order lerArtistasOff returns them.
        for (ArtistaPadrao a : lc.lerArtistasOff().getArtistas()) {
            artistas.add(a.getCodigo_art() + " " + a.getNome_art() + " " + a.getCor());
        }
        assertEquals("[1 Banda Aurora #E53935, 2 Trio Maré Alta #1E88E5, 3 Duo Sertão Azul #43A047]", artistas.toString());
    }

    @Test
    public void eventosDoArtistaPadrao() throws Exception {
        LocalData lc = sincronizar(BackendTeste.entrar("ana@palcocerto.example", "ana12345"));

        TodosEventosResponse eventos = lc.lerEventosOff();

        List<String> fevereiro = new ArrayList<>();
        for (Pedidos p : eventos.getPedidos()) {
            // Keeps only dd/MM/yyyy dates with month 02; substring(0, 5) drops the year that setUp
            // shifted, so the expected text holds in any year.
            if (p.getData().contains("/02/")) {
                fevereiro.add(p.getCodigo_ped() + " " + p.getData().substring(0, 5) + " " + p.getHora() + " " + p.getNome_cid() + " "
                        + p.getUf_est() + " " + p.getNome_eve() + " " + p.getTipo() + " " + p.getAprovado_ped());
            }
        }
        for (Compromissos c : eventos.getCompromissos()) {
            if (c.getData().contains("/02/")) {
                fevereiro.add(c.getCodigo_com() + " " + c.getData().substring(0, 5) + " " + c.getHora_inicio() + "-" + c.getHora_fim() + " "
                        + c.getNome_cid() + " " + c.getDescricao_com() + " " + c.getTipo());
            }
        }
        // The show comes before the compromisso because the pedidos loop runs first, whatever
        // their hours.
        assertEquals("[1 14/02 22:00 Niterói RJ Carnaval de Niterói 0 1, 2 14/02 15:00-17:00 Niterói Passagem de som 2]", fevereiro.toString());
        // Totals cover every month, not only the February slice.
        assertEquals(4, eventos.getPedidos().size());
        assertEquals(4, eventos.getCompromissos().size());
    }

    @Test
    public void detalhesDoShowComPagamentosEDoCompromisso() throws Exception {
        LocalData lc = sincronizar(BackendTeste.entrar("ana@palcocerto.example", "ana12345"));

        // Show details and compromisso details come from separate readers; both take the event
        // code as a string.
        Dados show = lc.lerDetalhesOff("1").getDados();
        DadosCompromisso compromisso = lc.lerDetalhesComOff("2").getDados();

        assertEquals("22:00 Niterói Praia de Icaraí - Palco Principal Prefeitura de Niterói Marcos Vendas",
                show.getPedido().getHora() + " " + show.getPedido().getNome_cid() + " " + show.getPedido().getNome_loc() + " "
                        + show.getContratante().getNome_contratante() + " " + show.getVendedor().getNome_contratante());
        // The first entry of the show's finance calendar.
        assertEquals("C 15000.00", show.getFinancas().getCalendario().get(0).getCp() + " "
                + show.getFinancas().getCalendario().get(0).getValor_cache_portaria());
        assertEquals(2, show.getPagamentos().size());
        assertEquals("Ted 7500.00 21/01/2026 1", show.getPagamentos().get(0).getTipo_pag() + " " + show.getPagamentos().get(0).getValor_pag()
                + " " + show.getPagamentos().get(0).getDatarec_pag() + " " + show.getPagamentos().get(0).getRecebido_pag());
        assertEquals("Passagem de som 15:00 17:00 Niterói Prefeitura de Niterói", compromisso.getCompromisso().getDescricao_com() + " "
                + compromisso.getCompromisso().getHora_inicio_com() + " " + compromisso.getCompromisso().getHora_fim_com() + " "
                + compromisso.getCompromisso().getNome_cid() + " " + compromisso.getContratante().getNome_contratante());
    }

    @Test
    public void segundaSincronizacaoTrazAMudanca() throws Exception {
        Intent agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        // lc is kept from the first sync and read again after the second.
        final LocalData lc = sincronizar(agenda);
        // the show is moved to another hour on the stand-in, marked changed now as its changes do
        JsonObject show = servidor.registro("pedidos", "codigo_ped", "1");
        show.addProperty("hora", "23:30");
        show.addProperty("alterado", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        // Same intent, so the same session. sincronizar's wait returns at once because its
        // conditions already hold from the first sync, hence the extra wait below.
        sincronizar(agenda);

        // Both the detail copy and the event list must show the new hour, and horas must be
        // exactly one entry, so the update replaced the show row instead of adding a second one.
        BackendTeste.esperar(() -> lc.lerDetalhesOff("1").getDados() != null
                && "23:30".equals(lc.lerDetalhesOff("1").getDados().getPedido().getHora()) && horas(lc, "1").equals("[23:30]"));
        // The refresh keeps the show's two payments.
        assertEquals(2, lc.lerDetalhesOff("1").getDados().getPagamentos().size());
        // compromisso 1 shares the code with show 1 and stays
        assertEquals(4, lc.lerEventosOff().getCompromissos().size());
    }

    /**
     * Lists the hour of every show with the given code; a duplicated row would show up as two
     * entries.
     */
    private static String horas(LocalData lc, String codigo) {
        List<String> horas = new ArrayList<>();
        for (Pedidos p : lc.lerEventosOff().getPedidos()) {
            if (p.getCodigo_ped().equals(codigo)) {
                horas.add(p.getHora());
            }
        }
        return horas.toString();
    }
}
