/*
 * Turns a Context into an ExoPlayer DatabaseProvider, used through the single shared
 * DATABASE_PROVIDER instance.
 */
package app.bridge2

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.DefaultDatabaseProvider

class DatabaseProviderFunction private constructor() : (Context) -> DatabaseProvider {

    companion object {
        val DATABASE_PROVIDER = DatabaseProviderFunction()
    }

    override fun invoke(context: Context): DatabaseProvider {
        // Each call wraps a new helper over the same named database file at version 1.
        return DefaultDatabaseProvider(ExoPlayerDatabaseHelper(context, "chartboost_exoplayer.db", null, 1))
    }
}
