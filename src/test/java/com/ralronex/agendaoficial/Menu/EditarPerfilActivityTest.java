/*
 * Tests the profile editing screen opened from the side menu. It covers loading the account's data
 * into the form, saving a new name and mobile number, refusing an empty name, and closing a screen
 * whose profile failed to load. setUp waits until the name field has text, which shows that the
 * profile request has answered, before any test touches the form. Saved values are checked in the
 * server's usuarios record.
 */
package com.ralronex.agendaoficial.Menu;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.LoginActivityTest;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralronex.agendaoficial.MenuLeftActivityTest.abrirItem;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class EditarPerfilActivityTest {
    private ServidorStandIn servidor;
    private EditarPerfilActivity tela;
    private EditText nome, celular;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        tela = abrirItem(servidor, R.id.perfil_menu, EditarPerfilActivity.class);
        nome = tela.findViewById(R.id.nome_editarperfil);
        celular = tela.findViewById(R.id.celular_editarperfil);
        // A non-empty name field is the sign that the profile reply has filled the form.
        aguardar(() -> nome.length() > 0);
    }

    @Test
    public void mostraOsDadosESalvaNomeECelular() throws Exception {
        assertEquals("ana@palcocerto.example", ((EditText) tela.findViewById(R.id.email_editarperfil)).getText().toString());
        // The country code sits in its own view, so the mobile field holds only the area code and
        // the number.
        assertEquals("+55", ((TextView) tela.findViewById(R.id.ccpCel)).getText().toString());
        assertEquals("(11)987654321", celular.getText().toString());
        assertEquals("(11)32514400", ((EditText) tela.findViewById(R.id.telefone_editarperfil)).getText().toString());

        nome.setText("Ana Ribeiro Souza");
        // The phone is typed as bare digits; the record below stores it with the country code and
        // a separated area code, "+55 21 999998888".
        celular.setText("21999998888");
        tela.findViewById(R.id.ok_editarperfil).performClick();

        aguardar(() -> LoginActivityTest.snackbar(tela.getWindow().getDecorView()) != null);
        assertTrue(LoginActivityTest.snackbar(tela.getWindow().getDecorView()).startsWith("Sucesso! Os dados foram atualizados."));
        JsonObject ana = servidor.registro("usuarios", "codigo_usu", "1");
        assertEquals("Ana Ribeiro Souza", ana.get("nome_usu").getAsString());
        assertEquals("+55 21 999998888", ana.get("celular_usu").getAsString());
    }

    @Test
    public void perfilQueNaoCarregaAindaFecha() throws Exception {
        // the profile request answers with a server error, and no body
        servidor.registro("usuarios", "codigo_usu", "1").add("nome_usu", new JsonArray());
        // A second screen is built from the same intent, because the one from setUp loaded the
        // profile before the record was broken.
        final EditarPerfilActivity outra = Robolectric.buildActivity(EditarPerfilActivity.class, tela.getIntent()).setup().get();
        // Close is pressed only after the loading bar reaches 50, the state this test expects once
        // the failed request has been handled.
        aguardar(() -> ((ProgressBar) outra.findViewById(R.id.loading_editarperfil)).getProgress() == 50);
        outra.findViewById(R.id.close_editarperfil).performClick();
        assertTrue(outra.isFinishing());
    }

    @Test
    public void nomeVazioEApontado() throws Exception {
        nome.setText("");
        tela.findViewById(R.id.ok_editarperfil).performClick();

        aguardar(() -> LoginActivityTest.snackbar(tela.getWindow().getDecorView()) != null);
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Nome do Usuário", LoginActivityTest.snackbar(tela.getWindow().getDecorView()));
        // The refused save leaves the stored name unchanged.
        assertEquals("Ana Ribeiro", servidor.registro("usuarios", "codigo_usu", "1").get("nome_usu").getAsString());
    }
}
