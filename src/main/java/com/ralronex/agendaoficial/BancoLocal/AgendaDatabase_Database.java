package com.ralronex.agendaoficial.BancoLocal;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Definition of {@link AgendaDatabase}. Registers the six table adapters; their creation queries
 * make the tables when the database file is first opened.
 */
public final class AgendaDatabase_Database extends DatabaseDefinition {

  public AgendaDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new Artistas_Table(this), holder);
    addModelAdapter(new Compromisso_Table(this), holder);
    addModelAdapter(new Eventos_Table(this), holder);
    addModelAdapter(new Pagamento_Table(this), holder);
    addModelAdapter(new Pedidos_Table(this), holder);
    addModelAdapter(new Permissoes_Table(this), holder);
  }

  @Override
  public final int getDatabaseVersion() {
    return AgendaDatabase.VERSION;
  }

  @Override
  public final String getDatabaseName() {
    return AgendaDatabase.NAME;
  }
}
