/*
 * Reads the current config from the lazily held component and returns an N0_2 built from the event
 * limit and window duration in its q section.
 */
package app.bridge2

import com.chartboost.sdk.impl.N0_2
import com.chartboost.sdk.impl.f0_2

class ConfigProviderLambda(
    private val lazyConfig: Lazy<Component>
) : () -> N0_2 {
    override fun invoke(): N0_2 {
        // The cast throws if the referenced object is not an f0_2.
        val config = lazyConfig.value.configReference().get() as f0_2
        val q = config.q
        return N0_2(
            q.eventLimit,
            q.windowDuration
        )
    }
}
