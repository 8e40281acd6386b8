/*
 * Maps Eventos objects to the SQLite table Eventos for DBFlow. Each column is named as a Property,
 * and the class supplies the SQL for create, insert, update and delete, binds a model's fields
 * into those statements in placeholder order, and fills a model back from a cursor row. The key
 * codigo is autoincrement: the plain insert path leaves it out and updateAutoIncrement writes the
 * assigned id back afterwards, while the compiled insert, update and delete paths bind it
 * explicitly. Binding methods and query strings must change together, since each placeholder
 * position depends on the column order both of them list.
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

public final class Eventos_Table extends ModelAdapter<Eventos> {
  /**
   * Primary Key
   */
  public static final Property<Integer> codigo = new Property<Integer>(Eventos.class, "codigo");

  public static final Property<String> cancelado = new Property<String>(Eventos.class, "cancelado");

  public static final Property<String> aprovado = new Property<String>(Eventos.class, "aprovado");

  public static final Property<String> hora_ini = new Property<String>(Eventos.class, "hora_ini");

  public static final Property<String> hora_fim = new Property<String>(Eventos.class, "hora_fim");

  public static final Property<String> data = new Property<String>(Eventos.class, "data");

  public static final Property<String> local = new Property<String>(Eventos.class, "local");

  public static final Property<String> nome_art = new Property<String>(Eventos.class, "nome_art");

  public static final Property<String> cod_art = new Property<String>(Eventos.class, "cod_art");

  public static final Property<String> cor_art = new Property<String>(Eventos.class, "cor_art");

  public static final Property<String> evento = new Property<String>(Eventos.class, "evento");

  public static final Property<String> tipo = new Property<String>(Eventos.class, "tipo");

  public static final Property<String> cod_evento = new Property<String>(Eventos.class, "cod_evento");

  /**
   * Lists the columns in the same order as the creation query, with codigo first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{codigo,cancelado,aprovado,hora_ini,hora_fim,data,local,nome_art,cod_art,cor_art,evento,tipo,cod_evento};

  public Eventos_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Eventos> getModelClass() {
    return Eventos.class;
  }

  @Override
  public final String getTableName() {
    return "`Eventos`";
  }

  @Override
  public final Eventos newInstance() {
    return new Eventos();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "data" and "`data`" reach the case
    // "`data`". Any name that is not one of the thirteen columns falls to the default and throws.
    String formatted = QueryBuilder.quoteIfNeeded(name);
    switch (formatted) {
      case "`codigo`": {
        return codigo;
      }
      case "`cancelado`": {
        return cancelado;
      }
      case "`aprovado`": {
        return aprovado;
      }
      case "`hora_ini`": {
        return hora_ini;
      }
      case "`hora_fim`": {
        return hora_fim;
      }
      case "`data`": {
        return data;
      }
      case "`local`": {
        return local;
      }
      case "`nome_art`": {
        return nome_art;
      }
      case "`cod_art`": {
        return cod_art;
      }
      case "`cor_art`": {
        return cor_art;
      }
      case "`evento`": {
        return evento;
      }
      case "`tipo`": {
        return tipo;
      }
      case "`cod_evento`": {
        return cod_evento;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Eventos model, Number id) {
    // Runs after an insert to store the key SQLite assigned. The Number is narrowed with intValue,
    // so an id beyond int range would wrap.
    model.setCodigo(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Eventos model) {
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
  public final void bindToInsertValues(ContentValues values, Eventos model) {
    // Leaves out codigo so SQLite assigns the autoincrement key. A null field is stored as SQL
    // NULL.
    values.put("`cancelado`", model.getCancelado() != null ? model.getCancelado() : null);
    values.put("`aprovado`", model.getAprovado() != null ? model.getAprovado() : null);
    values.put("`hora_ini`", model.getHora_ini() != null ? model.getHora_ini() : null);
    values.put("`hora_fim`", model.getHora_fim() != null ? model.getHora_fim() : null);
    values.put("`data`", model.getData() != null ? model.getData() : null);
    values.put("`local`", model.getLocal() != null ? model.getLocal() : null);
    values.put("`nome_art`", model.getNome_art() != null ? model.getNome_art() : null);
    values.put("`cod_art`", model.getCod_art() != null ? model.getCod_art() : null);
    values.put("`cor_art`", model.getCor_art() != null ? model.getCor_art() : null);
    values.put("`evento`", model.getEvento() != null ? model.getEvento() : null);
    values.put("`tipo`", model.getTipo() != null ? model.getTipo() : null);
    values.put("`cod_evento`", model.getCod_evento() != null ? model.getCod_evento() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Eventos model) {
    // Puts codigo in first, then reuses the insert binding for the other twelve columns, so the
    // two methods stay in step.
    values.put("`codigo`", model.getCodigo());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Eventos model,
      int start) {
    // Binds positions 1+start through 12+start in the column order of getInsertStatementQuery.
    // With start 0 these fill its twelve placeholders, and bindStringOrNull binds NULL for a null
    // field.
    sqLiteStatement.bindStringOrNull(1 + start, model.getCancelado());
    sqLiteStatement.bindStringOrNull(2 + start, model.getAprovado());
    sqLiteStatement.bindStringOrNull(3 + start, model.getHora_ini());
    sqLiteStatement.bindStringOrNull(4 + start, model.getHora_fim());
    sqLiteStatement.bindStringOrNull(5 + start, model.getData());
    sqLiteStatement.bindStringOrNull(6 + start, model.getLocal());
    sqLiteStatement.bindStringOrNull(7 + start, model.getNome_art());
    sqLiteStatement.bindStringOrNull(8 + start, model.getCod_art());
    sqLiteStatement.bindStringOrNull(9 + start, model.getCor_art());
    sqLiteStatement.bindStringOrNull(10 + start, model.getEvento());
    sqLiteStatement.bindStringOrNull(11 + start, model.getTipo());
    sqLiteStatement.bindStringOrNull(12 + start, model.getCod_evento());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, Eventos model) {
    // Puts codigo in position 1 and shifts the rest by one to positions 2 through 13. This matches
    // the thirteen placeholders of getCompiledStatementQuery.
    sqLiteStatement.bindLong(1 , model.getCodigo());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Eventos model) {
    // Positions 1 to 13 fill the SET list and position 14 fills the WHERE clause. Both get codigo,
    // so a row keeps its key, for example SET codigo=7 ... WHERE codigo=7.
    sqLiteStatement.bindLong(1 , model.getCodigo());
    sqLiteStatement.bindStringOrNull(2 , model.getCancelado());
    sqLiteStatement.bindStringOrNull(3 , model.getAprovado());
    sqLiteStatement.bindStringOrNull(4 , model.getHora_ini());
    sqLiteStatement.bindStringOrNull(5 , model.getHora_fim());
    sqLiteStatement.bindStringOrNull(6 , model.getData());
    sqLiteStatement.bindStringOrNull(7 , model.getLocal());
    sqLiteStatement.bindStringOrNull(8 , model.getNome_art());
    sqLiteStatement.bindStringOrNull(9 , model.getCod_art());
    sqLiteStatement.bindStringOrNull(10 , model.getCor_art());
    sqLiteStatement.bindStringOrNull(11 , model.getEvento());
    sqLiteStatement.bindStringOrNull(12 , model.getTipo());
    sqLiteStatement.bindStringOrNull(13 , model.getCod_evento());
    sqLiteStatement.bindLong(14 , model.getCodigo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Eventos model) {
    // Fills the single placeholder of getDeleteStatementQuery, so deletion matches on codigo
    // alone.
    sqLiteStatement.bindLong(1 , model.getCodigo());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Eventos`(`cancelado`,`aprovado`,`hora_ini`,`hora_fim`,`data`,`local`,`nome_art`,`cod_art`,`cor_art`,`evento`,`tipo`,`cod_evento`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Eventos`(`codigo`,`cancelado`,`aprovado`,`hora_ini`,`hora_fim`,`data`,`local`,`nome_art`,`cod_art`,`cor_art`,`evento`,`tipo`,`cod_evento`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Eventos` SET `codigo`=?,`cancelado`=?,`aprovado`=?,`hora_ini`=?,`hora_fim`=?,`data`=?,`local`=?,`nome_art`=?,`cod_art`=?,`cor_art`=?,`evento`=?,`tipo`=?,`cod_evento`=? WHERE `codigo`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Eventos` WHERE `codigo`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets the statement run again on an existing table without error. Every column
    // except the key is TEXT, matching the String fields.
    return "CREATE TABLE IF NOT EXISTS `Eventos`(`codigo` INTEGER PRIMARY KEY AUTOINCREMENT, `cancelado` TEXT, `aprovado` TEXT, `hora_ini` TEXT, `hora_fim` TEXT, `data` TEXT, `local` TEXT, `nome_art` TEXT, `cod_art` TEXT, `cor_art` TEXT, `evento` TEXT, `tipo` TEXT, `cod_evento` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Eventos model) {
    // Reads each value by column name, so the order of columns in the cursor does not matter. When
    // a value is missing or NULL, DBFlow's OrDefault getters fall back to 0 for codigo and to null
    // for the strings.
    model.setCodigo(cursor.getIntOrDefault("codigo"));
    model.setCancelado(cursor.getStringOrDefault("cancelado"));
    model.setAprovado(cursor.getStringOrDefault("aprovado"));
    model.setHora_ini(cursor.getStringOrDefault("hora_ini"));
    model.setHora_fim(cursor.getStringOrDefault("hora_fim"));
    model.setData(cursor.getStringOrDefault("data"));
    model.setLocal(cursor.getStringOrDefault("local"));
    model.setNome_art(cursor.getStringOrDefault("nome_art"));
    model.setCod_art(cursor.getStringOrDefault("cod_art"));
    model.setCor_art(cursor.getStringOrDefault("cor_art"));
    model.setEvento(cursor.getStringOrDefault("evento"));
    model.setTipo(cursor.getStringOrDefault("tipo"));
    model.setCod_evento(cursor.getStringOrDefault("cod_evento"));
  }

  @Override
  public final boolean exists(Eventos model, DatabaseWrapper wrapper) {
    // A key of 0 or less means the model was never inserted, so it is reported absent without a
    // query. Otherwise a count query on the matching codigo decides.
    return model.getCodigo() > 0 && SQLite.selectCountOf()
    .from(Eventos.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Eventos model) {
    // Matches on codigo only, the single primary key, and exists relies on this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(codigo.eq(model.getCodigo()));
    return clause;
  }
}
