/*
 * Holds the single core dependency graph and runs the SDK lifecycle around it. initialize stores
 * the coroutine contexts and chooses a custom or newly created NetworkService. It then builds the
 * graph once under a mutex, injects graph parts into NetworkServiceProvider, starts the network,
 * authentication and core services, and reports the core result on the main context. shutdown
 * reuses the stored contexts, asks ServiceProviderUtils whether to proceed, then stops services,
 * clears stored data and drops the graph so a later initialize builds a new one. The service,
 * isInitialized and logger properties all read through the current graph.
 */
package com.linkedin.audiencenetwork.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.linkedin.audiencenetwork.core.internal.bindings.CoreComponent
import com.linkedin.audiencenetwork.core.internal.bindings.DaggerCoreComponent
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.networking.NetworkServiceProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val TAG = "CoreServiceProvider"

/**
 * `ServiceProvider` for the core module. This class exposes the `CoreService`, which
 * defines lifecycle APIs for the SDK including:
 *   - `initialize()`         to initialize the SDK
 *   - `isInitialized()`      to determine whether the SDK is initialized
 *   - `shutdown()`           to shutdown the SDK
 */
object CoreServiceProvider : ServiceProvider<CoreService> {

    val version: String
        get() = "0.0.6"

    // Singleton dependency graph
    @Volatile
    private var coreComponent: CoreComponent? = null
    /**
     * Null until initialize first builds the graph, and null again after a shutdown that went
     * ahead.
     */
    val component: CoreComponent?
        get() = coreComponent

    // `NetworkService` in use
    private var networkServiceImpl: NetworkService? = null

    // Allows only one coroutine to create the `coreComponent` at a time
    private val mutex = Mutex()

    // Coroutine contexts
    private lateinit var defaultCoroutineContext: CoroutineContext
    /**
     * Set on each initialize call and read by shutdown, which falls back to Dispatchers.Default
     * and Dispatchers.Main when initialize never ran, because reading an unset lateinit property
     * throws.
     */
    private lateinit var mainCoroutineContext: CoroutineContext

    /**
     * Returns null whenever the core service does not report itself initialized, including when
     * the graph exists but core initialization failed; the error is logged only once a graph
     * exists.
     */
    override val service: CoreService?
        get() = if (isInitialized) {
            coreComponent?.coreService()
        } else {
            logger?.error(TAG, { "'getService()' called before 'initialize()' success!" })
            null
        }

    /**
     * This logger is read from `coreComponent` on each access. It is important
     * that we do not store a reference to this [Logger] implementation, as the
     * [Logger] can change on a [ServiceProvider] lifecycle.
     */
    private val logger: Logger?
        get() {
            return coreComponent?.logcatLogger()
        }

    /**
     * False when no graph exists, so a missing graph and a failed core initialization look the
     * same here.
     */
    override val isInitialized: Boolean
        get() {
            return coreComponent?.coreService()?.isInitialized ?: false
        }

    override fun initialize(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        complete: (Boolean) -> Unit
    ) {
        // Uses defaults of no custom network service, the standard Default, Main and IO
        // dispatchers, disabled logcat output and graceful crash handling.
        initialize(
            appContext,
            clientVersion,
            clientApiKey,
            null,
            Dispatchers.Default,
            Dispatchers.Main,
            Dispatchers.IO,
            LogcatLoggingLevel.DISABLED,
            true,
            "LanSdk",
            complete
        )
    }

    override fun initialize(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        customNetworkServiceImpl: NetworkService?,
        defaultCoroutineContext: CoroutineContext,
        mainCoroutineContext: CoroutineContext,
        ioCoroutineContext: CoroutineContext,
        logcatLoggingLevel: LogcatLoggingLevel,
        handleSdkCrashesGracefully: Boolean,
        prefixTag: String,
        complete: (Boolean) -> Unit
    ) {
        // Stored before the coroutine starts so that a shutdown issued right after this call uses
        // the same contexts.
        this.mainCoroutineContext = mainCoroutineContext
        this.defaultCoroutineContext = defaultCoroutineContext
        CoroutineScope(defaultCoroutineContext).launch {
            // Two calls made close together can both pass this check; the mutex in
            // initCoreAndMarkCompletion still leaves them sharing one graph.
            if (isInitialized) {
                logger?.info(TAG, { "initialize(): Already initialized!" })
                withContext(mainCoroutineContext) {
                    complete(true)
                }
                return@launch
            }

            val gson = GsonBuilder().create()

            // Use the custom `NetworkService` or create the default one
            networkServiceImpl = customNetworkServiceImpl ?: NetworkServiceProvider.createNetworkService(
                appContext,
                gson,
                defaultCoroutineContext,
                mainCoroutineContext,
                ioCoroutineContext
            )

            // Only reachable when no custom service was passed and the provider returned null; no
            // graph is built and the caller gets false.
            if (networkServiceImpl == null) {
                logger?.warn(TAG, { "initialize(): Failed (reason: no implementation found for the 'NetworkService')" })
                withContext(mainCoroutineContext) {
                    complete(false)
                }
            } else {
                initCoreAndMarkCompletion(
                    appContext,
                    clientVersion,
                    clientApiKey,
                    networkServiceImpl!!,
                    defaultCoroutineContext,
                    mainCoroutineContext,
                    ioCoroutineContext,
                    logcatLoggingLevel,
                    handleSdkCrashesGracefully,
                    gson,
                    prefixTag,
                    complete
                )
            }
        }
    }

