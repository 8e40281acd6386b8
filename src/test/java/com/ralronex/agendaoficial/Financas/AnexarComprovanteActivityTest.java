/*
 * Robolectric tests of the screen that attaches receipts to one expense. One test picks two images
 * and a note, sends them, and checks both the server record and the document list. The other
 * cancels the picker and confirms that nothing is sent. setUp runs in a fixed order: it mounts the
 * media provider, starts the server with BackendTeste.iniciar, marks user 1 as paid and logs in,
 * so each screen opens for a paying, signed-in user. The images are real files that imagem writes
 * into a per-test temporary folder.
 */
package com.ralronex.agendaoficial.Financas;

import android.app.Activity;
import android.provider.MediaStore;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.MidiaDoAparelho;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static com.ralronex.agendaoficial.Financas.ListaDocActivityTest.despesa;
import static com.ralronex.agendaoficial.BackendTeste.aguardar;
import static com.ralronex.agendaoficial.Financas.ListaDocActivityTest.intent;
import static com.ralronex.agendaoficial.Financas.ListaDocActivityTest.nome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnexarComprovanteActivityTest {
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        // Queries to the MediaStore authority during the test are answered by MidiaDoAparelho.
        Robolectric.setupContentProvider(MidiaDoAparelho.class, MediaStore.AUTHORITY);
        servidor = BackendTeste.iniciar();
        // The paid flag is set before any screen opens; without it the screens take the
        // inactive-account path that the last ListaDocActivityTest test covers.
        servidor.registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
        BackendTeste.entrar("ana@palcocerto.example", "ana12345");
    }

    @Test
    public void anexaDuasImagensEUmaNota() throws Exception {
        final AnexarComprovanteActivity a = Robolectric.buildActivity(AnexarComprovanteActivity.class,
                intent(AnexarComprovanteActivity.class, despesa(servidor, "3"))).setup().get();
        // The listener may not be attached yet when setup returns, so the test waits for it before
        // clicking.
        aguardar(() -> a.findViewById(R.id.anexar_anexarcompr).hasOnClickListeners());
        a.findViewById(R.id.anexar_anexarcompr).performClick();
        // The click must start a GET_CONTENT picker, and this same intent is passed later to
        // receiveResult so the result matches the request.
        Intent pedido = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pedido.getAction());

        Intent escolha = new Intent();
        File recibo = imagem("recibo-hotel.jpg");
        // A two-item ClipData is how a picker returns several selected files; the first URI enters
        // through newRawUri and the second is added after it.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(recibo));
        clip.addItem(new ClipData.Item(Uri.fromFile(imagem("nota-quartos.png"))));
        escolha.setClipData(clip);
        shadowOf(a).receiveResult(pedido, Activity.RESULT_OK, escolha);
        aguardar(() -> true);
        RecyclerView imagens = a.findViewById(R.id.lista_imagens);
        // There is one row per picked image.
        assertEquals(2, imagens.getChildCount());
        assertEquals("recibo-hotel", ((TextView) imagens.getChildAt(0).findViewById(R.id.nome_anexo)).getText().toString());
        // The size is rounded up to whole kilobytes: a 2049-byte file gives (2049 + 1023) / 1024 =
        // 3, shown as " 3 Kb".
        assertEquals(" " + (recibo.length() + 1023) / 1024 + " Kb", ((TextView) imagens.getChildAt(0).findViewById(R.id.size_anexo)).getText().toString());

        ((EditText) a.findViewById(R.id.texto_anexarcompr)).setText("Seis quartos, duas diárias.");
        a.findViewById(R.id.ok_anexarcompr).performClick();

        // The server record is read only after the success snackbar appears, once the upload has
        // been handled.
        aguardar(() -> "Sucesso! Comprovantes adicionados.".equals(ListaDocActivityTest.snack(a)));
        JsonObject d = servidor.registro("despesas", "codigo_des", "3");
        assertEquals(2, d.getAsJsonArray("comprovantes").size());
        aguardar(a::isFinishing);

        ListaDocActivity lista = ListaDocActivityTest.abrir(despesa(servidor, "3"));
        RecyclerView rv = lista.findViewById(R.id.listadocumentos);
        // The expense now lists the two images followed by the note, so the note row sits at index
        // 2.
        assertEquals(3, rv.getChildCount());
        assertEquals("Seis quartos, duas diárias.", nome(rv, 2));
    }

    @Test
    public void escolhaCanceladaESemNadaNaoEnvia() throws Exception {
        final AnexarComprovanteActivity a = Robolectric.buildActivity(AnexarComprovanteActivity.class,
                intent(AnexarComprovanteActivity.class, despesa(servidor, "3"))).setup().get();
        aguardar(() -> a.findViewById(R.id.anexar_anexarcompr).hasOnClickListeners());
        a.findViewById(R.id.anexar_anexarcompr).performClick();
        // A cancelled picker returns no data intent. Clicking OK with nothing picked must leave
        // the button enabled, send nothing and keep the screen open.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        a.findViewById(R.id.ok_anexarcompr).performClick();
        aguardar(() -> true);

        assertTrue(a.findViewById(R.id.ok_anexarcompr).isEnabled());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.lista_imagens)).getChildCount());
        assertEquals(0, servidor.registro("despesas", "codigo_des", "3").getAsJsonArray("comprovantes").size());
        assertFalse(a.isFinishing());
    }

    /**
     * Writes a 48 x 48 image of random pixels to the temporary folder, as PNG when the name ends
     * in "png" and as JPEG otherwise, at quality 90. The generator is seeded with the name length,
     * so the bytes are the same on every run.
     */
    private File imagem(String nome) throws Exception {
        File f = pasta.newFile(nome);
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Random r = new Random(nome.length());
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                // OR-ing with 0xff000000 sets the alpha byte to full, so every pixel is opaque
                // whatever nextInt returned.
                b.setPixel(x, y, r.nextInt() | 0xff000000);
            }
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(nome.endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
