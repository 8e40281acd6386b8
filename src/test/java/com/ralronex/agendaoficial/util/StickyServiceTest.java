/*
 * Logs in through LoginActivity against the server that BackendTeste starts, then calls
 * StickyService.onTaskRemoved directly. It checks whether the session survives in three cases:
 * with the conectado_login box left unchecked, with it checked, and after a logout from the menu.
 */
package com.ralronex.agendaoficial.util;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.LoginActivity;
import com.ralronex.agendaoficial.MenuLeftActivityTest;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "continuar conectado" choice decides whether removing the app's task ends the session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StickyServiceTest {
    /**
     * Kept so the logout test can pass it to MenuLeftActivityTest.abrirMenu.
     */
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so entrar's login click always has a server to answer it.
        servidor = BackendTeste.iniciar();
    }

    @Test
    public void semContinuarConectadoASessaoAcabaComATarefa() throws Exception {
        entrar(false);
        // The service is only created, never started, and onTaskRemoved is called by hand in place
        // of the user removing the app's task.
        Robolectric.buildService(StickyService.class).create().get().onTaskRemoved(new Intent());
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void comContinuarConectadoASessaoFica() throws Exception {
        entrar(true);
        Robolectric.buildService(StickyService.class).create().get().onTaskRemoved(new Intent());
        assertTrue(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void aposSairRemoverATarefaNaoFalha() throws Exception {
        // Opening the menu and tapping logout ends the session before the task is removed, so this
        // test checks that onTaskRemoved runs without throwing when there is no session and leaves
        // the user logged out.
        MenuLeftActivityTest.abrirMenu(servidor).findViewById(R.id.logout_menu).performClick();
        Robolectric.buildService(StickyService.class).create().get().onTaskRemoved(new Intent());
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    private static void entrar(boolean conectado) throws Exception {
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_login)).setText("ana@palcocerto.example");
        ((EditText) login.findViewById(R.id.senha_login)).setText("ana12345");
        ((CheckBox) login.findViewById(R.id.conectado_login)).setChecked(conectado);
        login.findViewById(R.id.entrar_login).performClick();
        // The login answer arrives asynchronously, and LoginActivity starting its next activity is
        // the sign that it has finished.
        BackendTeste.esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Asserting here means a failure in a test points at the service rather than at the login.
        assertTrue(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
