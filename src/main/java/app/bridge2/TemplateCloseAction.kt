/*
 * Handles a template close command by calling i.a() on the impression interface, and logs when no
 * interface is set.
 */
package app.bridge2

internal class TemplateCloseAction(
    private val owner: BridgeCommandOwner,
) : () -> Unit {

    override fun invoke() {
        owner.impressionInterface?.let { it.i.a() } ?: SdkLog.log("NativeBridgeCommand", "Impression interface is missing in template close")
    }
}
