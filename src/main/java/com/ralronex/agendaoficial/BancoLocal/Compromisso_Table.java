/*
 * Maps Compromisso objects to the Compromisso SQLite table for DBFlow. It lists one Property per
 * column, the SQL text for each statement, and the code that binds model fields to placeholders or
 * reads them back from a cursor. The table has thirteen columns: the codigo key and twelve text
 * columns. Plain inserts leave codigo out for SQLite to assign, and updateAutoIncrement then
 * stores the id in the model; full-row writes and updates bind codigo first and reuse the
 * twelve-column binding. Adding or reordering a column means changing the Property fields,
 * ALL_COLUMN_PROPERTIES, getProperty, every bind method, every query string and loadFromCursor
 * together.
 */
package com.ralronex.agendaoficial.BancoLocal;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Compromisso_Table extends ModelAdapter<Compromisso> {

  /**
   * Primary Key
   **/
  public static final Property<Integer> codigo = new Property<>(Compromisso.class, "codigo");

  /**
   * Each Property names one column for DBFlow queries built against this table.
   */
  public static final Property<String> codigo_com = new Property<>(Compromisso.class, "codigo_com");

  public static final Property<String> data = new Property<>(Compromisso.class, "data");

  public static final Property<String> descricao_com = new Property<>(Compromisso.class, "descricao_com");

  public static final Property<String> nome_pai = new Property<>(Compromisso.class, "nome_pai");

  public static final Property<String> hora_inicio_com = new Property<>(Compromisso.class, "hora_inicio_com");

  public static final Property<String> hora_fim_com = new Property<>(Compromisso.class, "hora_fim_com");

  public static final Property<String> uf_est = new Property<>(Compromisso.class, "uf_est");

  public static final Property<String> nome_cid = new Property<>(Compromisso.class, "nome_cid");

  public static final Property<String> nome_tip = new Property<>(Compromisso.class, "nome_tip");

  public static final Property<String> nome_con = new Property<>(Compromisso.class, "nome_con");

  public static final Property<String> emails = new Property<>(Compromisso.class, "emails");

  public static final Property<String> telefones = new Property<>(Compromisso.class, "telefones");

  /**
   * Thirteen entries, in the same order as the columns of getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{codigo,codigo_com,data,descricao_com,nome_pai,hora_inicio_com,hora_fim_com,uf_est,nome_cid,nome_tip,nome_con,emails,telefones};

  public Compromisso_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Compromisso> getModelClass() {
    return Compromisso.class;
  }

  @Override
  public final String getTableName() {
    return "`Compromisso`";
  }

  @Override
  public final Compromisso newInstance() {
    return new Compromisso();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks to an unquoted name so both forms match; an unknown name throws
    // IllegalArgumentException instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`codigo`": {
        return codigo;
      }
      case "`codigo_com`": {
        return codigo_com;
      }
      case "`data`": {
        return data;
      }
      case "`descricao_com`": {
        return descricao_com;
      }
      case "`nome_pai`": {
        return nome_pai;
      }
      case "`hora_inicio_com`": {
        return hora_inicio_com;
      }
      case "`hora_fim_com`": {
        return hora_fim_com;
      }
      case "`uf_est`": {
        return uf_est;
      }
      case "`nome_cid`": {
        return nome_cid;
      }
      case "`nome_tip`": {
        return nome_tip;
      }
      case "`nome_con`": {
        return nome_con;
      }
      case "`emails`": {
        return emails;
      }
      case "`telefones`": {
        return telefones;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Compromisso model, Number id) {
    // Receives the id SQLite assigned to a new row and narrows it to int for the model.
    model.setCodigo(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Compromisso model) {
    // Returns the current key; a new instance holds 0 until it is set.
    return model.getCodigo();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "codigo";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Compromisso model) {
    // codigo is omitted here; nulls pass through and are stored as NULL, with one put per text
    // column in table order.
    contentValues.put("`codigo_com`",model.getCodigo_com() != null ? model.getCodigo_com() : null);
    contentValues.put("`data`",model.getData() != null ? model.getData() : null);
    contentValues.put("`descricao_com`",model.getDescricao_com() != null ? model.getDescricao_com() : null);
    contentValues.put("`nome_pai`",model.getNome_pai() != null ? model.getNome_pai() : null);
    contentValues.put("`hora_inicio_com`",model.getHora_inicio_com() != null ? model.getHora_inicio_com() : null);
    contentValues.put("`hora_fim_com`",model.getHora_fim_com() != null ? model.getHora_fim_com() : null);
    contentValues.put("`uf_est`",model.getUf_est() != null ? model.getUf_est() : null);
    contentValues.put("`nome_cid`",model.getNome_cid() != null ? model.getNome_cid() : null);
    contentValues.put("`nome_tip`",model.getNome_tip() != null ? model.getNome_tip() : null);
    contentValues.put("`nome_con`",model.getNome_con() != null ? model.getNome_con() : null);
    contentValues.put("`emails`",model.getEmails() != null ? model.getEmails() : null);
    contentValues.put("`telefones`",model.getTelefones() != null ? model.getTelefones() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Compromisso model) {
    // Key first, then the twelve text columns, for all thirteen values.
    contentValues.put("`codigo`",model.getCodigo());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Compromisso model,
      int start) {
    // Binds positions start+1 to start+12. With start 0 (plain insert) these are 1 to 12 of
    // getInsertStatementQuery; with start 1 from bindToStatement they are 2 to 13 of
    // getCompiledStatementQuery, after codigo at 1.
    databaseStatement.bindStringOrNull(1 + start,model.getCodigo_com());
    databaseStatement.bindStringOrNull(2 + start,model.getData());
    databaseStatement.bindStringOrNull(3 + start,model.getDescricao_com());
    databaseStatement.bindStringOrNull(4 + start,model.getNome_pai());
    databaseStatement.bindStringOrNull(5 + start,model.getHora_inicio_com());
    databaseStatement.bindStringOrNull(6 + start,model.getHora_fim_com());
    databaseStatement.bindStringOrNull(7 + start,model.getUf_est());
    databaseStatement.bindStringOrNull(8 + start,model.getNome_cid());
    databaseStatement.bindStringOrNull(9 + start,model.getNome_tip());
    databaseStatement.bindStringOrNull(10 + start,model.getNome_con());
    databaseStatement.bindStringOrNull(11 + start,model.getEmails());
    databaseStatement.bindStringOrNull(12 + start,model.getTelefones());
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, Compromisso model) {
    // Fills position 1 with the key, then offsets the text columns by one so they land on 2 to 13.
    databaseStatement.bindLong(1,model.getCodigo());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Compromisso model) {
    // Fourteen placeholders: 1 is codigo in SET, 2 to 13 are the text columns, and 14 is codigo in
    // WHERE. Binding the same codigo twice finds the row and leaves its key unchanged; for
    // example, codigo 12 sets `codigo`=12 where `codigo`=12.
    databaseStatement.bindLong(1,model.getCodigo());
    databaseStatement.bindStringOrNull(2,model.getCodigo_com());
    databaseStatement.bindStringOrNull(3,model.getData());
    databaseStatement.bindStringOrNull(4,model.getDescricao_com());
    databaseStatement.bindStringOrNull(5,model.getNome_pai());
    databaseStatement.bindStringOrNull(6,model.getHora_inicio_com());
    databaseStatement.bindStringOrNull(7,model.getHora_fim_com());
    databaseStatement.bindStringOrNull(8,model.getUf_est());
    databaseStatement.bindStringOrNull(9,model.getNome_cid());
    databaseStatement.bindStringOrNull(10,model.getNome_tip());
    databaseStatement.bindStringOrNull(11,model.getNome_con());
    databaseStatement.bindStringOrNull(12,model.getEmails());
    databaseStatement.bindStringOrNull(13,model.getTelefones());
    // This is the WHERE key; if no row has this codigo, the update matches no row.
    databaseStatement.bindLong(14,model.getCodigo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Compromisso model) {
    // Only the key is bound, so the delete removes at most the one row with that codigo.
    databaseStatement.bindLong(1,model.getCodigo());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Twelve placeholders with codigo excluded, matching bindToInsertStatement with start 0.
    return "INSERT INTO `Compromisso`(`codigo_com`,`data`,`descricao_com`,`nome_pai`,`hora_inicio_com`,`hora_fim_com`,`uf_est`,`nome_cid`,`nome_tip`,`nome_con`,`emails`,`telefones`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirteen placeholders with codigo first, matching bindToStatement.
    return "INSERT INTO `Compromisso`(`codigo`,`codigo_com`,`data`,`descricao_com`,`nome_pai`,`hora_inicio_com`,`hora_fim_com`,`uf_est`,`nome_cid`,`nome_tip`,`nome_con`,`emails`,`telefones`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE placeholder is the fourteenth, after the thirteen SET values.
    return "UPDATE `Compromisso` SET `codigo`=?,`codigo_com`=?,`data`=?,`descricao_com`=?,`nome_pai`=?,`hora_inicio_com`=?,`hora_fim_com`=?,`uf_est`=?,`nome_cid`=?,`nome_tip`=?,`nome_con`=?,`emails`=?,`telefones`=? WHERE `codigo`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Compromisso` WHERE `codigo`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing table without error; every column except
    // codigo is TEXT, so dates and hours are stored as strings.
    return "CREATE TABLE IF NOT EXISTS `Compromisso`(`codigo` INTEGER PRIMARY KEY AUTOINCREMENT, `codigo_com` TEXT, `data` TEXT, `descricao_com` TEXT, `nome_pai` TEXT, `hora_inicio_com` TEXT, `hora_fim_com` TEXT, `uf_est` TEXT, `nome_cid` TEXT, `nome_tip` TEXT, `nome_con` TEXT, `emails` TEXT, `telefones` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, Compromisso model) {
    // Each column is looked up by name; a missing or NULL column yields the default, 0 for codigo
    // and null for the text fields.
    model.setCodigo(flowCursor.getIntOrDefault("codigo"));
    model.setCodigo_com(flowCursor.getStringOrDefault("codigo_com"));
    model.setData(flowCursor.getStringOrDefault("data"));
    model.setDescricao_com(flowCursor.getStringOrDefault("descricao_com"));
    model.setNome_pai(flowCursor.getStringOrDefault("nome_pai"));
    model.setHora_inicio_com(flowCursor.getStringOrDefault("hora_inicio_com"));
    model.setHora_fim_com(flowCursor.getStringOrDefault("hora_fim_com"));
    model.setUf_est(flowCursor.getStringOrDefault("uf_est"));
    model.setNome_cid(flowCursor.getStringOrDefault("nome_cid"));
    model.setNome_tip(flowCursor.getStringOrDefault("nome_tip"));
    model.setNome_con(flowCursor.getStringOrDefault("nome_con"));
    model.setEmails(flowCursor.getStringOrDefault("emails"));
    model.setTelefones(flowCursor.getStringOrDefault("telefones"));
  }

  @Override
  public final boolean exists(Compromisso model, DatabaseWrapper wrapper) {
    // A codigo of 0 or less returns false with no query; a positive key runs a count query over
    // getPrimaryConditionClause to decide. For example, a fresh Compromisso with codigo 0 gives
    // false without touching the database.
    return model.getCodigo() > 0 && SQLite.selectCountOf()
    .from(Compromisso.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Compromisso model) {
    // Builds codigo = the model's codigo, the single-column key condition that exists uses.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(codigo.eq(model.getCodigo()));
    return clause;
  }
}
