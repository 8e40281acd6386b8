/*
 * Checks the form's path to the create-place screen and back, against a fresh ServidorStandIn with
 * a paid, logged-in user. Picking spinner position 1 on the place list starts the screen, and the
 * test replays its intent into a built CriarLocalActivity. An empty submit must name the missing
 * field. The counter buttons must adjust the typed capacity before a valid submit, which must
 * store the place with the form's city and select it back in the form.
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
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.passo;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.texto;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.toque;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CriarLocalActivityTest {
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        // Marks the account paid before any screen opens, so no screen ends the session.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
    }

    @Test
    public void criaUmLocalComACapacidadeQueVoltaEscolhido() throws Exception {
        AdicionarEventoActivity form = abrir(new Intent(RuntimeEnvironment.getApplication(), AdicionarEventoActivity.class));
        cidade(form, 1, "Camp");
        final Spinner locais = form.findViewById(R.id.spinnerLocal);
        // Position 1 starts the create screen, and the started intent is read after passo lets
        // that happen.
        locais.setSelection(1);
        passo();
        Intent pedido = shadowOf(form).getNextStartedActivity();

        final CriarLocalActivity c = Robolectric.buildActivity(CriarLocalActivity.class, pedido).setup().get();
        // Waits until the screen's data has loaded and its OK button answers.
        aguardar(() -> c.findViewById(R.id.ok_criarlocal).hasOnClickListeners());
        c.findViewById(R.id.ok_criarlocal).performClick();
        passo();
        // Only the name is reported as missing here.
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Nome Local|", avisos(c));

        ((EditText) c.findViewById(R.id.nomelocal_criarlocal)).setText("Arena Norte");
        ((EditText) c.findViewById(R.id.capacidade_criarlocal)).setText("1500");
        // toque sends raw down and up touch events rather than performClick, so handlers that
        // listen for touches run. 1500 + 1 − 1 − 1 gives 1499.
        toque(c.findViewById(R.id.capacidade_increment));
        toque(c.findViewById(R.id.capacidade_decrement));
        toque(c.findViewById(R.id.capacidade_decrement));
        assertEquals("1499", texto(c, R.id.capacidade_criarlocal));
        c.findViewById(R.id.ok_criarlocal).performClick();
        // The screen finishes only once the server has stored the place.
        aguardar(c::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        JsonObject l = servidor.registro("locais", "nome_loc", "Arena Norte");
        // The capacity is stored as 1499, and the city code "2" comes from the city chosen in the
        // form.
        assertEquals("1499|2", l.get("capacidade_loc").getAsString() + "|" + l.get("codigo_cid").getAsString());
        // Delivering the result with the original request intent makes the form reload its places
        // and select the new one.
        shadowOf(form).receiveResult(pedido, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        aguardar(() -> "Arena Norte".equals(locais.getSelectedItem()));
        // Closes the form so nothing from it outlives the test.
        form.findViewById(R.id.close_addevento).performClick();
    }
}
