// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// FlowCursor, a Cursor with the by-name and null-safe getters that the model adapters read rows with.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;

public class FlowCursor extends CursorWrapper {

    public static FlowCursor from(@NonNull Cursor cursor) {
        if (cursor instanceof FlowCursor) {
            return (FlowCursor) cursor;
        }
        return new FlowCursor(cursor);
    }

    private final Cursor cursor;

    private FlowCursor(@NonNull Cursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }

    @Override
    public Cursor getWrappedCursor() {
        return cursor;
    }

    public String getStringOrDefault(int index, String defValue) {
        if (index != -1 && !cursor.isNull(index)) {
            return cursor.getString(index);
        }
        return defValue;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(cursor.getColumnIndex(columnName));
    }

    public String getStringOrDefault(int index) {
        return getStringOrDefault(index, null);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        return getStringOrDefault(cursor.getColumnIndex(columnName), defValue);
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(cursor.getColumnIndex(columnName));
    }

    public int getIntOrDefault(int index) {
        return getIntOrDefault(index, 0);
    }

    public int getIntOrDefault(int index, int defValue) {
        if (index != -1 && !cursor.isNull(index)) {
            return cursor.getInt(index);
        }
        return defValue;
    }

    public int getIntOrDefault(String columnName, int defValue) {
        return getIntOrDefault(cursor.getColumnIndex(columnName), defValue);
    }

    public long getLongOrDefault(String columnName) {
        return getLongOrDefault(cursor.getColumnIndex(columnName));
    }

    public long getLongOrDefault(int index) {
        return getLongOrDefault(index, 0);
    }

    public long getLongOrDefault(int index, long defValue) {
        if (index != -1 && !cursor.isNull(index)) {
            return cursor.getLong(index);
        }
        return defValue;
    }

    public long getLongOrDefault(String columnName, long defValue) {
        return getLongOrDefault(cursor.getColumnIndex(columnName), defValue);
    }

    public boolean getBooleanOrDefault(String columnName) {
        return getBooleanOrDefault(cursor.getColumnIndex(columnName));
    }

    public boolean getBooleanOrDefault(int index) {
        return getBooleanOrDefault(index, false);
    }

    public boolean getBooleanOrDefault(int index, boolean defValue) {
        if (index != -1 && !cursor.isNull(index)) {
            return getBoolean(index);
        }
        return defValue;
    }

    /** Booleans are stored as INTEGER 1 or 0. */
    public boolean getBoolean(int index) {
        return cursor.getInt(index) == 1;
    }
}
