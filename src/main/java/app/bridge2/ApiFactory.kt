/*
 * Builds a new Api on each call from the Android context and event tracker, the network status,
 * the SDK config and the config provider.
 */
package app.bridge2

internal class ApiFactory(
    private val androidComponent: AndroidComponent,
    private val component: Component,
    private val providers: Providers,
) : () -> Api {
    override fun invoke(): Api {
        return Api(
            androidComponent.context,
            androidComponent.eventTracker,
            component.networkStatus,
            component.sdkConfig,
            providers.configProvider,
        )
    }
}
