/*
 * Drives the change-password screen, which abrirItem opens through the side menu, against the
 * backend that BackendTeste.iniciar starts. A correct current password updates the stored
 * password, clears the session and sends the user back to login. A wrong current password or empty
 * fields only produce snackbar messages. Every outcome is checked on screen and in the server's
 * usuarios record for code 1.
 */
package com.ralronex.agendaoficial.Menu;

import android.content.Intent;
import android.widget.EditText;

import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.LoginActivity;
import com.ralronex.agendaoficial.LoginActivityTest;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralronex.agendaoficial.MenuLeftActivityTest.abrirItem;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AlterarSenhaActivityTest {
    private ServidorStandIn servidor;
    private AlterarSenhaActivity tela;

    @Before
    public void setUp() throws Exception {
        // The server handle is kept so the tests can read the usuarios record directly after each
        // attempt.
        servidor = BackendTeste.iniciar();
        tela = abrirItem(servidor, R.id.altsenha_menu, AlterarSenhaActivity.class);
        // the form is armed once the subscription check answers "200"
        aguardar(() -> tela.findViewById(R.id.visibilityoffA_altsenha).isShown());
    }

    @Test
    public void senhaAtualCertaTrocaASenha() throws Exception {
        String mensagem = alterar("ana12345", "nova2026", "nova2026");

        assertTrue(mensagem.startsWith("Sucesso! Os dados foram atualizados."));
        // The jump to login comes after the success message, so the test waits for it instead of
        // checking at once.
        aguardar(() -> shadowOf(tela).peekNextStartedActivity() != null);
        // the login screen starts in a new task, so the agenda below doesn't come back without a session
        Intent login = shadowOf(tela).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with both flags checks that each one is set, while other flags on the intent do
        // not affect the result.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
        // The record holding the new password, and a login with it succeeding just below, show
        // that the change reached the backend.
        assertEquals("nova2026", servidor.registro("usuarios", "codigo_usu", "1").get("senha_usu").getAsString());
        BackendTeste.entrar("ana@palcocerto.example", "nova2026");
    }

    @Test
    public void senhaAtualErradaECamposVaziosSaoRecusados() throws Exception {
        assertEquals("Ocorreu um erro: A senha atual não confere.", alterar("errada", "nova2026", "nova2026"));
        // The empty-field message lists each blank field after a blank line; here only the two
        // new-password fields are blank.
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Nova Senha\n-Confirmar Senha", alterar("ana12345", "", ""));
        // Neither refused attempt may change the stored password.
        assertEquals("ana12345", servidor.registro("usuarios", "codigo_usu", "1").get("senha_usu").getAsString());
    }

    private String alterar(String atual, String nova, String confirmar) throws Exception {
        ((EditText) tela.findViewById(R.id.atual_altsenha)).setText(atual);
        ((EditText) tela.findViewById(R.id.nova_altsenha)).setText(nova);
        ((EditText) tela.findViewById(R.id.confirmar_altsenha)).setText(confirmar);
        // The text already on screen is remembered, so the wait needs a different message;
        // otherwise the second call in one test could return the first call's snackbar.
        final String antes = LoginActivityTest.snackbar(tela.getWindow().getDecorView());
        tela.findViewById(R.id.ok_altsenha).performClick();
        final String[] texto = new String[1];
        aguardar(() -> (texto[0] = LoginActivityTest.snackbar(tela.getWindow().getDecorView())) != null && !texto[0].equals(antes));
        return texto[0];
    }
}
