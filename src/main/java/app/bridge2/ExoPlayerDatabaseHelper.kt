package app.bridge2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The database the ad SDK's video cache keeps in (DatabaseProviderFunction wraps it in ExoPlayer's
 * DefaultDatabaseProvider). ExoPlayer's own classes create and upgrade their tables, so the helper
 * adds none.
 */
class ExoPlayerDatabaseHelper(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
