/*
 * Supplier that returns a new SurfaceViewFactory bound to the same owner on each call.
 */
package app.bridge2

internal class SurfaceViewFactoryProvider(private val owner: com.chartboost.sdk.impl.p_2) : () -> Any {
    override fun invoke(): Any = SurfaceViewFactory(owner)
}
