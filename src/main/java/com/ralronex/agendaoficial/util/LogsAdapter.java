/*
 * Feeds a ViewPager with one DadosLogsFragment per page. Each page shows the Logs entry at the
 * same index, or an empty Logs when the list is empty. The page count is set by the caller.
 */
package com.ralronex.agendaoficial.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralronex.agendaoficial.Detalhes.DadosLogsFragment;
import com.ralronex.agendaoficial.DetalhesClasses.Logs;

import java.util.ArrayList;

public class LogsAdapter extends FragmentPagerAdapter {

    private int TAB_COUNT=1;
    private ArrayList<Logs> logs;

    public LogsAdapter(FragmentManager fm, int tab_count, ArrayList<Logs> logs){
        super(fm);

        TAB_COUNT=tab_count;
        this.logs=logs;
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    @Override
    public Fragment getItem(final int position) {
        // Page i reads logs.get(i), so a tab count larger than a non-empty list throws
        // IndexOutOfBoundsException. An empty list gives each page a blank Logs.
        return logs.size()>0? DadosLogsFragment.newInstance(logs.get(position)) : DadosLogsFragment.newInstance(new Logs());
    }
}
