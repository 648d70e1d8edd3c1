// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// OperatorGroup, conditions joined by AND / OR, written in parentheses when made by clause().
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    @NonNull
    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    @NonNull
    public static OperatorGroup clause(SQLOperator... condition) {
        return new OperatorGroup(true).andAll(condition);
    }

    @NonNull
    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup(false);
    }

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean useParenthesis;

    protected OperatorGroup(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
    }

    @NonNull
    public OperatorGroup and(SQLOperator sqlOperator) {
        return operator(" AND ", sqlOperator);
    }

    @NonNull
    public OperatorGroup or(SQLOperator sqlOperator) {
        return operator(" OR ", sqlOperator);
    }

    @NonNull
    public OperatorGroup andAll(SQLOperator... sqlOperators) {
        for (SQLOperator operator : sqlOperators) {
            and(operator);
        }
        return this;
    }

    @NonNull
    public OperatorGroup orAll(SQLOperator... sqlOperators) {
        for (SQLOperator operator : sqlOperators) {
            or(operator);
        }
        return this;
    }

    private OperatorGroup operator(String separator, SQLOperator sqlOperator) {
        if (sqlOperator != null) {
            separators.add(separator);
            conditions.add(sqlOperator);
        }
        return this;
    }

    public int size() {
        return conditions.size();
    }

    @Override
    public void appendConditionToQuery(@NonNull StringBuilder query, @NonNull List<Object> args) {
        if (conditions.isEmpty()) {
            return;
        }
        if (useParenthesis) {
            query.append('(');
        }
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(separators.get(i));
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (useParenthesis) {
            query.append(')');
        }
    }
}
