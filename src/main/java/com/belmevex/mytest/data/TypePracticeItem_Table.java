/*
 * Maps TypePracticeItem objects to rows of the SQLite table type_practice for DBFlow, with TEXT
 * columns type, the primary key, and dataJson. DBFlow takes statement strings from the query
 * getters, fills their placeholders with the bindTo methods reading the model's fields directly,
 * and fills a model from a row with loadFromCursor. Update, delete and the existence check all
 * find the row through type alone.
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

public final class TypePracticeItem_Table extends ModelAdapter<TypePracticeItem> {
    public static final Property<String> type = new Property<>(TypePracticeItem.class, "type");
    
    public static final Property<String> dataJson = new Property<>(TypePracticeItem.class, "dataJson");
    
    /**
     * The order, type then dataJson, matches the column order of the insert and update statements
     * below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{type, dataJson};
    
    public TypePracticeItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
    
    @Override
    public final Class<TypePracticeItem> getModelClass() {
        return TypePracticeItem.class;
    }
    
    @Override
    public final String getTableName() {
        return "`type_practice`";
    }
    
    @Override
    public final TypePracticeItem newInstance() {
        return new TypePracticeItem();
    }
    
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `type_practice`(`type` TEXT, `dataJson` TEXT, PRIMARY KEY(`type`))";
    }
    
    @Override
    public final String getCompiledStatementQuery() {
        // Because type is the primary key, a plain INSERT of a second item with an existing type
        // fails with a constraint error instead of replacing that row.
        return "INSERT INTO `type_practice`(`type`,`dataJson`) VALUES (?,?)";
    }
    
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either type or `type`; both reach the same case, and any
        // other name throws IllegalArgumentException.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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
    public final String getUpdateStatementQuery() {
        // The WHERE placeholder takes the same model.type as the SET value, so an update targets
        // the row whose key equals the model's current type and cannot move a row to a new key.
        return "UPDATE `type_practice` SET `type`=?,`dataJson`=? WHERE `type`=?";
    }
    
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
    
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `type_practice` WHERE `type`=?";
    }
    
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
            TypePracticeItem model, int start) {
        // Statement indexes are 1-based and start offsets them; with start 0, type binds to index
        // 1 and dataJson to 2.
        statement.bindStringOrNull(start + 1, model.type);
        statement.bindStringOrNull(start + 2, model.dataJson);
    }
    
    @Override
    public final void bindToInsertValues(ContentValues contentValues,
            TypePracticeItem model) {
        contentValues.put("`type`",model.type);
        contentValues.put("`dataJson`",model.dataJson);
    }
    
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement,
            TypePracticeItem model) {
        // Index 3 fills the WHERE clause; for type kana and dataJson {} the bound values are kana,
        // {}, kana.
        statement.bindStringOrNull(1,model.type);
        statement.bindStringOrNull(2,model.dataJson);
        statement.bindStringOrNull(3,model.type);
    }
    
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement,
            TypePracticeItem model) {
        statement.bindStringOrNull(1,model.type);
    }
    
    @Override
    public final boolean exists(TypePracticeItem model, DatabaseWrapper wrapper) {
        Select select = SQLite.select();
        From from = new From<>(select, TypePracticeItem.class);
        // Runs a SELECT on TypePracticeItem filtered by the primary-key clause below and reports
        // whether any row comes back.
        SQLOperator[] conditions = {getPrimaryConditionClause(model)};
        return new Where<>(from, conditions).hasData(wrapper);
    }
    
    @Override
    public final OperatorGroup getPrimaryConditionClause(TypePracticeItem model) {
        OperatorGroup clause = new OperatorGroup();
        clause.and(type.eq(model.type));
        return clause;
    }
    
    @Override
    public final void loadFromCursor(FlowCursor cursor, TypePracticeItem model) {
        // getStringOrDefault yields null when the column is missing from the cursor or holds NULL,
        // so a partial projection leaves the other field null.
        model.type = cursor.getStringOrDefault("type");
        model.dataJson = cursor.getStringOrDefault("dataJson");
    }
}
