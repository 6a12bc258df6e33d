/*
 * DBFlow model adapter mapping JlptDB objects to the `jlpt_test` SQLite table, keyed by the text
 * column id. The library uses the Property constants to build queries. It calls the bind methods
 * to fill the insert, update and delete statements returned at the end, and calls loadFromCursor
 * to fill a model from a query row. The column order is the same everywhere: id, passed, point,
 * save_state, time, name_en, type, level. Any change to a column must be made in every method and
 * SQL string together.
 */
package com.belmevex.mytest.jlptprepare.model;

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

public final class JlptDB_Table extends ModelAdapter<JlptDB> {
  public static final Property<String> id = new Property<String>(JlptDB.class, "id");

  public static final Property<Integer> passed = new Property<Integer>(JlptDB.class, "passed");

  public static final Property<Integer> point = new Property<Integer>(JlptDB.class, "point");

  public static final Property<String> save_state = new Property<String>(JlptDB.class, "save_state");

  public static final Property<Double> time = new Property<Double>(JlptDB.class, "time");

  public static final Property<String> name_en = new Property<String>(JlptDB.class, "name_en");

  public static final Property<String> type = new Property<String>(JlptDB.class, "type");

  public static final Property<String> level = new Property<String>(JlptDB.class, "level");

  /**
   * Array order follows the table's column order. It is returned as is, so callers share this one
   * array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, passed, point, save_state, time, name_en, type, level};

  public JlptDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<JlptDB> getModelClass() {
    return JlptDB.class;
  }

  @Override
  public final String getTableName() {
    return "`jlpt_test`";
  }

  @Override
  public final JlptDB newInstance() {
    return new JlptDB();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "id" and "`id`" match the same case.
    String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`":{
        return id;
      }
      case "`passed`":{
        return passed;
      }
      case "`point`":{
        return point;
      }
      case "`save_state`":{
        return save_state;
      }
      case "`time`":{
        return time;
      }
      case "`name_en`":{
        return name_en;
      }
      case "`type`":{
        return type;
      }
      case "`level`":{
        return level;
      }
      default: {
        // Any name outside the eight columns, such as one from another table, ends up here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, JlptDB model) {
    // Keys carry backticks to match the quoted column names used in the SQL strings.
    values.put("`id`", model.id);
    values.put("`passed`", model.passed);
    values.put("`point`", model.point);
    values.put("`save_state`", model.save_state);
    values.put("`time`", model.time);
    values.put("`name_en`", model.name_en);
    values.put("`type`", model.type);
    values.put("`level`", model.level);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JlptDB model,
      int start) {
    // Positions are shifted by start so this row can be bound after earlier parameters. With start
    // 0, id goes to 1 and level to 8, matching the eight placeholders of the insert query.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindLong(2 + start, model.passed);
    statement.bindLong(3 + start, model.point);
    statement.bindStringOrNull(4 + start, model.save_state);
    statement.bindDouble(5 + start, model.time);
    statement.bindStringOrNull(6 + start, model.name_en);
    statement.bindStringOrNull(7 + start, model.type);
    statement.bindStringOrNull(8 + start, model.level);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, JlptDB model) {
    // The first eight indexes fill the SET list in column order.
    statement.bindStringOrNull(1, model.id);
    statement.bindLong(2, model.passed);
    statement.bindLong(3, model.point);
    statement.bindStringOrNull(4, model.save_state);
    statement.bindDouble(5, model.time);
    statement.bindStringOrNull(6, model.name_en);
    statement.bindStringOrNull(7, model.type);
    statement.bindStringOrNull(8, model.level);
    // The ninth placeholder is the WHERE id; it takes the model's current id, so the update
    // targets the row with that same key.
    statement.bindStringOrNull(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, JlptDB model) {
    // The one placeholder in the delete query is the primary key.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, JlptDB model) {
    // Rows with missing or null values fall back to 0 for the int columns, 0.0 for time, and the
    // library's string default for the text columns.
    model.id = cursor.getStringOrDefault("id");
    model.passed = cursor.getIntOrDefault("passed", 0);
    model.point = cursor.getIntOrDefault("point", 0);
    model.save_state = cursor.getStringOrDefault("save_state");
    model.time = cursor.getDoubleOrDefault("time", 0.0);
    model.name_en = cursor.getStringOrDefault("name_en");
    model.type = cursor.getStringOrDefault("type");
    model.level = cursor.getStringOrDefault("level");
  }

  @Override
  public final boolean exists(JlptDB model, DatabaseWrapper wrapper) {
    // Runs a count query restricted by the primary key clause; it reports true when a row with
    // this model's id is present.
    return SQLite.selectCountOf()
    .from(JlptDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(JlptDB model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id forms the key, matching PRIMARY KEY(`id`) in the creation query.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation at startup harmless.
    return "CREATE TABLE IF NOT EXISTS `jlpt_test`(`id` TEXT, `passed` INTEGER, `point` INTEGER, `save_state` TEXT, `time` REAL, `name_en` TEXT, `type` TEXT, `level` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `jlpt_test`(`id`,`passed`,`point`,`save_state`,`time`,`name_en`,`type`,`level`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ids are matched by the model's id. Because id is also in the SET list, it is rewritten with
    // the same value.
    return "UPDATE `jlpt_test` SET `id`=?,`passed`=?,`point`=?,`save_state`=?,`time`=?,`name_en`=?,`type`=?,`level`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `jlpt_test` WHERE `id`=?";
  }
}
