/*
 * Wraps the provide() result of the lazily held owner in a new ConfigWrapper on each call.
 */
package app.bridge2

class ConfigWrapperLambda(
    private val lazyConfig: Lazy<Owner>
) : () -> ConfigWrapper {
    override fun invoke(): ConfigWrapper {
        val c = lazyConfig.value.provide()
        return ConfigWrapper(c)
    }
}
