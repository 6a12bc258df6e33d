/*
 * A shared factory that returns a new Placeholder on every call, typed as Any.
 */
package app.bridge2

class StoreFactoryDefault private constructor() : () -> Any {

    companion object {
        val DEFAULT = StoreFactoryDefault()
    }

    override fun invoke(): Any = Placeholder()
}
