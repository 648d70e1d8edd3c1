// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// Operator, a condition on one column (column = value, column IN (...), ...), made by Property.eq/in/notIn.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {

    public static class Operation {
        public static final String EQUALS = "=";
        public static final String NOT_EQUALS = "!=";
        public static final String GREATER_THAN = ">";
        public static final String LESS_THAN = "<";
        public static final String LIKE = " LIKE ";
        public static final String IN = " IN ";
        public static final String NOT_IN = " NOT IN ";
        public static final String IS_NULL = " IS NULL ";
        public static final String IS_NOT_NULL = " IS NOT NULL ";
    }

    /**
     * The value as SQLite stores it: a boolean becomes 1 or 0 (the way the adapters write booleans) and an enum
     * its name.
     */
    public static Object convertValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        } else if (value instanceof Enum) {
            return ((Enum) value).name();
        } else if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    protected final String columnName;
    protected String operation;
    protected Object value;
    protected boolean valueSet;

    Operator(@NonNull String columnName) {
        this.columnName = columnName;
    }

    Operator(@NonNull String columnName, @NonNull String operation, Object value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
        this.valueSet = true;
    }

    public static <T> Operator<T> op(@NonNull String columnName) {
        return new Operator<>(columnName);
    }

    public String columnName() {
        return columnName;
    }

    public String operation() {
        return operation;
    }

    public Object value() {
        return value;
    }

    private Operator<T> assign(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        this.valueSet = true;
        return this;
    }

    @NonNull
    public Operator<T> eq(T value) {
        return assign(Operation.EQUALS, value);
    }

    @NonNull
    public Operator<T> notEq(T value) {
        return assign(Operation.NOT_EQUALS, value);
    }

    @NonNull
    public Operator<T> greaterThan(T value) {
        return assign(Operation.GREATER_THAN, value);
    }

    @NonNull
    public Operator<T> lessThan(T value) {
        return assign(Operation.LESS_THAN, value);
    }

    @NonNull
    public Operator<T> like(String value) {
        return assign(Operation.LIKE, value);
    }

    @NonNull
    public Operator<T> isNull() {
        return assign(Operation.IS_NULL, null);
    }

    @NonNull
    public Operator<T> isNotNull() {
        return assign(Operation.IS_NOT_NULL, null);
    }

    @NonNull
    public In<T> in(@NonNull Collection<T> values) {
        return new In<>(columnName, values, true);
    }

    @NonNull
    public In<T> notIn(@NonNull Collection<T> values) {
        return new In<>(columnName, values, false);
    }

    @Override
    public void appendConditionToQuery(@NonNull StringBuilder query, @NonNull List<Object> args) {
        query.append(columnName).append(operation);
        if (valueSet && !Operation.IS_NULL.equals(operation) && !Operation.IS_NOT_NULL.equals(operation)) {
            query.append('?');
            args.add(convertValue(value));
        }
    }

    /** column IN (?, ?, ...) or column NOT IN (...). An empty list matches no row (IN) or every row (NOT IN). */
    public static class In<T> extends Operator<T> {

        private final List<T> inArguments = new ArrayList<>();
        private final boolean isIn;

        In(@NonNull String columnName, @NonNull Collection<T> values, boolean isIn) {
            super(columnName, isIn ? Operation.IN : Operation.NOT_IN, null);
            this.inArguments.addAll(values);
            this.isIn = isIn;
        }

        @NonNull
        public In<T> and(T argument) {
            inArguments.add(argument);
            return this;
        }

        @Override
        public void appendConditionToQuery(@NonNull StringBuilder query, @NonNull List<Object> args) {
            query.append(columnName).append(operation).append('(');
            for (int i = 0; i < inArguments.size(); i++) {
                if (i > 0) {
                    query.append(',');
                }
                query.append('?');
                args.add(convertValue(inArguments.get(i)));
            }
            query.append(')');
        }
    }
}
