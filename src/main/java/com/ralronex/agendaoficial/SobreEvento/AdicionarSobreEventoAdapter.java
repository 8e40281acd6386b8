/*
 * Pager adapter that serves three fixed pages built from one SobreEventoResponse: event details,
 * observations and payments. All three fragments are created once in the constructor, and the same
 * instances are returned each time the pager asks for a position.
 */
package com.ralronex.agendaoficial.SobreEvento;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralronex.agendaoficial.SobreEventoClasses.SobreEventoResponse;

public class AdicionarSobreEventoAdapter extends FragmentStatePagerAdapter {
    private Fragment evento = null;
    private Fragment observacao = null;
    private Fragment pagamento = null;


    /**
     * Each newInstance receives the same response object, so all three pages start from identical
     * data.
     */
    public AdicionarSobreEventoAdapter(FragmentManager fm, SobreEventoResponse sobreEventoResponse) {
        super(fm);
        evento = SobreEventoDetalhesFragment.newInstance(sobreEventoResponse);
        observacao = ObservacaoSobreEventoFragment.newInstance(sobreEventoResponse);
        pagamento = PagamentoSobreEventoFragment.newInstance(sobreEventoResponse);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return evento;
            case 1:
                return observacao;
            case 2:
                return pagamento;

        }
        // Positions outside 0 to 2 yield null, but getCount reports 3, so the pager only requests
        // those three.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are simply "Page 0", "Page 1" and "Page 2".
        return "Page " + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
        // rebuilds the pages instead of keeping the current ones.
        return POSITION_NONE;
    }
}
