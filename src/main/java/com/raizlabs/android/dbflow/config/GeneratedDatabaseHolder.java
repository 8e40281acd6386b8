package com.raizlabs.android.dbflow.config;

import com.ralronex.agendaoficial.BancoLocal.AgendaDatabase_Database;

/**
 * Holder of the app's databases, as DBFlow's annotation processor generates it. FlowManager.init
 * loads it by this name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AgendaDatabase_Database(this);
  }
}
