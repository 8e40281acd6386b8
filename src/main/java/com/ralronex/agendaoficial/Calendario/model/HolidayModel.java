package com.ralronex.agendaoficial.Calendario.model;

/**
 * A holiday of the calendar. Only passed around as a type.
 */
public class HolidayModel {
}
