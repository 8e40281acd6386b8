package com.ralronex.agendaoficial.Calendario.model;

/**
 * A day cell of the calendar; previousOrLast marks a day of the previous or next month shown to
 * fill the grid.
 */
public class DayModel {
    private boolean previousOrLast;

    public boolean isPreviousOrLast() {
        return previousOrLast;
    }
}
