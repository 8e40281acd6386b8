/*
 * Groups the permission lists of six modules, each holding entries of the matching flag class,
 * with a getter and setter per list. A setter replaces the whole list reference, so code that kept
 * the old list does not see the new one.
 */
package com.ralronex.agendaoficial.Login;

import java.util.ArrayList;

/**
 * The group's permissions, one list per module. PrefUtil reads only the first entry of each.
 */
public class Permissoes {
    /**
     * Any list may be null or empty when unset. Reading the first entry needs both checks, because
     * get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private ArrayList<Agenda> agenda;
    private ArrayList<Financas> financas;
    private ArrayList<Compr> compromisso;
    private ArrayList<Desp> despesas;
    private ArrayList<Contratos> contratos;
    private ArrayList<Logistica> logistica;

    public ArrayList<Agenda> getAgenda() {
        return agenda;
    }

    public void setAgenda(ArrayList<Agenda> agenda) {
        this.agenda = agenda;
    }

    public ArrayList<Financas> getFinancas() {
        return financas;
    }

    public void setFinancas(ArrayList<Financas> financas) {
        this.financas = financas;
    }

    public ArrayList<Compr> getCompromisso() {
        return compromisso;
    }

    public void setCompromisso(ArrayList<Compr> compromisso) {
        this.compromisso = compromisso;
    }

    public ArrayList<Desp> getDespesas() {
        return despesas;
    }

    public void setDespesas(ArrayList<Desp> despesas) {
        this.despesas = despesas;
    }

    public ArrayList<Contratos> getContratos() {
        return contratos;
    }

    public void setContratos(ArrayList<Contratos> contratos) {
        this.contratos = contratos;
    }

    public ArrayList<Logistica> getLogistica() {
        return logistica;
    }

    public void setLogistica(ArrayList<Logistica> logistica) {
        this.logistica = logistica;
    }
}
