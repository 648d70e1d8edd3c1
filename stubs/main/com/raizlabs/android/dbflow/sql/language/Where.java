// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// Where, the WHERE / ORDER BY / LIMIT / OFFSET of a query, and the running of it: queryList and querySingle load
// rows through the table's ModelAdapter, hasData and count run a COUNT, execute runs a DELETE. Every value goes in
// as a bound argument.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> {

    private final From<TModel> from;
    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause();
    private final List<String> orderBys = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(@NonNull From<TModel> from, SQLOperator... conditions) {
        this.from = from;
        if (conditions != null) {
            operatorGroup.andAll(conditions);
        }
    }

    public Class<TModel> getTable() {
        return from.getTable();
    }

    @NonNull
    public Where<TModel> and(@NonNull SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    @NonNull
    public Where<TModel> or(@NonNull SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    @NonNull
    public Where<TModel> andAll(SQLOperator... conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    @NonNull
    public Where<TModel> orderBy(@NonNull IProperty property, boolean ascending) {
        orderBys.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @NonNull
    public Where<TModel> limit(int count) {
        this.limit = count;
        return this;
    }

    @NonNull
    public Where<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    private void appendWhere(StringBuilder query, List<Object> args) {
        StringBuilder conditions = new StringBuilder();
        operatorGroup.appendConditionToQuery(conditions, args);
        if (conditions.length() > 0) {
            query.append(" WHERE ").append(conditions);
        }
    }

    private String buildQuery(List<Object> args) {
        StringBuilder query = new StringBuilder(from.getQueryStart());
        appendWhere(query, args);
        if (!orderBys.isEmpty()) {
            query.append(" ORDER BY ");
            for (int i = 0; i < orderBys.size(); i++) {
                if (i > 0) {
                    query.append(',');
                }
                query.append(orderBys.get(i));
            }
        }
        if (limit > -1) {
            query.append(" LIMIT ").append(limit);
        }
        if (offset > -1) {
            query.append(" OFFSET ").append(offset);
        }
        return query.toString();
    }

    /** The statement with its "?" placeholders. */
    @NonNull
    public String getQuery() {
        return buildQuery(new ArrayList<>());
    }

    private DatabaseWrapper writableDatabase() {
        return FlowManager.getDatabaseForTable(from.getTable()).getWritableDatabase();
    }

    private ModelAdapter<TModel> modelAdapter() {
        return FlowManager.getModelAdapter(from.getTable());
    }

    private static String[] toStringArgs(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object arg = args.get(i);
            strings[i] = arg == null ? null : String.valueOf(arg);
        }
        return strings;
    }

    private static void bindArgs(DatabaseStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Number) {
                statement.bindNumber(i + 1, (Number) arg);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(i + 1, (byte[]) arg);
            } else {
                statement.bindString(i + 1, String.valueOf(arg));
            }
        }
    }

    @NonNull
    public FlowCursor query(@NonNull DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        return wrapper.rawQuery(query, toStringArgs(args));
    }

    @NonNull
    public List<TModel> queryList() {
        return queryList(writableDatabase());
    }

    @NonNull
    public List<TModel> queryList(@NonNull DatabaseWrapper wrapper) {
        ModelAdapter<TModel> adapter = modelAdapter();
        List<TModel> list = new ArrayList<>();
        FlowCursor cursor = query(wrapper);
        try {
            while (cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Nullable
    public TModel querySingle() {
        return querySingle(writableDatabase());
    }

    @Nullable
    public TModel querySingle(@NonNull DatabaseWrapper wrapper) {
        limit(1);
        ModelAdapter<TModel> adapter = modelAdapter();
        FlowCursor cursor = query(wrapper);
        try {
            if (cursor.moveToFirst()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                return model;
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /** Number of rows that the WHERE clause matches. */
    public long count() {
        return count(writableDatabase());
    }

    public long count(@NonNull DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("SELECT COUNT(*) FROM ").append(from.getTableName());
        appendWhere(query, args);
        DatabaseStatement statement = wrapper.compileStatement(query.toString());
        try {
            bindArgs(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public boolean hasData() {
        return count() > 0;
    }

    public boolean hasData(@NonNull DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        execute(writableDatabase());
    }

    public void execute(@NonNull DatabaseWrapper wrapper) {
        executeUpdateDelete(wrapper);
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(writableDatabase());
    }

    /** Runs a DELETE; a SELECT is run and its cursor closed, as DBFlow does. */
    public long executeUpdateDelete(@NonNull DatabaseWrapper wrapper) {
        if (from.queryBase instanceof Select) {
            query(wrapper).close();
            return 0;
        }
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(buildQuery(args));
        try {
            bindArgs(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
