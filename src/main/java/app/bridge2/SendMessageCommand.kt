package app.bridge2

import org.json.JSONObject

/** Sends a message back to the WebView bridge. */
internal class SendMessageCommand(
  private val owner: BridgeCommandOwner,
  private val json: JSONObject?,
) : () -> Unit {
  override fun invoke() {
    // A null json is passed to the owner unchanged.
    owner.sendMessage(json)
  }
}
