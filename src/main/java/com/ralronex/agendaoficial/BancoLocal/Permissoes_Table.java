/*
 * Maps Permissoes objects to and from the SQLite table `Permissoes` for the DBFlow ORM, with one
 * row per permission set, an autoincrement integer key codigo and six text columns. The static
 * Property fields name the columns for typed queries, and each bind method fills a statement whose
 * placeholder order must match the SQL string it goes with further down. Inserts leave codigo out
 * so SQLite assigns it, and updateAutoIncrement then writes the new key back into the model.
 * Updates, deletes and exists all find the row by codigo.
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

public final class Permissoes_Table extends ModelAdapter<Permissoes> {

  /**
   * Primary Key IProperties. Can be used with WHERE statements.
   */
  public static final Property<Integer> codigo = new Property<>(Permissoes.class, "codigo");

  public static final Property<String> nome = new Property<>(Permissoes.class, "nome");

  public static final Property<String> visualizar = new Property<>(Permissoes.class, "visualizar");

  public static final Property<String> inserir = new Property<>(Permissoes.class, "inserir");

  public static final Property<String> alterar = new Property<>(Permissoes.class, "alterar");

  public static final Property<String> detalhar = new Property<>(Permissoes.class, "detalhar");

  public static final Property<String> excluir = new Property<>(Permissoes.class, "excluir");

  /**
   * Listed in the same order as the columns in the creation query, so callers that select every
   * property get them in table order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{codigo, nome, visualizar, inserir, alterar, detalhar, excluir};

  public Permissoes_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Permissoes> getModelClass() {
    return Permissoes.class;
  }

  @Override
  public final String getTableName() {
    return "`Permissoes`";
  }

  @Override
  public final Permissoes newInstance() {
    return new Permissoes();
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so both "nome" and "`nome`" reach the same case;
   * any name that is not one of the seven columns throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`codigo`": {
        return codigo;
      }
      case "`nome`": {
        return nome;
      }
      case "`visualizar`": {
        return visualizar;
      }
      case "`inserir`": {
        return inserir;
      }
      case "`alterar`": {
        return alterar;
      }
      case "`detalhar`": {
        return detalhar;
      }
      case "`excluir`": {
        return excluir;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Receives the key SQLite generated for an insert without codigo and stores it on the model, so
   * later updates and deletes target that row.
   */
  @Override
  public final void updateAutoIncrement(Permissoes model, Number id) {
    model.setCodigo(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Permissoes model) {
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

  /**
   * Leaves codigo out so the AUTOINCREMENT column assigns it; a null getter result is stored as
   * SQL NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Permissoes model) {
    values.put("`nome`", model.getNome() != null ? model.getNome() : null);
    values.put("`visualizar`", model.getVisualizar() != null ? model.getVisualizar() : null);
    values.put("`inserir`", model.getInserir() != null ? model.getInserir() : null);
    values.put("`alterar`", model.getAlterar() != null ? model.getAlterar() : null);
    values.put("`detalhar`", model.getDetalhar() != null ? model.getDetalhar() : null);
    values.put("`excluir`", model.getExcluir() != null ? model.getExcluir() : null);
  }

  /**
   * Unlike the insert variant, writes codigo first, giving all seven columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Permissoes model) {
    values.put("`codigo`", model.getCodigo());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the six text columns at positions start+1 to start+6; with start 0 they fill the six
   * placeholders of getInsertStatementQuery, and null values are bound as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Permissoes model, int start) {
    sqLiteStatement.bindStringOrNull(1 + start, model.getNome());
    sqLiteStatement.bindStringOrNull(2 + start, model.getVisualizar());
    sqLiteStatement.bindStringOrNull(3 + start, model.getInserir());
    sqLiteStatement.bindStringOrNull(4 + start, model.getAlterar());
    sqLiteStatement.bindStringOrNull(5 + start, model.getDetalhar());
    sqLiteStatement.bindStringOrNull(6 + start, model.getExcluir());
  }

  /**
   * Puts codigo at position 1 and shifts the rest by one, so positions 1 to 7 line up with the
   * column list of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, Permissoes model) {
    sqLiteStatement.bindLong(1 , model.getCodigo());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Positions 1 to 7 fill the SET list and position 8 fills the WHERE clause; both carry the same
   * codigo, so the row keeps its key. Example: a model with codigo 5 updates the row whose codigo
   * is 5 and sets codigo back to 5.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Permissoes model) {
    sqLiteStatement.bindLong(1 , model.getCodigo());
    sqLiteStatement.bindStringOrNull(2 , model.getNome());
    sqLiteStatement.bindStringOrNull(3 , model.getVisualizar());
    sqLiteStatement.bindStringOrNull(4 , model.getInserir());
    sqLiteStatement.bindStringOrNull(5 , model.getAlterar());
    sqLiteStatement.bindStringOrNull(6 , model.getDetalhar());
    sqLiteStatement.bindStringOrNull(7 , model.getExcluir());
    sqLiteStatement.bindLong(8 , model.getCodigo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Permissoes model) {
    sqLiteStatement.bindLong(1 , model.getCodigo());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Permissoes`(`nome`,`visualizar`,`inserir`,`alterar`,`detalhar`,`excluir`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Permissoes`(`codigo`,`nome`,`visualizar`,`inserir`,`alterar`,`detalhar`,`excluir`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Permissoes` SET `codigo`=?,`nome`=?,`visualizar`=?,`inserir`=?,`alterar`=?,`detalhar`=?,`excluir`=? WHERE `codigo`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Permissoes` WHERE `codigo`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Permissoes`(`codigo` INTEGER PRIMARY KEY AUTOINCREMENT, `nome` TEXT, `visualizar` TEXT, `inserir` TEXT, `alterar` TEXT, `detalhar` TEXT, `excluir` TEXT)";
  }

  /**
   * Reads each column by name, so the cursor's column order does not matter; a missing or NULL
   * column leaves the default the cursor supplies.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Permissoes model) {
    model.setCodigo(cursor.getIntOrDefault("codigo"));
    model.setNome(cursor.getStringOrDefault("nome"));
    model.setVisualizar(cursor.getStringOrDefault("visualizar"));
    model.setInserir(cursor.getStringOrDefault("inserir"));
    model.setAlterar(cursor.getStringOrDefault("alterar"));
    model.setDetalhar(cursor.getStringOrDefault("detalhar"));
    model.setExcluir(cursor.getStringOrDefault("excluir"));
  }

  /**
   * A codigo of 0 or less returns false without touching the database; otherwise a COUNT query
   * filtered by getPrimaryConditionClause decides.
   */
  @Override
  public final boolean exists(Permissoes model, DatabaseWrapper wrapper) {
    return model.getCodigo() > 0 && SQLite.selectCountOf()
    .from(Permissoes.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * A single condition, codigo equal to the model's codigo, which exists uses to find the row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Permissoes model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(codigo.eq(model.getCodigo()));
    return clause;
  }
}
