/*
 * Maps Pedidos objects to and from a SQLite table named Pedidos. The table has an integer
 * auto-increment key, codigo, and 49 data columns: three are REAL and the rest are TEXT. Typed
 * Property constants name each column for query building, and getProperty resolves a column name
 * back to one of them. Writes pair a fixed SQL string with a binder that fills that string's
 * placeholders in the same column order, so a query and its binder must change together. Reads go
 * the other way through loadFromCursor, and exists combines a key check with the primary key
 * clause to decide whether a model already has a row.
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

/**
 * Table that holds information on {@link Pedidos}. The
 * structure of this table is defined by the {@link Pedidos}.
 */
public final class Pedidos_Table extends ModelAdapter<Pedidos> {

  /**
   * Primary Key
   */
  public static final Property<Integer> codigo = new Property<>(Pedidos.class, "codigo");

  /**
   * Each Property below pairs the model class with a bare column name; the String-typed ones
   * correspond to the TEXT columns in the creation query.
   */
  public static final Property<String> codigo_ped = new Property<>(Pedidos.class, "codigo_ped");

  public static final Property<String> data_show = new Property<>(Pedidos.class, "data_show");

  public static final Property<String> hora = new Property<>(Pedidos.class, "hora");

  public static final Property<String> nome_pai = new Property<>(Pedidos.class, "nome_pai");

  public static final Property<String> uf_est = new Property<>(Pedidos.class, "uf_est");

  public static final Property<String> nome_cid = new Property<>(Pedidos.class, "nome_cid");

  public static final Property<String> data_pedido = new Property<>(Pedidos.class, "data_pedido");

  public static final Property<String> nome_eve = new Property<>(Pedidos.class, "nome_eve");

  public static final Property<String> nome_tip = new Property<>(Pedidos.class, "nome_tip");

  public static final Property<String> nome_loc = new Property<>(Pedidos.class, "nome_loc");

  public static final Property<String> capacidade_loc = new Property<>(Pedidos.class, "capacidade_loc");

  public static final Property<String> nome_con = new Property<>(Pedidos.class, "nome_con");

  public static final Property<String> emails = new Property<>(Pedidos.class, "emails");

  public static final Property<String> telefones = new Property<>(Pedidos.class, "telefones");

  public static final Property<String> nome_ven = new Property<>(Pedidos.class, "nome_ven");

  public static final Property<String> emails_ven = new Property<>(Pedidos.class, "emails_ven");

  public static final Property<String> telefones_ven = new Property<>(Pedidos.class, "telefones_ven");

  public static final Property<String> status_cache_portaria_ped = new Property<>(Pedidos.class, "status_cache_portaria_ped");

  public static final Property<String> cache_ped = new Property<>(Pedidos.class, "cache_ped");

  public static final Property<String> portaria_percentual_ped = new Property<>(Pedidos.class, "portaria_percentual_ped");

  public static final Property<String> portaria_garantia_ped = new Property<>(Pedidos.class, "portaria_garantia_ped");

  public static final Property<String> transporte = new Property<>(Pedidos.class, "transporte");

  public static final Property<String> ex_bagagem = new Property<>(Pedidos.class, "ex_bagagem");

  public static final Property<String> diaria = new Property<>(Pedidos.class, "diaria");

  public static final Property<String> hospedagem = new Property<>(Pedidos.class, "hospedagem");

  public static final Property<String> acrescismo = new Property<>(Pedidos.class, "acrescismo");

  public static final Property<String> imposto = new Property<>(Pedidos.class, "imposto");

  public static final Property<String> desconto = new Property<>(Pedidos.class, "desconto");

  public static final Property<String> comissao = new Property<>(Pedidos.class, "comissao");

  public static final Property<String> repasse = new Property<>(Pedidos.class, "repasse");

  /**
   * Double-typed to match the REAL column total; it is bound with bindDoubleOrNull and read with
   * getDoubleOrDefault, unlike the String columns around it.
   */
  public static final Property<Double> total = new Property<>(Pedidos.class, "total");

  public static final Property<String> pagtes = new Property<>(Pedidos.class, "pagtes");

  public static final Property<String> bruto_show = new Property<>(Pedidos.class, "bruto_show");

  public static final Property<String> desc_evento = new Property<>(Pedidos.class, "desc_evento");

  public static final Property<String> comissao_rec = new Property<>(Pedidos.class, "comissao_rec");

  public static final Property<String> repasse_recClasse = new Property<>(Pedidos.class, "repasse_recClasse");

  public static final Property<String> imposto_recClasse = new Property<>(Pedidos.class, "imposto_recClasse");

