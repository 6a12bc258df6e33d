/*
 * Creates a new, separate RequestQueue every time it is invoked.
 */
package app.bridge2

internal object RequestQueueFactory : () -> RequestQueue {
    override fun invoke(): RequestQueue {
        return RequestQueue()
    }
}
