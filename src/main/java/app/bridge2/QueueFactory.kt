/*
 * A shared factory that yields a fresh DefaultQueue on every call, returned as Any.
 */
package app.bridge2

class QueueFactory private constructor() : () -> Any {

    companion object {
        val DEFAULT = QueueFactory()
    }

    override fun invoke(): Any = DefaultQueue()
}
