/*
 * Contract for a fragment that can be refreshed with a holiday list and can report its date.
 */
package com.ralronex.agendaoficial.Calendario;

import com.ralronex.agendaoficial.Calendario.model.HolidayModel;

import java.util.ArrayList;

import org.joda.time.DateTime;

public interface UpdateableFragment {
    void update(ArrayList<HolidayModel> holidayModels);
    DateTime getDateTime();
}
