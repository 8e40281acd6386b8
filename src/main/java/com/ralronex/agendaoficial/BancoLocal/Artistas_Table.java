/*
 * Maps Artistas objects to the Artistas SQLite table for DBFlow, declaring one Property per
 * column, the SQL text for create, insert, update and delete, and the code that binds model fields
 * to those statements' placeholders. Plain inserts leave codigo out so SQLite assigns it, and
 * updateAutoIncrement then copies the new id into the model. The full-row paths
 * (bindToContentValues, bindToStatement, bindToUpdateStatement) bind codigo first and then reuse
 * the four-text-column binding. The placeholder order in each query must therefore match the
 * column order in the bind methods.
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

public final class Artistas_Table extends ModelAdapter<Artistas> {

  /**
   * Primary Key
   **/
  public static final Property<Integer> codigo = new Property<>(Artistas.class, "codigo");

  public static final Property<String> codigo_usu = new Property<>(Artistas.class, "codigo_usu");

  public static final Property<String> codigo_art = new Property<>(Artistas.class, "codigo_art");

  public static final Property<String> nome_art = new Property<>(Artistas.class, "nome_art");

  public static final Property<String> cor_art = new Property<>(Artistas.class, "cor_art");

  /**
   * Same order as the columns in getCreationQuery, with codigo first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{codigo,codigo_usu,codigo_art,nome_art,cor_art};

  public Artistas_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Artistas> getModelClass() {
    return Artistas.class;
  }

  @Override
  public final String getTableName() {
    return "`Artistas`";
  }

  @Override
  public final Artistas newInstance() {
    return new Artistas();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks to an unquoted name, so both codigo and `codigo` match a case; any other name
    // falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`codigo`": {
        return codigo;
      }
      case "`codigo_usu`": {
        return codigo_usu;
      }
      case "`codigo_art`": {
        return codigo_art;
      }
      case "`nome_art`": {
        return nome_art;
      }
      case "`cor_art`": {
        return cor_art;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Artistas model, Number id) {
    // Receives the id SQLite assigned after an insert; intValue narrows it to the int field.
    model.setCodigo(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Artistas model) {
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
  public final void bindToInsertValues(ContentValues contentValues, Artistas model) {
    // codigo is left out so an insert lets AUTOINCREMENT choose it; null fields are put as null
    // and stored as NULL.
    contentValues.put("`codigo_usu`",model.getCodigo_usu() != null ? model.getCodigo_usu() : null);
    contentValues.put("`codigo_art`",model.getCodigo_art() != null ? model.getCodigo_art() : null);
    contentValues.put("`nome_art`",model.getNome_art() != null ? model.getNome_art() : null);
    contentValues.put("`cor_art`",model.getCor_art() != null ? model.getCor_art() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Artistas model) {
    // Adds the key before the other columns, giving all five columns for a full-row write.
    contentValues.put("`codigo`",model.getCodigo());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Artistas model,
      int start) {
    // Placeholder positions are start+1 to start+4. With start 0 they fill the four ? of
    // getInsertStatementQuery; with start 1 (from bindToStatement) they fill ? 2 to 5 of
    // getCompiledStatementQuery.
    databaseStatement.bindStringOrNull(1 + start,model.getCodigo_usu());
    databaseStatement.bindStringOrNull(2 + start,model.getCodigo_art());
    databaseStatement.bindStringOrNull(3 + start,model.getNome_art());
    databaseStatement.bindStringOrNull(4 + start,model.getCor_art());
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, Artistas model) {
    // Position 1 is codigo in getCompiledStatementQuery, and the offset of 1 passed next shifts
    // the text columns after it.
    databaseStatement.bindLong(1,model.getCodigo());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Artistas model) {
    // Positions 1 to 5 fill the SET list and 6 fills the WHERE key. Both get codigo, so the row is
    // found and its key is written back unchanged; for example, codigo 7 gives SET `codigo`=7 ...
    // WHERE `codigo`=7.
    databaseStatement.bindLong(1,model.getCodigo());
    databaseStatement.bindStringOrNull(2,model.getCodigo_usu());
    databaseStatement.bindStringOrNull(3,model.getCodigo_art());
    databaseStatement.bindStringOrNull(4,model.getNome_art());
    databaseStatement.bindStringOrNull(5,model.getCor_art());
    databaseStatement.bindLong(6,model.getCodigo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Artistas model) {
    databaseStatement.bindLong(1,model.getCodigo());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Four placeholders and no codigo, matching bindToInsertStatement with start 0.
    return "INSERT INTO `Artistas`(`codigo_usu`,`codigo_art`,`nome_art`,`cor_art`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Artistas`(`codigo`,`codigo_usu`,`codigo_art`,`nome_art`,`cor_art`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Artistas` SET `codigo`=?,`codigo_usu`=?,`codigo_art`=?,`nome_art`=?,`cor_art`=? WHERE `codigo`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Artistas` WHERE `codigo`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing table without error; AUTOINCREMENT gives
    // codigo its value on insert.
    return "CREATE TABLE IF NOT EXISTS `Artistas`(`codigo` INTEGER PRIMARY KEY AUTOINCREMENT, `codigo_usu` TEXT, `codigo_art` TEXT, `nome_art` TEXT, `cor_art` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, Artistas model) {
    // Columns are read by name, so their order in the cursor does not matter; a missing or NULL
    // column falls back to a default, 0 for codigo and null for text.
    model.setCodigo(flowCursor.getIntOrDefault("codigo"));
    model.setCodigo_usu(flowCursor.getStringOrDefault("codigo_usu"));
    model.setCodigo_art(flowCursor.getStringOrDefault("codigo_art"));
    model.setNome_art(flowCursor.getStringOrDefault("nome_art"));
    model.setCor_art(flowCursor.getStringOrDefault("cor_art"));
  }

  @Override
  public final boolean exists(Artistas model, DatabaseWrapper wrapper) {
    // A codigo of 0 or less counts as unsaved and returns false without querying; only a positive
    // key runs the count query over getPrimaryConditionClause. For example, a fresh Artistas with
    // codigo 0 skips the query.
    return model.getCodigo() > 0 && SQLite.selectCountOf()
    .from(Artistas.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Artistas model) {
    // Matches the single row whose codigo equals the model's; exists builds its count query on
    // this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(codigo.eq(model.getCodigo()));
    return clause;
  }
}
