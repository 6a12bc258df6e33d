// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/** A typed column; its comparisons make Operators with the value as a parameter. */
public class Property<T> implements IProperty<Property<T>> {
    public static final Property<String> ALL_PROPERTY = new Property<>(null, "*");

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getCursorKey() {
        return columnName;
    }

    @Override
    public String getQuery() {
        return "*".equals(columnName) ? columnName : QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public Operator<T> eq(T value) {
        return Operator.op(columnName, Operator.EQUALS, value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return Operator.op(columnName, Operator.NOT_EQUALS, value);
    }

    public Operator<T> isNot(T value) {
        return notEq(value);
    }

    public Operator<T> greaterThan(T value) {
        return Operator.op(columnName, Operator.GREATER_THAN, value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return Operator.op(columnName, Operator.GREATER_THAN_OR_EQUALS, value);
    }

    public Operator<T> lessThan(T value) {
        return Operator.op(columnName, Operator.LESS_THAN, value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return Operator.op(columnName, Operator.LESS_THAN_OR_EQUALS, value);
    }

    public Operator<T> like(String value) {
        return Operator.op(columnName, Operator.LIKE, (T) value);
    }

    public Operator<T> notLike(String value) {
        return Operator.op(columnName, Operator.NOT_LIKE, (T) value);
    }

    public Operator<T> isNull() {
        return Operator.<T>op(columnName, Operator.IS_NULL, null).noValue();
    }

    public Operator<T> isNotNull() {
        return Operator.<T>op(columnName, Operator.IS_NOT_NULL, null).noValue();
    }
}
