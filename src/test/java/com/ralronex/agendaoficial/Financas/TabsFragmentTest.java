package com.ralronex.agendaoficial.Financas;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.BackendTeste;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.servidor.ServidorStandIn;
import com.ralronex.agendaoficial.util.LoadingActivity;
import com.ralronex.agendaoficial.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.ralronex.agendaoficial.Financas.ListaDocActivityTest.esperar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TabsFragmentTest {
    private ServidorStandIn servidor;

    @Before
    public void setUp() throws Exception {
        servidor = BackendTeste.iniciar();
    }

    @Test
    public void painelMostraCategoriasSubcategoriasEDespesas() throws Exception {
        final AgendaActivity a = abrirPainel("1", "ana@palcocerto.example", "ana12345");
        TabLayout abas = a.findViewById(R.id.tab_financas);
        assertEquals(4, abas.getTabCount());
        assertEquals("Transporte Hospedagem Alimentação Produção", abas.getTabAt(0).getText() + " " + abas.getTabAt(1).getText()
                + " " + abas.getTabAt(2).getText() + " " + abas.getTabAt(3).getText());

        View aba = aba(a, 0);
        assertEquals("R$ 3.620,50", texto(aba, R.id.total_despesas));
        ListView lista = aba.findViewById(R.id.listsubcategorias);
        assertEquals(2, lista.getChildCount());
        View combustivel = lista.getChildAt(0);
        assertEquals("#1 Combustível 1 R$ 420,50 11.6%", texto(combustivel, R.id.title_ordem) + " " + texto(combustivel, R.id.title_subcategoria)
                + " " + texto(combustivel, R.id.title_despesas) + " " + texto(combustivel, R.id.title_subtotal) + " " + texto(combustivel, R.id.title_peso));
        assertEquals("#2 Passagens aéreas 1 R$ 3.200,00 88.4%", texto(lista.getChildAt(1), R.id.title_ordem) + " " + texto(lista.getChildAt(1), R.id.title_subcategoria)
                + " " + texto(lista.getChildAt(1), R.id.title_despesas) + " " + texto(lista.getChildAt(1), R.id.title_subtotal) + " " + texto(lista.getChildAt(1), R.id.title_peso));

        combustivel.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        View despesa = ((ViewPager) combustivel.findViewById(R.id.viewpager_despesas)).getChildAt(0);
        assertEquals("Abastecimento da van para Niterói | 12/02/2026 | Logística | Ana Ribeiro | Posto Estrada Real | 420.50 | 1/1 | Cartão",
                texto(despesa, R.id.content_descricao) + " | " + texto(despesa, R.id.content_data) + " | " + texto(despesa, R.id.content_departamento)
                        + " | " + texto(despesa, R.id.content_solicitante) + " | " + texto(despesa, R.id.content_fornecedor) + " | " + texto(despesa, R.id.content_valor)
                        + " | " + texto(despesa, R.id.content_parcela) + " | " + texto(despesa, R.id.content_pagamento));
        despesa.findViewById(R.id.content_anexo).performClick();
        Intent comprovantes = shadowOf(a).getNextStartedActivity();
        assertEquals(ListaDocActivity.class.getName(), comprovantes.getComponent().getClassName());

        a.findViewById(R.id.financas_ag).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlViewPager).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlFinancas).getVisibility());
    }

    /** Logs in (account paid), opens the agenda on February 2026 and its finance panel. */
    private AgendaActivity abrirPainel(String codigo, String email, String senha) throws Exception {
        servidor.registro("usuarios", "codigo_usu", codigo).addProperty("assinatura_paga", true);
        Intent agenda = BackendTeste.entrar(email, senha);
        new PrefUtil(RuntimeEnvironment.getApplication()).saveDataApp("1/2/2026");
        final AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, agenda).setup().get();
        esperar(() -> a.findViewById(R.id.financas_ag).hasOnClickListeners());
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        a.findViewById(R.id.financas_ag).performClick();
        Robolectric.buildActivity(LoadingActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        esperar(() -> a.findViewById(R.id.viewpager_financas).getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    private static View aba(AgendaActivity a, int i) {
        return a.adapterFin.getItem(i).getView();
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
