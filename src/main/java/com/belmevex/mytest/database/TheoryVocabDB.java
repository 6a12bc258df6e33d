/*
 * Reads paged vocabulary lists and per-level counts from a read-only SQLite file named
 * vocab_theory.db in the app's files directory, using a separate table for each interface
 * language. The shared handle is opened on first use and reused until closeDatabase clears it. No
 * errors are caught here, so failures to open or query reach the caller.
 */
package com.belmevex.mytest.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belmevex.mytest.data.theory.TheoryVocabObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TheoryVocabDB extends SQLiteOpenHelper {
    private final Context context;
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "vocab_theory.db";
    private SQLiteDatabase database;

    public TheoryVocabDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Empty because the file is opened directly in openDatabase, never through the helper's create
     * or upgrade path.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private SQLiteDatabase openDatabase() {
        String myPath = new File(context.getFilesDir() + "/" + DATABASE_NAME).getPath();
        return SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * The table name comes from getNameTable and is concatenated into the SQL. COUNT always
     * returns one row, so moveToFirst needs no check.
     */
    public int getTotalLessonVocab(int level, String langCode) {
        if (database == null) database = openDatabase();
        String query = "SELECT COUNT(word) FROM " + getNameTable(langCode) + " WHERE level == " + level;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Maps "zh-CN" to word_cn, "zh-TW" to word_tw and "vi" to word, and any other code falls back
     * to word_en. langCode must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private String getNameTable(String langCode) {
        String name;
        switch (langCode) {
            case "zh-CN":
                name = "word_cn";
                break;
            case "zh-TW":
                name = "word_tw";
                break;
            case "vi":
                name = "word";
                break;
            default:
                name = "word_en";
                break;
        }
        return name;
    }

    /**
     * Uses the same table choice as getTotalLessonVocab. "LIMIT skip,limit" skips skip rows and
     * returns at most limit, so skip 40 with limit 20 gives rows 41 to 60 of the level.
     */
    public List<TheoryVocabObject> getVocabList(int level, int limit, int skip, String langCode) {
        List<TheoryVocabObject> data = new ArrayList<>();
        if (database == null) database = openDatabase();
        String query = "SELECT * FROM " + getNameTable(langCode) + " WHERE level == " + level
                + " LIMIT " + skip + "," + limit;
        Cursor cursor = database.rawQuery(query, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            TheoryVocabObject vocab = new TheoryVocabObject(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("word")),
                    cursor.getString(cursor.getColumnIndex("phonetic")),
                    cursor.getString(cursor.getColumnIndex("mean")),
                    cursor.getInt(cursor.getColumnIndex("level")));
            data.add(vocab);
        }
        cursor.close();
        return data;
    }
}
