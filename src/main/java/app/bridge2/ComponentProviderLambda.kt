/*
 * Returns the holder component's configReference() on every call, without caching it.
 */
package app.bridge2

class ComponentProviderLambda(
    private val holder: ComponentHolder
) : () -> Any? {
    override fun invoke(): Any? {
        return holder.component.configReference()
    }
}
