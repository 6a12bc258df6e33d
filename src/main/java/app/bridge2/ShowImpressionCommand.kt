/*
 * Calls B on the owner's current impression interface when one is set; otherwise it only logs an
 * info message.
 */
package app.bridge2

/** Shows an impression. */
internal class ShowImpressionCommand(private val owner: BridgeCommandOwner) : () -> Unit {
  override fun invoke() {
    // Read once into a local so the null check and the call see the same value.
    val impressionInterface = owner.impressionInterface
    if (impressionInterface != null) {
      impressionInterface.B()
    } else {
      Logs.i(
        "NativeBridgeCommand",
        "Impression interface is missing in template show",
      )
    }
  }
}
