/*
 * Parses the JSON payload with DismissParser and passes its properties, together with p.f, to
 * p.b.e; nothing happens when the impression interface or p is null.
 */
package app.bridge2

import org.json.JSONObject

class ParseConfigCommand(
    private val holder: NativeBridgeCommand,
    private val payload: JSONObject
) : () -> Unit {
    override fun invoke() {
        val impressionInterface = holder.impressionInterface
        if (impressionInterface != null) {
            val parsed = DismissParser.parse(payload)
            val p = impressionInterface.p
            if (p != null) {
                val f = p.f
                p.b.e(parsed.properties, f)
            }
        }
    }
}
