/*
 * Maps TypePracticeItem objects to the `type_practice` table, which has two TEXT columns: the
 * primary key `type` and `dataJson`. The query strings give the SQL to create the table and to
 * insert, update and delete rows. The bind methods fill each query's ? placeholders in the column
 * order type, then dataJson, and loadFromCursor reads both fields back by column name. The static
 * column properties are used by getProperty and by getPrimaryConditionClause, and exists relies on
 * getPrimaryConditionClause, so row identity depends on `type` alone.
 */
package com.belmevex.mytest.model;

import android.content.ContentValues;

import mq.c_2;

import nq.m_2;
import nq.n_2;
import nq.o_2;
import nq.s_2;

import oq.a_2;
import oq.b_2;

import sq.d_2;

import uq.g_2;
import uq.h_2;
import uq.i_2;

public final class TypePracticeItem_Table extends d_2<TypePracticeItem> {
  public static final b_2<String> type =
      new b_2<>("type");

  public static final b_2<String> dataJson =
      new b_2<>("dataJson");

  /**
   * Same order as the columns in the creation and insert queries; getAllColumnProperties returns
   * this one shared array, so changing its elements affects every caller.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[] {type,dataJson};

  public TypePracticeItem_Table(com.raizlabs.android.dbflow.config.b_2 holder) {
    super(holder);
  }

  @Override
  public final Class<TypePracticeItem> getModelClass() {
    return TypePracticeItem.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final TypePracticeItem newInstance() {
    return new TypePracticeItem();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table already exists, so column changes here never
    // reach an existing table; the primary key rejects a second plain insert with the same type.
    return "CREATE TABLE IF NOT EXISTS `type_practice`(`type` TEXT, `dataJson` TEXT, PRIMARY KEY(`type`))";
  }

  @Override
    public final String getCompiledStatementQuery() {
      return "INSERT INTO `type_practice`(`type`,`dataJson`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
      // Three placeholders: the two SET values and the WHERE key, filled in that order by
      // bindToUpdateStatement.
      return "UPDATE `type_practice` SET `type`=?,`dataJson`=? WHERE `type`=?";
    }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `type_practice` WHERE `type`=?";
  }

  @Override
  public final String getTableName() {
    return "`type_practice`";
  }

  @Override
  public final void bindToDeleteStatement(g_2 statement,
      TypePracticeItem model) {
    String type = model.type;
    ((uq.d_2) statement).g(1, type);
  }

  @Override
  public final void bindToInsertStatement(g_2 statement,
      TypePracticeItem model, int start) {
    String type = model.type;
    uq.d_2 databaseStatement = (uq.d_2) statement;
    // Positions are offset by start; with start 0 type goes to 1 and dataJson to 2, with start 2
    // they go to 3 and 4.
    databaseStatement.g(1 + start, type);
    String dataJson = model.dataJson;
    databaseStatement.g(2 + start, dataJson);
  }

  @Override
  public final void bindToUpdateStatement(g_2 statement,
      TypePracticeItem model) {
    String type = model.type;
    uq.d_2 databaseStatement = (uq.d_2) statement;
    databaseStatement.g(1, type);
    String dataJson = model.dataJson;
    databaseStatement.g(2, dataJson);
    // Third position is the WHERE key; it gets the same model.type as position 1, so an update
    // finds the row by the model's current type and cannot change it.
    databaseStatement.g(3, model.type);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TypePracticeItem model) {
    values.put("`type`", model.type);
    String dataJson = model.dataJson;
    values.put("`dataJson`", dataJson);
  }

  @Override
  public final void loadFromCursor(i_2 cursor, TypePracticeItem model) {
    // Reads by the plain column names, while bindToInsertValues writes backtick-quoted keys.
    model.type = cursor.a("type");
    model.dataJson = cursor.a("dataJson");
  }

  @Override
  public final boolean exists(TypePracticeItem model, h_2 wrapper) {
    // Only the primary-key clause from getPrimaryConditionClause goes into the check, so a row
    // counts as existing whenever its type matches, whatever its dataJson holds.
    return new s_2<>(new nq.h_2<>(o_2.a(), TypePracticeItem.class), new n_2[] {getPrimaryConditionClause(model)}).d(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(TypePracticeItem model) {
    final m_2 clause = new m_2();
    clause.g(type.a(model.type));
    return clause;
  }

  @Override
  public final b_2 getProperty(String columnName) {
    // The case labels are backtick-quoted, so the name must be in that form after c_2.f; any other
    // name reaches the default branch and throws.
    columnName = c_2.f(columnName);
    switch (columnName) {
      case "`type`": {
        return type;
      }
      case "`dataJson`": {
        return dataJson;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
