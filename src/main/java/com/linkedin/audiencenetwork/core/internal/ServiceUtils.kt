package com.linkedin.audiencenetwork.core.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * Get/Set the flag indicating if initialization for shutdown was completed on a given instance.
 */
internal object ServiceUtils {

    /**
     * Both methods must use the same file name and key; changing either loses the stored flag.
     */
    private fun getStorageStateSharedPreferences(appContext: Context): SharedPreferences {
        return appContext.getSharedPreferences("init_for_shutdown_shared_preferences", Context.MODE_PRIVATE)
    }

    /**
     * Sets the current in initializationForShutdownState.
     */
    fun initializeForShutdown(appContext: Context, shouldInitializeForShutdown: Boolean) {
        // Writes only when the stored value differs. apply() persists asynchronously.
        if (isInitializedForShutdown(appContext) != shouldInitializeForShutdown) {
            getStorageStateSharedPreferences(appContext).edit().putBoolean("initialization_for_shutdown", shouldInitializeForShutdown).apply()
        }
    }

    /**
     * Gets the completion status of the initialization for shutdown process on the given instance.
     */
    fun isInitializedForShutdown(appContext: Context): Boolean {
        // Defaults to false when the flag was never written or app data was cleared.
        return getStorageStateSharedPreferences(appContext).getBoolean("initialization_for_shutdown", false)
    }
}
