// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/** column <operation> ?, with the value bound as a parameter. */
public class Operator<T> implements SQLOperator {
    public static final String EQUALS = "=";
    public static final String NOT_EQUALS = "!=";
    public static final String GREATER_THAN = ">";
    public static final String GREATER_THAN_OR_EQUALS = ">=";
    public static final String LESS_THAN = "<";
    public static final String LESS_THAN_OR_EQUALS = "<=";
    public static final String LIKE = " LIKE ";
    public static final String NOT_LIKE = " NOT LIKE ";
    public static final String IS_NULL = " IS NULL ";
    public static final String IS_NOT_NULL = " IS NOT NULL ";

    private final String columnName;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    Operator(String columnName, String operation, Object value, boolean hasValue) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    public static <T> Operator<T> op(String columnName, String operation, T value) {
        return new Operator<>(columnName, operation, value, true);
    }

    /** The same column and operation with no value (IS NULL, IS NOT NULL). */
    public Operator<T> noValue() {
        return new Operator<>(columnName, operation, null, false);
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        queryBuilder.append(columnName);
        if (hasValue && value == null && EQUALS.equals(operation)) {
            // = NULL matches nothing in SQLite; a null value is written as IS NULL
            queryBuilder.append(IS_NULL);
        } else if (hasValue && value == null && NOT_EQUALS.equals(operation)) {
            queryBuilder.append(IS_NOT_NULL);
        } else {
            queryBuilder.append(operation);
            if (hasValue) {
                queryBuilder.appendArg(value);
            }
        }
    }

    @Override
    public String columnName() {
        return columnName;
    }

    @Override
    public String operation() {
        return operation;
    }

    @Override
    public Object value() {
        return value;
    }
}
