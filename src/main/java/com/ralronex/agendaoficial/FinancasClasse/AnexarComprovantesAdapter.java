/*
 * Backs a two-page pager. The constructor builds one image fragment from the given attachment list
 * and one text fragment, and getItem hands those same two instances back by position, so page 0 is
 * always the images and page 1 the text.
 */
package com.ralronex.agendaoficial.FinancasClasse;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralronex.agendaoficial.Financas.ImagensFragment;
import com.ralronex.agendaoficial.Financas.TextoFragment;

import java.util.ArrayList;

public class AnexarComprovantesAdapter  extends FragmentStatePagerAdapter {

    private Fragment imagem;
    private Fragment texto;
    private ArrayList<ComprovantesAnexos> lista;

    public AnexarComprovantesAdapter(FragmentManager fm,ArrayList<ComprovantesAnexos> lista) {
        super(fm);
        imagem = ImagensFragment.newInstance(lista);
        texto = TextoFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions other than 0 and 1 fall through and return null; getCount keeps the pager
        // within those two.
        Fragment fm = null;
        switch (position){
            case 0:
                fm = imagem;
                break;
            case 1:
                fm =texto;
                break;
            default:
                break;
        }
        return fm;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page "+ position;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
     * destroys the pages and asks getItem for them again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
