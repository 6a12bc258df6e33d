// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

/** A statement that a WHERE can follow: FROM (of SELECT / DELETE) or UPDATE ... SET. */
public interface WhereBase<TModel> extends Query {
    Class<TModel> getTable();

    /** The statement's first part: a Select, a Delete or an Update. */
    Query getQueryBuilderBase();

    /** Writes the statement up to its WHERE, with ? parameters. */
    void appendTo(QueryBuilder queryBuilder);
}
