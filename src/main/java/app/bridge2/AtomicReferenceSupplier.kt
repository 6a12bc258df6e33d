/*
 * Supplier that returns a new, empty AtomicReference on each call; FACTORY is a shared instance of
 * it.
 */
package app.bridge2

import java.util.concurrent.atomic.AtomicReference

internal class AtomicReferenceSupplier : () -> Any {

    override fun invoke(): Any = AtomicReference<Any?>(null)

    companion object {
        val FACTORY = AtomicReferenceSupplier()
    }
}
