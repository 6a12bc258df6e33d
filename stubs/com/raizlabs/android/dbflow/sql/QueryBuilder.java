// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql;

import java.util.ArrayList;
import java.util.List;

/** Builds an SQL string and collects the values bound to its ? parameters, in order. */
public class QueryBuilder {
    private static final char QUOTE = '`';
    protected final StringBuilder query = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    public QueryBuilder() {
    }

    public QueryBuilder(Object object) {
        append(object);
    }

    public QueryBuilder append(Object object) {
        query.append(object);
        return this;
    }

    public QueryBuilder appendSpace() {
        return append(" ");
    }

    public QueryBuilder appendQuotedIfNeeded(String string) {
        return append(quoteIfNeeded(string));
    }

    /** Appends a ? parameter and keeps its value. */
    public QueryBuilder appendArg(Object value) {
        if (value instanceof Boolean) {
            value = ((Boolean) value) ? 1 : 0;
        }
        args.add(value);
        return append("?");
    }

    public List<Object> getArgs() {
        return args;
    }

    public String[] getStringArgs() {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = args.get(i);
            out[i] = v == null ? null : String.valueOf(v);
        }
        return out;
    }

    public String getQuery() {
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static String quote(String columnName) {
        return QUOTE + columnName.replace(".", "`.`") + QUOTE;
    }

    public static boolean isQuoted(String columnName) {
        return columnName != null && columnName.length() > 1 && columnName.charAt(0) == QUOTE
                && columnName.charAt(columnName.length() - 1) == QUOTE;
    }

    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name)) {
            return quote(name);
        }
        return name;
    }

    public static String stripQuotes(String name) {
        String ret = name;
        if (ret != null && isQuoted(ret)) {
            ret = ret.substring(1, ret.length() - 1);
        }
        return ret;
    }
}