    /**
     * Runs on the default context and returns once the core service initialize call is made, not
     * once its callback runs. When a graph already exists, it is reused and this call's other
     * arguments do not reach it, though the given network service is still injected and
     * initialized.
     */
    private suspend fun initCoreAndMarkCompletion(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        networkServiceImpl: NetworkService,
        defaultCoroutineContext: CoroutineContext,
        mainCoroutineContext: CoroutineContext,
        ioCoroutineContext: CoroutineContext,
        logcatLoggingLevel: LogcatLoggingLevel,
        handleSdkCrashesGracefully: Boolean,
        gson: Gson,
        prefixTag: String,
        complete: (Boolean) -> Unit
    ) = withContext(defaultCoroutineContext) {
        // Lock until the `coreComponent` is instantiated
        mutex.withLock {
            // Only initialize the bindings once
            if (coreComponent == null) {
                // Every argument becomes a binding the graph can hand out; later calls read the
                // logger, services, key-value store and clock from this one instance.
                coreComponent = DaggerCoreComponent
                    .factory()
                    .create(
                        appContext,
                        clientVersion,
                        clientApiKey,
                        networkServiceImpl,
                        defaultCoroutineContext,
                        mainCoroutineContext,
                        ioCoroutineContext,
                        logcatLoggingLevel,
                        handleSdkCrashesGracefully,
                        gson,
                        prefixTag
                    )
            }
        }

        // This can only be `null` if the component was not able to be initialized
        coreComponent?.let { component ->
            NetworkServiceProvider.inject(
                networkServiceImpl = networkServiceImpl,
                liUncaughtExceptionHandler = component.liUncaughtExceptionHandler(),
                logger = component.logcatLogger(),
                telemetryService = component.telemetryService(),
                mutex = component.mutex(),
                clock = component.clock()
            )
            // Initialize each service
            networkServiceImpl.initialize {}
            // The callbacks of the network and authentication initialize calls are ignored, so
            // only the core service result reaches the caller.
            component.authenticationService().initialize { }
            // The callback is not assumed to run on any set thread, so logging is relaunched on
            // the default context and complete is switched to the main context.
            component.coreService().initialize { isSuccessful ->
                CoroutineScope(defaultCoroutineContext).launch {
                    if (isSuccessful) {
                        logger?.info(TAG, { "initialize(): Success!" })
                    } else {
                        logger?.warn(TAG, {
                            "initialize(): Failed (reason: 'CoreService` initialization failed)"
                        })
                    }
                    // Notify the caller
                    withContext(mainCoroutineContext) {
                        complete(isSuccessful)
                    }
                }
            }
        } ?: run {
            // Reached when the graph is null after the locked step; logger reads through the
            // graph, so this message is dropped in that case and the caller still receives false.
            logger?.info(TAG, { "initialize(): Failed (reason: 'CoreComponent' creation failed)" })
            withContext(mainCoroutineContext) {
                complete(false)
            }
        }
    }

    /**
     * complete gets the result of initializeForShutdown, so false means no service was stopped and
     * the graph was kept.
     */
    override fun shutdown(appContext: Context, complete: (Boolean) -> Unit) {
        if (!this::defaultCoroutineContext.isInitialized) {
            defaultCoroutineContext = Dispatchers.Default
        }
        if (!this::mainCoroutineContext.isInitialized) {
            mainCoroutineContext = Dispatchers.Main
        }
        CoroutineScope(defaultCoroutineContext).launch {
            logger?.info(TAG, { "shutdown() called" })

            // The returned flag alone decides whether teardown happens and what the caller is
            // told.
            val isInitializedForShutdown = ServiceProviderUtils.initializeForShutdown(
                appContext = appContext,
                serviceProvider = CoreServiceProvider,
                defaultCoroutineContext = defaultCoroutineContext
            )

            logger?.info(TAG, { "shutdown() > isInitializedForShutdown? $isInitializedForShutdown" })

            if (isInitializedForShutdown) {
                // Core, authentication and network services stop first, stored key-value data is
                // cleared next and telemetry shuts down last; the graph reference is cleared even
                // when it was already null.
                coreComponent?.let { component ->
                    component.coreService().shutdown()
                    component.authenticationService().shutdown()
                    component.networkService().shutdown()
                    // Clear stored data
                    component.keyValueStore().clear()

                    // Shut down telemetry
                    component.telemetryService().shutdown()
                }
                // Reset bindings
                coreComponent = null
            }

            // Switched to the main context like every completion callback in this object.
            withContext(mainCoroutineContext) {
                complete(isInitializedForShutdown)
            }
        }
    }
}
