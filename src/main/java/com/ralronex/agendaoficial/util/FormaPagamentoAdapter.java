/*
 * Feeds a ViewPager with one DadospagFragment per page. Each page shows the payment at the same
 * index, or an empty Pagamentos when the list has none. The page count comes from the caller and
 * is never worked out from the list.
 */
package com.ralronex.agendaoficial.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralronex.agendaoficial.Detalhes.DadospagFragment;
import com.ralronex.agendaoficial.DetalhesClasses.Pagamentos;

import java.util.ArrayList;

public class FormaPagamentoAdapter extends FragmentPagerAdapter {

    private int TAB_COUNT=1;
    private ArrayList<Pagamentos> pagamentos;

    public FormaPagamentoAdapter(FragmentManager fm, int tab_count, ArrayList<Pagamentos> pagamentos){
        super(fm);

        // The caller's count replaces the default of 1.
        TAB_COUNT=tab_count;
        this.pagamentos=pagamentos;
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    @Override
    public Fragment getItem(final int position) {

        // With a non-empty list, page i shows pagamentos.get(i), so tab_count must not exceed the
        // list size. For example, 3 tabs with 2 payments throws IndexOutOfBoundsException at
        // position 2. An empty list gives every page a blank payment.
        return pagamentos.size()>0? DadospagFragment.newInstance(pagamentos.get(position)) : DadospagFragment.newInstance(new Pagamentos());
    }
}
