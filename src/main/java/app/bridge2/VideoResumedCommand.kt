/*
 * Handles a video-resumed command by sending RESUME to the impression, then setting its video
 * event to PLAYING; with no impression it only logs.
 */
package app.bridge2

class VideoResumedCommand(private val runtimeContext: RuntimeContext) : () -> Unit {

    override fun invoke() {
        val impressionInterface = runtimeContext.impressionInterface
        if (impressionInterface != null) {
            impressionInterface.s(ImpressionEvent.RESUME)
            impressionInterface.r(VideoEvent.PLAYING)
        } else {
            Logs.log("NativeBridgeCommand", "Impression interface is missing in runVideoResumedCommand")
        }
    }
}
