/*
 * Holds two public constants: the name string and the version number 1.
 */
package com.ralronex.agendaoficial.BancoLocal;

public class AgendaDatabase {

    public static final String NAME = "AgendaDatabase";
    public static final int VERSION = 1;
}
