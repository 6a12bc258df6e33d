// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

/** The FROM of a SELECT or DELETE. */
public class From<TModel> implements WhereBase<TModel> {
    private final Query queryBase;
    private final Class<TModel> table;

    public From(Query querybase, Class<TModel> table) {
        this.queryBase = querybase;
        this.table = table;
    }

    @Override
    public Class<TModel> getTable() {
        return table;
    }

    @Override
    public Query getQueryBuilderBase() {
        return queryBase;
    }

    @Override
    public void appendTo(QueryBuilder queryBuilder) {
        queryBuilder.append(queryBase.getQuery()).append("FROM ").append(FlowManager.getTableName(table));
    }

    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendTo(queryBuilder);
        return queryBuilder.getQuery();
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<TModel> where() {
        return new Where<>(this);
    }

    public TModel querySingle() {
        return where().querySingle();
    }

    public List<TModel> queryList() {
        return where().queryList();
    }

    public long count() {
        return where().count();
    }

    public boolean hasData() {
        return where().hasData();
    }

    public void execute() {
        where().execute();
    }

    public Where<TModel> orderBy(com.raizlabs.android.dbflow.sql.language.property.IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<TModel> limit(int count) {
        return where().limit(count);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
