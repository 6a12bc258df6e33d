/*
 * Calls p.z() and increments template.L while L is at most 1, and logs when the impression
 * interface is missing.
 */
package app.bridge2

class ImpressionCompletedCallback(
    private val holder: NativeBridgeCommand
) : () -> Unit {
    override fun invoke() {
        val impressionInterface = holder.impressionInterface
        if (impressionInterface != null) {
            val p = impressionInterface.p
            if (p != null) {
                val adConfig = p.a
                // Starting from L = 0, z() runs on at most two calls, because L becomes 1 and then
                // 2.
                if (adConfig.template.L <= 1) {
                    p.z()
                    adConfig.template.L++
                }
            }
        } else {
            SdkLogger.log("NativeBridgeCommand", "Impression interface is missing in template rewarded video completed")
        }
    }
}
