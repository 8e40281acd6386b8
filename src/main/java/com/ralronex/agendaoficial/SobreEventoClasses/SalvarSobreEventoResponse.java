package com.ralronex.agendaoficial.SobreEventoClasses;

/**
 * Reply of agenda/salvarSobreEvento. The app reads nothing from it.
 */
public class SalvarSobreEventoResponse {
}
