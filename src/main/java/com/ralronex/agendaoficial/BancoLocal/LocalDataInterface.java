package com.ralronex.agendaoficial.BancoLocal;

import android.content.Context;

import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.Eventos.ArtistaTodosResponse;
import com.ralronex.agendaoficial.Eventos.Compromissos;
import com.ralronex.agendaoficial.Eventos.Pedidos;
import com.ralronex.agendaoficial.Eventos.TodosEventosResponse;
import com.ralronex.agendaoficial.Login.PermissoesResponse;

/**
 * Only lerArtistasOff returns a value. Every other operation returns void, so callers receive no
 * result or status from those calls directly.
 */
public interface LocalDataInterface {
    void lerPermissoesOff();

    void salvarPermissoesOff(PermissoesResponse response);

    void buscaEventos(String so, String id_evento);

    void buscaEventosOff(String codigoAr, String status, TodosEventosResponse eventosResponse);

    void buscaArtistasOff();

    void buscaPermissoes(Context context);

    void salvarArtistasOff(ArtistaTodosResponse response);

    void detalhesAttOff(String status, String codigoArt, String dataSet);

    /**
     * Takes both a Pedidos and a Compromissos alongside the string identifiers.
     */
    void detalhar(String codigoCit, String codigo, String status, String nome, Pedidos pedido, Compromissos compromisso);

    void salvaDetalhesOff(DetalhesResponse response, String effCodigo);

    void salvarEventosOff(Pedidos pedido, Compromissos compromisso);

    void getAllDetalhes(String codigo, String id_art, String aprovado, TodosEventosResponse eventosResponse);

    void eventosAttOff(String status, String codigo_art, String data, int itemqtd);

    ArtistaTodosResponse lerArtistasOff();
}
