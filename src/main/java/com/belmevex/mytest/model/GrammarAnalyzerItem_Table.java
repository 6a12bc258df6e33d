/*
 * Maps GrammarAnalyzerItem objects to a two-column SQLite table for the DBFlow ModelAdapter. It
 * supplies the SQL text and the column properties, and binds model fields to statement slots. The
 * adapter reads and writes the model's id and analyzer fields directly. id is the primary key that
 * update, delete and the existence check match on.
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
 * Reads and writes {@link GrammarAnalyzerItem} rows of the `grammar_analyzer` table.
 */
public final class GrammarAnalyzerItem_Table extends ModelAdapter<GrammarAnalyzerItem> {
  public static final Property<String> id = new Property<String>("id");

  public static final Property<String> analyzer = new Property<String>("analyzer");

  /**
   * Order matches the column order of the insert statement: id, then analyzer.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,analyzer};

  public GrammarAnalyzerItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GrammarAnalyzerItem> getModelClass() {
    return GrammarAnalyzerItem.class;
  }

  @Override
  public final String getTableName() {
    return "`grammar_analyzer`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final GrammarAnalyzerItem newInstance() {
    return new GrammarAnalyzerItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both id and `id` match the cases below. Any other name throws
    // IllegalArgumentException.
    columnName = NameUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`analyzer`": {
        return analyzer;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `grammar_analyzer`(`id` TEXT, `analyzer` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `grammar_analyzer`(`id`,`analyzer`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is both a SET value and the WHERE key, so bindToUpdateStatement binds it to slots 1
    // and 3.
    return "UPDATE `grammar_analyzer` SET `id`=?,`analyzer`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `grammar_analyzer` WHERE `id`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, GrammarAnalyzerItem model) {
    // Reads by column name, so the result does not depend on the cursor's column order.
    model.id = cursor.getStringOrDefault("id");
    model.analyzer = cursor.getStringOrDefault("analyzer");
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GrammarAnalyzerItem model) {
    values.put("`id`", model.id);
    values.put("`analyzer`", model.analyzer);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GrammarAnalyzerItem model,
      int start) {
    BaseDatabaseStatement baseStatement = (BaseDatabaseStatement) statement;
    // start shifts the slots so the same code can fill a statement whose first slots are already
    // taken. With start 0, id goes to slot 1 and analyzer to slot 2.
    baseStatement.bindString(1 + start, model.id);
    baseStatement.bindString(2 + start, model.analyzer);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      GrammarAnalyzerItem model) {
    BaseDatabaseStatement baseStatement = (BaseDatabaseStatement) statement;
    baseStatement.bindString(1, model.id);
    baseStatement.bindString(2, model.analyzer);
    // The model's id is bound again for the WHERE clause, so the row is found by its current id
    // and the statement writes that same id back.
    baseStatement.bindString(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, GrammarAnalyzerItem model) {
    ((BaseDatabaseStatement) statement).bindString(1, model.id);
  }

  @Override
  public final boolean exists(GrammarAnalyzerItem model, DatabaseWrapper wrapper) {
    Select select = SQLite.select();
    From<GrammarAnalyzerItem> from = new From<>(select, GrammarAnalyzerItem.class);
    SQLOperator[] conditions = {getPrimaryConditionClause(model)};
    // Runs a SELECT on the table with the id condition from getPrimaryConditionClause and reports
    // whether any row comes back.
    return new Where<>(from, conditions).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GrammarAnalyzerItem model) {
    ConditionGroup clause = new ConditionGroup();
    clause.and(id.eq(model.id));
    return clause;
  }
}
