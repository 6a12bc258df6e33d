/*
 * On each call, builds a new instance from the lazily resolved component, the holder's bundle cast
 * to ComponentBundle, and a newly created dependency.
 */
package app.bridge2

internal class AdapterFactory(
    private val dataLazy: Lazy<Component>,
    private val holder: ViewDependencies,
) : () -> Any {
    override fun invoke(): Any = com.chartboost.sdk.impl.A0_2(
        dataLazy.value.obtain(),
        (holder.bundleLazy.value as ComponentBundle),
        holder.createDependency()
    )
}
