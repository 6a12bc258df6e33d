/*
 * Maps QuestionItem objects to the two-column question table for the DBFlow ModelAdapter, pairing
 * a type string with a JSON text payload. It provides the create, insert, update and delete SQL,
 * and binds the model's type and dataJson fields into those statements by slot. type is the
 * primary key, so each type holds at most one row. Update, delete and exists all locate rows by
 * it.
 */
package com.belmevex.mytest.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import sql.NameUtils;

import query.ConditionGroup;
import query.From;
import query.SQLOperator;
import query.SQLite;
import query.Select;
import query.Where;

import property.IProperty;
import property.Property;

import adapter.ModelAdapter;

import database.BaseDatabaseStatement;
import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

/**
 * Reads and writes {@link QuestionItem} rows of the `question` table.
 */
public final class QuestionItem_Table extends ModelAdapter<QuestionItem> {
  public static final Property<String> type = new Property<String>("type");

  public static final Property<String> dataJson = new Property<String>("dataJson");

  /**
   * Order matches the insert statement's columns: type, then dataJson.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{type,dataJson};

  public QuestionItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuestionItem> getModelClass() {
    return QuestionItem.class;
  }

  @Override
  public final String getTableName() {
    return "`question`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final QuestionItem newInstance() {
    return new QuestionItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts either type or `type` because the name is quoted before the switch. Unknown columns
    // throw IllegalArgumentException.
    columnName = NameUtils.quoteIfNeeded(columnName);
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

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `question`(`type` TEXT, `dataJson` TEXT, PRIMARY KEY(`type`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `question`(`type`,`dataJson`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // type appears in both SET and WHERE, which is why bindToUpdateStatement binds it twice.
    return "UPDATE `question` SET `type`=?,`dataJson`=? WHERE `type`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `question` WHERE `type`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuestionItem model) {
    // Columns are looked up by name, not position.
    model.type = cursor.getStringOrDefault("type");
    model.dataJson = cursor.getStringOrDefault("dataJson");
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QuestionItem model) {
    values.put("`type`", model.type);
    values.put("`dataJson`", model.dataJson);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QuestionItem model,
      int start) {
    BaseDatabaseStatement baseStatement = (BaseDatabaseStatement) statement;
    // Slots are offset by start. For example, start 2 places type in slot 3 and dataJson in slot
    // 4.
    baseStatement.bindString(1 + start, model.type);
    baseStatement.bindString(2 + start, model.dataJson);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      QuestionItem model) {
    BaseDatabaseStatement baseStatement = (BaseDatabaseStatement) statement;
    baseStatement.bindString(1, model.type);
    baseStatement.bindString(2, model.dataJson);
    // Slot 3 is the WHERE key and gets the same type as slot 1, so the update rewrites dataJson
    // for the row already stored under that type.
    baseStatement.bindString(3, model.type);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuestionItem model) {
    ((BaseDatabaseStatement) statement).bindString(1, model.type);
  }

  @Override
  public final boolean exists(QuestionItem model, DatabaseWrapper wrapper) {
    Select select = SQLite.select();
    From<QuestionItem> from = new From<>(select, QuestionItem.class);
    SQLOperator[] conditions = {getPrimaryConditionClause(model)};
    // Turns the type-match condition into a SELECT and returns true when it finds a row.
    return new Where<>(from, conditions).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(QuestionItem model) {
    ConditionGroup clause = new ConditionGroup();
    clause.and(type.eq(model.type));
    return clause;
  }
}
