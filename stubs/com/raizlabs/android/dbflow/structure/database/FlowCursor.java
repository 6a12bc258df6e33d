// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/** A Cursor with readers that give a default for a missing column or a NULL value. */
public class FlowCursor extends CursorWrapper {
    /** The wrapped cursor. */
    private final Cursor cursor;

    private FlowCursor(Cursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }

    public static FlowCursor from(Cursor cursor) {
        if (cursor instanceof FlowCursor) {
            return (FlowCursor) cursor;
        }
        return new FlowCursor(cursor);
    }

    public Cursor getWrappedCursor() {
        return cursor;
    }

    private int index(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int i = index(columnName);
        return i != -1 && !cursor.isNull(i) ? cursor.getString(i) : defValue;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public int getIntOrDefault(String columnName, int defValue) {
        int i = index(columnName);
        return i != -1 && !cursor.isNull(i) ? cursor.getInt(i) : defValue;
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(columnName, 0);
    }

    public long getLongOrDefault(String columnName, long defValue) {
        int i = index(columnName);
        return i != -1 && !cursor.isNull(i) ? cursor.getLong(i) : defValue;
    }

    public long getLongOrDefault(String columnName) {
        return getLongOrDefault(columnName, 0L);
    }

    public double getDoubleOrDefault(String columnName, double defValue) {
        int i = index(columnName);
        return i != -1 && !cursor.isNull(i) ? cursor.getDouble(i) : defValue;
    }

    public double getDoubleOrDefault(String columnName) {
        return getDoubleOrDefault(columnName, 0.0);
    }

    public boolean getBooleanOrDefault(String columnName, boolean defValue) {
        int i = index(columnName);
        return i != -1 && !cursor.isNull(i) ? cursor.getInt(i) == 1 : defValue;
    }

    public boolean getBooleanOrDefault(String columnName) {
        return getBooleanOrDefault(columnName, false);
    }

    public byte[] getBlobOrDefault(String columnName) {
        int i = index(columnName);
        return i != -1 && !cursor.isNull(i) ? cursor.getBlob(i) : null;
    }
}
