/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ralronex.agendaoficial.AlterarEventos;

public class PedidosAlt {
}
