/*
 * Tests the contact screen that the event form opens when a contratante or vendedor search finds
 * nobody. cadastrar picks the "CADASTRE" row, catches the started intent and builds the screen
 * from it. completar fills the remaining fields and saves. Each test then checks the saved contact
 * in the server data and hands the screen's result back to the form, which must show the new name.
 * The last test skips pagar() and expects the inactive-account warning and the session cleared.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.AdicionarEventoActivity;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.abrir;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.avisos;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.escolher;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.passo;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CriarContratanteActivityTest {
    /**
     * Server data where new contacts are looked up with registro("contatos", ...).
     */
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        // The returned intent is not needed, since the form is opened directly.
        BackendTeste.entrar("ana@palcocerto.example", "ana12345");
    }

    private void pagar() {
        // Marks user 1's subscription as paid, so both screens open normally.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
    }

    /** From the NEGÓCIO page: a search that finds nobody, then its "CADASTRE" row. */
    private static CriarContratanteActivity cadastrar(AdicionarEventoActivity form, int campo, String nome, Intent[] pedido) throws Exception {
        escolher((AutoCompleteTextView) form.findViewById(campo), nome, 0);
        pedido[0] = shadowOf(form).getNextStartedActivity();
        final CriarContratanteActivity c = Robolectric.buildActivity(CriarContratanteActivity.class, pedido[0]).setup().get();
        // Polls until the OK button has a click listener, so the later click is not lost.
        aguardar(() -> c.findViewById(R.id.ok_criarcontratante).hasOnClickListeners());
        passo();
        return c;
    }

    /** E-mail, phone and city (Campinas), then OK, up to the result the screen gives back. */
    private static void completar(CriarContratanteActivity c, String email) throws Exception {
        ((EditText) c.findViewById(R.id.email_criarcontratante)).setText(email);
        ((EditText) c.findViewById(R.id.telefone_criarcontratante)).setText("11987654321");
        ((Spinner) c.findViewById(R.id.spinnerest_criarcontratante)).setSelection(1);
        passo();
        // Index 0 here is the first city matching "Camp", which is Campinas.
        escolher((AutoCompleteTextView) c.findViewById(R.id.autocompleteCidades_criarcontratante), "Camp", 0);
        c.findViewById(R.id.ok_criarcontratante).performClick();
        // Waits for the screen to finish, then requires RESULT_OK, so a failed save fails here.
        aguardar(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
    }

    @Test
    public void criaUmaPessoaQueVoltaNoCampoContratante() throws Exception {
        pagar();
        AdicionarEventoActivity form = abrir(new Intent(RuntimeEnvironment.getApplication(), AdicionarEventoActivity.class));
        Intent[] pedido = new Intent[1];
        // The typed search text arrives as the contact's name.
        CriarContratanteActivity c = cadastrar(form, R.id.autocompleteContratante, "Roberta Lima", pedido);
        assertEquals("Roberta Lima", texto(c, R.id.nome_criarcontratante));
        ((EditText) c.findViewById(R.id.email_criarcontratante)).setText("roberta.lima@");
        c.findViewById(R.id.ok_criarcontratante).performClick();
        passo();
        assertEquals("Todos os campos devem ser preenchidos.\n-Email inválido\n-Telefone\n-Cidade|", avisos(c));

        completar(c, "roberta@correio.example");

        JsonObject novo = servidor.registro("contatos", "nome_contratante", "Roberta Lima");
        // The phone "11987654321" is stored as "11 987654321", and Campinas as city 2, the same
        // code the event test saves.
        assertEquals("1|roberta@correio.example|11 987654321|2", novo.get("tipo_con").getAsString() + "|" + novo.get("emails").getAsString()
                + "|" + novo.get("telefones").getAsString() + "|" + novo.get("codigo_cid").getAsString());
        // The contact screen's result is delivered to the form as if the user had come back to it.
        shadowOf(form).receiveResult(pedido[0], shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        passo();
        assertEquals("Roberta Lima", texto(form, R.id.autocompleteContratante));
        form.findViewById(R.id.close_addevento).performClick();
    }

    @Test
    public void criaUmaEmpresaQueVoltaNoCampoVendedor() throws Exception {
        pagar();
        AdicionarEventoActivity form = abrir(new Intent(RuntimeEnvironment.getApplication(), AdicionarEventoActivity.class));
        Intent[] pedido = new Intent[1];
        CriarContratanteActivity c = cadastrar(form, R.id.autocompleteVendedor, "Casa Lua Eventos", pedido);
        ((Spinner) c.findViewById(R.id.spinnertipoContr)).setSelection(1);
        passo();
        assertEquals("Casa Lua Eventos", texto(c, R.id.nomefantasia_criarcontratante));
        c.findViewById(R.id.ok_criarcontratante).performClick();
        passo();
        // A company also needs a razão, which is missing at this point.
        assertTrue(avisos(c).contains("\n-Razão\n"));

        ((EditText) c.findViewById(R.id.razao_criarcontratante)).setText("Casa Lua Eventos Ltda");
        completar(c, "contato@casalua.example");

        JsonObject novo = servidor.registro("contatos", "nome_contratante", "Casa Lua Eventos");
        assertEquals("2|Casa Lua Eventos Ltda", novo.get("tipo_con").getAsString() + "|" + novo.get("razao_con").getAsString());
        shadowOf(form).receiveResult(pedido[0], shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        passo();
        assertEquals("Casa Lua Eventos", texto(form, R.id.autocompleteVendedor));
        form.findViewById(R.id.close_addevento).performClick();
    }

    @Test
    public void assinaturaNaoPagaFechaASessaoEAbreAPaginaDePagamento() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CriarContratanteActivity.class);
        // The name extra stands in for what cadastrar would pass; there is no pagar(), so the
        // subscription check fails.
        intent.putExtra("nome", "Roberta Lima");
        final CriarContratanteActivity c = Robolectric.buildActivity(CriarContratanteActivity.class, intent).setup().get();
        aguardar(() -> avisos(c).startsWith("Conta temporariamente inativa"));
        aguardar(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals("https://app.service.example/assinatura/", shadowOf(c).getNextStartedActivity().getDataString());
        assertNull(new PrefUtil(RuntimeEnvironment.getApplication()).getKeyCodigo());
    }
}
