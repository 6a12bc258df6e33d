/*
 * Returns the display metrics of the owner's context, typed only as Any.
 */
package app.bridge2

class MetricsGetter(private val owner: AndroidComponents) : () -> Any {
    override fun invoke(): Any = owner.context.resources.displayMetrics
}
