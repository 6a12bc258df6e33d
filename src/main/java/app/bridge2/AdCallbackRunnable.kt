/*
 * Delivers one failure callback to an AdListener2 when run, choosing the failure from the integer
 * type it was built with. As a Runnable it can be posted to whatever thread or executor the caller
 * picks.
 */
package app.bridge2

import ads.Ad
import callbacks.AdListener2
import events.LoadEvent
import events.LoadResult
import events.ShownEvent
import events.ShownResult

class AdCallbackRunnable(
    private val callback: AdListener2,
    private val impressionInterface: Ad,
    private val callbackType: Int,
) : Runnable {
    override fun run() {
        // Types 0 and 1 report a show failure with different reasons; any other value, such as 2,
        // reports a load failure with SESSION_NOT_STARTED.
        when (callbackType) {
            SESSION -> {
                val adEvent = ShownEvent(impressionInterface)
                callback.onShown(adEvent, ShownResult(ShownResult.Reason.SESSION_NOT_STARTED))
            }
            CACHE -> {
                val adEvent = ShownEvent(impressionInterface)
                callback.onShown(adEvent, ShownResult(ShownResult.Reason.NO_CACHED_AD))
            }
            else -> {
                val adEvent = LoadEvent(impressionInterface)
                callback.onLoadFailed(adEvent, LoadResult(LoadResult.Reason.SESSION_NOT_STARTED))
            }
        }
    }

    companion object {
        private const val SESSION = 0
        private const val CACHE = 1
    }
}
