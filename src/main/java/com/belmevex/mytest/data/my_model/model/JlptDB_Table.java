/*
 * Maps JlptDB objects to and from the SQLite table jlpt_test for DBFlow's ModelAdapter. The
 * adapter supplies the schema and the insert, update and delete SQL, binds model fields to those
 * statements in column order, and reads rows back through loadFromCursor into instances made by
 * newInstance. Rows are keyed by the text column id, which drives the update and delete WHERE
 * clauses, exists and getPrimaryConditionClause. The column order (id, passed, point, save_state,
 * time, name_en, type, level) is repeated across the SQL strings, the bind methods and
 * ALL_COLUMN_PROPERTIES, so all of them must change together.
 */
package com.belmevex.mytest.data.my_model.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class JlptDB_Table extends ModelAdapter<JlptDB> {
    /**
     * Typed column references used to build queries, such as id.eq(...) in
     * getPrimaryConditionClause, and returned by getProperty.
     */
    public static final Property<String> id =
            new Property<>(JlptDB.class, "id");

    public static final Property<Integer> passed =
            new Property<>(JlptDB.class, "passed");

    public static final Property<Integer> point =
            new Property<>(JlptDB.class, "point");

    public static final Property<String> save_state =
            new Property<>(JlptDB.class, "save_state");

    public static final Property<Double> time =
            new Property<>(JlptDB.class, "time");

    public static final Property<String> name_en =
            new Property<>(JlptDB.class, "name_en");

    public static final Property<String> type =
            new Property<>(JlptDB.class, "type");

    public static final Property<String> level =
            new Property<>(JlptDB.class, "level");

    /**
     * Follows the same column order as the CREATE and INSERT statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES =
            new IProperty[]{id, passed, point, save_state, time, name_en, type, level};

    public JlptDB_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated calls do nothing once the table exists. An existing table
        // with a different layout is left as it is.
        return "CREATE TABLE IF NOT EXISTS `jlpt_test`(`id` TEXT, `passed` INTEGER, `point` INTEGER, `save_state` TEXT, `time` REAL, `name_en` TEXT, `type` TEXT, `level` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getTableName() {
        return "`jlpt_test`";
    }


    @Override
    public final String getCompiledStatementQuery() {
        // The eight placeholders are filled by bindToInsertStatement, in the order listed here.
        return "INSERT INTO `jlpt_test`(`id`,`passed`,`point`,`save_state`,`time`,`name_en`,`type`,`level`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: eight SET values followed by the id in the WHERE clause.
        return "UPDATE `jlpt_test` SET `id`=?,`passed`=?,`point`=?,`save_state`=?,`time`=?,`name_en`=?,`type`=?,`level`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `jlpt_test` WHERE `id`=?";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, JlptDB model, int start) {
        // Positions are shifted by start, so with start 0 the values go to 1 through 8, and with
        // start 2 they go to 3 through 10.
        statement.bindStringOrNull(1 + start, model.id);
        // passed and point are primitive ints, boxed when bound, so these two never bind NULL.
        statement.bindNumberOrNull(2 + start, model.passed);
        statement.bindNumberOrNull(3 + start, model.point);
        statement.bindStringOrNull(4 + start, model.save_state);
        // time is a primitive double, so it always binds a number, -1 on a fresh no-arg instance.
        statement.bindDoubleOrNull(5 + start, model.time);
        statement.bindStringOrNull(6 + start, model.name_en);
        statement.bindStringOrNull(7 + start, model.type);
        statement.bindStringOrNull(8 + start, model.level);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, JlptDB model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindNumberOrNull(2, model.passed);
        statement.bindNumberOrNull(3, model.point);
        statement.bindStringOrNull(4, model.save_state);
        statement.bindDoubleOrNull(5, model.time);
        statement.bindStringOrNull(6, model.name_en);
        statement.bindStringOrNull(7, model.type);
        statement.bindStringOrNull(8, model.level);
        // The ninth parameter is the WHERE id. The same model.id value fills it, so the row
        // updated is the one whose id equals the model's current id.
        statement.bindStringOrNull(9, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, JlptDB model) {
        // Delete matches on id alone, the only placeholder in the delete query.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, JlptDB model) {
        // Keys are the backtick-quoted column names; a null string field is stored as a NULL
        // value.
        values.put("`id`", model.id != null ? model.id : null);
        values.put("`passed`", model.passed);
        values.put("`point`", model.point);
        values.put("`save_state`", model.save_state != null ? model.save_state : null);
        // The primitive time is boxed to a Double, so the entry is never null.
        values.put("`time`", Double.valueOf(model.time));
        values.put("`name_en`", model.name_en != null ? model.name_en : null);
        values.put("`type`", model.type != null ? model.type : null);
        values.put("`level`", model.level != null ? model.level : null);
    }

    @Override
    public final JlptDB newInstance() {
        return new JlptDB();
    }

    @Override
    public final boolean exists(JlptDB model, DatabaseWrapper wrapper) {
        // Runs a select on jlpt_test filtered by the primary-key clause and reports whether any
        // row comes back.
        Select select = SQLite.select();
        From<JlptDB> from = new From<>(select, JlptDB.class);
        SQLOperator[] conditions = {getPrimaryConditionClause(model)};
        return new Where<>(from, conditions).hasData(wrapper);
    }

    @Override
    public final Class<JlptDB> getModelClass() {
        return JlptDB.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(JlptDB model) {
        // The key is the single id column, so the clause holds one equality condition.
        OperatorGroup clause = new OperatorGroup();
        clause.and(id.eq(model.id));
        return clause;
    }

    public final Property getProperty(String columnName) {
        // Quoting first lets both passed and `passed` reach the `passed` case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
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
                // Any name that is not one of the eight columns ends here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, JlptDB model) {
        // For the string columns, the FlowCursor helper supplies its default when the column is
        // absent or NULL.
        model.id = cursor.getStringOrDefault("id");
        // Missing or NULL numeric columns fall back to 0
        Cursor passedCursor = cursor.getWrappedCursor();
        // getColumnIndex returns -1 when the result set lacks the column, so the index is checked
        // before isNull or getInt is called with it. A row with a NULL point, for example, leaves
        // model.point at 0 rather than the -1 set by newInstance.
        int passedIndex = passedCursor.getColumnIndex("passed");
        model.passed = passedIndex != -1 && !passedCursor.isNull(passedIndex) ? passedCursor.getInt(passedIndex) : 0;
        Cursor pointCursor = cursor.getWrappedCursor();
        int pointIndex = pointCursor.getColumnIndex("point");
        model.point = pointIndex != -1 && !pointCursor.isNull(pointIndex) ? pointCursor.getInt(pointIndex) : 0;
        model.save_state = cursor.getStringOrDefault("save_state");
        Cursor timeCursor = cursor.getWrappedCursor();
        int timeIndex = timeCursor.getColumnIndex("time");
        // time follows the same pattern and falls back to 0.0.
        model.time = timeIndex != -1 && !timeCursor.isNull(timeIndex) ? timeCursor.getDouble(timeIndex) : 0.0;
        model.name_en = cursor.getStringOrDefault("name_en");
        model.type = cursor.getStringOrDefault("type");
        model.level = cursor.getStringOrDefault("level");
    }
}
