/*
 * Listens to app-level component callbacks and, when the system reports that the UI is hidden,
 * runs the supplied callback on a coroutine in the default context. Only onTrimMemory does
 * anything; configuration changes and low-memory notices are ignored.
 */
package com.linkedin.audiencenetwork.core.internal

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private const val TAG = "AppComponentCallback"

/**
 * AppComponentCallback will be notified when an app is in background
 */
class AppComponentCallback(
    private val callback: () -> Unit,
    private val logger: Logger,
    @CoroutineContextType("DEFAULT_COROUTINE_CONTEXT") private val defaultCoroutineContext: CoroutineContext
) : ComponentCallbacks2 {

    /**
     * SupervisorJob stops one failing callback run from cancelling the scope, so later background
     * events can still launch new runs.
     */
    private val defaultContextScope = CoroutineScope(SupervisorJob() + defaultCoroutineContext)

    override fun onTrimMemory(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN: the app's UI is no longer visible
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            logger.debug(TAG, { "Application went to background." })
            // Launching moves the callback off the caller's thread, so onTrimMemory returns
            // without waiting for it to finish.
            defaultContextScope.launch {
                callback()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // NA
    }

    override fun onLowMemory() {
        // NA
    }
}
