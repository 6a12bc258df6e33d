/*
 * Reads a duration from the bridge JSON and scales it by 1000. It stores the result on the owner
 * and, when a presenter exists, on its ad unit. Any failure is reported back through sendMessage.
 */
package app.bridge2

import org.json.JSONObject

/** Logs video total duration. */
public class TotalVideoDurationCommand(
  private val owner: BridgeCommandOwner,
  private val json: JSONObject?,
) : () -> Unit {
  override fun invoke() {
    try {
      // A null json, a missing key and 0.0 all give 0f; 2.5 gives 2500f.
      val duration = (1000 * (json?.optDouble("duration", 0.0)?.toFloat() ?: 0f))
      Logs.i("NativeBridgeCommand", "######### JS->Native Video total player duration${duration}")
      owner.totalVideoDuration = duration
      val impression = owner.impressionInterface
      if (impression != null) {
        impression.p?.apply {
          this.a.adUnit.O = duration
        }
      } else {
        Logs.i(
          "NativeBridgeCommand",
          "Impression interface is missing in totalVideoDuration",
        )
      }
    } catch (ex: Exception) {
      owner.sendMessage(JSONObject().put("message", "Parsing exception unknown field for total player duration: $ex"))
    }
  }
}
