/*
 * Sends removal of a key to the backend that storage names and returns that backend's Boolean
 * result.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

internal suspend fun KeyValueStoreImpl.removeFromStorage(storage: DataStorageType, key: String): Boolean =
    when (storage) {
      DataStorageType.SHARED_PREFERENCES -> sharedPreferencesStorage.remove(key)
      DataStorageType.FILE -> fileStorage.remove(key)
    }
