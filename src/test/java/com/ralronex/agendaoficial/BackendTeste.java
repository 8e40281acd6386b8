package com.ralronex.agendaoficial;

import android.content.Intent;
import android.widget.EditText;

import com.ralronex.agendaoficial.servidor.ServidorStandIn;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' side of the backend stand-in: a fresh one (its seed data) for each test, always on the
 * port that the app's RetrofitService.BASE_URL was first given (the system property baseurl).
 */
public final class BackendTeste {
    private static ServidorStandIn servidor;
    private static int porta;

    private BackendTeste() {
    }

    public static ServidorStandIn iniciar() throws Exception {
        if (servidor != null) {
            servidor.parar();
        }
        servidor = ServidorStandIn.iniciar(porta);
        porta = Integer.parseInt(servidor.getBaseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        System.setProperty("baseurl", servidor.getBaseUrl());
        return servidor;
    }

    /** Lets the main looper run until the condition holds (the stand-in's reply handled), 10 s at most. */
    public static void esperar(Callable<Boolean> condicao) throws Exception {
        long fim = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condicao.call()) {
                return;
            }
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("the stand-in's reply was not handled in 10 s");
            }
            Thread.sleep(10);
        }
    }

    /** Like esperar, also letting the screens' delays (1 s animations, timers) pass. */
    public static void aguardar(final Callable<Boolean> condicao) throws Exception {
        esperar(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condicao.call();
        });
    }

    /** Logs in through LoginActivity as a user does; gives the intent it starts AgendaActivity with. */
    public static Intent entrar(String email, String senha) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_login)).setText(email);
        ((EditText) login.findViewById(R.id.senha_login)).setText(senha);
        login.findViewById(R.id.entrar_login).performClick();
        esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }
}
