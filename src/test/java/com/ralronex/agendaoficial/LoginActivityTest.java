/*
 * Tests the login screen under Robolectric in three cases: a login that succeeds through
 * BackendTeste.entrar, two refused attempts whose messages are read from the snackbar, and a saved
 * session that skips the form. setUp calls BackendTeste.iniciar, so each test begins from the same
 * backend state. The snackbar helper walks the whole view tree, and the menu screen tests reuse it
 * to read their own messages.
 */
package com.ralronex.agendaoficial;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendTeste.iniciar();
    }

    @Test
    public void entrarSalvaASessaoEAbreAAgenda() throws Exception {
        // entrar returns the intent the login screen started, and the assertions below read the
        // extras that the agenda receives from it.
        Intent agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");

        assertEquals(AgendaActivity.class.getName(), agenda.getComponent().getClassName());
        assertEquals("1", agenda.getStringExtra("usuario"));
        assertEquals("2024", agenda.getStringExtra("anocad"));
        assertEquals("1", agenda.getStringExtra("artpadrao"));
        // A fresh PrefUtil on the application context reads the session, so this checks what was
        // persisted rather than state held by the activity.
        PrefUtil sessao = new PrefUtil(RuntimeEnvironment.getApplication());
        assertTrue(sessao.isLoggedIn());
        assertEquals("Ana Ribeiro", sessao.getKeyNome());
        // getKeyConectado is stored as text, so it is compared with the string "false".
        assertEquals("false", sessao.getKeyConectado());
    }

    @Test
    public void senhaErradaEEmailVazioSaoRecusados() throws Exception {
        assertEquals("E-mail e/ou senha inválidos.", recusa("ana@palcocerto.example", "errada"));
        assertEquals("Todos os campos devem ser preenchidos.", recusa("", "ana12345"));
        // Neither refusal may leave a session behind, because a saved session makes the next
        // LoginActivity skip the form, as loginSalvoSegueDireto shows.
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void loginSalvoSegueDireto() throws Exception {
        BackendTeste.entrar("ana@palcocerto.example", "ana12345");

        // setup runs the lifecycle through resume, so with a session already saved the screen
        // finishes and starts the agenda without any click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(login.isFinishing());
        assertEquals(AgendaActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills the form, presses enter and returns the first snackbar text shown; a new activity on
     * each call keeps two attempts in one test from sharing a snackbar.
     */
    private static String recusa(String email, String senha) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_login)).setText(email);
        ((EditText) login.findViewById(R.id.senha_login)).setText(senha);
        login.findViewById(R.id.entrar_login).performClick();
        // A one-slot array lets the lambda pass the text out, because a lambda can only capture
        // effectively final locals.
        final String[] texto = new String[1];
        // The condition both stores and tests the snackbar text, so esperar keeps polling until a
        // message is on screen.
        BackendTeste.esperar(() -> (texto[0] = snackbar(login.getWindow().getDecorView())) != null);
        // A refused login must not have started any activity.
        assertNull(shadowOf(login).peekNextStartedActivity());
        return texto[0];
    }

    /** The text of the snackbar shown on the screen, or null. */
    public static String snackbar(View v) {
        // The search is depth-first, and it stops at a view with the snackbar text id only when
        // isShown is true, so a hidden snackbar yields null.
        if (v.getId() == R.id.snackbar_text && v.isShown()) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The first shown match in child order wins, and null means the subtree holds
                // none.
                String t = snackbar(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
