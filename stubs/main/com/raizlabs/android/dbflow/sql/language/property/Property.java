// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// Property, a typed column that makes the conditions of a query (eq, notEq, in, notIn, ...).
package com.raizlabs.android.dbflow.sql.language.property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Property<T> implements IProperty<Property<T>> {

    @Nullable
    final Class<?> table;
    private final String columnName;

    public Property(@Nullable Class<?> table, @NonNull String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @NonNull
    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @NonNull
    public String getCursorKey() {
        return QueryBuilder.stripQuotes(columnName);
    }

    @Override
    public String toString() {
        return getQuery();
    }

    @NonNull
    public Operator<T> eq(@Nullable T value) {
        return Operator.<T>op(getQuery()).eq(value);
    }

    @NonNull
    public Operator<T> is(@Nullable T value) {
        return eq(value);
    }

    @NonNull
    public Operator<T> notEq(@Nullable T value) {
        return Operator.<T>op(getQuery()).notEq(value);
    }

    @NonNull
    public Operator<T> isNot(@Nullable T value) {
        return notEq(value);
    }

    @NonNull
    public Operator<T> greaterThan(@NonNull T value) {
        return Operator.<T>op(getQuery()).greaterThan(value);
    }

    @NonNull
    public Operator<T> lessThan(@NonNull T value) {
        return Operator.<T>op(getQuery()).lessThan(value);
    }

    @NonNull
    public Operator<T> like(@NonNull String value) {
        return Operator.<T>op(getQuery()).like(value);
    }

    @NonNull
    public Operator<T> isNull() {
        return Operator.<T>op(getQuery()).isNull();
    }

    @NonNull
    public Operator<T> isNotNull() {
        return Operator.<T>op(getQuery()).isNotNull();
    }

    @NonNull
    public Operator.In<T> in(@NonNull Collection<T> values) {
        return Operator.<T>op(getQuery()).in(values);
    }

    @NonNull
    @SafeVarargs
    public final Operator.In<T> in(@NonNull T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return in(all);
    }

    @NonNull
    public Operator.In<T> notIn(@NonNull Collection<T> values) {
        return Operator.<T>op(getQuery()).notIn(values);
    }

    @NonNull
    @SafeVarargs
    public final Operator.In<T> notIn(@NonNull T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return notIn(all);
    }
}
