/*
 * Closes video in the current impression's view by calling w on it, but only when that view is an
 * i_2 container.
 */
package app.bridge2

import com.chartboost.sdk.impl.i_2
import com.belmevex.mytest.utils.AppHelpers

internal class CloseVideoCommand(private val owner: BridgeCommandOwner) : Function0<Unit> {
    override fun invoke() {
        // With no impression only a debug line is logged, while a null p does nothing at all.
        owner.impression?.also {
            it.p?.let { viewProtocol ->
                try {
                    // Any other view type makes this cast throw, and the catch logs the error so
                    // nothing is closed.
                    val container = viewProtocol.a.view as i_2
                    container.w()
                } catch (e: Exception) {
                    AppHelpers.logError("Invalid close video command: ", ImpressionLogTags.tag, e)
                }
            }
        } ?: logD("NativeBridgeCommand", "Impression interface is missing in template close video")
    }
}
