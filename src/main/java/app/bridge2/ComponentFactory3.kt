/*
 * Assembles a new p_2 on each call, reading the tracker and privacy components' values at call
 * time.
 */
package app.bridge2

import com.chartboost.sdk.impl.p_2

internal class ComponentFactory3(
    private val appComponent: AppComponent,
) : () -> p_2 {
    override fun invoke(): p_2 {
        return p_2(
            appComponent.androidComponent,
            appComponent.trackerComponent.value,
            appComponent.privacyComponent.value,
            appComponent.executorComponent
        )
    }
}
