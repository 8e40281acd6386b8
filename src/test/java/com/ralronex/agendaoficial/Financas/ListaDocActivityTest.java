/*
 * Robolectric tests of the receipt list for one expense. They cover listing and opening file and
 * text entries, removing a file or the only text after confirmation, moving to the attach screen,
 * refusing a user without permission, and closing each screen when the account is unpaid. The
 * static helpers abrir, nome, intent, despesa and snack are also imported by the other finance
 * tests. setUp starts the server for every test, and every test except the last logs in through
 * entrar, which marks the account paid before signing in.
 */
package com.ralronex.agendaoficial.Financas;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.FinancasClasse.Model;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ListaDocActivityTest {
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
    }

    /**
     * The paid flag is written to the user record before login; skipping it leads to the
     * inactive-account path tested last.
     */
    private void entrar(String codigo, String email, String senha) throws Exception {
        servidor.registro("usuarios", "codigo_usu", codigo).addProperty("assinatura_paga", true);
        BackendTeste.entrar(email, senha);
    }

    @Test
    public void listaArquivoETextoEAbreCadaUm() throws Exception {
        entrar("1", "ana@palcocerto.example", "ana12345");
        ListaDocActivity a = abrir(despesa(servidor, "1"));
        RecyclerView lista = a.findViewById(R.id.listadocumentos);
        // Expense 1 holds one file and one text, and the file is listed first.
        assertEquals(2, lista.getChildCount());
        assertEquals("nota-combustivel", nome(lista, 0));
        assertEquals("Pago no cartão da empresa, final 4321.", nome(lista, 1));

        Application app = RuntimeEnvironment.getApplication();
        lista.getChildAt(0).findViewById(R.id.nome_listadoc).performClick();
        // A file row starts ACTION_VIEW on the server's arquivos/ path, and the started intent is
        // read from the application's shadow.
        Intent arquivo = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, arquivo.getAction());
        assertEquals(servidor.getBaseUrl() + "arquivos/nota-combustivel.png", arquivo.getDataString());

        lista.getChildAt(1).findViewById(R.id.nome_listadoc).performClick();
        Intent texto = shadowOf(app).getNextStartedActivity();
        // A text row starts ComprovanteTextoActivity. The activity is built from that intent and
        // fills its field asynchronously, hence the wait.
        ComprovanteTextoActivity t = Robolectric.buildActivity(ComprovanteTextoActivity.class, texto).setup().get();
        final TextView campo = t.findViewById(R.id.texto_comprovante);
        aguardar(() -> campo.getText().length() > 0);
        assertEquals("Pago no cartão da empresa, final 4321.", campo.getText().toString());
    }

    @Test
    public void removeArquivoConfirmado() throws Exception {
        entrar("1", "ana@palcocerto.example", "ana12345");
        final ListaDocActivity a = abrir(despesa(servidor, "1"));
        final RecyclerView lista = a.findViewById(R.id.listadocumentos);
        // A long click selects the row so that remover_comprovante acts on it; the removal happens
        // only after the dialog's positive button is pressed.
        lista.getChildAt(0).findViewById(R.id.nome_listadoc).performLongClick();
        a.findViewById(R.id.remover_comprovante).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        aguardar(() -> "Sucesso! Comprovante removido.".equals(snack(a)));
        assertEquals(0, servidor.registro("despesas", "codigo_des", "1").getAsJsonArray("comprovantes").size());
        // The list refreshes after the server update, so the test waits until only the text row is
        // left.
        aguardar(() -> lista.getChildCount() == 1);
        assertEquals("Pago no cartão da empresa, final 4321.", nome(lista, 0));
    }

    @Test
    public void removerOUnicoTextoFechaATela() throws Exception {
        entrar("1", "ana@palcocerto.example", "ana12345");
        final ListaDocActivity a = abrir(despesa(servidor, "4"));
        RecyclerView lista = a.findViewById(R.id.listadocumentos);
        // Expense 4 has only a text receipt. Removing it leaves nothing to show, so the screen
        // finishes and the text field is dropped from the record.
        lista.getChildAt(0).findViewById(R.id.tipo_listadoc).performLongClick();
        a.findViewById(R.id.remover_comprovante).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        aguardar(a::isFinishing);
        assertFalse(servidor.registro("despesas", "codigo_des", "4").has("comprovantetexto_pag"));
    }

    @Test
    public void anexarLevaAoAnexarComprovanteComAMesmaDespesa() throws Exception {
        entrar("1", "ana@palcocerto.example", "ana12345");
        ListaDocActivity a = abrir(despesa(servidor, "2"));
        a.findViewById(R.id.add_listadoc).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnexarComprovanteActivity.class.getName(), i.getComponent().getClassName());
        // The same expense goes on under the "model" extra, and the list screen finishes.
        assertEquals("2", ((Model) i.getExtras().getParcelable("model")).getCodigo_des());
        assertTrue(a.isFinishing());
    }

    @Test
    public void semPermissaoNaoAnexaNemSeleciona() throws Exception {
        // User 2 signs in without permission. A long click shows no selection toolbar, and
        // attaching shows a snackbar and starts nothing.
        entrar("2", "bruno@palcocerto.example", "bruno2026");
        final ListaDocActivity a = abrir(despesa(servidor, "1"));
        RecyclerView lista = a.findViewById(R.id.listadocumentos);
        lista.getChildAt(0).findViewById(R.id.nome_listadoc).performLongClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.toolbar_selecao).getVisibility());

        a.findViewById(R.id.add_listadoc).performClick();
        aguardar(() -> snack(a) != null);
        assertEquals("Desculpe, você não tem permissão para anexar o comprovante. Por favor, entre em contato com o administrador.", snack(a));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void assinaturaEmAbertoEncerraASessaoEAbreAVerificacao() throws Exception {
        // None of the three screens gets the paid flag, so each must show the inactive-account
        // message, log out, finish and start an ACTION_VIEW with a URI.
        Intent texto = new Intent(RuntimeEnvironment.getApplication(), ComprovanteTextoActivity.class).putExtra("texto", "nota");
        Intent[] telas = {intent(ListaDocActivity.class, despesa(servidor, "1")), intent(AnexarComprovanteActivity.class, despesa(servidor, "3")), texto};
        for (Intent tela : telas) {
            // Login repeats for each screen because the previous iteration ends logged out.
            BackendTeste.entrar("ana@palcocerto.example", "ana12345");
            // The activity class comes from each intent's component, so one loop builds all three
            // screens.
            final Activity a = Robolectric.buildActivity(Class.forName(tela.getComponent().getClassName()).asSubclass(Activity.class), tela).setup().get();
            aguardar(() -> snack(a) != null);
            assertTrue(snack(a).startsWith("Conta temporariamente inativa"));
            aguardar(a::isFinishing);
            assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
            Intent verificacao = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, verificacao.getAction());
            assertNotNull(verificacao.getData());
        }
    }

    /**
     * Builds ListaDocActivity for the expense and returns once the adapter is set and every item
     * has a laid-out row, so callers can index rows with getChildAt.
     */
    static ListaDocActivity abrir(Model model) throws Exception {
        ListaDocActivity a = Robolectric.buildActivity(ListaDocActivity.class, intent(ListaDocActivity.class, model)).setup().get();
        final RecyclerView lista = a.findViewById(R.id.listadocumentos);
        aguardar(() -> lista.getAdapter() != null && lista.getChildCount() == lista.getAdapter().getItemCount());
        return a;
    }

    /**
     * Returns the name text of row i: for a file it is the file name without its extension, and
     * for a text entry it is the text itself.
     */
    static String nome(RecyclerView lista, int i) {
        return ((TextView) lista.getChildAt(i).findViewById(R.id.nome_listadoc)).getText().toString();
    }

    /** The intent DespesasAdapter and ListaDocActivity start these screens with. */
    static Intent intent(Class<?> tela, Model model) {
        // The Model travels as a Parcelable under "model", which the screens read back, as the
        // anexar test checks with getParcelable("model").
        Intent i = new Intent(RuntimeEnvironment.getApplication(), tela);
        Bundle b = new Bundle();
        b.putParcelable("model", model);
        i.putExtras(b);
        return i;
    }

    /** The expense as AgendaActivity's panel receives it (despesas/subcategorias of its month). */
    static Model despesa(ServidorStandIn servidor, String codigo) throws Exception {
        // The expense's subcategory, its category and its payment date are read from the server
        // records.
        JsonObject d = servidor.registro("despesas", "codigo_des", codigo);
        String subcategoria = d.get("codigo_subc").getAsString();
        String categoria = servidor.registro("subcategorias", "codigo_subc", subcategoria).get("codigo_cat").getAsString();
        // A value like dd/mm/yyyy splits into three parts, and parts 1 and 2 go into the request.
        String[] data = d.get("data_pagamento").getAsString().split("/");
        // The request goes through the app's own RetrofitService at BASE_URL, so the Model carries
        // the fields as the app parses them.
        RetrofitService s = new Retrofit.Builder().baseUrl(RetrofitService.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitService.class);
        // getDespesas maps subcategory codes to their expenses, and only the expense's own
        // subcategory is scanned.
        for (Model m : s.getSubcategorias("1", data[1], data[2], d.get("codigo_art").getAsString(), categoria)
                .execute().body().getDespesas().get(subcategoria)) {
            if (m.getCodigo_des().equals(codigo)) {
                return m;
            }
        }
        // A missing code fails the test at once rather than handing null to the caller.
        throw new AssertionError("no expense " + codigo);
    }

    /** The text of the last snackbar on show in the activity, or null. */
    static String snack(Activity a) {
        return snack(a.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. A shown view with the snackbar_text id yields its text, and
     * a later match in a child replaces an earlier one, so the last shown snackbar in tree order
     * wins; the result is null when none is shown.
     */
    private static String snack(View v) {
        String texto = v.getId() == R.id.snackbar_text && v.isShown() ? ((TextView) v).getText().toString() : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = snack(((ViewGroup) v).getChildAt(i));
                texto = t != null ? t : texto;
            }
        }
        return texto;
    }
}
