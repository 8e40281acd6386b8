package com.ralronex.agendaoficial.DetalhesClasses;

import android.support.v4.app.Fragment;

/**
 * One tab of the detail screen: its page and its title.
 */
public class FragDetalhes {

    private Fragment fragments;
    private String title;

    public FragDetalhes(Fragment fragments, String title) {
        this.fragments = fragments;
        this.title = title;
    }

    public Fragment getFragments() {
        return fragments;
    }

    public String getTitle() {
        return title;
    }
}
