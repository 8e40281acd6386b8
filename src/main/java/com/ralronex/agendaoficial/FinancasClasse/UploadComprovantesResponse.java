package com.ralronex.agendaoficial.FinancasClasse;

/**
 * Reply of despesas/uploadComprovante. The app reads nothing from it.
 */
public class UploadComprovantesResponse {
}
