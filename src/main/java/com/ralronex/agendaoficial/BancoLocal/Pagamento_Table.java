/*
 * Maps the Pagamento model onto the SQLite table `Pagamento` for DBFlow's ModelAdapter. The static
 * Property objects name columns for queries, and the query methods return fixed SQL text. The bind
 * methods fill that SQL's placeholders from the model in exactly the column order the text lists,
 * and loadFromCursor goes the other way, copying a row's columns into the model by name. codigo is
 * the autoincrement primary key: plain inserts leave it out so SQLite assigns it,
 * updateAutoIncrement stores an id into the model, and update, delete and exists find the row by
 * codigo alone.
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

public final class Pagamento_Table extends ModelAdapter<Pagamento> {


  /**
   * Primary key column; getPrimaryConditionClause builds its equality test from this property, so
   * every keyed lookup in this adapter goes through it.
   */
  public static final Property<Integer> codigo = new Property<>(Pagamento.class, "codigo");

  public static final Property<String> codigo_ped = new Property<>(Pagamento.class, "codigo_ped");

  public static final Property<String> codigo_pag = new Property<>(Pagamento.class, "codigo_pag");

  public static final Property<String> data_pagamento = new Property<>(Pagamento.class, "data_pagamento");

  public static final Property<String> tipo_pag = new Property<>(Pagamento.class, "tipo_pag");

  public static final Property<String> valor_pag = new Property<>(Pagamento.class, "valor_pag");

  public static final Property<String> datarec_pag = new Property<>(Pagamento.class, "datarec_pag");

  public static final Property<String> recebido_pag = new Property<>(Pagamento.class, "recebido_pag");

  public static final Property<String> caminho_pag = new Property<>(Pagamento.class, "caminho_pag");

  /**
   * Holds the same nine columns in the same order as the CREATE TABLE text; getAllColumnProperties
   * hands out this shared array itself, not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{codigo,codigo_ped,codigo_pag,data_pagamento,tipo_pag,valor_pag,datarec_pag,recebido_pag,caminho_pag};

  public Pagamento_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Pagamento> getModelClass() {
    return Pagamento.class;
  }

  @Override
  public final String getTableName() {
    return "`Pagamento`";
  }

  @Override
  public final Pagamento newInstance() {
    return new Pagamento();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is first brought to backtick-quoted form, so both codigo and `codigo` reach the
    // same case label; any name outside these nine columns, such as another table's column, ends
    // in the IllegalArgumentException.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`codigo`":
        return codigo;
      case "`codigo_ped`":
        return codigo_ped;
      case "`codigo_pag`":
        return codigo_pag;
      case "`data_pagamento`":
        return data_pagamento;
      case "`tipo_pag`":
        return tipo_pag;
      case "`valor_pag`":
        return valor_pag;
      case "`datarec_pag`":
        return datarec_pag;
      case "`recebido_pag`":
        return recebido_pag;
      case "`caminho_pag`":
        return caminho_pag;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Pagamento model, Number id) {
    // intValue keeps only the low 32 bits, so an id above Integer.MAX_VALUE would not survive in
    // the int codigo field.
    model.setCodigo(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Pagamento model) {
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
  public final void bindToInsertValues(ContentValues values, Pagamento model) {
    // codigo is not put here, so these values match getInsertStatementQuery and SQLite picks the
    // key; a null getter result is stored as SQL NULL.
    values.put("`codigo_ped`", model.getCodigo_ped() != null ? model.getCodigo_ped() : null);
    values.put("`codigo_pag`", model.getCodigo_pag() != null ? model.getCodigo_pag() : null);
    values.put("`data_pagamento`", model.getData_pagamento() != null ? model.getData_pagamento() : null);
    values.put("`tipo_pag`", model.getTipo_pag() != null ? model.getTipo_pag() : null);
    values.put("`valor_pag`", model.getValor_pag() != null ? model.getValor_pag() : null);
    values.put("`datarec_pag`", model.getDatarec_pag() != null ? model.getDatarec_pag() : null);
    values.put("`recebido_pag`", model.getRecebido_pag() != null ? model.getRecebido_pag() : null);
    values.put("`caminho_pag`", model.getCaminho_pag() != null ? model.getCaminho_pag() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Pagamento model) {
    // Full-row variant: it adds the key, then reuses the insert bindings for the other eight
    // columns.
    values.put("`codigo`", model.getCodigo());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Pagamento model, int start) {
    // Parameters land at start+1 through start+8. With start 0 they fill the eight placeholders of
    // getInsertStatementQuery; bindToStatement passes 1, so codigo takes index 1 and these move to
    // 2..9, matching getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getCodigo_ped());
    statement.bindStringOrNull(2 + start, model.getCodigo_pag());
    statement.bindStringOrNull(3 + start, model.getData_pagamento());
    statement.bindStringOrNull(4 + start, model.getTipo_pag());
    statement.bindStringOrNull(5 + start, model.getValor_pag());
    statement.bindStringOrNull(6 + start, model.getDatarec_pag());
    statement.bindStringOrNull(7 + start, model.getRecebido_pag());
    statement.bindStringOrNull(8 + start, model.getCaminho_pag());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Pagamento model) {
    statement.bindLong(1 , model.getCodigo());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Pagamento model) {
    // Ten placeholders: 1..9 are the SET list in table order and 10 is the WHERE key. Both key
    // slots read the same getCodigo, so a model with codigo 7 rewrites row 7 and sets its codigo
    // to 7 again.
    statement.bindLong(1 , model.getCodigo());
    statement.bindStringOrNull(2 , model.getCodigo_ped());
    statement.bindStringOrNull(3 , model.getCodigo_pag());
    statement.bindStringOrNull(4 , model.getData_pagamento());
    statement.bindStringOrNull(5 , model.getTipo_pag());
    statement.bindStringOrNull(6 , model.getValor_pag());
    statement.bindStringOrNull(7 , model.getDatarec_pag());
    statement.bindStringOrNull(8 , model.getRecebido_pag());
    statement.bindStringOrNull(9 , model.getCaminho_pag());
    statement.bindLong(10 , model.getCodigo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Pagamento model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1 , model.getCodigo());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Pagamento`(`codigo_ped`,`codigo_pag`,`data_pagamento`,`tipo_pag`,`valor_pag`,`datarec_pag`,`recebido_pag`,`caminho_pag`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Pagamento`(`codigo`,`codigo_ped`,`codigo_pag`,`data_pagamento`,`tipo_pag`,`valor_pag`,`datarec_pag`,`recebido_pag`,`caminho_pag`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Pagamento` SET `codigo`=?,`codigo_ped`=?,`codigo_pag`=?,`data_pagamento`=?,`tipo_pag`=?,`valor_pag`=?,`datarec_pag`=?,`recebido_pag`=?,`caminho_pag`=? WHERE `codigo`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pagamento` WHERE `codigo`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Only codigo is numeric; every other column, the value and the dates included, is TEXT, which
    // is why the binders use bindStringOrNull for all of them.
    return "CREATE TABLE IF NOT EXISTS `Pagamento`(`codigo` INTEGER PRIMARY KEY AUTOINCREMENT, `codigo_ped` TEXT, `codigo_pag` TEXT, `data_pagamento` TEXT, `tipo_pag` TEXT, `valor_pag` TEXT, `datarec_pag` TEXT, `recebido_pag` TEXT, `caminho_pag` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Pagamento model) {
    // Columns are looked up by name, so the cursor's column order does not need to match the
    // table's.
    model.setCodigo(cursor.getIntOrDefault("codigo"));
    model.setCodigo_ped(cursor.getStringOrDefault("codigo_ped"));
    model.setCodigo_pag(cursor.getStringOrDefault("codigo_pag"));
    model.setData_pagamento(cursor.getStringOrDefault("data_pagamento"));
    model.setTipo_pag(cursor.getStringOrDefault("tipo_pag"));
    model.setValor_pag(cursor.getStringOrDefault("valor_pag"));
    model.setDatarec_pag(cursor.getStringOrDefault("datarec_pag"));
    model.setRecebido_pag(cursor.getStringOrDefault("recebido_pag"));
    model.setCaminho_pag(cursor.getStringOrDefault("caminho_pag"));
  }

  @Override
  public final boolean exists(Pagamento model, DatabaseWrapper wrapper) {
    // A codigo of 0 or below returns false at once without touching the database; otherwise a
    // count query with the primary clause as its WHERE decides the answer through hasData.
    return model.getCodigo() > 0 && SQLite.selectCountOf()
    .from(Pagamento.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pagamento model) {
    // One condition, codigo equal to the model's value; exists uses this clause to match a single
    // row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(codigo.eq(model.getCodigo()));
    return clause;
  }
}
