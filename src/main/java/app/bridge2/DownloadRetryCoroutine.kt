/*
 * Waits out what remains of the retry delay, clears retryJob and then restarts the download; an
 * IllegalStateException from the restart is logged instead of being rethrown.
 */
package app.bridge2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DownloadRetryCoroutine(
    private val manager: DownloadManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val policy = manager.retryPolicy
        val delayTime = policy.retryDelay()
        val now = System.currentTimeMillis()
        val elapsed = now - policy.lastAttemptAt
        // With a 5000 ms delay and 2000 ms elapsed, it waits 3000 ms; a zero or negative result
        // makes delay return at once.
        val remainingDelay = delayTime - elapsed
        delay(remainingDelay)
        manager.retryJob = null
        try {
            WebViewBridgeHelper.configureDefaults(manager, null, false, 7)
        } catch (e: IllegalStateException) {
            Log.e(DownloadTags.TAG, "Cannot start download", e)
        }
    }
}
