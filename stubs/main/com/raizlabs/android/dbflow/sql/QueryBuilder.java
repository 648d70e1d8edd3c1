// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// QueryBuilder's static helpers for backtick-quoted names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    private static final char QUOTE = '`';

    /** Wraps the name in backticks unless it is already wrapped, so "id" and "`id`" both give "`id`". */
    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name)) {
            return quote(name);
        }
        return name;
    }

    public static String quote(String columnName) {
        return QUOTE + columnName.replace(".", "`.`") + QUOTE;
    }

    public static boolean isQuoted(String columnName) {
        return columnName.length() > 1 && columnName.charAt(0) == QUOTE
                && columnName.charAt(columnName.length() - 1) == QUOTE;
    }

    public static String stripQuotes(String name) {
        String ret = name;
        if (ret != null && isQuoted(ret)) {
            ret = ret.substring(1, ret.length() - 1);
        }
        return ret;
    }
}
