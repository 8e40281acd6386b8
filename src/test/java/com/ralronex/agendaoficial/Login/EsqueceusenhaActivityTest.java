/*
 * Robolectric tests of the password recovery screen, opened the way a user reaches it: the test
 * clicks the forgot-password link on LoginActivity and builds the activity from the intent it
 * starts. A known address turns the button text to "Sucesso" and leaves a recuperacao_senha entry
 * on the user's server record. A malformed address shows "Erro", then the default label and an
 * invalid-address snackbar, and cancelling finishes the screen. recuperar fills in the email,
 * clicks, and advances the looper so the delayed request is sent.
 */
package com.ralronex.agendaoficial.Login;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.LoginActivity;
import com.ralronex.agendaoficial.LoginActivityTest;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class EsqueceusenhaActivityTest {
    private ServidorStandIn servidor;
    private EsqueceusenhaActivity tela;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        // The login screen is built first so the recovery screen is reached through its own link
        // intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.esquecersenha_login).performClick();
        Intent esqueceu = shadowOf(login).getNextStartedActivity();
        tela = Robolectric.buildActivity(EsqueceusenhaActivity.class, esqueceu).setup().get();
    }

    /** Also the proof that the app reaches the stand-in through the baseurl setting. */
    @Test
    public void emailConhecidoRecebeAsInstrucoes() throws Exception {
        final TextView recuperar = recuperar("ana@palcocerto.example");

        // The button label reports the outcome, so the server record is checked only after the
        // label reads "Sucesso".
        BackendTeste.esperar(() -> "Sucesso".equals(recuperar.getText().toString()));
        assertTrue(servidor.registro("usuarios", "email_usu", "ana@palcocerto.example").has("recuperacao_senha"));
    }

    @Test
    public void emailMalFormadoEApontadoECancelarVoltaAoLogin() throws Exception {
        final TextView recuperar = recuperar("ana@palcocerto");
        BackendTeste.esperar(() -> "Erro".equals(recuperar.getText().toString()));
        // After "Erro", the label returns to "RECUPERAR" within 650 ms of looper time, which this
        // advance covers.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(650));

        assertEquals("RECUPERAR", recuperar.getText().toString());
        assertEquals("E-mail inválido.", LoginActivityTest.snackbar(tela.getWindow().getDecorView()));

        tela.findViewById(R.id.cancelselec).performClick();
        assertTrue(tela.isFinishing());
        // Cancelling returns to the login screen, whose static esquecersenha link text must be
        // white again.
        assertEquals(Color.WHITE, LoginActivity.esquecersenha.getCurrentTextColor());
    }

    private TextView recuperar(String email) {
        ((EditText) tela.findViewById(R.id.emailRS)).setText(email);
        // The same button triggers the request and later shows its outcome, so it is returned for
        // the callers to poll.
        TextView recuperar = tela.findViewById(R.id.recuperar);
        recuperar.performClick();
        // the screen sends the request 2 s after the click
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return recuperar;
    }
}
