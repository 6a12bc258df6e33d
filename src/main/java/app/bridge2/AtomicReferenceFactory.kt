/*
 * Each invoke returns a fresh AtomicReference holding null.
 */
package app.bridge2

import java.util.concurrent.atomic.AtomicReference

class AtomicReferenceFactory : () -> Any {
    override fun invoke(): Any = AtomicReference(null)
    companion object {
        // Stateless, so one shared instance serves every caller.
        @JvmField
        val ATOMIC_REFERENCE_FACTORY = AtomicReferenceFactory()
    }
}
