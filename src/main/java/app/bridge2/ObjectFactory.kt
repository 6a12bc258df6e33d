/*
 * Stateless factory that returns a new ResourceLoader on each call, typed only as Any.
 */
package app.bridge2

internal object ObjectFactory : Function0<Any> {
    override fun invoke(): Any {
        return ResourceLoader()
    }
}
