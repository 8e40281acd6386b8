/*
 * Tests the event report screen: loading a report, filling and saving it, editing payments with an
 * attached receipt, refusing an incomplete payment, redirecting an unpaid account, and closing a
 * report that failed to load. setUp logs in with a paid account and registers MidiaDoAparelho
 * under the MediaStore authority, so image writes and reads use local files. Screens are opened
 * with the extras that intent builds, and esperarBotoes holds each one back until its save button
 * is wired. Payment rows are read through the static PagamentoSobreEventoFragment.listapag, so
 * linha sees whichever list that field holds at the time.
 */
package com.ralronex.agendaoficial;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.AdicionarEventos.Formulario;
import com.ralronex.agendaoficial.SobreEvento.PagamentoSobreEventoFragment;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SobreEventoActivityTest {
    /**
     * Holds the receipt image created in pagamentosComComprovante, and JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
        // Every test starts with the account paid, and assinaturaNaoPagaRedireciona removes the
        // flag to see the other case.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
        BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        // The provider answers the MediaStore authority, so images the screen saves end up in
        // MidiaDoAparelho's files.
        Robolectric.setupContentProvider(MidiaDoAparelho.class, MediaStore.AUTHORITY);
    }

    @Test
    public void abreORelatorio() throws Exception {
        SobreEventoActivity a = abrir("1", "02", "1");
        assertEquals("EVENTO:", texto(a, R.id.titulo_sobreevento));
        assertEquals("4200", texto(a, R.id.pubtotal_sobreevento));
        assertEquals("3900", texto(a, R.id.pubpagante_sobreevento));
        // Money fields show Brazilian formatting without the currency sign, with dots for
        // thousands and a comma for decimals.
        assertEquals("7.500,00", texto(a, R.id.recestrada_sobreevento));
        assertEquals("1.800,00", texto(a, R.id.diariaalim_sobreevento));
        assertEquals(2f, ((RatingBar) a.findViewById(R.id.avaliacaocontratante_sobreevento)).getRating(), 0.01);
        // Focusing the field reveals its tip, which repeats the value with the "R$ " prefix.
        a.findViewById(R.id.diariaalim_sobreevento).requestFocus();
        assertTrue(texto(a, R.id.tip_diariaalim).startsWith("Diária de Alimentação: \t\t\t\t\tR$ 1.800,00"));
        // listapag is static, so it holds the list of the fragment this screen has just created.
        assertEquals(2, PagamentoSobreEventoFragment.listapag.getAdapter().getItemCount());
        assertEquals("Dinheiro", texto(linha(0), R.id.label_pagamento_sobreevento));
        assertEquals("Nada Selecionado", texto(linha(0), R.id.label_datarecebido_sobreevento));
        assertEquals("R$ 7.500,00", texto(linha(1), R.id.label_valor_sobreevento));
        assertEquals("Ted", texto(linha(1), R.id.label_pagamento_sobreevento));
        assertEquals("Recebido", texto(linha(1), R.id.label_recebido_sobreevento));
        assertEquals("Conta do escritório", texto(linha(1), R.id.label_caixa_sobreevento));
        assertEquals("comprovante-ted-ped1.png", texto(linha(1), R.id.label_anexo_sobreevento));
    }

    @Test
    public void preencheESalva() throws Exception {
        SobreEventoActivity a = abrir("5", "07", "2");
        // Event 5 starts with empty counters: three increments give a total audience of 3, and two
        // increments with one decrement give a paying audience of 1, as the record checks below.
        for (int id : new int[]{R.id.pubtotal_increment, R.id.pubtotal_increment, R.id.pubtotal_increment,
                R.id.pubpagante_increment, R.id.pubpagante_increment, R.id.pubpagante_decrement}) {
            a.findViewById(id).performClick();
        }
        // The digits are read as cents, so 1234567 shows as "12.345,67" and is sent as "12345.67".
        digitar(a, R.id.totbilheteria_sobreevento, "1234567");
        digitar(a, R.id.impostoretido_sobreevento, "123456");
        // an emptied money field counts as zero until typed again
        digitar(a, R.id.recestrada_sobreevento, "");
        assertEquals("0,00", texto(a, R.id.recestrada_sobreevento));
        // 50000 cents is sent as "500.00".
        digitar(a, R.id.recestrada_sobreevento, "50000");
        assertEquals("12.345,67", texto(a, R.id.totbilheteria_sobreevento));
        ((EditText) a.findViewById(R.id.obsdescevento_sobreevento)).setText("Chuva reduziu o público");
        ((RatingBar) a.findViewById(R.id.avaliacaocontratante_sobreevento)).setRating(1);
        a.findViewById(R.id.ok_addsobreevento).performClick();
        // esperar polls snackbar, and each check also advances the main looper by 400 ms.
        BackendTeste.esperar(() -> snackbar(a).equals("Sucesso! Os dados foram atualizados."));

        // The received values sit in a "recebido" object nested inside the pedidos record.
        JsonObject rec = servidor.registro("pedidos", "codigo_ped", "5").getAsJsonObject("recebido");
        assertEquals("3", rec.get("publico_total_rec").getAsString());
        assertEquals("1", rec.get("publico_pag_rec").getAsString());
        assertEquals("12345.67", rec.get("total_bruto_rec").getAsString());
        assertEquals("500.00", rec.get("recebido_estrada_rec").getAsString());
        assertEquals("1234.56", rec.get("imposto_retido_rec").getAsString());
        assertEquals("Chuva reduziu o público", rec.get("obs_desc_bruto_rec").getAsString());
        // The rating is saved on the contact record, not on the order.
        assertEquals("1", servidor.registro("contatos", "codigo_con", "1").get("avaliacao_con").getAsString());

        // Two seconds after the success message the screen finishes and asks to be started again
        // with the same intent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        // The reopened screen loads from the server again, so the values checked below prove the
        // round trip.
        SobreEventoActivity b = reabrir(a);
        assertEquals("3", texto(b, R.id.pubtotal_sobreevento));
        assertEquals("12.345,67", texto(b, R.id.totbilheteria_sobreevento));
        assertEquals("1.234,56", texto(b, R.id.impostoretido_sobreevento));
        assertEquals("Chuva reduziu o público", texto(b, R.id.obsdescevento_sobreevento));
        assertEquals(1f, ((RatingBar) b.findViewById(R.id.avaliacaocontratante_sobreevento)).getRating(), 0.01);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagamentosComComprovante() throws Exception {
        SobreEventoActivity a = abrir("1", "02", "1");
        ((ViewPager) a.findViewById(R.id.viewpager_addsobreEvento)).setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("PAGAMENTOS:", texto(a, R.id.titulo_sobreevento));
        a.findViewById(R.id.addPagamento).performClick();
        // addPagamento appends a row after the two existing payments, at position 2.
        View nova = linha(2);
        // The edit button opens the form fields of the row.
        nova.findViewById(R.id.editar_sobreevento).performClick();
        ((Spinner) nova.findViewById(R.id.spinnerpagamento_sobreevento)).setSelection(6);
        ((EditText) nova.findViewById(R.id.valor_pagsobreevento)).setText("250000");
        // The picker's month is zero-based, so 1 gives February and the label reads 10/02/2026.
        escolherData(a, nova.findViewById(R.id.dtcombinado_pagsobreevento), 2026, 1, 10);
        escolherData(a, nova.findViewById(R.id.dtrecebido_pagsobreevento), 2026, 1, 12);
        ((RadioButton) nova.findViewById(R.id.rbRecebido_pagsobreeventos)).setChecked(true);
        ((Spinner) nova.findViewById(R.id.spinnercaixa_sobreevento)).setSelection(2);
        // Idling lets the spinner and radio changes run their posted callbacks before the row is
        // read.
        shadowOf(getMainLooper()).idle();

        // Attaching starts a GET_CONTENT chooser for a result, and the test answers it with a file
        // URI.
        nova.findViewById(R.id.btnanexar_pagsobreevento).performClick();
        ShadowActivity.IntentForResult escolha = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, escolha.intent.getAction());
        File imagem = pasta.newFile("recibo.png");
        // An 8 by 8 PNG is written so the screen has a real image to read; this test runs with
        // native graphics.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", imagem);
        shadowOf(a).receiveResult(escolha.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imagem)));
        assertEquals("recibo.png", texto(nova, R.id.label_anexo_sobreevento));

        // Adding closes the form and fills the summary labels: 250000 cents reads "R$ 2.500,00",
        // and spinner position 6 reads "Cheque".
        nova.findViewById(R.id.adicionar_sobreevento).performClick();
        assertEquals("R$ 2.500,00", texto(nova, R.id.label_valor_sobreevento));
        assertEquals("Cheque", texto(nova, R.id.label_pagamento_sobreevento));
        // The combined date label begins with a space.
        assertEquals(" 10/02/2026", texto(nova, R.id.label_datacombinado_sobreevento));
        assertEquals("Recebido", texto(nova, R.id.label_recebido_sobreevento));
        assertEquals("Caixa Banda Aurora", texto(nova, R.id.label_caixa_sobreevento));

        // Deleting the first row takes it out of the list, so three rows become two.
        linha(0).findViewById(R.id.excluirpag_sobreevento).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, PagamentoSobreEventoFragment.listapag.getAdapter().getItemCount());
        a.findViewById(R.id.ok_addsobreevento).performClick();
        BackendTeste.esperar(() -> snackbar(a).equals("Sucesso! Os dados foram atualizados."));

        JsonObject pedido = servidor.registro("pedidos", "codigo_ped", "1");
        JsonArray pagamentos = pedido.getAsJsonArray("pagamentos");
        // The removed payment stays on the server with inativo set to 1, so the array still has
        // three entries and the new one is last.
        assertEquals("1", pagamentos.get(1).getAsJsonObject().get("inativo").getAsString());
        assertEquals(3, pagamentos.size());
        JsonObject novo = pagamentos.get(2).getAsJsonObject();
        assertEquals("Cheque", novo.get("tipo_pag").getAsString());
        assertEquals("2500.00", novo.get("valor_pag").getAsString());
        assertEquals("10/02/2026", novo.get("data_pagamento").getAsString());
        assertEquals("12/02/2026", novo.get("datarec_pag").getAsString());
        assertEquals("1", novo.get("recebido_pag").getAsString());
        // Position 2 in the cash box spinner is sent as codigo_cai 2.
        assertEquals("2", novo.get("codigo_cai").getAsString());
        // After the deletion the new payment sits at list position 1, and its attached file must
        // match, byte for byte, the Base64 that the server stored under its caminho_pag.
        File anexo = PagamentoSobreEventoFragment.pagamentoLista.get(1).getAnexo();
        String guardado = servidor.getDados().getAsJsonObject("arquivos").get(novo.get("caminho_pag").getAsString()).getAsString();
        assertArrayEquals(Files.readAllBytes(anexo.toPath()), Base64.getDecoder().decode(guardado));
    }

    @Test
    public void pagamentoIncompletoNaoEEnviado() throws Exception {
        SobreEventoActivity a = abrir("1", "02", "1");
        // This audience change is never saved, because the refused save leaves the stored total at
        // 4200.
        a.findViewById(R.id.pubtotal_increment).performClick();
        ((ViewPager) a.findViewById(R.id.viewpager_addsobreEvento)).setCurrentItem(2);
        a.findViewById(R.id.addPagamento).performClick();
        View nova = linha(2);
        nova.findViewById(R.id.editar_sobreevento).performClick();
        ((EditText) nova.findViewById(R.id.valor_pagsobreevento)).setText("5000");
        // A row with a value but no payment type is refused, and its form stays open.
        nova.findViewById(R.id.adicionar_sobreevento).performClick();
        assertEquals("Todos os campos devem ser preenchidos.\n\n-Pagamento", snackbar(a));
        assertEquals(View.VISIBLE, nova.findViewById(R.id.llPagamento_sobreevento).getVisibility());

        a.findViewById(R.id.ok_addsobreevento).performClick();
        // Saving checks every row again and names the incomplete one by its 1-based number, so
        // position 2 becomes #3.
        assertEquals("Todos os campos devem ser preenchidos.\n\n- Pagamento #3: valor ou tipo de pagamento não foram preenchidos", snackbar(a));
        // Three seconds after the refusal the save button is enabled again, so a refused save does
        // not lock the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.findViewById(R.id.ok_addsobreevento).isEnabled());
        JsonObject pedido = servidor.registro("pedidos", "codigo_ped", "1");
        assertEquals("4200", pedido.getAsJsonObject("recebido").get("publico_total_rec").getAsString());
        assertEquals(2, pedido.getAsJsonArray("pagamentos").size());
    }

    @Test
    public void assinaturaNaoPagaRedireciona() throws Exception {
        servidor.registro("usuarios", "codigo_usu", "1").remove("assinatura_paga");
        // esperarBotoes is not used here, because this screen never wires its save button.
        final SobreEventoActivity a = Robolectric.buildActivity(SobreEventoActivity.class, intent("1", "02", "1")).setup().get();
        BackendTeste.esperar(() -> snackbar(a).startsWith("Conta temporariamente inativa"));
        // Two seconds after the message the screen finishes, opens the subscription page in a
        // browser intent and clears the session.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        Intent redireciona = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redireciona.getAction());
        assertEquals("https://app.service.example/assinatura/", redireciona.getDataString());
        assertFalse(new PrefUtil(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertFalse(a.findViewById(R.id.ok_addsobreevento).hasOnClickListeners());
    }

    @Test
    public void relatorioQueNaoCarregaAindaFecha() throws Exception {
        // an event no longer on the server: the reply carries no data
        final SobreEventoActivity a = Robolectric.buildActivity(SobreEventoActivity.class, intent("99", "02", "1")).setup().get();
        // Only the close button is waited for, not the save button that abrir would wait on.
        BackendTeste.aguardar(() -> a.findViewById(R.id.close_addsobreevento).hasOnClickListeners());
        Formulario.passo();
        a.findViewById(R.id.close_addsobreevento).performClick();
        assertTrue(a.isFinishing());
    }

    /** Status 3/4 (cachê e portaria): the box office row shows, missing received values come from what was agreed. */
    @Test
    public void combinadoPreencheOQueNaoFoiRecebido() throws Exception {
        servidor.registro("pedidos", "codigo_ped", "2").addProperty("status_cache_portaria_ped", "3");
        SobreEventoActivity a = abrir("2", "04", "1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.lltotbilheteria).getVisibility());
        assertEquals("0,00", texto(a, R.id.totbilheteria_sobreevento));
        assertEquals("1.500,00", texto(a, R.id.hospedagem_sobreevento));
        assertEquals("900,00", texto(a, R.id.transporte_sobreevento));
        a.findViewById(R.id.recestrada_sobreevento).requestFocus();
        assertTrue(texto(a, R.id.tip_recestrada).startsWith("Portaria Garantia: \t\t\t\t\tR$ 18.000,00"));
        // Order 1 has no box office status, so its row stays hidden and lodging keeps "0,00".
        SobreEventoActivity b = abrir("1", "02", "1");
        assertEquals(View.GONE, b.findViewById(R.id.lltotbilheteria).getVisibility());
        assertEquals("0,00", texto(b, R.id.hospedagem_sobreevento));
    }

    /** Picks a date in the wdullaer dialog the field opens, and confirms it. */
    static void escolherData(SobreEventoActivity a, View campo, int ano, int mes, int dia) {
        // Clicking the field shows the dialog tagged "DatePicker" through the platform fragment
        // manager, and pending transactions run so it can be found.
        campo.performClick();
        a.getFragmentManager().executePendingTransactions();
        DatePickerDialog d = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("DatePicker");
        // onDayOfMonthSelected only moves the selection; pressing OK hands the date to the field.
        d.onDayOfMonthSelected(ano, mes, dia);
        d.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        a.getFragmentManager().executePendingTransactions();
    }

    /** Typing into a money field: focus, then the digits (the field keeps them as cents). */
    static void digitar(SobreEventoActivity a, int id, String digitos) {
        EditText campo = a.findViewById(id);
        // Focus is given before the text is set, as it would be when a user types.
        campo.requestFocus();
        campo.setText(digitos);
    }

    /** The text of the snackbar shown now (once the one it replaced has gone). */
    static String snackbar(SobreEventoActivity a) {
        // Each call advances the main looper by 400 ms, so any wait built on this helper also
        // moves the clock forward.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        TextView t = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // With no snackbar the result is an empty string, so callers use equals and startsWith
        // without a null check.
        return t == null ? "" : t.getText().toString();
    }

    /** The restart the screen asks for (the same intent), started as Android would. */
    private SobreEventoActivity reabrir(SobreEventoActivity a) throws Exception {
        // getNextStartedActivity consumes the restart intent, so a second call for the same screen
        // finds nothing to start.
        return esperarBotoes(Robolectric.buildActivity(SobreEventoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get());
    }

    /** Opens the report with the extras DetalhesActivity sends; waits until its buttons are wired. */
    private SobreEventoActivity abrir(String evento, String mes, String artista) throws Exception {
        return esperarBotoes(Robolectric.buildActivity(SobreEventoActivity.class, intent(evento, mes, artista)).setup().get());
    }

    private static Intent intent(String evento, String mes, String artista) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SobreEventoActivity.class);
        Bundle b = new Bundle();
        b.putString("evento", evento);
        b.putString("mes", mes);
        // The year is fixed at "2026" for every screen these tests open.
        b.putString("ano", "2026");
        b.putString("artista", artista);
        i.putExtras(b);
        return i;
    }

    private static SobreEventoActivity esperarBotoes(final SobreEventoActivity a) throws Exception {
        // The save button's listener is the readiness sign that the tests wait for before they
        // click.
        BackendTeste.aguardar(() -> a.findViewById(R.id.ok_addsobreevento).hasOnClickListeners());
        return a;
    }

    /** The payment row at that position, scrolled into view. */
    static View linha(int pos) {
        RecyclerView lista = PagamentoSobreEventoFragment.listapag;
        // Scrolling and then idling for 50 ms gets the row bound; otherwise
        // findViewHolderForAdapterPosition returns null for a row that is off screen.
        lista.scrollToPosition(pos);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return lista.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String texto(Activity a, int id) {
        // The search starts at the decor view, so views inside fragments are found as well.
        return texto(a.getWindow().getDecorView(), id);
    }

    static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }
}
