package com.ralronex.agendaoficial.FinancasClasse;

import java.util.ArrayList;

/**
 * Reply of despesas/categorias: the expense categories of the month.
 */
public class CategoriasResponse {
    private String status;
    private ArrayList<Categorias> categorias;

    public String getStatus() {
        return status;
    }

    public ArrayList<Categorias> getCategorias() {
        return categorias;
    }
}
