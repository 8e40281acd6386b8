package com.ralronex.agendaoficial.AdicionarCompromisso;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralronex.agendaoficial.AlterarEventos.DadosCompromissoResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;

/**
 * The two pages of the compromisso form, built once here and reused, like AdicionarEventoAdapter.
 */
public class AdicionarCompromissoAdapter extends FragmentStatePagerAdapter {
    private Fragment sobre, observacoes;

    public AdicionarCompromissoAdapter(FragmentManager fm, ArtistaTodosResponse artistaTodosResponse, DadosCompromissoResponse dadosCompromissoResponse) {
        super(fm);
        sobre = SobreCompromissoFragment.newInstance(artistaTodosResponse, dadosCompromissoResponse);
        observacoes = ObservacoesCompromissoFragment.newInstance(artistaTodosResponse, dadosCompromissoResponse);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? sobre : observacoes;
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the pages on notifyDataSetChanged; getItem hands back the same instances.
        return POSITION_UNCHANGED;
    }
}
