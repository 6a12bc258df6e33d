// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.structure.database;

/** A compiled statement whose ? parameters are bound by position (1-based). */
public interface DatabaseStatement {
    long executeUpdateDelete();

    void execute();

    void close();

    long simpleQueryForLong();

    String simpleQueryForString();

    long executeInsert();

    void bindString(int index, String s);

    void bindNull(int index);

    void bindLong(int index, long aLong);

    void bindDouble(int index, double aDouble);

    void bindBlob(int index, byte[] bytes);

    default void bindStringOrNull(int index, String s) {
        if (s != null) {
            bindString(index, s);
        } else {
            bindNull(index);
        }
    }

    default void bindNumber(int index, Number number) {
        bindNumberOrNull(index, number);
    }

    default void bindNumberOrNull(int index, Number number) {
        if (number != null) {
            bindLong(index, number.longValue());
        } else {
            bindNull(index);
        }
    }

    default void bindDoubleOrNull(int index, Double aDouble) {
        if (aDouble != null) {
            bindDouble(index, aDouble);
        } else {
            bindNull(index);
        }
    }

    default void bindFloatOrNull(int index, Float aFloat) {
        if (aFloat != null) {
            bindDouble(index, aFloat);
        } else {
            bindNull(index);
        }
    }

    default void bindBlobOrNull(int index, byte[] bytes) {
        if (bytes != null) {
            bindBlob(index, bytes);
        } else {
            bindNull(index);
        }
    }
}
