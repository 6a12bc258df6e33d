// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The WHERE of a SELECT, DELETE or UPDATE, and where the statement runs: a SELECT is read
 * into models through the table's ModelAdapter, the others run as compiled statements.
 */
public class Where<TModel> implements WhereBase<TModel> {
    private final WhereBase<TModel> whereBase;
    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause();
    private final List<String> orderBys = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    public Where(WhereBase<TModel> whereBase, SQLOperator... conditions) {
        this.whereBase = whereBase;
        operatorGroup.andAll(conditions);
    }

    @Override
    public Class<TModel> getTable() {
        return whereBase.getTable();
    }

    @Override
    public Query getQueryBuilderBase() {
        return whereBase.getQueryBuilderBase();
    }

    public Where<TModel> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    public Where<TModel> andAll(SQLOperator... conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBys.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<TModel> limit(int count) {
        this.limit = count;
        return this;
    }

    public Where<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public void appendTo(QueryBuilder queryBuilder) {
        whereBase.appendTo(queryBuilder);
        if (operatorGroup.size() > 0) {
            queryBuilder.append(" WHERE ");
            operatorGroup.appendConditionToQuery(queryBuilder);
        }
        if (!orderBys.isEmpty()) {
            queryBuilder.append(" ORDER BY ").append(String.join(",", orderBys));
        }
        if (limit > -1) {
            queryBuilder.append(" LIMIT ").append(limit);
        }
        if (offset > -1) {
            queryBuilder.append(" OFFSET ").append(offset);
        }
    }

    @Override
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendTo(queryBuilder);
        return queryBuilder.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    private boolean isSelect() {
        return getQueryBuilderBase() instanceof Select;
    }

    private DatabaseWrapper wrapper() {
        return FlowManager.getWritableDatabaseForTable(getTable());
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendTo(queryBuilder);
        return wrapper.rawQuery(queryBuilder.getQuery(), queryBuilder.getStringArgs());
    }

    public List<TModel> queryList() {
        return queryList(wrapper());
    }

    public List<TModel> queryList(DatabaseWrapper wrapper) {
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(getTable());
        List<TModel> list = new ArrayList<>();
        FlowCursor cursor = query(wrapper);
        try {
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public TModel querySingle() {
        return querySingle(wrapper());
    }

    public TModel querySingle(DatabaseWrapper wrapper) {
        if (getQueryBuilderBase() instanceof Select && ((Select) getQueryBuilderBase()).isCountOf()) {
            throw new IllegalStateException("A COUNT query gives a number, not a model: use count()");
        }
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(getTable());
        FlowCursor cursor = query(wrapper);
        try {
            return cursor.moveToFirst() ? adapter.loadFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public long count() {
        return count(wrapper());
    }

    /** The COUNT of a SELECT COUNT(*), else the number of rows the query gives. */
    public long count(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        try {
            if (getQueryBuilderBase() instanceof Select && ((Select) getQueryBuilderBase()).isCountOf()) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0;
            }
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /** The number a COUNT query gives. */
    public long longValue() {
        return count();
    }

    public boolean hasData() {
        return hasData(wrapper());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /** Runs the statement; a SELECT is read and dropped. */
    public void execute() {
        execute(wrapper());
    }

    public void execute(DatabaseWrapper wrapper) {
        if (isSelect()) {
            query(wrapper).close();
        } else {
            executeUpdateDelete(wrapper);
        }
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(wrapper());
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendTo(queryBuilder);
        DatabaseStatement statement = wrapper.compileStatement(queryBuilder.getQuery());
        try {
            List<Object> args = queryBuilder.getArgs();
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                int index = i + 1;
                if (value == null) {
                    statement.bindNull(index);
                } else if (value instanceof Double || value instanceof Float) {
                    statement.bindDouble(index, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    statement.bindLong(index, ((Number) value).longValue());
                } else if (value instanceof byte[]) {
                    statement.bindBlob(index, (byte[]) value);
                } else {
                    statement.bindString(index, String.valueOf(value));
                }
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }
}
