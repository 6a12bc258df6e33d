/*
 * Logs a JavaScript error payload from the bridge. When an impression and its presenter exist and
 * a condition holds, it calls y on the presenter, then logs the message again.
 */
package app.bridge2

import android.util.Log
import org.json.JSONObject

/** Handles JS errors forwarded from the WebView bridge. */
internal class JsErrorCommand(
  private val owner: BridgeCommandOwner,
  private val json: JSONObject?,
) : () -> Unit {
  override fun invoke() {
    Log.d("NativeBridgeCommand", "Javascript Error occurred $json")
    try {
      val impression = owner.impressionInterface
      if (impression != null) {
        val presenter = impression.p
        if (presenter != null) {
          // Both checks must hold, k on the presenter's e returning true and the ad type equaling
          // u0_2.c_2.g; otherwise y is skipped.
          val isInterstitial = presenter.e.k() &&
            presenter.a.adType == com.chartboost.sdk.impl.u0_2.c_2.g
          if (isInterstitial) {
            presenter.y()
          }
        }
        // Logged whenever the impression exists, even when it has no presenter.
        BridgeCommandOwner.logMessage("JS->Native Error message: ", json)
      } else {
        Logs.i("NativeBridgeCommand", "Impression interface is missing in error")
      }
    } catch (_: Exception) {
      // Any exception in these steps is swallowed and logged with a fixed text, so nothing reaches
      // the caller.
      Logs.e("NativeBridgeCommand", "Error message is empty")
    }
  }
}
