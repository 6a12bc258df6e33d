// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;

/** An open database as the queries and adapters see it. */
public interface DatabaseWrapper {
    void execSQL(String query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    DatabaseStatement compileStatement(String rawQuery);

    FlowCursor rawQuery(String query, String[] selectionArgs);

    long updateWithOnConflict(String tableName, ContentValues contentValues, String where,
                              String[] whereArgs, int conflictAlgorithm);

    long insertWithOnConflict(String tableName, String nullColumnHack, ContentValues values,
                              int sqLiteDatabaseAlgorithmInt);

    FlowCursor query(String tableName, String[] columns, String selection, String[] selectionArgs,
                     String groupBy, String having, String orderBy);

    int delete(String tableName, String whereClause, String[] whereArgs);
}
