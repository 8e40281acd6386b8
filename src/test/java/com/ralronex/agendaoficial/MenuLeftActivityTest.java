/*
 * Tests the side menu and provides two helpers that the menu screen tests share. abrirMenu reaches
 * the menu as a user would, through the agenda's menu button, and abrirItem builds the menu
 * directly and returns the activity that one item's click starts. Both helpers mark the test
 * account paid and log in first, so a backend must already be running.
 */
package com.ralronex.agendaoficial;

import android.content.Intent;
import android.widget.TextView;

import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MenuLeftActivityTest {

    @Test
    public void mostraOUsuarioESairVoltaAoLogin() throws Exception {
        MenuLeftActivity menu = abrirMenu(BackendTeste.iniciar());

        assertEquals("Ana Ribeiro", ((TextView) menu.findViewById(R.id.usuarionome_menu)).getText().toString());
        assertEquals("ana@palcocerto.example", ((TextView) menu.findViewById(R.id.email_menu)).getText().toString());

        menu.findViewById(R.id.logout_menu).performClick();

        // Logging out must clear the saved session as well as return to the login screen.
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** Ana logs in (her account marked paid), opens the agenda and from it the side menu. */
    public static MenuLeftActivity abrirMenu(ServidorStandIn servidor) throws Exception {
        // The paid flag is set before logging in, so the screens opened later see the account as
        // paid.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
        Intent agenda = BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        // The menu is a separate activity: the click only records its intent, which is then built
        // into a real MenuLeftActivity.
        a.findViewById(R.id.menu_agenda).performClick();
        return Robolectric.buildActivity(MenuLeftActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /** The menu item's screen, started with the intent the menu sends; the menu is started as the agenda does. */
    public static <T extends android.app.Activity> T abrirItem(ServidorStandIn servidor, int item, Class<T> tela) throws Exception {
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
        BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        // The intent is built as the agenda starts the menu, so no agenda activity or agenda load
        // is needed.
        Intent pelaAgenda = new Intent(RuntimeEnvironment.getApplication(), MenuLeftActivity.class);
        MenuLeftActivity menu = Robolectric.buildActivity(MenuLeftActivity.class, pelaAgenda).setup().get();
        menu.findViewById(item).performClick();
        // The item's screen is built from the exact intent the menu started, so its extras match
        // what the app sends.
        return Robolectric.buildActivity(tela, shadowOf(menu).getNextStartedActivity()).setup().get();
    }
}
