/*
 * Keeps a directory that maps each key to the DataStorageType backend holding its value, stored in
 * one private SharedPreferences file. Every method switches to the injected IO coroutine context
 * before touching the preferences. An entry is saved as the enum constant's name and read back
 * with valueOf. Writes use commit, so they block until the data is written and report success as a
 * Boolean.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import android.content.SharedPreferences
import com.linkedin.audiencenetwork.core.CoroutineContextType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

private const val LINKEDIN_AUDIENCE_NETWORK_DIRECTORY_SHARED_PREFERENCES = "linkedinAudienceNetworkDirectorySharedPreferences"

internal class DirectorySharedPreferences(private val appContext: Context,
  @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext) {
  /**
   * Only this app can read the directory file.
   */
  private var sharedPreferences: SharedPreferences =
      appContext.getSharedPreferences(LINKEDIN_AUDIENCE_NETWORK_DIRECTORY_SHARED_PREFERENCES, Context.MODE_PRIVATE)

  /**
   * Returns the same instance the other methods use, so edits made through it change the directory
   * directly.
   */
  suspend fun getDirectorySharedPreferences(): SharedPreferences = withContext(ioCoroutineContext) {
    return@withContext sharedPreferences
  }

  suspend fun containsInDirectory(key: String): Boolean = withContext(ioCoroutineContext) {
    return@withContext sharedPreferences.contains(key)
  }

  suspend fun getFromDirectory(key: String): DataStorageType? = withContext(ioCoroutineContext) {
    if (containsInDirectory(key)) {
      // A stored string that matches no enum constant makes valueOf throw
      // IllegalArgumentException.
      sharedPreferences.getString(key, null)?.let { DataStorageType.valueOf(it) }
    } else {
      null
    }
  }

  suspend fun storeInDirectory(key: String, store: DataStorageType): Boolean =
      withContext(ioCoroutineContext) {
        return@withContext sharedPreferences.edit().putString(key, store.toString()).commit()
      }

  suspend fun removeFromDirectory(key: String): Boolean = withContext(ioCoroutineContext) {
    return@withContext sharedPreferences.edit().remove(key).commit()
  }
}
