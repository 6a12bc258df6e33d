/*
 * Every call returns the same Constants object.
 */
package app.bridge2

internal object ConstantProvider : () -> Constants {
    override fun invoke(): Constants {
        return Constants
    }
}
