/*
 * Forwards a completed video tracking event to the owner's impression interface, and logs when no
 * interface is set.
 */
package app.bridge2

import com.belmevex.mytest.utils.AppHelpers

internal class VideoFinishedAction(
    private val owner: BridgeCommandOwner,
) : () -> Unit {

    override fun invoke() {
        try {
            // Exceptions thrown by the call are caught and logged, not passed to the caller.
            owner.impressionInterface?.s(VideoTrackingEvent.COMPLETED) ?: SdkLog.log("NativeBridgeCommand", "Impression interface is missing in runVideoFinished")
        } catch (exception: Exception) {
            AppHelpers.logError("Invalid buffer end command: ", "NativeBridgeCommand", exception)
        }
    }
}
