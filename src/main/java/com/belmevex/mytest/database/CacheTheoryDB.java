/*
 * Caches translations in a local SQLite table of language, original text and translated text;
 * SQLiteOpenHelper creates that table the first time the database is opened. insertIntoTheDatabase
 * adds rows, isExistsData reports whether any row matches an original and language, and
 * getTranslate reads back the stored translation for that pair.
 */
package com.belmevex.mytest.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CacheTheoryDB extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "translate_google.db";
    private static final int DB_VERSION = 1;
    public static String TABLE_TRAN = "translate";
    public static String ITEM_LANGUAGE = "language";
    public static String ITEM_ORI = "orig";
    public static String ITEM_TRAN = "trans";
    /**
     * The table has no primary key or unique constraint, so inserting the same original and
     * language twice stores two rows.
     */
    private static final String CREATE_TABLE_TRAN =
            "CREATE TABLE " + TABLE_TRAN
                    + "("
                    + ITEM_LANGUAGE + " TEXT,"
                    + ITEM_ORI + " TEXT,"
                    + ITEM_TRAN + " TEXT"
                    + ")";

    public CacheTheoryDB(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_TRAN);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Appends a new row on every call, even when the same original and language are already
     * stored.
     */
    public void insertIntoTheDatabase(String lang, String original, String translation) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ITEM_LANGUAGE, lang);
        values.put(ITEM_ORI, original);
        values.put(ITEM_TRAN, translation);
        db.insert(TABLE_TRAN, null, values);
        db.close();
    }

    /**
     * Takes the original first and the language second, the same order as the two placeholders in
     * the query.
     */
    public boolean isExistsData(String orig, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(
                "Select * from " + TABLE_TRAN + " where "
                        + ITEM_ORI + " = ? AND "
                        + ITEM_LANGUAGE + " = ?"
                , new String[]{String.valueOf(orig), String.valueOf(lang)});

        // Any matching row counts, duplicates included; only zero rows gives false.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public String getTranslate(String mOriginal, String mLang) {
        // The literal string "null", not a null reference, is returned when no row matches or when
        // a caught query error occurs.
        String mData = "null";
        String sql = "";
        try {
            // Values are bound as arguments, so no quote escaping is needed
            sql = "SELECT " + ITEM_TRAN + " FROM " + TABLE_TRAN
                    + " WHERE " + ITEM_ORI + " = ?"
                    + " AND " + ITEM_LANGUAGE
                    + " = ?"
                    + " LIMIT 1";

            SQLiteDatabase dat = getReadableDatabase();
            Cursor cursor = dat.rawQuery(sql, new String[]{String.valueOf(mOriginal), String.valueOf(mLang)});
            // With LIMIT 1 the loop body runs at most once, so among duplicate rows the first one
            // returned is the one used.
            if (cursor.moveToFirst()) {
                do {
                    mData = cursor.getString(cursor.getColumnIndex(ITEM_TRAN));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException | IllegalStateException exception) {
            Log.e("CacheTheoryDB", "" + exception.getMessage());
        }
        return mData;
    }
}
