/*
 * Suspends the caller for delayComponent.e without blocking a thread; zero or negative values
 * return at once.
 */
package app.bridge2

import com.chartboost.sdk.impl.M_2
import kotlinx.coroutines.delay

class ImpressionDelayCoroutine constructor(private val delayComponent: M_2) {
    suspend fun run() {
        delay(delayComponent.e)
    }
}
