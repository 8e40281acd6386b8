/*
 * Checks the round trip from the event form to the create-event screen and back, against a fresh
 * ServidorStandIn that setUp seeds and logs into. The form gets a state and city, and picking
 * spinner position 1 starts a screen whose intent carries the city code. The test replays that
 * intent into a built CriarEventoActivity and submits an invalid period, then a valid one. It
 * checks the stored record and that the returned result leaves the new event selected in the form.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.AdicionarEventoActivity;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.abrir;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.avisos;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.cidade;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.data;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.passo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CriarEventoActivityTest {
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        // The server has to run before entrar, because the login screen sends its request to it.
        servidor = BackendTeste.iniciar();
        BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        // The seeded user with code 1 is marked as paid. AgendaActivityTest shows that an unpaid
        // account ends the session.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
    }

    @Test
    public void criaUmEventoQueVoltaEscolhidoNoFormulario() throws Exception {
        // abrir returns only once the OK button has a listener and two seconds have passed, so the
        // form's lists have been loaded.
        AdicionarEventoActivity form = abrir(new Intent(RuntimeEnvironment.getApplication(), AdicionarEventoActivity.class));
        cidade(form, 1, "Camp");
        final Spinner eventos = form.findViewById(R.id.spinnerEvento);
        // Position 1 is the entry that starts another screen. Position 0 would leave the form
        // where it is.
        eventos.setSelection(1);
        passo();
        Intent pedido = shadowOf(form).getNextStartedActivity();
        // The city chosen from state 1 and the first match of "Camp" arrives as the string code
        // "2".
        assertEquals("2", pedido.getStringExtra("cidade"));

        // The built activity gets the same intent the form started, extras included, as the system
        // would deliver it.
        final CriarEventoActivity c = Robolectric.buildActivity(CriarEventoActivity.class, pedido).setup().get();
        aguardar(() -> c.findViewById(R.id.ok_criarevento).hasOnClickListeners());
        ((Spinner) c.findViewById(R.id.spinnerTipo_criarevento)).setSelection(2);
        ((EditText) c.findViewById(R.id.nomeevento_criarevento)).setText("Festival de Verão de Campinas");
        // The month is 0-based, so 0 is stored as "/01/". With the end day 18 before the start day
        // 20, validation must fail.
        data(c, c.findViewById(R.id.dataini_criarevento), c, 2027, 0, 20);
        data(c, c.findViewById(R.id.datafim_criarevento), c, 2027, 0, 18);
        c.findViewById(R.id.ok_criarevento).performClick();
        passo();
        // avisos ends each visible snackbar text with "|", so one trailing "|" means exactly one
        // message is showing.
        assertEquals("Todos os campos devem ser preenchidos.\n\n-O campo Data Final deve ser maior que Data Inicial|", avisos(c));

        data(c, c.findViewById(R.id.datafim_criarevento), c, 2027, 0, 24);
        c.findViewById(R.id.ok_criarevento).performClick();
        // The screen finishes only after the server accepts the event, so this wait covers the
        // save request.
        aguardar(c::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        JsonObject e = servidor.registro("eventos", "nome_eve", "Festival de Verão de Campinas");
        // The record is looked up by its name. It gets code 5, the chosen type and city codes, and
        // both days in dd/MM/yyyy.
        assertEquals("5|2|2|20/01/2027|24/01/2027", e.get("codigo_eve").getAsString() + "|" + e.get("codigo_tip").getAsString() + "|"
                + e.get("codigo_cid").getAsString() + "|" + e.get("inicio_eve").getAsString() + "|" + e.get("fim_eve").getAsString());
        // Feeding the result back with the original request intent runs the form's
        // onActivityResult. The form then reloads the list and selects the new name.
        shadowOf(form).receiveResult(pedido, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        aguardar(() -> "Festival de Verão de Campinas".equals(eventos.getSelectedItem()));
        form.findViewById(R.id.close_addevento).performClick();
    }
}
