/*
 * Delivers one of two ad callbacks when run. Type 0 calls onImpressionRecorded with an
 * ImpressionEvent, and any other type calls onAdRequestedToShow with a ShowEvent; both events wrap
 * the same ad. A null ad means no callback fires, and a null listener means the ad is not
 * reported.
 */
package app.bridge2

import com.chartboost.sdk.impl.n_2
import p2.Ad
import q2.AdListener2
import events.ImpressionEvent
import events.ShowEvent

internal class CallbackRunnable(
    private val ad: Ad?,
    private val listener: AdListener2?,
    location: String?,
    private val owner: n_2?,
    private val type: Int, // 0 = onImpressionRecorded, otherwise onAdRequestedToShow
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                ad?.let { target ->
                    listener?.also { callback ->
                        callback.onImpressionRecorded(ImpressionEvent(target))
                    } ?: run {
                        "Callback missing for ${n_2.b(target)} on onImpressionRecorded"
                    }
                }
            }

            else -> {
                ad?.also { target ->
                    listener?.also { callback ->
                        callback.onAdRequestedToShow(ShowEvent(target))
                    } ?: run {
                        "Callback missing for ${n_2.b(target)} on onAdRequestedToShow"
                    }
                }
            }
        }

    }
}
