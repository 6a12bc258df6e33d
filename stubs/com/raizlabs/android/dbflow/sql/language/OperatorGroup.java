// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/** Operators joined by AND / OR (or by commas in UPDATE ... SET). */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private boolean useParenthesis = true;
    private String defaultSeparator = "AND";

    public OperatorGroup() {
    }

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... operators) {
        return new OperatorGroup().andAll(operators);
    }

    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup().setUseParenthesis(false);
    }

    public OperatorGroup setUseParenthesis(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
        return this;
    }

    OperatorGroup setAllCommaSeparated() {
        defaultSeparator = ",";
        useParenthesis = false;
        return this;
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        if (operator != null) {
            separators.add(separator);
            conditions.add(operator);
        }
        return this;
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(defaultSeparator, operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add("OR", operator);
    }

    public OperatorGroup andAll(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            and(operator);
        }
        return this;
    }

    public OperatorGroup orAll(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            or(operator);
        }
        return this;
    }

    public int size() {
        return conditions.size();
    }

    public List<SQLOperator> getConditions() {
        return conditions;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        boolean parens = useParenthesis && conditions.size() > 0;
        if (parens) {
            queryBuilder.append("(");
        }
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                String sep = separators.get(i);
                queryBuilder.append(",".equals(sep) ? "," : " " + sep + " ");
            }
            conditions.get(i).appendConditionToQuery(queryBuilder);
        }
        if (parens) {
            queryBuilder.append(")");
        }
    }

    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendConditionToQuery(queryBuilder);
        return queryBuilder.getQuery();
    }

    @Override
    public String columnName() {
        throw new UnsupportedOperationException("Method not valid for OperatorGroup");
    }

    @Override
    public String operation() {
        return "";
    }

    @Override
    public Object value() {
        return this;
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
