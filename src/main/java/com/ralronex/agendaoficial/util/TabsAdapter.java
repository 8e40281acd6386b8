/*
 * Supplies a ViewPager's tabs for a details screen, choosing fragments and titles by the tipo
 * code. For "0" or "1", each tab's fragment and title come from the caller's FragDetalhes list;
 * for "2", four fixed tabs are built from one DetalhesCompromissoResponse. getCount returns the
 * tab_count passed in, so that count must not exceed the list size (tipo "0"/"1") or four (tipo
 * "2").
 */
package com.ralronex.agendaoficial.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralronex.agendaoficial.Detalhes.ContratanteFragment;
import com.ralronex.agendaoficial.Detalhes.GeralFragment;
import com.ralronex.agendaoficial.Detalhes.LogsFragment;
import com.ralronex.agendaoficial.Detalhes.ObservacoesCompromissoFragment;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.FragDetalhes;

import java.util.ArrayList;

public class TabsAdapter extends FragmentPagerAdapter {
    /**
     * Per instance, so each live adapter reports the tab count passed to its own constructor.
     */
    private int TAB_COUNT = 9;
    private String tipo;
    private DetalhesCompromissoResponse detalhesCompromissoResponse;
    private DetalhesResponse detalhesResponse;
    /**
     * Starts empty, so with the first constructor a tipo of "0" or "1" makes any getItem or
     * getPageTitle call fail with an out-of-range index.
     */
    private ArrayList<FragDetalhes> fragmentArrayList = new ArrayList<>();


    /**
     * Meant for tipo "2"; detalhesResponse stays null and the tab list stays empty.
     */
    public TabsAdapter(FragmentManager fragmentManager, DetalhesCompromissoResponse detalhesCompromissoResponse, String tipo, int tab_count) {
        super(fragmentManager);
        this.detalhesCompromissoResponse = detalhesCompromissoResponse;
        this.tipo = tipo;
        TAB_COUNT = tab_count;
    }

    /**
     * Meant for tipo "0"/"1"; the caller's list itself is stored, so later changes the caller
     * makes to it show up in the tabs.
     */
    public TabsAdapter(FragmentManager fragmentManager, DetalhesResponse detalhesResponse, String tipo, int tab_count, ArrayList<FragDetalhes> fragmentArrayList) {
        super(fragmentManager);
        this.detalhesResponse = detalhesResponse;
        this.tipo = tipo;
        TAB_COUNT = tab_count;
        this.fragmentArrayList = fragmentArrayList;
    }

   @Override
    public int getCount(){
        return TAB_COUNT;


    }

    @Override
    public Fragment getItem(int i) {
       Fragment fragmentReturned = null;

        // tipo must be non-null; any code other than "0", "1" or "2" yields a null fragment.
        if (tipo.equals("0") || tipo.equals("1")) {
            fragmentReturned = fragmentArrayList.get(i).getFragments();
        }else if (tipo.equals("2")) {
            // Positions above 3 fall through every case and return null.
            switch (i) {
                case 0:
                    fragmentReturned = GeralFragment.newInstance(detalhesCompromissoResponse);
                    break;
                case 1:
                    // Contratante and Logs get a freshly created empty DetalhesResponse alongside
                    // the compromisso data.
                    fragmentReturned = ContratanteFragment.newInstance(new DetalhesResponse(), detalhesCompromissoResponse, tipo);
                    break;
                case 2:
                    fragmentReturned =ObservacoesCompromissoFragment.newInstance(detalhesCompromissoResponse);
                    break;
                case 3:
                    fragmentReturned = LogsFragment.newInstance(new DetalhesResponse(), detalhesCompromissoResponse, tipo);
                    break;

            }
        }
        return fragmentReturned;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // Mirrors getItem's branches so the title at each position matches that position's
        // fragment.
        if (tipo.equals("0") || tipo.equals("1")) {
            title = fragmentArrayList.get(position).getTitle();
        } else if (tipo.equals("2")) {
            switch (position) {
                case 0:
                    title = "Detalhes";
                    break;
                case 1:
                    title = "Contratante";
                    break;
                case 2:
                    title = "Observações";
                    break;
                case 3:
                    title = "Log de Ações";
                    break;

            }
        }

        return title;
    }
}
