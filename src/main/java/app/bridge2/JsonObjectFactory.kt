/*
 * Supplies a new, empty JSONObject on each call, so callers never share one.
 */
package app.bridge2

import org.json.JSONObject

internal object JsonObjectFactory : () -> JSONObject {
    override fun invoke(): JSONObject {
        return JSONObject()
    }
}
