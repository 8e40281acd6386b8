/*
 * Backs a ViewPager with a plain list of fragments: addFragment appends to it, getCount reports
 * its size and getItem returns the entry at that index.
 */
package com.ralronex.agendaoficial.Agenda;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages over the fragments added with addFragment, in the order added.
 */
public class AgendaFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    public AgendaFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * If the pager is already bound, call notifyDataSetChanged after adding, or the pager keeps
     * its old count.
     */
    public void addFragment(Fragment fragment) {
        fragmentArrayList.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or beyond the list size throws IndexOutOfBoundsException.
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }
}
