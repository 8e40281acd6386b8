/*
 * Checks that a login response parsed with Gson and stored by saveDadosLogin reads back through
 * the PrefUtil getters, and that clearSession then logs the user out and empties the stored name.
 */
package com.ralronex.agendaoficial.util;

import com.google.gson.Gson;
import com.ralronex.agendaoficial.Login.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The session store that login, the agenda and the menu rest on. */
@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {

    @Test
    public void loginSalvoLidoDeVoltaELimpo() {
        // The JSON has no foto and only visualizar and inserir in the agenda permission, so the
        // checks below also show how missing fields are stored.
        LoginResponse resposta = new Gson().fromJson("{\"status\":\"200\","
                + "\"usuario\":{\"email\":\"ana@escritorio.example\",\"nome\":\"Ana\",\"codigo\":\"1\",\"cliente\":\"1\",\"grupo\":\"1\",\"ano_cadastro\":\"2024\"},"
                + "\"artista_padrao\":{\"codigo_art\":\"3\",\"nome_art\":\"Banda\",\"cor\":\"#ff0000\"},"
                + "\"permissoes\":{\"agenda\":[{\"visualizar\":\"1\",\"inserir\":\"1\"}]}}", LoginResponse.class);
        PrefUtil prefUtil = new PrefUtil(RuntimeEnvironment.getApplication());

        prefUtil.saveDadosLogin(resposta);

        assertTrue(prefUtil.isLoggedIn());
        assertEquals("Ana", prefUtil.getKeyNome());
        // The artist code comes from artista_padrao, not from usuario.
        assertEquals("3", prefUtil.getKeyCodigoArt());
        // With no foto in the response, the getter returns the four-letter text "null", not a null
        // reference.
        assertEquals("null", prefUtil.getKeyFoto());
        assertEquals("1", prefUtil.getKeyAInserir());
        // a flag the server left out is stored as "0"
        assertEquals("0", prefUtil.getKeyAExcluir());

        prefUtil.clearSession();

        assertFalse(prefUtil.isLoggedIn());
        // After clearSession a stored value reads as a real null, unlike the "null" text that the
        // missing photo gave.
        assertNull(prefUtil.getKeyNome());
    }
}
