/*
 * Maps WordJSONItem objects to the `word_json` table, keyed by the TEXT column `word` with one
 * more TEXT column, `dataJson`. The SQL for creating the table and for insert, update and delete
 * is returned as fixed strings. The bind methods fill their placeholders in the order word, then
 * dataJson, and loadFromCursor copies both columns back into a model. getPrimaryConditionClause
 * builds its condition from the word property alone, and exists and the update and delete queries
 * identify a row by that key.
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

public final class WordJSONItem_Table extends d_2<WordJSONItem> {
  public static final b_2<String> word =
      new b_2<>("word");

  public static final b_2<String> dataJson =
      new b_2<>("dataJson");

  /**
   * Column order word, dataJson matches the creation and insert queries; getAllColumnProperties
   * hands out this same shared array.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[] {word,dataJson};

  public WordJSONItem_Table(com.raizlabs.android.dbflow.config.b_2 holder) {
    super(holder);
  }

  @Override
  public final Class<WordJSONItem> getModelClass() {
    return WordJSONItem.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final WordJSONItem newInstance() {
    return new WordJSONItem();
  }

  @Override
  public final String getCreationQuery() {
    // A second insert of the same word breaks the primary key; since the table is created only
    // when missing, edits to this schema do not alter a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `word_json`(`word` TEXT, `dataJson` TEXT, PRIMARY KEY(`word`))";
  }

  @Override
    public final String getCompiledStatementQuery() {
      return "INSERT INTO `word_json`(`word`,`dataJson`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
      // The key is both set and matched; bindToUpdateStatement passes model.word to positions 1
      // and 3.
      return "UPDATE `word_json` SET `word`=?,`dataJson`=? WHERE `word`=?";
    }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `word_json` WHERE `word`=?";
  }

  @Override
  public final String getTableName() {
    return "`word_json`";
  }

  @Override
  public final void bindToDeleteStatement(g_2 statement,
      WordJSONItem model) {
    // Delete has one placeholder, so the key always goes to position 1.
    String word = model.word;
    ((uq.d_2) statement).g(1, word);
  }

  @Override
  public final void bindToInsertStatement(g_2 statement,
      WordJSONItem model, int start) {
    String word = model.word;
    uq.d_2 databaseStatement = (uq.d_2) statement;
    // start shifts both positions: start 0 gives 1 and 2, start 1 gives 2 and 3.
    databaseStatement.g(1 + start, word);
    String dataJson = model.dataJson;
    databaseStatement.g(2 + start, dataJson);
  }

  @Override
  public final void bindToUpdateStatement(g_2 statement,
      WordJSONItem model) {
    String word = model.word;
    uq.d_2 databaseStatement = (uq.d_2) statement;
    databaseStatement.g(1, word);
    String dataJson = model.dataJson;
    databaseStatement.g(2, dataJson);
    // Reusing model.word for the WHERE position means the update targets the row with the model's
    // present word and leaves the key value unchanged.
    databaseStatement.g(3, model.word);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, WordJSONItem model) {
    values.put("`word`", model.word);
    String dataJson = model.dataJson;
    values.put("`dataJson`", dataJson);
  }

  @Override
  public final void loadFromCursor(i_2 cursor, WordJSONItem model) {
    // Column names here are unquoted, unlike the keys in bindToInsertValues.
    model.word = cursor.a("word");
    model.dataJson = cursor.a("dataJson");
  }

  @Override
  public final boolean exists(WordJSONItem model, h_2 wrapper) {
    // The existence test uses only the word condition, so differing dataJson does not matter.
    return new s_2<>(new nq.h_2<>(o_2.a(), WordJSONItem.class), new n_2[] {getPrimaryConditionClause(model)}).d(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(WordJSONItem model) {
    final m_2 clause = new m_2();
    clause.g(word.a(model.word));
    return clause;
  }

  @Override
  public final b_2 getProperty(String columnName) {
    // Only `word` and `dataJson`, in backtick-quoted form after c_2.f, are accepted; every other
    // name throws IllegalArgumentException.
    columnName = c_2.f(columnName);
    switch (columnName) {
      case "`word`": {
        return word;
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
