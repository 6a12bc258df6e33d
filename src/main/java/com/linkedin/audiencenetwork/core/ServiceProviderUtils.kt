package com.linkedin.audiencenetwork.core

import android.content.Context
import com.linkedin.audiencenetwork.core.internal.ServiceUtils
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.networking.NetworkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * Util methods for service providers
 */
object ServiceProviderUtils {
    /**
     * Runs initialization for shutdown execution. Tasks performed involve:
     * - Ensure service provider is initialized. If not, initialize.
     * - Initialize [ServiceUtils] for shutdown
     *
     * @param appContext Application context
     * @param defaultCoroutineContext Coroutine context to run jobs on
     * @return bool indicating whether initialization was successful
     */
    suspend fun <T : Service> ServiceProvider<T>.initializeForShutdown(
        appContext: Context,
        defaultCoroutineContext: CoroutineContext,
    ) = suspendCancellableCoroutine { continuation ->
        if (isInitialized) {
            // Initialize only [ServiceUtils] for shutdown execution
            ServiceUtils.initializeForShutdown(appContext, false)
            // Skips resuming if the caller's coroutine was cancelled while this was running, so a
            // late result is dropped.
            if (continuation.isActive) {
                continuation.resume(true, null)
            }
        } else {
            // The true call here and the false call inside the callback bracket the whole
            // initialize run on this path.
            ServiceUtils.initializeForShutdown(appContext, true)
            // Fixed client version and API key strings are passed here. The callback's result
            // becomes this function's return value.
            initialize(
                appContext,
                "fakeClientVersion",
                "fakeClientApiKey",
            ) { result ->
                CoroutineScope(defaultCoroutineContext).launch {
                    // The callback may arrive on any thread, so the reset and resume run in a new
                    // coroutine on defaultCoroutineContext. The reset runs before resuming, so the
                    // caller never continues while the flag is still true.
                    ServiceUtils.initializeForShutdown(appContext, false)
                    if (continuation.isActive) {
                        continuation.resume(result, null)
                    }
                }
            }
        }
    }

    /**
     * Wrapper for service provider's initialize function.
     *
     * @param appContext Context object
     * @param clientVersion Client version identifier
     * @param clientApiKey API key for client
     * @param defaultCoroutineContext Coroutine context to run jobs on
     * @param mainCoroutineContext The main coroutine context to run jobs on
     * @param ioCoroutineContext Coroutine context to run jobs on (typically run for disk/network IO calls)
     * @param logcatLoggingLevel Logging level for logcat
     * @param handleSdkCrashesGracefully Boolean indicating whether the SDK should handle crashes gracefully
     * @param prefixTag  prefix to be attached to the TAG
     */
    suspend fun <T : Service> ServiceProvider<T>.initializeProvider(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        customNetworkServiceImpl: NetworkService?,
        defaultCoroutineContext: CoroutineContext,
        mainCoroutineContext: CoroutineContext,
        ioCoroutineContext: CoroutineContext,
        logcatLoggingLevel: LogcatLoggingLevel,
        handleSdkCrashesGracefully: Boolean,
        prefixTag: String?,
    ) = suspendCancellableCoroutine { continuation ->
        initialize(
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
        ) { result ->
            CoroutineScope(defaultCoroutineContext).launch {
                // Cancellation of the caller does not stop initialize. This check only drops the
                // result when nobody is waiting.
                if (continuation.isActive) {
                    continuation.resume(result, null)
                }
            }
        }
    }
}
