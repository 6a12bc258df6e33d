/*
 * When invoked, sends the BUFFER_START command to the owner's current impression, if one exists.
 */
package app.bridge2

import com.belmevex.mytest.utils.AppHelpers

class BufferStartAction(val owner: BridgeCommandOwner) : () -> Unit {
    override fun invoke() {
        try {
            val impression = owner.impression
            val result: Unit? = if (impression != null) {
                impression.s(ImpressionCommand.BUFFER_START)
                Unit
            } else {
                null
            }
            // A null result means there was no impression, so only a log entry is written and
            // nothing else happens.
            if (result == null) {
                Logs.log("NativeBridgeCommand", "Impression interface is missing in runBufferStart")
            }
        } catch (ex: Exception) {
            AppHelpers.logError("Invalid bufer start command: ", "NativeBridgeCommand", ex)
        }
    }
}
