/*
 * Pager adapter that builds one TabsFragment per category up front, from the first qtde entries of
 * the category list, and serves those instances by position. Page titles come from a separate list
 * indexed the same way. Every page is reported as changed, so a data-set change recreates all of
 * them.
 */
package com.ralronex.agendaoficial.Financas;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralronex.agendaoficial.FinancasClasse.CategoriasAux;

import java.util.ArrayList;

public class TabsFinancasAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private ArrayList<CategoriasAux> categoriasAux = new ArrayList<>();
    private ArrayList<String> pageTitles = new ArrayList<>();
    private int qtde;

    public TabsFinancasAdapter(FragmentManager fm, ArrayList<CategoriasAux> categoriasAux, int qtde, ArrayList<String> pageTitles) {
        super(fm);
        this.qtde = qtde;
        this.categoriasAux = categoriasAux;
        this.pageTitles = pageTitles;

        // qtde must not exceed the size of categoriasAux, or get(i) throws; each fragment receives
        // its category's subcategories, category and code.
        for(int i=0; i<qtde; i++) {
            fragmentArrayList.add(TabsFragment.newInstance(categoriasAux.get(i).getSubcategorias(), categoriasAux.get(i).getCategorias(), categoriasAux.get(i).getCodigo()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        // The page count is qtde, so fragments that addFragment appends past that index are not
        // paged.
        return qtde;
    }

    public void addFragment(Fragment fragment, String tit) {
        fragmentArrayList.add(fragment);
        title.add(tit);
    }

    public ArrayList<Fragment> getFragments() {
        return fragmentArrayList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

}
