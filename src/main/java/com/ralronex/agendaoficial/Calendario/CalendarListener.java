/*
 * Callback through which a calendar reports the day the user selected.
 */
package com.ralronex.agendaoficial.Calendario;

import com.ralronex.agendaoficial.Calendario.model.DayModel;

public interface CalendarListener {

    void onDateSelected(DayModel day);

}
