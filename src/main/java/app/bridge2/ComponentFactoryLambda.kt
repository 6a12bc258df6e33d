/*
 * Assembles a new ComponentHolder on each call from values read out of the owner's dependency
 * container, the owner's own consent and the u0_2 provider given at construction.
 */
package app.bridge2

import com.chartboost.sdk.impl.u0_2

class ComponentFactoryLambda(
    private val owner: ComponentOwner,
    private val provider: u0_2
) : () -> ComponentHolder {
    override fun invoke(): ComponentHolder {
        val androidOwner = owner.dependencyContainer.container.owner()
        val component = owner.dependencyContainer.container.component()
        // Storage, providers and cache are read through .value, while owner, component and
        // eventDispatcher are called as functions, so the holder receives the resolved objects
        // rather than their wrappers.
        val storage = owner.dependencyContainer.container.storage.value
        val providers = owner.dependencyContainer.container.providers.value
        val cache = owner.dependencyContainer.container.cache.value
        val eventDispatcher = owner.dependencyContainer.container.eventDispatcher()
        val consent = owner.consent

        return ComponentHolder(
            owner = androidOwner,
            component = component,
            adapterProvider = provider,
            storage = storage,
            providers = providers,
            consent = consent,
            cache = cache,
            eventDispatcher = eventDispatcher
        )
    }
}
