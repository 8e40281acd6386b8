/*
 * Checks the money fields of the NEGÓCIO page by typing digit strings into them and reading four
 * totals as one "|"-joined string. Each test opens a fresh form with a paid account and closes it
 * afterwards. Typed digits count as cents: "1000" reads as 10,00 and "50000" as 500,00. The first
 * test covers commission, invoice tax, surcharge, and an over-large discount that gets rejected.
 * The second covers the spinnercp option, where expenses and commission come off the cachê.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralronex.agendaoficial.AdicionarEventoActivity;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.abrir;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.avisos;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.passo;
import static com.ralronex.agendaoficial.AdicionarEventos.Formulario.texto;
import static org.junit.Assert.assertEquals;

/** The running totals of the NEGÓCIO page, from the artist's defaults (cachê 15.000,00, diária 150,00) and what is typed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NegocioFragmentTest {
    /**
     * Set in setUp, filled by the test, and closed in fechar, so each test works on its own
     * activity.
     */
    private AdicionarEventoActivity a;

    @Before
    public void setUp() throws Exception {
        // Starts the server and marks user 1 paid before logging in, so the login reads the paid
        // flag.
        BackendTeste.iniciar().registro("usuarios", "codigo_usu", "1").addProperty("assinatura_paga", true);
        BackendTeste.entrar("ana@palcocerto.example", "ana12345");
        a = abrir(new Intent(RuntimeEnvironment.getApplication(), AdicionarEventoActivity.class));
    }

    @After
    public void fechar() {
        // Runs after every test, even a failing one, to close the form.
        a.findViewById(R.id.close_addevento).performClick();
    }

    /** Types into a money field and leaves it, which recomputes the totals. */
    private void digitar(int campo, String digitos) {
        EditText e = a.findViewById(campo);
        e.requestFocus();
        e.setText(digitos);
        // Moving focus to another field is what makes the left field recompute. Without it the
        // totals would stay unchanged.
        a.findViewById(R.id.repasse_neg).requestFocus();
    }

    private String totais() {
        // The order is commission received, total without tax, invoice value, total with tax.
        return texto(a, R.id.comissaorec_neg) + "|" + texto(a, R.id.totalsemimp_neg) + "|" + texto(a, R.id.nfvalor_neg) + "|" + texto(a, R.id.totalcomimp_neg);
    }

    @Test
    public void comissaoImpostoAcrescimoEDesconto() throws Exception {
        // No commission yet, and 15.000,00 + 150,00 = 15.150,00 in both totals.
        assertEquals("0,00|15.150,00|0,00|15.150,00", totais());
        digitar(R.id.comissao_neg, "1000");
        ((Spinner) a.findViewById(R.id.spinnernotafiscal)).setSelection(1);
        passo();
        // A commission of 10,00 gives 1.500,00 on the 15.000,00 cachê. Spinner position 1 adds an
        // invoice value of 2.727,00, and 15.150,00 − 2.727,00 = 12.423,00.
        assertEquals("1.500,00|15.150,00|2.727,00|12.423,00", totais());

        digitar(R.id.acrecimo_neg, "50000");
        digitar(R.id.desconto_neg, "100000");
        // A 500,00 surcharge and a 1.000,00 discount: 12.423,00 + 500,00 − 1.000,00 = 11.923,00.
        assertEquals("1.500,00|15.150,00|2.727,00|11.923,00", totais());

        digitar(R.id.desconto_neg, "5000000");
        passo();
        // 50.000,00 exceeds the total, so the page rejects it with this message.
        assertEquals("Erro: Desconto não pode ser maior que o total.|", avisos(a));
        assertEquals("0,00", texto(a, R.id.desconto_neg));
        // The discount is reset to zero, which leaves 12.423,00 + 500,00 = 12.923,00.
        assertEquals("12.923,00", texto(a, R.id.totalcomimp_neg));
    }

    @Test
    public void cacheColocadoDescontaDespesasEComissao() throws Exception {
        ((Spinner) a.findViewById(R.id.spinnercp)).setSelection(1);
        // passo lets the spinner's selection reach the page before any field is typed.
        passo();
        digitar(R.id.comissao_neg, "1000");
        digitar(R.id.hospedagem_neg, "50000");
        passo();
        // 15.000,00 - 150,00 - 500,00 = 14.350,00; without tax it also loses the 10 % commission
        assertEquals("1.500,00|12.850,00|0,00|14.350,00", totais());

        // A new cachê takes the commission with it, and an emptied one counts as zero.
        digitar(R.id.cache_neg, "2000000");
        // 20.000,00 takes 2.000,00 of commission, and 20.000,00 − 150,00 − 500,00 = 19.350,00.
        // Taking the commission off as well gives 17.350,00.
        assertEquals("2.000,00|17.350,00|0,00|19.350,00", totais());
        digitar(R.id.cache_neg, "");
        assertEquals("0,00", texto(a, R.id.cache_neg));
        assertEquals("0,00", texto(a, R.id.comissaorec_neg));
        // With a zero cachê, only the expenses remain: 0 − 150,00 − 500,00 = −650,00.
        assertEquals("-650,00", texto(a, R.id.totalsemimp_neg));
    }
}
