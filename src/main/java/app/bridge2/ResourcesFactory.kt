/*
 * Wraps the holder context's resources in a new ResourceHelper on each call.
 */
package app.bridge2

class ResourcesFactory(private val holder: AndroidComponents) : () -> Any {
    override fun invoke(): Any = ResourceHelper(holder.context.resources)
}
