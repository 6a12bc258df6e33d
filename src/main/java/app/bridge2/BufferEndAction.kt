/*
 * Forwards a buffer-end video tracking event to the owner's impression interface, and logs instead
 * when no interface is set.
 */
package app.bridge2

import com.belmevex.mytest.utils.AppHelpers

internal class BufferEndAction(
    private val owner: BridgeCommandOwner,
) : () -> Unit {

    override fun invoke() {
        try {
            // Exceptions thrown by the call are logged here, not passed to the caller.
            owner.impressionInterface?.s(VideoTrackingEvent.BUFFER_END) ?: SdkLog.log("NativeBridgeCommand", "Impression interface is missing in runBufferEnd")
        } catch (exception: Exception) {
            AppHelpers.logError("Invalid buffer end command: ", "NativeBridgeCommand", exception)
        }
    }
}
