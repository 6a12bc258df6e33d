/*
 * Opens the translate_google.db SQLite file at schema version 1 and runs the create-table
 * statement once, when the file is first created. Upgrades change nothing.
 */
package com.belmevex.mytest.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belmevex.mytest.utils.AppHelpers;

import app.storage.CommonUtils;

public class GoogleTranslateDbHelper extends SQLiteOpenHelper {
    private static final int     DB_VERSION      = 1;
    /**
     * The fragments name a translate table with language, orig and trans columns, all typed TEXT
     * with no key.
     */
    public static final  String  createTableSql  = AppHelpers.concat(
            CommonUtils.concatFive("CREATE TABLE ", "translate", "(", "language", " TEXT,"),
            "orig", " TEXT,", "trans", " TEXT)");

    public GoogleTranslateDbHelper(Context context) {
        super(context, "translate_google.db", null, DB_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only when the database file doesn't exist yet, so
        // existing data is not recreated here.
        db.execSQL(createTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
