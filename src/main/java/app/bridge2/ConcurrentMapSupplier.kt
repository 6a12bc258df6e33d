/*
 * Supplies a new empty ConcurrentHashMap on every call from one shared singleton.
 */
package app.bridge2

import java.util.concurrent.ConcurrentHashMap

object ConcurrentMapSupplier : () -> ConcurrentHashMap<Any, Any> {
    override fun invoke(): ConcurrentHashMap<Any, Any> {
        return ConcurrentHashMap()
    }
}
