/*
 * Builds a fresh Adapter on each call, all sharing the same provider.
 */
package app.bridge2

import com.chartboost.sdk.impl.p_2

internal class AdapterFactory2(private val provider: p_2) : () -> Adapter {
    override fun invoke(): Adapter {
        return Adapter(
            sdkComponent = provider,
        )
    }
}
