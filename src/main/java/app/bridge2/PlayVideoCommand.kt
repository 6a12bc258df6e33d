/*
 * Casts the current template to i_2 and calls x() on it, and logs when the impression interface is
 * missing; a null p is ignored.
 */
package app.bridge2

import com.chartboost.sdk.impl.i_2
import com.belmevex.mytest.utils.AppHelpers

class PlayVideoCommand(
    private val holder: NativeBridgeCommand
) : () -> Unit {
    override fun invoke() {
        val impressionInterface = holder.impressionInterface
        if (impressionInterface != null) {
            val p = impressionInterface.p
            if (p != null) {
                try {
                    val adConfig = p.a
                    val templateProxy = adConfig.template
                    // A template of another type throws ClassCastException here, and the catch
                    // below logs it along with any exception thrown by x().
                    val controller = templateProxy as i_2
                    controller.x()
                } catch (e: Exception) {
                    AppHelpers.logError("Invalid play video command: ", PlayVideoTags.TAG, e)
                }
            }
        } else {
            SdkLogger.log("NativeBridgeCommand", "Impression interface is missing in template play video")
        }
    }
}
