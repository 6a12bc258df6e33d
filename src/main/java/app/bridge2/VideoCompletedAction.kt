/*
 * Handles a video-completed command: it hides any custom view, sets the impression's video event
 * to IDLE and reports completion through y() and z(), with a counter limiting the reports.
 */
package app.bridge2

class VideoCompletedAction(private val runtimeContext: RuntimeContext) : () -> Unit {

    override fun invoke() {
        runtimeContext.customView?.onHideCustomView()
        val impressionInterface = runtimeContext.impressionInterface
        if (impressionInterface != null) {
            impressionInterface.r(VideoEvent.IDLE)
            impressionInterface.p?.let {
                val state = it.a
                // Only the first two completions are reported
                if (state.counters.videoCompletedCount <= 1) {
                    it.y()
                    it.z()
                    state.counters.videoCompletedCount++
                }
            }
        } else {
            Logs.log("NativeBridgeCommand", "Impression interface is missing in videoCompleted")
        }
    }
}
