/*
 * Pauses video in the current impression's view when it is an i_2, pausing k first and then h0 if
 * present. With no impression a debug line is logged instead.
 */
package app.bridge2

import com.chartboost.sdk.impl.i_2
import com.belmevex.mytest.utils.AppHelpers

internal class PauseVideoCommand(private val owner: BridgeCommandOwner) : Function0<Unit> {
    override fun invoke() {
        owner.impression?.also {
            it.p?.let { viewProtocol ->
                try {
                    // A view of any other type makes this cast throw, and the catch logs the error
                    // so nothing is paused.
                    val container = viewProtocol.a.view as i_2
                    logD("VideoProtocol", "pauseVideo()")
                    container.k.pause()
                    container.h0?.pause()
                } catch (e: Exception) {
                    AppHelpers.logError("Invalid pause video command: ", ImpressionLogTags.tag, e)
                }
            }
        } ?: logD("NativeBridgeCommand", "Impression interface is missing in template pause video")
    }
}
