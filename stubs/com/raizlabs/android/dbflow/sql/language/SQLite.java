// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Starts the query wrappers: select, update, delete. */
public class SQLite {
    private SQLite() {
    }

    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    public static Select selectCountOf(IProperty... properties) {
        return Select.countOf(properties);
    }

    public static <TModel> Update<TModel> update(Class<TModel> table) {
        return new Update<>(table);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <TModel> From<TModel> delete(Class<TModel> table) {
        return new Delete().from(table);
    }
}
