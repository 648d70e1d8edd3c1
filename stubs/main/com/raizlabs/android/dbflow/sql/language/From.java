// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// From, the table of a SELECT or DELETE; where/orderBy/limit go on in a Where, and the query runs from either.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class From<TModel> {

    /** A Select or a Delete. */
    final Object queryBase;
    final Class<TModel> table;

    From(@NonNull Object queryBase, @NonNull Class<TModel> table) {
        this.queryBase = queryBase;
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    /** The quoted table name, as the table's ModelAdapter gives it. */
    @NonNull
    String getTableName() {
        return FlowManager.getModelAdapter(table).getTableName();
    }

    @NonNull
    String getQueryStart() {
        if (queryBase instanceof Select) {
            return ((Select) queryBase).getQuery() + " FROM " + getTableName();
        }
        return "DELETE FROM " + getTableName();
    }

    @NonNull
    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @NonNull
    public Where<TModel> orderBy(@NonNull IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    @NonNull
    public Where<TModel> limit(int count) {
        return where().limit(count);
    }

    @NonNull
    public Where<TModel> offset(int offset) {
        return where().offset(offset);
    }

    @NonNull
    public List<TModel> queryList() {
        return where().queryList();
    }

    @NonNull
    public List<TModel> queryList(@NonNull DatabaseWrapper wrapper) {
        return where().queryList(wrapper);
    }

    @Nullable
    public TModel querySingle() {
        return where().querySingle();
    }

    @Nullable
    public TModel querySingle(@NonNull DatabaseWrapper wrapper) {
        return where().querySingle(wrapper);
    }

    public boolean hasData() {
        return where().hasData();
    }

    public boolean hasData(@NonNull DatabaseWrapper wrapper) {
        return where().hasData(wrapper);
    }

    public long count() {
        return where().count();
    }

    public long count(@NonNull DatabaseWrapper wrapper) {
        return where().count(wrapper);
    }

    public void execute() {
        where().execute();
    }

    public void execute(@NonNull DatabaseWrapper wrapper) {
        where().execute(wrapper);
    }

    public long executeUpdateDelete() {
        return where().executeUpdateDelete();
    }

    @NonNull
    public String getQuery() {
        return where().getQuery();
    }
}
