/*
 * Lets DBFlow store WordJSONItem objects in the SQLite table word_json, where word is the TEXT
 * primary key and dataJson a TEXT value. Statement strings come from the query getters, bindTo
 * methods fill placeholders straight from the model's fields, and loadFromCursor copies a row
 * back. Insert, update, delete and the exists check all rely on word to find a row, so two items
 * with the same word map to one row.
 */
package com.belmevex.mytest.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class WordJSONItem_Table extends ModelAdapter<WordJSONItem> {
    public static final Property<String> word = new Property<>(WordJSONItem.class, "word");
    
    public static final Property<String> dataJson = new Property<>(WordJSONItem.class, "dataJson");
    
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{word, dataJson};
    
    public WordJSONItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
    
    @Override
    public final Class<WordJSONItem> getModelClass() {
        return WordJSONItem.class;
    }
    
    @Override
    public final String getTableName() {
        return "`word_json`";
    }
    
    @Override
    public final WordJSONItem newInstance() {
        return new WordJSONItem();
    }
    
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes the statement do nothing when the table exists, so an existing table
        // keeps its old column layout even if this string changes.
        return "CREATE TABLE IF NOT EXISTS `word_json`(`word` TEXT, `dataJson` TEXT, PRIMARY KEY(`word`))";
    }
    
    @Override
    public final String getCompiledStatementQuery() {
        // A plain INSERT whose word is already present violates the primary key and fails rather
        // than overwriting; changing that row goes through the update statement instead.
        return "INSERT INTO `word_json`(`word`,`dataJson`) VALUES (?,?)";
    }
    
    public final Property getProperty(String columnName) {
        // After quoting, the lookup is an exact, case-sensitive match against the two column
        // names, so a name such as `Word` throws IllegalArgumentException.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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
    
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `word_json` SET `word`=?,`dataJson`=? WHERE `word`=?";
    }
    
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
    
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `word_json` WHERE `word`=?";
    }
    
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, WordJSONItem model,
            int start) {
        // With start 0 the word binds to index 1 and dataJson to 2; a larger start shifts both by
        // the same amount.
        statement.bindStringOrNull(start + 1, model.word);
        statement.bindStringOrNull(start + 2, model.dataJson);
    }
    
    @Override
    public final void bindToInsertValues(ContentValues contentValues,
            WordJSONItem model) {
        contentValues.put("`word`",model.word);
        contentValues.put("`dataJson`",model.dataJson);
    }
    
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, WordJSONItem model) {
        // Binds SET word, SET dataJson, then WHERE word, in that order; the WHERE value is the
        // model's current word, so the update rewrites the row already keyed by it.
        statement.bindStringOrNull(1,model.word);
        statement.bindStringOrNull(2,model.dataJson);
        statement.bindStringOrNull(3,model.word);
    }
    
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, WordJSONItem model) {
        // Only the key is bound, matching the single placeholder in the delete statement.
        statement.bindStringOrNull(1,model.word);
    }
    
    @Override
    public final boolean exists(WordJSONItem model, DatabaseWrapper wrapper) {
        Select select = SQLite.select();
        From from = new From<>(select, WordJSONItem.class);
        SQLOperator[] conditions = {getPrimaryConditionClause(model)};
        // hasData reports whether the SELECT filtered by getPrimaryConditionClause returns any
        // row.
        return new Where<>(from, conditions).hasData(wrapper);
    }
    
    @Override
    public final OperatorGroup getPrimaryConditionClause(WordJSONItem model) {
        OperatorGroup clause = new OperatorGroup();
        clause.and(word.eq(model.word));
        return clause;
    }
    
    @Override
    public final void loadFromCursor(FlowCursor cursor, WordJSONItem model) {
        // Columns are read by name, so the result does not depend on column order; a missing or
        // NULL column leaves that field null.
        model.word = cursor.getStringOrDefault("word");
        model.dataJson = cursor.getStringOrDefault("dataJson");
    }
}
