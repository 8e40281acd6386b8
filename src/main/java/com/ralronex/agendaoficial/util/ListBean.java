package com.ralronex.agendaoficial.util;

/**
 * One menu row for AdapterMenu: its title and the drawable shown beside it.
 */
public class ListBean {
    private String title;
    private int resource;

    public String getTitle() {
        return title;
    }

    public int getResource() {
        return resource;
    }
}
