// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// DatabaseStatement, a compiled statement that the model adapters bind their columns to.
package com.raizlabs.android.dbflow.structure.database;

import androidx.annotation.Nullable;

public interface DatabaseStatement {

    long executeUpdateDelete();

    void execute();

    void close();

    long simpleQueryForLong();

    @Nullable
    String simpleQueryForString();

    long executeInsert();

    void bindString(int index, String s);

    void bindStringOrNull(int index, @Nullable String s);

    void bindNull(int index);

    void bindLong(int index, long aLong);

    void bindNumber(int index, @Nullable Number number);

    void bindNumberOrNull(int index, @Nullable Number number);

    void bindDouble(int index, double aDouble);

    void bindDoubleOrNull(int index, @Nullable Double aDouble);

    void bindFloatOrNull(int index, @Nullable Float aFloat);

    void bindBlob(int index, byte[] bytes);

    void bindBlobOrNull(int index, @Nullable byte[] bytes);
}
