package com.linkedin.audiencenetwork

import android.content.Context
import com.linkedin.audiencenetwork.core.CoreServiceProvider
import com.linkedin.audiencenetwork.core.internal.ServiceUtils
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.NetworkService
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * This object handles the initialization of the overall LinkedIn Audience Network SDK and provides the bidder token for header bidding.
 */
object LinkedInAudienceNetwork {
    /**
     * Stores a bidder token for header bidding.
     *
     * Fetched when [LinkedInAudienceNetwork.initialize] succeeds.
     */
    @Volatile
    var bidderToken: String? = null
        private set

    private lateinit var ioCoroutineContext: CoroutineContext
    private lateinit var defaultCoroutineContext: CoroutineContext
    private lateinit var mainCoroutineContext: CoroutineContext


    /**
     * Fetches a bidder token needed for header bidding.
     *
     * @return Fetched bidder token, or `null` if the core service is not available.
     */
    private suspend fun fetchBidderToken(): String? = withContext(defaultCoroutineContext) {
        val coreService = CoreServiceProvider.service

        if (coreService == null) {
            logger?.warn("LinkedInAudienceNetwork", { "getBidderToken(): CoreService is not available!" })
            // Returning null here leaves bidderToken null even after a successful initialization.
            return@withContext null
        }

        return@withContext coreService.fetchBidderToken()
    }

    /**
     * This stays null until the core component exists, so log calls made before initialization are
     * skipped.
     */
    private val logger: Logger?
        get() = CoreServiceProvider.component?.logcatLogger()

    /**
     * Gets the version reported by the core service provider.
     */
    val version: String
        get() = CoreServiceProvider.version

    /**
     * Returns `true` if the [LinkedInAudienceNetwork] SDK has been initialized successfully.
     */
    fun isInitialized(): Boolean = CoreServiceProvider.isInitialized

    /**
     * Shuts down the [LinkedInAudienceNetwork] SDK and frees up memory if the SDK is no longer being used. Triggers the [complete] callback when finished.
     *
     * @param appContext The application context.
     * @param complete A callback that is triggered when the shutdown process is complete (or a failure occurs). If `true`, shutdown was successful.
     */
    fun shutdown(appContext: Context, complete: (Boolean) -> Unit) {
        // Initialize the coroutine contexts in case they are uninitialized.
        // They could be uninitialized if shutdown is called directly, for example.
        if (!::defaultCoroutineContext.isInitialized) {
            defaultCoroutineContext = Dispatchers.Default
        }

        if (!::mainCoroutineContext.isInitialized) {
            mainCoroutineContext = Dispatchers.Main
        }

        // Each call creates a new scope that callers hold no reference to, so the work cannot be
        // cancelled from outside.
        CoroutineScope(defaultCoroutineContext).launch {
            logger?.info("LinkedInAudienceNetwork", { "shutdown() called" })

            val isInitializedForShutdown = initializeForShutdown(appContext)

            logger?.info("LinkedInAudienceNetwork", { "shutdown() > isInitializedForShutdown? $isInitializedForShutdown" })

            if (isInitializedForShutdown) {
                // If the SDK was successfully initialized for shutdown, perform the shutdown process.
                CoreServiceProvider.shutdown(appContext) {
                    // This is invoked straight from the provider's callback, without switching to
                    // mainCoroutineContext as the false branch does.
                    complete(it)
                }
            } else {
                // If the SDK was not initialized for shutdown, then skip the shutdown and return early with `false`.
                withContext(mainCoroutineContext) {
                    complete(false)
                }
            }
        }
    }

