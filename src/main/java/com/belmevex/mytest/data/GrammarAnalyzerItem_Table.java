/*
 * DBFlow model adapter that maps GrammarAnalyzerItem to the grammar_analyzer table, with id as the
 * text primary key and analyzer as a text column. It supplies the SQL for create, insert, update
 * and delete, binds model fields into those statements' placeholders in matching order, and fills
 * models back from cursor rows. The id property drives the primary-key clause, and exists, the
 * update statement and the delete statement all rely on that clause.
 */
package com.belmevex.mytest.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class GrammarAnalyzerItem_Table extends ModelAdapter<GrammarAnalyzerItem> {

  public static final Property<String> id = new Property<>(GrammarAnalyzerItem.class, "id");

  public static final Property<String> analyzer = new Property<>(GrammarAnalyzerItem.class, "analyzer");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {GrammarAnalyzerItem_Table.id, GrammarAnalyzerItem_Table.analyzer};

  public GrammarAnalyzerItem_Table(DatabaseDefinition holderDBFlow) {
    super(holderDBFlow);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Column names are quoted before matching, so both id and `id` resolve to the same property;
    // any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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
  public final Class<GrammarAnalyzerItem> getModelClass() {
    return GrammarAnalyzerItem.class;
  }

  @Override
  public final String getTableName() {
    return "`grammar_analyzer`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `grammar_analyzer`(`id` TEXT, `analyzer` TEXT, PRIMARY KEY(`id`))";
  }

  public final String getCompiledStatementQuery() {
    return "INSERT INTO `grammar_analyzer`(`id`,`analyzer`) VALUES (?,?)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GrammarAnalyzerItem model,
                                          int start) {
    
    // Positions are offset by start so this model's two values can follow earlier bindings in the
    // same statement; with start 0, id goes to slot 1 and analyzer to slot 2.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.analyzer);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
                                          GrammarAnalyzerItem model) {
    
    // Slots 1 and 2 fill the SET list and slot 3 fills the WHERE clause of the update query, so
    // the row is matched by the id currently in the model.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.analyzer);
    statement.bindStringOrNull(3, model.id);
  }

  @Override
  public final boolean exists(GrammarAnalyzerItem model, DatabaseWrapper wrapper) {
    Select select = SQLite.select();
    From<GrammarAnalyzerItem> from = new From<>(select, GrammarAnalyzerItem.class);
    // Existence is checked by a select filtered only by the primary-key clause, so it returns true
    // when any row has the model's id.
    SQLOperator[] conditions = {getPrimaryConditionClause(model)};
    return new Where<>(from, conditions).hasData(wrapper);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GrammarAnalyzerItem model) {
    
    values.put("`id`", model.id);
    values.put("`analyzer`", model.analyzer);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, GrammarAnalyzerItem model) {
    
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `grammar_analyzer` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `grammar_analyzer` SET `id`=?,`analyzer`=? WHERE `id`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, GrammarAnalyzerItem model) {
    // getStringOrDefault looks each value up by column name, so the result does not depend on the
    // order of columns in the cursor.
    model.id = cursor.getStringOrDefault("id");
    model.analyzer = cursor.getStringOrDefault("analyzer");
  }

  @Override
  public final GrammarAnalyzerItem newInstance() {
    return new GrammarAnalyzerItem();
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(GrammarAnalyzerItem model) {
    // Only id goes into the clause, matching the PRIMARY KEY in the creation query.
    OperatorGroup clause = new OperatorGroup();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
