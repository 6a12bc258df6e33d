// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/** The SET of an UPDATE: column=? for each operator, the value bound as a parameter. */
public class Set<TModel> implements WhereBase<TModel> {
    private final Query update;
    private final Class<TModel> table;
    private final List<SQLOperator> assignments = new ArrayList<>();

    public Set(Query update, Class<TModel> table) {
        this.update = update;
        this.table = table;
    }

    public Set<TModel> conditions(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            if (condition != null) assignments.add(condition);
        }
        return this;
    }

    @Override
    public Class<TModel> getTable() {
        return table;
    }

    @Override
    public Query getQueryBuilderBase() {
        return update;
    }

    @Override
    public void appendTo(QueryBuilder queryBuilder) {
        queryBuilder.append(update.getQuery()).append("SET ");
        for (int i = 0; i < assignments.size(); i++) {
            if (i > 0) queryBuilder.append(",");
            SQLOperator op = assignments.get(i);
            if (op instanceof Operator) {
                queryBuilder.append(op.columnName()).append("=").appendArg(op.value());
            } else {
                op.appendConditionToQuery(queryBuilder);
            }
        }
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

    public void execute() {
        new Where<>(this).execute();
    }

    public AsyncQuery<TModel> async() {
        return new Where<>(this).async();
    }
}
