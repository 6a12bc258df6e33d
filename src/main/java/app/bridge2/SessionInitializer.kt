/*
 * Assembles the object returned by com.chartboost.sdk.impl.f_2 from seven lazily created
 * dependencies.
 */
package app.bridge2

class SessionInitializer(
    val sessionProvider: Lazy<Any>,
    val dependencies: ViewDependencies,
    val settingsProvider: Lazy<Any>
) : () -> Any {
    override fun invoke(): Any {
        val viewDependencies = dependencies
        // Creating a lazy runs none of the providers, so work happens only when a value is first
        // read.
        val containerLazy = lazy(ContainerProvider(viewDependencies))
        val settings = settingsProvider
        // Config and fetch share one settings provider.
        val configLazy = lazy(ConfigProvider(settings))
        val fetchLazy = lazy(FetchQueue(settings))
        val mediationLazy = lazy(MediationProvider(viewDependencies))
        val storageLazy = lazy(StorageProvider(viewDependencies))
        val networkLazy = lazy(NetworkProvider(viewDependencies))
        // Each invoke makes new lazies, so nothing is reused between calls.
        return com.chartboost.sdk.impl.f_2(fetchLazy, containerLazy, configLazy, sessionProvider, mediationLazy, storageLazy, networkLazy)
    }
}