    /**
     * Initializes the [LinkedInAudienceNetwork] SDK for use with the default settings. Triggers the [complete] callback when initialization is finished.
     *
     * @param appContext The application context.
     * @param clientVersion The client version.
     * @param clientApiKey The client API key.
     * @param complete A callback that is triggered when the initialization process is complete (or a failure occurs). If `true`, initialization was successful.
     */
    fun initialize(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        complete: (Boolean) -> Unit,
    ) {
        // These arguments repeat the full overload's defaults, with the tag fixed to "LanSdk".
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
            complete,
        )
    }

    /**
     * Initializes the [LinkedInAudienceNetwork] SDK for use. Triggers the [complete] callback when initialization is finished.
     *
     * @param appContext The application context.
     * @param clientVersion The client version.
     * @param clientApiKey The client API key.
     * @param customNetworkServiceImpl Pass in a custom [NetworkService] implementation if your application has its own way of making network requests. Pass `null` to use the built-in networking.
     * @param defaultCoroutineContext The default dispatcher for the internal coroutine scope.
     * @param mainCoroutineContext The coroutine dispatcher for the main thread.
     * @param ioCoroutineContext The coroutine dispatcher intended for I/O operations (including network requests).
     * @param logcatLoggingLevel Instructs the SDK to output logs in a desired verbosity level.
     * @param handleSdkCrashesGracefully If `true`, the SDK will handle internal crashes gracefully. If `false`, the SDK will re-throw internal crashes.
     * @param prefixTag String that gets prepended to all LanSDK log messages.
     * @param complete A callback that is triggered when the initialization process is complete (or a failure occurs). If `true`, initialization was successful.
     */
    fun initialize(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        customNetworkServiceImpl: NetworkService? = null,
        defaultCoroutineContext: CoroutineContext = Dispatchers.Default,
        mainCoroutineContext: CoroutineContext = Dispatchers.Main,
        ioCoroutineContext: CoroutineContext = Dispatchers.IO,
        logcatLoggingLevel: LogcatLoggingLevel = LogcatLoggingLevel.DISABLED,
        handleSdkCrashesGracefully: Boolean = true,
        prefixTag: String,
        complete: (Boolean) -> Unit,
    ) {
        // These are overwritten on every call, even when the SDK is already initialized and the
        // call returns early.
        this.defaultCoroutineContext = defaultCoroutineContext
        this.ioCoroutineContext = ioCoroutineContext
        this.mainCoroutineContext = mainCoroutineContext

        CoroutineScope(defaultCoroutineContext).launch {
            // The early return completes with true without fetching the bidder token again, so the
            // existing value is kept.
            if (isInitialized()) {
                logger?.info("LinkedInAudienceNetwork", { "initialize(): Already initialized!" })
                withContext(mainCoroutineContext) {
                    complete(true)
                }
                return@launch
            }

            // Initialize the actual SDK (and wait for that to complete too)
            val isLANSDKInitialized: Boolean = suspendCancellableCoroutine { continuation ->
                CoreServiceProvider.initialize(
                    appContext,
                    clientVersion,
                    clientApiKey,
                    customNetworkServiceImpl,
                    defaultCoroutineContext,
                    mainCoroutineContext,
                    ioCoroutineContext,
                    logcatLoggingLevel,
                    handleSdkCrashesGracefully,
                    prefixTag,
                ) { isProviderInitialized ->
                    // Resume the waiting coroutine from the default context once the provider reports back
                    CoroutineScope(defaultCoroutineContext).launch {
                        // Resuming a continuation twice throws, so this check keeps a repeated
                        // provider callback, or one that arrives after the waiting coroutine was
                        // cancelled, from resuming it again.
                        if (continuation.isActive) {
                            continuation.resume(isProviderInitialized)
                        }
                    }
                }
            }

            // Handle what to output to the logs
            if (!isLANSDKInitialized) {
                logger?.warn("LinkedInAudienceNetwork", { "initialize(): Failed (reason: 'isLANSDKInitialized' is false)" })
            } else {
                // This runs only on success; on failure bidderToken keeps its previous value,
                // which is null if no earlier initialization succeeded.
                bidderToken = fetchBidderToken()
                logger?.info("LinkedInAudienceNetwork", { "initialize(): Success!" })
            }

            // The callback always runs on mainCoroutineContext, for both success and failure.
            withContext(mainCoroutineContext) {
                // Return the success value
                complete(isLANSDKInitialized)
            }
        }
    }

    /**
     * This internal function prepares the initialization that is used for the shutdown process.
     *
     * @param appContext The application context.
     * @return `true` if initialization was successful.
     */
    private suspend fun initializeForShutdown(appContext: Context): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (isInitialized()) {
                // Already initialized, so only the false flag is applied and the continuation
                // resumes synchronously inside the block.
                ServiceUtils.initializeForShutdown(appContext, false)

                if (continuation.isActive) {
                    continuation.resume(true)
                }
            } else {
                // For shutdown, we perform two steps:
                // 1. Perform the initialization if the SDK hasn't been initialized yet.
                // 2. Initialize flags needed for the shutdown process to complete.

                ServiceUtils.initializeForShutdown(appContext, true)

                // This trailing-lambda call resolves to the four-argument overload, so it
                // overwrites the stored coroutine contexts with the Dispatchers defaults and
                // initializes with logging disabled, whatever contexts an earlier call supplied.
                initialize(
                    appContext,
                    "fakeClientVersion",
                    "fakeClientApiKey",
                ) { isInitialized ->
                    CoroutineScope(defaultCoroutineContext).launch {
                        // The flag is reset whether or not initialization succeeded, and before
                        // the waiting shutdown resumes.
                        ServiceUtils.initializeForShutdown(appContext, false)

                        if (continuation.isActive) {
                            continuation.resume(isInitialized)
                        }
                    }
                }
            }
        }
    }
}