  public static final Property<String> desc_artista = new Property<>(Pedidos.class, "desc_artista");

  /**
   * Another Double column, stored as REAL, bound and read the same way as total.
   */
  public static final Property<Double> imposto_retido = new Property<>(Pedidos.class, "imposto_retido");

  public static final Property<String> depositos = new Property<>(Pedidos.class, "depositos");

  public static final Property<String> rec_estrada = new Property<>(Pedidos.class, "rec_estrada");

  public static final Property<String> trans_rec = new Property<>(Pedidos.class, "trans_rec");

  public static final Property<String> diaria_rec = new Property<>(Pedidos.class, "diaria_rec");

  public static final Property<String> hosp_rec = new Property<>(Pedidos.class, "hosp_rec");

  public static final Property<String> recebido_bruto = new Property<>(Pedidos.class, "recebido_bruto");

  public static final Property<String> recebido_artista = new Property<>(Pedidos.class, "recebido_artista");

  public static final Property<String> pendencias_gerais = new Property<>(Pedidos.class, "pendencias_gerais");

  /**
   * The third and last Double column, REAL in the table like total and imposto_retido.
   */
  public static final Property<Double> restante = new Property<>(Pedidos.class, "restante");

  public static final Property<String> tipo_comissao = new Property<>(Pedidos.class, "tipo_comissao");

