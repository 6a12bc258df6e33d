/*
 * On each call, builds a ComponentBundle from the owner's provided value and the holder's lazily
 * resolved SDK dependency.
 */
package app.bridge2

internal class ComponentFactory2(
    private val dataLazy: Lazy<Owner>,
    private val holder: ViewDependencies,
) : () -> Any {
    override fun invoke(): Any = ComponentBundle(
        dataLazy.value.provide(),
        (holder.sdkDependencyLazy.value as com.chartboost.sdk.impl.U_2),
    )
}
