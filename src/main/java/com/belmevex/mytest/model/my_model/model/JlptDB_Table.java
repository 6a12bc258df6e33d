/*
 * Maps JlptDB to the jlpt_test table: it supplies the table's SQL texts and binds an object's
 * eight fields to positional parameters for insert, update and delete, or to ContentValues. Every
 * binding follows one fixed column order (id, passed, point, save_state, time, name_en, type,
 * level), which matches ALL_COLUMN_PROPERTIES and the INSERT and UPDATE texts, so changing a
 * column means editing all of them together. Reading runs the other way: newInstance gives an
 * empty JlptDB and loadFromCursor fills it from a row.
 */
package com.belmevex.mytest.model.my_model.model;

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

public final class JlptDB_Table extends d_2<JlptDB> {
  /**
   * Primary Key
   */
  public static final b_2<String> id = new b_2<String>("id");

  public static final b_2<Integer> passed = new b_2<Integer>("passed");

  public static final b_2<Integer> point = new b_2<Integer>("point");

  public static final b_2<String> save_state = new b_2<String>("save_state");

  public static final b_2<Double> time = new b_2<Double>("time");

  public static final b_2<String> name_en = new b_2<String>("name_en");

  public static final b_2<String> type = new b_2<String>("type");

  public static final b_2<String> level = new b_2<String>("level");

  /**
   * Same order as the insert placeholders; getAllColumnProperties hands out this one array on
   * every call.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, passed, point, save_state, time, name_en, type, level};

  public JlptDB_Table(com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<JlptDB> getModelClass() {
    return JlptDB.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(g_2 databaseStatement,
      JlptDB jlptDB, int start) {
    // Positions are shifted by start. With start 0, id goes to 1 and level to 8, matching the
    // eight placeholders of getCompiledStatementQuery; with start 8 they run from 9 to 16.
    uq.d_2 statement = (uq.d_2) databaseStatement;
    statement.g((1 + start), jlptDB.id);
    statement.d((2 + start), jlptDB.passed);
    statement.d((3 + start), jlptDB.point);
    statement.g((4 + start), jlptDB.save_state);
    statement.e(jlptDB.time, (5 + start));
    statement.g((6 + start), jlptDB.name_en);
    statement.g((7 + start), jlptDB.type);
    statement.g((8 + start), jlptDB.level);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, JlptDB jlptDB) {
    // Keys carry the backticks, matching the quoted column names in the SQL texts.
    values.put("`id`", jlptDB.id);
    values.put("`passed`", jlptDB.passed);
    values.put("`point`", jlptDB.point);
    values.put("`save_state`", jlptDB.save_state);
    values.put("`time`", jlptDB.time);
    values.put("`name_en`", jlptDB.name_en);
    values.put("`type`", jlptDB.type);
    values.put("`level`", jlptDB.level);
  }

  @Override
  public final void bindToUpdateStatement(g_2 databaseStatement,
      JlptDB jlptDB) {
    uq.d_2 statement = (uq.d_2) databaseStatement;
    statement.g(1, jlptDB.id);
    statement.d(2, jlptDB.passed);
    statement.d(3, jlptDB.point);
    statement.g(4, jlptDB.save_state);
    statement.e(jlptDB.time, 5);
    statement.g(6, jlptDB.name_en);
    statement.g(7, jlptDB.type);
    statement.g(8, jlptDB.level);
    // The ninth placeholder is the WHERE `id`=? of getUpdateStatementQuery. Because the SET also
    // writes this same id, an update keeps the row under its existing key.
    statement.g(9, jlptDB.id);
  }

  @Override
  public final void bindToDeleteStatement(g_2 databaseStatement,
      JlptDB jlptDB) {
    ((uq.d_2) databaseStatement).g(1, jlptDB.id);
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on an existing database without failing; id is the TEXT
    // primary key, so the table holds at most one row per id.
    return "CREATE TABLE IF NOT EXISTS `jlpt_test`(`id` TEXT, `passed` INTEGER, `point` INTEGER, `save_state` TEXT, `time` REAL, `name_en` TEXT, `type` TEXT, `level` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getTableName() {
    return "`jlpt_test`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `jlpt_test`(`id`,`passed`,`point`,`save_state`,`time`,`name_en`,`type`,`level`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `jlpt_test` SET `id`=?,`passed`=?,`point`=?,`save_state`=?,`time`=?,`name_en`=?,`type`=?,`level`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `jlpt_test` WHERE `id`=?";
  }

  @Override
  public final b_2 getProperty(String columnName) {
    // The switch matches only backtick-quoted names, so a lookup succeeds only when the result of
    // c_2.f is one of the eight listed; any other name throws IllegalArgumentException.
    final String quoted = c_2.f(columnName);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`passed`": {
        return passed;
      }
      case "`point`": {
        return point;
      }
      case "`save_state`": {
        return save_state;
      }
      case "`time`": {
        return time;
      }
      case "`name_en`": {
        return name_en;
      }
      case "`type`": {
        return type;
      }
      case "`level`": {
        return level;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final JlptDB newInstance() {
    return new JlptDB();
  }

  @Override
  public final void loadFromCursor(i_2 cursorWrapper, JlptDB jlptDB) {
    // Every stored field is assigned below, so the -1 defaults of a fresh JlptDB never survive a
    // load.
    jlptDB.id = cursorWrapper.a("id");
    int passedIndex = cursorWrapper.b.getColumnIndex("passed");
    // A missing column gives index -1, and a NULL cell is skipped as well; either way passed falls
    // back to 0, and point and time below follow the same rule.
    if (passedIndex != -1 && !cursorWrapper.b.isNull(passedIndex)) {
      jlptDB.passed = (int) cursorWrapper.b.getInt(passedIndex);
    } else {
      jlptDB.passed = 0;
    }
    int pointIndex = cursorWrapper.b.getColumnIndex("point");
    if (pointIndex != -1 && !cursorWrapper.b.isNull(pointIndex)) {
      jlptDB.point = (int) cursorWrapper.b.getInt(pointIndex);
    } else {
      jlptDB.point = 0;
    }
    jlptDB.save_state = cursorWrapper.a("save_state");
    int timeIndex = cursorWrapper.b.getColumnIndex("time");
    if (timeIndex != -1 && !cursorWrapper.b.isNull(timeIndex)) {
      jlptDB.time = (double) cursorWrapper.b.getDouble(timeIndex);
    } else {
      jlptDB.time = 0;
    }
    jlptDB.name_en = cursorWrapper.a("name_en");
    jlptDB.type = cursorWrapper.a("type");
    jlptDB.level = cursorWrapper.a("level");
  }

  @Override
  public final boolean exists(JlptDB jlptDB, h_2 wrapper) {
    // The only condition passed in is the primary clause, which is built from the id alone, so no
    // other field decides whether the row counts as existing.
    return new s_2<>(new nq.h_2<>(o_2.a(), JlptDB.class), new n_2[]{getPrimaryConditionClause(jlptDB)}).d(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(JlptDB jlptDB) {
    // Used by exists; it holds one condition on the id column with the object's id.
    m_2 clause = new m_2();
    clause.g(id.a(jlptDB.id));
    return clause;
  }
}