  /**
   * Lists all 50 columns, key first, in the same order as the creation query and the compiled
   * insert. Adding or removing a column means updating this array, getProperty, every binder,
   * every query string and loadFromCursor together, or positions and names fall out of step.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{codigo,codigo_ped,data_show,hora,nome_pai,uf_est,nome_cid,data_pedido,nome_eve,nome_tip,nome_loc,capacidade_loc,nome_con,emails,telefones,nome_ven,emails_ven,telefones_ven,status_cache_portaria_ped,cache_ped,portaria_percentual_ped,portaria_garantia_ped,transporte,ex_bagagem,diaria,hospedagem,acrescismo,imposto,desconto,comissao,repasse,total,pagtes,bruto_show,desc_evento,comissao_rec,repasse_recClasse,imposto_recClasse,desc_artista,imposto_retido,depositos,rec_estrada,trans_rec,diaria_rec,hosp_rec,recebido_bruto,recebido_artista,pendencias_gerais,restante,tipo_comissao};

  public Pedidos_Table(DatabaseDefinition databaseDefinition) {
    // The definition is passed unchanged to the superclass constructor; this adapter keeps no
    // state of its own beyond the static column constants.
    super(databaseDefinition);
  }

  @Override
  public final Class<Pedidos> getModelClass() {
    // Tells the superclass which model type every binder and loader here receives.
    return Pedidos.class;
  }

  @Override
  public final String getTableName() {
    // Returned already backtick-quoted, the same form that every query string here uses for the
    // table name.
    return "`Pedidos`";
  }

  @Override
  public final Pedidos newInstance() {
    // Relies on the no-argument constructor of Pedidos; loadFromCursor then fills the fields of
    // the empty object.
    return new Pedidos();
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks only when the name lacks them, so both total and `total` reach the same case,
    // because every case label below is written in quoted form.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    // A switch on String compares exactly, so letter case must match the column name: Total does
    // not reach the total case.
    switch (columnName) {
      case "`codigo`": {
        return codigo;
      }
      case "`codigo_ped`": {
        return codigo_ped;
      }
      case "`data_show`": {
        return data_show;
      }
      case "`hora`": {
        return hora;
      }
      case "`nome_pai`": {
        return nome_pai;
      }
      case "`uf_est`": {
        return uf_est;
      }
      case "`nome_cid`": {
        return nome_cid;
      }
      case "`data_pedido`": {
        return data_pedido;
      }
      case "`nome_eve`": {
        return nome_eve;
      }
      case "`nome_tip`": {
        return nome_tip;
      }
      case "`nome_loc`": {
        return nome_loc;
      }
      case "`capacidade_loc`": {
        return capacidade_loc;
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
      case "`nome_ven`": {
        return nome_ven;
      }
      case "`emails_ven`": {
        return emails_ven;
      }
      case "`telefones_ven`": {
        return telefones_ven;
      }
      case "`status_cache_portaria_ped`": {
        return status_cache_portaria_ped;
      }
      case "`cache_ped`": {
        return cache_ped;
      }
      case "`portaria_percentual_ped`": {
        return portaria_percentual_ped;
      }
      case "`portaria_garantia_ped`": {
        return portaria_garantia_ped;
      }
      case "`transporte`": {
        return transporte;
      }
      case "`ex_bagagem`": {
        return ex_bagagem;
      }
      case "`diaria`": {
        return diaria;
      }
      case "`hospedagem`": {
        return hospedagem;
      }
      case "`acrescismo`": {
        return acrescismo;
      }
      case "`imposto`": {
        return imposto;
      }
      case "`desconto`": {
        return desconto;
      }
      case "`comissao`": {
        return comissao;
      }
      case "`repasse`": {
        return repasse;
      }
      case "`total`": {
        return total;
      }
      case "`pagtes`": {
        return pagtes;
      }
      case "`bruto_show`": {
        return bruto_show;
      }
      case "`desc_evento`": {
        return desc_evento;
      }
      case "`comissao_rec`": {
        return comissao_rec;
      }
      case "`repasse_recClasse`": {
        return repasse_recClasse;
      }
      case "`imposto_recClasse`": {
        return imposto_recClasse;
      }
      case "`desc_artista`": {
        return desc_artista;
      }
      case "`imposto_retido`": {
        return imposto_retido;
      }
      case "`depositos`": {
        return depositos;
      }
      case "`rec_estrada`": {
        return rec_estrada;
      }
      case "`trans_rec`": {
        return trans_rec;
      }
      case "`diaria_rec`": {
        return diaria_rec;
      }
      case "`hosp_rec`": {
        return hosp_rec;
      }
      case "`recebido_bruto`": {
        return recebido_bruto;
      }
      case "`recebido_artista`": {
        return recebido_artista;
      }
      case "`pendencias_gerais`": {
        return pendencias_gerais;
      }
      case "`restante`": {
        return restante;
      }
      case "`tipo_comissao`": {
        return tipo_comissao;
      }
      // A name that is not one of the 50 columns ends here with an IllegalArgumentException rather
      // than a null result, so callers never receive a missing property.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Pedidos model, Number id) {
    // The new row id arrives as a Number after an insert; intValue narrows it to int, so only its
    // low 32 bits reach setCodigo.
    model.setCodigo(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Pedidos model) {
    // Reads back the same field that updateAutoIncrement writes, so both methods must stay on
    // codigo.
    return model.getCodigo();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Bare column name without backticks, unlike the names in getProperty, the ContentValues keys
    // and the query strings.
    return "codigo";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array itself, so any write into it by a caller would be seen by
    // every later use of this adapter.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Pedidos model) {
    // Leaves codigo out so SQLite's AUTOINCREMENT picks the key. Each ternary yields the getter's
    // own value in both branches, so a null field is put as null and its column is written as SQL
    // NULL.
    contentValues.put("`codigo_ped`", model.getCodigo_ped() != null ? model.getCodigo_ped() : null);
    contentValues.put("`data_show`", model.getData_show() != null ? model.getData_show() : null);
    contentValues.put("`hora`", model.getHora() != null ? model.getHora() : null);
    contentValues.put("`nome_pai`", model.getNome_pai() != null ? model.getNome_pai() : null);
    contentValues.put("`uf_est`", model.getUf_est() != null ? model.getUf_est() : null);
    contentValues.put("`nome_cid`", model.getNome_cid() != null ? model.getNome_cid() : null);
    contentValues.put("`data_pedido`", model.getData_pedido() != null ? model.getData_pedido() : null);
    contentValues.put("`nome_eve`", model.getNome_eve() != null ? model.getNome_eve() : null);
    contentValues.put("`nome_tip`", model.getNome_tip() != null ? model.getNome_tip() : null);
    contentValues.put("`nome_loc`", model.getNome_loc() != null ? model.getNome_loc() : null);
    contentValues.put("`capacidade_loc`", model.getCapacidade_loc() != null ? model.getCapacidade_loc() : null);
    contentValues.put("`nome_con`", model.getNome_con() != null ? model.getNome_con() : null);
    contentValues.put("`emails`", model.getEmails() != null ? model.getEmails() : null);
    contentValues.put("`telefones`", model.getTelefones() != null ? model.getTelefones() : null);
    contentValues.put("`nome_ven`", model.getNome_ven() != null ? model.getNome_ven() : null);
    contentValues.put("`emails_ven`", model.getEmails_ven() != null ? model.getEmails_ven() : null);
    contentValues.put("`telefones_ven`", model.getTelefones_ven() != null ? model.getTelefones_ven() : null);
    contentValues.put("`status_cache_portaria_ped`", model.getStatus_cache_portaria_ped() != null ? model.getStatus_cache_portaria_ped() : null);
    contentValues.put("`cache_ped`", model.getCache_ped() != null ? model.getCache_ped() : null);
    contentValues.put("`portaria_percentual_ped`", model.getPortaria_percentual_ped() != null ? model.getPortaria_percentual_ped() : null);
    contentValues.put("`portaria_garantia_ped`", model.getPortaria_garantia_ped() != null ? model.getPortaria_garantia_ped() : null);
    contentValues.put("`transporte`", model.getTransporte() != null ? model.getTransporte() : null);
    contentValues.put("`ex_bagagem`", model.getEx_bagagem() != null ? model.getEx_bagagem() : null);
    contentValues.put("`diaria`", model.getDiaria() != null ? model.getDiaria() : null);
    contentValues.put("`hospedagem`", model.getHospedagem() != null ? model.getHospedagem() : null);
    contentValues.put("`acrescismo`", model.getAcrescismo() != null ? model.getAcrescismo() : null);
    contentValues.put("`imposto`", model.getImposto() != null ? model.getImposto() : null);
    contentValues.put("`desconto`", model.getDesconto() != null ? model.getDesconto() : null);
    contentValues.put("`comissao`", model.getComissao() != null ? model.getComissao() : null);
    contentValues.put("`repasse`", model.getRepasse() != null ? model.getRepasse() : null);
    // total is put as a Double, so the column receives a REAL value rather than text.
    contentValues.put("`total`", model.getTotal() != null ? model.getTotal() : null);
    contentValues.put("`pagtes`", model.getPagtes() != null ? model.getPagtes() : null);
    contentValues.put("`bruto_show`", model.getBruto_show() != null ? model.getBruto_show() : null);
    contentValues.put("`desc_evento`", model.getDesc_evento() != null ? model.getDesc_evento() : null);
    contentValues.put("`comissao_rec`", model.getComissao_rec() != null ? model.getComissao_rec() : null);
    contentValues.put("`repasse_recClasse`", model.getRepasse_recClasse() != null ? model.getRepasse_recClasse() : null);
    contentValues.put("`imposto_recClasse`", model.getImposto_recClasse() != null ? model.getImposto_recClasse() : null);
    contentValues.put("`desc_artista`", model.getDesc_artista() != null ? model.getDesc_artista() : null);
    contentValues.put("`imposto_retido`", model.getImposto_retido() != null ? model.getImposto_retido() : null);
    contentValues.put("`depositos`", model.getDepositos() != null ? model.getDepositos() : null);
    contentValues.put("`rec_estrada`", model.getRec_estrada() != null ? model.getRec_estrada() : null);
    contentValues.put("`trans_rec`", model.getTrans_rec() != null ? model.getTrans_rec() : null);
    contentValues.put("`diaria_rec`", model.getDiaria_rec() != null ? model.getDiaria_rec() : null);
    contentValues.put("`hosp_rec`", model.getHosp_rec() != null ? model.getHosp_rec() : null);
    contentValues.put("`recebido_bruto`", model.getRecebido_bruto() != null ? model.getRecebido_bruto() : null);
    contentValues.put("`recebido_artista`", model.getRecebido_artista() != null ? model.getRecebido_artista() : null);
    contentValues.put("`pendencias_gerais`", model.getPendencias_gerais() != null ? model.getPendencias_gerais() : null);
    // restante is put as a Double, like total and imposto_retido; every other put in this method
    // passes a String.
    contentValues.put("`restante`", model.getRestante() != null ? model.getRestante() : null);
    contentValues.put("`tipo_comissao`", model.getTipo_comissao() != null ? model.getTipo_comissao() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Pedidos model) {
    // codigo is put first, then the insert set is appended, giving all 50 columns; this form
    // carries the model's existing key instead of letting SQLite assign one.
    contentValues.put("`codigo`", model.getCodigo());
    // Reuses the insert binder so the 49 data columns are put exactly the same way in both forms.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Pedidos model, int start) {
    // Positions run from 1 + start to 49 + start, in the column order of the insert query. With
    // start 0 they fill the 49 placeholders of getInsertStatementQuery. bindToStatement passes
    // start 1, so codigo_ped lands at 2 and tipo_comissao at 50, behind the key.
    statement.bindStringOrNull(1 + start, model.getCodigo_ped());
    statement.bindStringOrNull(2 + start, model.getData_show());
    statement.bindStringOrNull(3 + start, model.getHora());
    statement.bindStringOrNull(4 + start, model.getNome_pai());
    statement.bindStringOrNull(5 + start, model.getUf_est());
    statement.bindStringOrNull(6 + start, model.getNome_cid());
    statement.bindStringOrNull(7 + start, model.getData_pedido());
    statement.bindStringOrNull(8 + start, model.getNome_eve());
    statement.bindStringOrNull(9 + start, model.getNome_tip());
    statement.bindStringOrNull(10 + start, model.getNome_loc());
    statement.bindStringOrNull(11 + start, model.getCapacidade_loc());
    statement.bindStringOrNull(12 + start, model.getNome_con());
    statement.bindStringOrNull(13 + start, model.getEmails());
    statement.bindStringOrNull(14 + start, model.getTelefones());
    statement.bindStringOrNull(15 + start, model.getNome_ven());
    statement.bindStringOrNull(16 + start, model.getEmails_ven());
    statement.bindStringOrNull(17 + start, model.getTelefones_ven());
    statement.bindStringOrNull(18 + start, model.getStatus_cache_portaria_ped());
    statement.bindStringOrNull(19 + start, model.getCache_ped());
    statement.bindStringOrNull(20 + start, model.getPortaria_percentual_ped());
    statement.bindStringOrNull(21 + start, model.getPortaria_garantia_ped());
    statement.bindStringOrNull(22 + start, model.getTransporte());
    statement.bindStringOrNull(23 + start, model.getEx_bagagem());
    statement.bindStringOrNull(24 + start, model.getDiaria());
    statement.bindStringOrNull(25 + start, model.getHospedagem());
    statement.bindStringOrNull(26 + start, model.getAcrescismo());
    statement.bindStringOrNull(27 + start, model.getImposto());
    statement.bindStringOrNull(28 + start, model.getDesconto());
    statement.bindStringOrNull(29 + start, model.getComissao());
    statement.bindStringOrNull(30 + start, model.getRepasse());
    // bindDoubleOrNull matches the REAL column; a null total is bound as SQL NULL, not as zero.
    statement.bindDoubleOrNull(31 + start, model.getTotal());
    statement.bindStringOrNull(32 + start, model.getPagtes());
    statement.bindStringOrNull(33 + start, model.getBruto_show());
    statement.bindStringOrNull(34 + start, model.getDesc_evento());
    statement.bindStringOrNull(35 + start, model.getComissao_rec());
    statement.bindStringOrNull(36 + start, model.getRepasse_recClasse());
    statement.bindStringOrNull(37 + start, model.getImposto_recClasse());
    statement.bindStringOrNull(38 + start, model.getDesc_artista());
    // imposto_retido at 39 + start is bound as a double, as are total at 31 + start and restante
    // at 48 + start.
    statement.bindDoubleOrNull(39 + start, model.getImposto_retido());
    statement.bindStringOrNull(40 + start, model.getDepositos());
    statement.bindStringOrNull(41 + start, model.getRec_estrada());
    statement.bindStringOrNull(42 + start, model.getTrans_rec());
    statement.bindStringOrNull(43 + start, model.getDiaria_rec());
    statement.bindStringOrNull(44 + start, model.getHosp_rec());
    statement.bindStringOrNull(45 + start, model.getRecebido_bruto());
    statement.bindStringOrNull(46 + start, model.getRecebido_artista());
    statement.bindStringOrNull(47 + start, model.getPendencias_gerais());
    statement.bindDoubleOrNull(48 + start, model.getRestante());
    // The last position, 49 + start, must equal the placeholder count of whichever insert query is
    // in use: 49 with start 0, 50 with start 1.
    statement.bindStringOrNull(49 + start, model.getTipo_comissao());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Pedidos model) {
    // The key takes position 1, the first column of getCompiledStatementQuery, and the shared
    // insert binder is shifted by one to fill positions 2 through 50.
    statement.bindLong(1, model.getCodigo());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Pedidos model) {
    // Positions 1 to 50 fill the SET list in table order, key included, and position 51 fills the
    // WHERE clause. Both carry the same codigo, so the row keeps its key; a codigo that matches no
    // row makes the update affect zero rows.
    statement.bindLong(1, model.getCodigo());
    statement.bindStringOrNull(2, model.getCodigo_ped());
    statement.bindStringOrNull(3, model.getData_show());
    statement.bindStringOrNull(4, model.getHora());
    statement.bindStringOrNull(5, model.getNome_pai());
    statement.bindStringOrNull(6, model.getUf_est());
    statement.bindStringOrNull(7, model.getNome_cid());
    statement.bindStringOrNull(8, model.getData_pedido());
    statement.bindStringOrNull(9, model.getNome_eve());
    statement.bindStringOrNull(10, model.getNome_tip());
    statement.bindStringOrNull(11, model.getNome_loc());
    statement.bindStringOrNull(12, model.getCapacidade_loc());
    statement.bindStringOrNull(13, model.getNome_con());
    statement.bindStringOrNull(14, model.getEmails());
    statement.bindStringOrNull(15, model.getTelefones());
    statement.bindStringOrNull(16, model.getNome_ven());
    statement.bindStringOrNull(17, model.getEmails_ven());
    statement.bindStringOrNull(18, model.getTelefones_ven());
    statement.bindStringOrNull(19, model.getStatus_cache_portaria_ped());
    statement.bindStringOrNull(20, model.getCache_ped());
    statement.bindStringOrNull(21, model.getPortaria_percentual_ped());
    statement.bindStringOrNull(22, model.getPortaria_garantia_ped());
    statement.bindStringOrNull(23, model.getTransporte());
    statement.bindStringOrNull(24, model.getEx_bagagem());
    statement.bindStringOrNull(25, model.getDiaria());
    statement.bindStringOrNull(26, model.getHospedagem());
    statement.bindStringOrNull(27, model.getAcrescismo());
    statement.bindStringOrNull(28, model.getImposto());
    statement.bindStringOrNull(29, model.getDesconto());
    statement.bindStringOrNull(30, model.getComissao());
    statement.bindStringOrNull(31, model.getRepasse());
    // Each data column sits one position higher here than in the insert binder with start 0,
    // because the key occupies position 1: total is 31 there and 32 here.
    statement.bindDoubleOrNull(32, model.getTotal());
    statement.bindStringOrNull(33, model.getPagtes());
    statement.bindStringOrNull(34, model.getBruto_show());
    statement.bindStringOrNull(35, model.getDesc_evento());
    statement.bindStringOrNull(36, model.getComissao_rec());
    statement.bindStringOrNull(37, model.getRepasse_recClasse());
    statement.bindStringOrNull(38, model.getImposto_recClasse());
    statement.bindStringOrNull(39, model.getDesc_artista());
    statement.bindDoubleOrNull(40, model.getImposto_retido());
    statement.bindStringOrNull(41, model.getDepositos());
    statement.bindStringOrNull(42, model.getRec_estrada());
    statement.bindStringOrNull(43, model.getTrans_rec());
    statement.bindStringOrNull(44, model.getDiaria_rec());
    statement.bindStringOrNull(45, model.getHosp_rec());
    statement.bindStringOrNull(46, model.getRecebido_bruto());
    statement.bindStringOrNull(47, model.getRecebido_artista());
    statement.bindStringOrNull(48, model.getPendencias_gerais());
    statement.bindDoubleOrNull(49, model.getRestante());
    statement.bindStringOrNull(50, model.getTipo_comissao());
    // Binds the WHERE codigo=? placeholder; it must stay last because it follows the 50 SET
    // placeholders.
    statement.bindLong(51, model.getCodigo());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Pedidos model) {
    // This is the delete query's only placeholder, so the row is chosen by key alone, whatever the
    // other fields hold.
    statement.bindLong(1, model.getCodigo());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Names 49 columns with 49 placeholders and omits codigo; bindToInsertStatement with start 0
    // fills it, and SQLite assigns the key.
    return "INSERT INTO `Pedidos`(`codigo_ped`,`data_show`,`hora`,`nome_pai`,`uf_est`,`nome_cid`,`data_pedido`,`nome_eve`,`nome_tip`,`nome_loc`,`capacidade_loc`,`nome_con`,`emails`,`telefones`,`nome_ven`,`emails_ven`,`telefones_ven`,`status_cache_portaria_ped`,`cache_ped`,`portaria_percentual_ped`,`portaria_garantia_ped`,`transporte`,`ex_bagagem`,`diaria`,`hospedagem`,`acrescismo`,`imposto`,`desconto`,`comissao`,`repasse`,`total`,`pagtes`,`bruto_show`,`desc_evento`,`comissao_rec`,`repasse_recClasse`,`imposto_recClasse`,`desc_artista`,`imposto_retido`,`depositos`,`rec_estrada`,`trans_rec`,`diaria_rec`,`hosp_rec`,`recebido_bruto`,`recebido_artista`,`pendencias_gerais`,`restante`,`tipo_comissao`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names 50 columns, codigo included, in the same order as ALL_COLUMN_PROPERTIES;
    // bindToStatement fills its 50 placeholders.
    return "INSERT INTO `Pedidos`(`codigo`,`codigo_ped`,`data_show`,`hora`,`nome_pai`,`uf_est`,`nome_cid`,`data_pedido`,`nome_eve`,`nome_tip`,`nome_loc`,`capacidade_loc`,`nome_con`,`emails`,`telefones`,`nome_ven`,`emails_ven`,`telefones_ven`,`status_cache_portaria_ped`,`cache_ped`,`portaria_percentual_ped`,`portaria_garantia_ped`,`transporte`,`ex_bagagem`,`diaria`,`hospedagem`,`acrescismo`,`imposto`,`desconto`,`comissao`,`repasse`,`total`,`pagtes`,`bruto_show`,`desc_evento`,`comissao_rec`,`repasse_recClasse`,`imposto_recClasse`,`desc_artista`,`imposto_retido`,`depositos`,`rec_estrada`,`trans_rec`,`diaria_rec`,`hosp_rec`,`recebido_bruto`,`recebido_artista`,`pendencias_gerais`,`restante`,`tipo_comissao`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 51 placeholders: the 50 assignments in table order, then the key in the WHERE clause,
    // matching bindToUpdateStatement position for position.
    return "UPDATE `Pedidos` SET `codigo`=?,`codigo_ped`=?,`data_show`=?,`hora`=?,`nome_pai`=?,`uf_est`=?,`nome_cid`=?,`data_pedido`=?,`nome_eve`=?,`nome_tip`=?,`nome_loc`=?,`capacidade_loc`=?,`nome_con`=?,`emails`=?,`telefones`=?,`nome_ven`=?,`emails_ven`=?,`telefones_ven`=?,`status_cache_portaria_ped`=?,`cache_ped`=?,`portaria_percentual_ped`=?,`portaria_garantia_ped`=?,`transporte`=?,`ex_bagagem`=?,`diaria`=?,`hospedagem`=?,`acrescismo`=?,`imposto`=?,`desconto`=?,`comissao`=?,`repasse`=?,`total`=?,`pagtes`=?,`bruto_show`=?,`desc_evento`=?,`comissao_rec`=?,`repasse_recClasse`=?,`imposto_recClasse`=?,`desc_artista`=?,`imposto_retido`=?,`depositos`=?,`rec_estrada`=?,`trans_rec`=?,`diaria_rec`=?,`hosp_rec`=?,`recebido_bruto`=?,`recebido_artista`=?,`pendencias_gerais`=?,`restante`=?,`tipo_comissao`=? WHERE `codigo`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Paired with bindToDeleteStatement, which binds the key into the one placeholder.
    return "DELETE FROM `Pedidos` WHERE `codigo`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated run harmless, but it also leaves an existing table untouched,
    // so columns added to this string do not appear in a table created earlier. AUTOINCREMENT on
    // codigo is what lets the insert query omit the key.
    return "CREATE TABLE IF NOT EXISTS `Pedidos`(`codigo` INTEGER PRIMARY KEY AUTOINCREMENT, `codigo_ped` TEXT, `data_show` TEXT, `hora` TEXT, `nome_pai` TEXT, `uf_est` TEXT, `nome_cid` TEXT, `data_pedido` TEXT, `nome_eve` TEXT, `nome_tip` TEXT, `nome_loc` TEXT, `capacidade_loc` TEXT, `nome_con` TEXT, `emails` TEXT, `telefones` TEXT, `nome_ven` TEXT, `emails_ven` TEXT, `telefones_ven` TEXT, `status_cache_portaria_ped` TEXT, `cache_ped` TEXT, `portaria_percentual_ped` TEXT, `portaria_garantia_ped` TEXT, `transporte` TEXT, `ex_bagagem` TEXT, `diaria` TEXT, `hospedagem` TEXT, `acrescismo` TEXT, `imposto` TEXT, `desconto` TEXT, `comissao` TEXT, `repasse` TEXT, `total` REAL, `pagtes` TEXT, `bruto_show` TEXT, `desc_evento` TEXT, `comissao_rec` TEXT, `repasse_recClasse` TEXT, `imposto_recClasse` TEXT, `desc_artista` TEXT, `imposto_retido` REAL, `depositos` TEXT, `rec_estrada` TEXT, `trans_rec` TEXT, `diaria_rec` TEXT, `hosp_rec` TEXT, `recebido_bruto` TEXT, `recebido_artista` TEXT, `pendencias_gerais` TEXT, `restante` REAL, `tipo_comissao` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Pedidos model) {
    // Columns are looked up by name, so the cursor's column order does not matter. Each OrDefault
    // getter returns a default instead of failing when a column is absent from the cursor or holds
    // NULL.
    model.setCodigo(cursor.getIntOrDefault("codigo"));
    model.setCodigo_ped(cursor.getStringOrDefault("codigo_ped"));
    model.setData_show(cursor.getStringOrDefault("data_show"));
    model.setHora(cursor.getStringOrDefault("hora"));
    model.setNome_pai(cursor.getStringOrDefault("nome_pai"));
    model.setUf_est(cursor.getStringOrDefault("uf_est"));
    model.setNome_cid(cursor.getStringOrDefault("nome_cid"));
    model.setData_pedido(cursor.getStringOrDefault("data_pedido"));
    model.setNome_eve(cursor.getStringOrDefault("nome_eve"));
    model.setNome_tip(cursor.getStringOrDefault("nome_tip"));
    model.setNome_loc(cursor.getStringOrDefault("nome_loc"));
    model.setCapacidade_loc(cursor.getStringOrDefault("capacidade_loc"));
    model.setNome_con(cursor.getStringOrDefault("nome_con"));
    model.setEmails(cursor.getStringOrDefault("emails"));
    model.setTelefones(cursor.getStringOrDefault("telefones"));
    model.setNome_ven(cursor.getStringOrDefault("nome_ven"));
    model.setEmails_ven(cursor.getStringOrDefault("emails_ven"));
    model.setTelefones_ven(cursor.getStringOrDefault("telefones_ven"));
    model.setStatus_cache_portaria_ped(cursor.getStringOrDefault("status_cache_portaria_ped"));
    model.setCache_ped(cursor.getStringOrDefault("cache_ped"));
    model.setPortaria_percentual_ped(cursor.getStringOrDefault("portaria_percentual_ped"));
    model.setPortaria_garantia_ped(cursor.getStringOrDefault("portaria_garantia_ped"));
    model.setTransporte(cursor.getStringOrDefault("transporte"));
    model.setEx_bagagem(cursor.getStringOrDefault("ex_bagagem"));
    model.setDiaria(cursor.getStringOrDefault("diaria"));
    model.setHospedagem(cursor.getStringOrDefault("hospedagem"));
    model.setAcrescismo(cursor.getStringOrDefault("acrescismo"));
    model.setImposto(cursor.getStringOrDefault("imposto"));
    model.setDesconto(cursor.getStringOrDefault("desconto"));
    model.setComissao(cursor.getStringOrDefault("comissao"));
    model.setRepasse(cursor.getStringOrDefault("repasse"));
    // Read with getDoubleOrDefault because total is a REAL column, as are imposto_retido and
    // restante below.
    model.setTotal(cursor.getDoubleOrDefault("total"));
    model.setPagtes(cursor.getStringOrDefault("pagtes"));
    model.setBruto_show(cursor.getStringOrDefault("bruto_show"));
    model.setDesc_evento(cursor.getStringOrDefault("desc_evento"));
    model.setComissao_rec(cursor.getStringOrDefault("comissao_rec"));
    model.setRepasse_recClasse(cursor.getStringOrDefault("repasse_recClasse"));
    model.setImposto_recClasse(cursor.getStringOrDefault("imposto_recClasse"));
    model.setDesc_artista(cursor.getStringOrDefault("desc_artista"));
    // REAL column read as a double, matching how it was bound at position 39 + start on insert.
    model.setImposto_retido(cursor.getDoubleOrDefault("imposto_retido"));
    model.setDepositos(cursor.getStringOrDefault("depositos"));
    model.setRec_estrada(cursor.getStringOrDefault("rec_estrada"));
    model.setTrans_rec(cursor.getStringOrDefault("trans_rec"));
    model.setDiaria_rec(cursor.getStringOrDefault("diaria_rec"));
    model.setHosp_rec(cursor.getStringOrDefault("hosp_rec"));
    model.setRecebido_bruto(cursor.getStringOrDefault("recebido_bruto"));
    model.setRecebido_artista(cursor.getStringOrDefault("recebido_artista"));
    model.setPendencias_gerais(cursor.getStringOrDefault("pendencias_gerais"));
    // Last of the three REAL columns read as doubles; all other data columns come back as strings.
    model.setRestante(cursor.getDoubleOrDefault("restante"));
    model.setTipo_comissao(cursor.getStringOrDefault("tipo_comissao"));
  }

  @Override
  public final boolean exists(Pedidos model, DatabaseWrapper wrapper) {
    // The key check runs first and short-circuits, so a model whose codigo is 0 or less returns
    // false without touching the database. Otherwise a count query filtered by the key clause
    // decides: for codigo 7 it asks whether a row with codigo 7 is present.
    return model.getCodigo() > 0 && SQLite.selectCountOf()
    .from(Pedidos.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pedidos model) {
    // Builds a group holding one condition, codigo equal to the model's key; because codigo is the
    // primary key, the clause that exists uses can match at most one row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(codigo.eq(model.getCodigo()));
    return clause;
  }
}
