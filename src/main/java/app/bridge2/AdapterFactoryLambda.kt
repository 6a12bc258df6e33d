/*
 * Builds a new G0_2 on each call from the a() result of the holder's adapterProvider.
 */
package app.bridge2

import com.chartboost.sdk.impl.G0_2

class AdapterFactoryLambda(
    private val holder: ComponentHolder
) : () -> G0_2 {
    override fun invoke(): G0_2 {
        val provider = holder.adapterProvider
        return G0_2(provider.a())
    }
}
