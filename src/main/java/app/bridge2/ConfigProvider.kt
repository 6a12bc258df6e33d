/*
 * Lazy supplier that builds the component on the first call and returns its config.
 */
package app.bridge2

internal class ConfigProvider(private val lazyProvider: kotlin.Lazy<Component>) : Function0<Any?> {
    override fun invoke(): Any? {
        return lazyProvider.value.config()
    }
}
