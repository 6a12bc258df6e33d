package com.linkedin.audiencenetwork.core

import android.content.Context
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.networking.NetworkService
import kotlin.coroutines.CoroutineContext

/**
 * Gives out one module's [Service] and runs that module's lifecycle. The result of initialize and
 * shutdown reaches the caller only through `complete`.
 */
interface ServiceProvider<T : Service> {
    /**
     * The service, or null while the module is not initialized.
     */
    val service: T?

    val isInitialized: Boolean

    fun initialize(
        appContext: Context,
        clientVersion: String,
        clientApiKey: String,
        complete: (Boolean) -> Unit
    )

    fun initialize(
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
    )

    fun shutdown(appContext: Context, complete: (Boolean) -> Unit)
}
