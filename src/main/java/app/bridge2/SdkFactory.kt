/*
 * Builds a new i0_2 on each call from the Android, core and service components and the config
 * provider.
 */
package app.bridge2

import com.chartboost.sdk.impl.i0_2

internal class SdkFactory(
    private val androidComponent: AndroidComponent,
    private val component: Component,
    private val services: Services,
    private val providers: Providers
) : () -> (i0_2) {
    override fun invoke(): i0_2 {
        // Service values are resolved here through .value, but the video repository is wrapped in
        // lazy, so that property is read only on first access.
        return i0_2(
            androidComponent.context,
            androidComponent.sharedPreferences,
            androidComponent.uiHandler,
            component.requestExecutor,
            component.sdkConfig,
            component.privacyApi,
            component.sessionTracker,
            component.mediationProvider,
            component.timeSource,
            lazy { component.videoRepository },
            services.tracker.value,
            services.scheduler.value,
            component.adUnitManager,
            services.store.value,
            component.networkStatus,
            providers.configProvider
        )
    }
}
