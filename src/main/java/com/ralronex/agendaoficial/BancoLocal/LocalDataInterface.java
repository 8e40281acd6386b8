/*
 * Declares local-storage and lookup operations: reading and saving permissions, artists, events
 * and event details offline, and fetching events by month and year. All methods except
 * lerArtistasOff return void, so an implementation must deliver their results some other way.
 */
package com.ralronex.agendaoficial.BancoLocal;

import android.content.Context;

import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Eventos.Compromissos;
import com.ralronex.agendaoficial.Eventos.Pedidos;
import com.ralronex.agendaoficial.Eventos.TodosEventosResponse;
import com.ralronex.agendaoficial.Login.PermissoesResponse;

public interface LocalDataInterface {
    void lerPermissoesOff();

    void salvarPermissoesOff(PermissoesResponse response);

    void buscaEventos(String mes, String ano);

    /**
     * Takes the year before the month, the reverse of buscaEventos. Callers must keep each
     * method's own order, because both are Strings and a swap still compiles.
     */
    void buscaEventosOff(String ano, String mes, TodosEventosResponse todosEventosResponse);

    void buscaArtistasOff();

    void buscaPermissoes(Context context);

    void salvarArtistasOff(ArtistaTodosResponse response);

    void detalhesAttOff(String datahora, String ano, String mes);

    void detalhar(String evento, String tipo, String ano, String mes, Pedidos pedidos, Compromissos compromissos);

    void salvaDetalhesOff(DetalhesResponse detalhesResponse, String tipo);

    void salvarEventosOff(Pedidos pedido, Compromissos compromisso);

    void getAllDetalhes(String datahora, String ano, String mes, TodosEventosResponse todosEventosResponse);

    void eventosAttOff(String datahora, String ano, String mes, int tipo);

    ArtistaTodosResponse lerArtistasOff();
}
