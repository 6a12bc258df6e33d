/*
 * Maps QuestionItem objects to the SQLite table `question` through a DBFlow ModelAdapter. It
 * supplies the create, insert, update and delete SQL, binds a QuestionItem's type and dataJson
 * fields to those statements' placeholders, and reads rows back from a cursor. type is the primary
 * key, so the delete, update, exists and primary-condition paths identify a row by type alone. The
 * bind methods must keep the column order of the SQL strings, because placeholders are filled by
 * position.
 */
package com.belmevex.mytest.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class QuestionItem_Table extends ModelAdapter<QuestionItem> {
    public static final Property<String> type = new Property<>(QuestionItem.class, "type");
    public static final Property<String> dataJson = new Property<>(QuestionItem.class, "dataJson");
    /**
     * The order type, dataJson here matches the column lists of the INSERT and UPDATE queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {type, dataJson};

    public QuestionItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `question`(`type`,`dataJson`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // With type as the primary key, a plain INSERT of a type already stored is rejected;
        // changing an existing row goes through the type-keyed UPDATE.
        return "CREATE TABLE IF NOT EXISTS `question`(`type` TEXT, `dataJson` TEXT, PRIMARY KEY(`type`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `question` WHERE `type`=?";
    }

    @Override
    public final Class<QuestionItem> getModelClass() {
        return QuestionItem.class;
    }

    public final Property getProperty(String columnName) {
        // Quoting first lets both type and `type` match the backquoted case labels; any other name
        // throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`type`":
                return type;
            case "`dataJson`":
                return dataJson;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`question`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `question` SET `type`=?,`dataJson`=? WHERE `type`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, QuestionItem questionItem) {
        // Index 1 is the only placeholder, the type in the WHERE clause of the delete query.
        sqLiteStatement.bindStringOrNull(1, questionItem.type);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, QuestionItem questionItem, int n) {
        // n is the offset of the first placeholder: with n = 0, type binds to index 1 and dataJson
        // to index 2, matching VALUES (?,?).
        sqLiteStatement.bindStringOrNull(n + 1, questionItem.type);
        sqLiteStatement.bindStringOrNull(n + 2, questionItem.dataJson);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, QuestionItem questionItem) {
        // Keys are written with backquotes, the same form the column names take in the SQL
        // strings.
        contentValues.put("`type`", questionItem.type);
        contentValues.put("`dataJson`", questionItem.dataJson);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, QuestionItem questionItem) {
        // Indexes 1 and 2 fill the SET list, and index 3 repeats type for the WHERE clause, so the
        // row is found by the same type it keeps.
        sqLiteStatement.bindStringOrNull(1, questionItem.type);
        sqLiteStatement.bindStringOrNull(2, questionItem.dataJson);
        sqLiteStatement.bindStringOrNull(3, questionItem.type);
    }

    @Override
    public final boolean exists(QuestionItem questionItem, DatabaseWrapper databaseWrapper) {
        Select select = SQLite.select();
        From<QuestionItem> from = new From<>(select, QuestionItem.class);
        SQLOperator[] conditions = {this.getPrimaryConditionClause(questionItem)};
        // Selects from `question` filtered by the primary condition on type and reports whether
        // any row came back.
        return new Where<>(from, conditions).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(QuestionItem questionItem) {
        OperatorGroup clause = new OperatorGroup();
        // Only type goes into the clause because it is the sole primary-key column.
        clause.and(type.eq(questionItem.type));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, QuestionItem questionItem) {
        // Columns are read by name, so their order in the cursor does not matter.
        questionItem.type = cursor.getStringOrDefault("type");
        questionItem.dataJson = cursor.getStringOrDefault("dataJson");
    }

    @Override
    public final QuestionItem newInstance() {
        return new QuestionItem();
    }
}
