/*
 * Supplies the five pages of the event form to a view pager. All pages are built once in the
 * constructor from the same artist and event data, and getItem hands back those same instances by
 * position. The order is about, business, production, observation, then payment.
 */
package com.ralronex.agendaoficial.AdicionarEventos;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralronex.agendaoficial.AlterarEventos.DadosEventoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;

public class AdicionarEventoAdapter extends FragmentStatePagerAdapter {
    private String codigoevento;
    private Fragment evento, observacao, producao, negocio, pagamento;
    private ArtistaTodosResponse artistaTodosResponse;
    private DadosEventoResponse dadosEventoResponse;

    /**
     * All five fragments are created eagerly here. getItem never creates new ones, so each page
     * keeps its arguments for the adapter's lifetime.
     */
    public AdicionarEventoAdapter(FragmentManager fm,ArtistaTodosResponse artistaTodosResponse,DadosEventoResponse dadosEventoResponse) {
        super(fm);
        evento = SobreEventoFragment.newInstance(artistaTodosResponse, dadosEventoResponse);
        negocio = NegocioFragment.newInstance(artistaTodosResponse, dadosEventoResponse);
        producao = ProducaoNegocioFragment.newInstance(artistaTodosResponse, dadosEventoResponse);
        observacao = ObservacaoNegocioFragment.newInstance(artistaTodosResponse, dadosEventoResponse);
        pagamento = FormaPagamentoFragment.newInstance(artistaTodosResponse, dadosEventoResponse);

    }


    @Override
    public int getCount() {
        // This must match the switch in getItem; any position outside 0–4 gets null there.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment retorno = null;
        switch (position) {
            case 0:
                retorno = evento;
                break;
            case 1:
                retorno = negocio;
                break;
            case 2:
                retorno = producao;
                break;
            case 3:
                retorno = observacao;
                break;
            case 4:
                retorno = pagamento;
                break;
        }

        return retorno;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 2 is titled "Page 2".
        return "Page " + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as changed makes notifyDataSetChanged remove and re-add all pages
        // instead of keeping the current ones.
        return POSITION_NONE;
    }
}
