/*
 * Tracks the SDK core's initialized state and shares one system network callback among many
 * listeners. initialize and shutdown each launch a coroutine on the default context and take the
 * shared mutex before changing the volatile flag. initialize registers the system callback unless
 * ServiceUtils reports the init-for-shutdown case, and shutdown drops every listener and
 * unregisters it. addNetworkCallback and removeNetworkCallback count listeners in a synchronized
 * set and register or unregister the single system callback as that set fills or empties.
 * fetchBidderToken builds a token on the IO context and reports a telemetry event when a telemetry
 * service is reachable.
 */
package com.linkedin.audiencenetwork.core.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.linkedin.audiencenetwork.core.CapabilitiesHelper
import com.linkedin.audiencenetwork.core.CoreService
import com.linkedin.audiencenetwork.core.CoreServiceProvider
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.internal.data.BidderTokenProvider
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventType

import java.util.Collections

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * @suppress
 */
internal class CoreServiceImpl @Inject constructor(
    private val appContext: Context,
    @ModuleType("CORE_MODULE")
    private val logger: Logger,
    @CoroutineContextType("DEFAULT_COROUTINE_CONTEXT")
    private val defaultCoroutineContext: CoroutineContext,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
    @CoroutineContextType("MAIN_COROUTINE_CONTEXT")
    private val mainCoroutineContext: CoroutineContext,
    private val mutex: Mutex,
    private val connectivityManager: ConnectivityManager,
    private val capabilitiesHelper: CapabilitiesHelper
) : CoreService {
    /**
     * Holds only the latest registration; a second addAppComponentCallback replaces this
     * reference, so shutdown unregisters only the one held here.
     */
    private var appComponentCallback: AppComponentCallback? = null

    /**
     * Volatile because isInitialized reads it without the mutex, while initialize and shutdown
     * write it from coroutine threads.
     */
    @Volatile
    private var isCoreServiceInitialized = false

    /**
     * The one callback handed to ConnectivityManager; while it is non-null registerNetworkCallback
     * returns early, and unregisterNetworkCallback sets it back to null.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    // networkCallback registration reference counting
    private val networkCallbackUsers: MutableSet<ConnectivityManager.NetworkCallback> =
        Collections.synchronizedSet(linkedSetOf())

    /**
     * The lambda is wrapped with the logger and default coroutine context, then registered on the
     * application context rather than the injected context itself.
     */
    override fun addAppComponentCallback(callback: () -> Unit) {
        appComponentCallback = AppComponentCallback(callback, logger, defaultCoroutineContext)
        appContext.applicationContext.registerComponentCallbacks(appComponentCallback)
    }

    override fun addNetworkCallback(callback: ConnectivityManager.NetworkCallback) {
        logger.debug(TAG) { "addNetworkCallback(callback: $callback) called" }
        // A set ignores duplicates, so adding the same callback twice leaves the size unchanged
        // and triggers no second registration.
        networkCallbackUsers.add(callback)

        // Only the step from zero listeners to one registers; with listeners A then B the size
        // goes 1 then 2, so only A's add calls registerNetworkCallback, which also returns early
        // if initialize already created the callback.
        if (networkCallbackUsers.size == 1) {
            registerNetworkCallback()
        }
    }

    /**
     * Generates a fresh Base64 encoded bidder token.
     *
     * @return The Base64 encoded bidder token.
     */
    override suspend fun fetchBidderToken(): String = withContext(ioCoroutineContext) {
        // A new provider is built on every call, and nothing here caches the returned token.
        val base64EncodedBidderToken =
            BidderTokenProvider(logger, appContext, ioCoroutineContext).fetchBase64EncodedBidderToken()

        // The telemetry service is reached through the static component; if either is null the
        // report is skipped and the token is still returned.
        CoreServiceProvider.component?.telemetryService()?.apply {
            val event = TelemetryEvent(
                type = TelemetryEventType.BIDDER_TOKEN_GENERATION_COMPLETE,
                severity = TelemetryEventSeverity.INFO,
                timestamp = System.currentTimeMillis(),
                value = "Successfully generated Base64 encoded bidder token: $base64EncodedBidderToken",
            )
            reportEvent(event = event, shouldUploadIfOffline = true)
        }

        base64EncodedBidderToken
    }

    @SuppressLint("MissingPermission")
    override fun initialize(complete: (Boolean) -> Unit) {
        logger.debug(TAG) { "initialize() called" }
        // initialize returns at once; the outcome arrives later through complete.
        CoroutineScope(defaultCoroutineContext).launch {
            logger.debug(TAG) { "initialize() called" }
            // The mutex orders this block against shutdown, so the flag check and the registration
            // cannot interleave with an unregistration.
            mutex.withLock {
                // Left empty unless the init-for-shutdown case applies; it is used only in the log
                // message.
                var initializeScenario = ""

                if (isCoreServiceInitialized) {
                    logger.debug(TAG) { "Already initialized!" }
                } else {
                    // In the init-for-shutdown case the service is marked initialized without
                    // registering the network callback.
                    if (ServiceUtils.isInitializedForShutdown(appContext)) {
                        initializeScenario = INITIALIZE_FOR_SHUTDOWN_SCENARIO
                    } else {
                        registerNetworkCallback()
                    }
                    isCoreServiceInitialized = true

                    logger.debug(TAG) { "initialize($initializeScenario) success? $isCoreServiceInitialized" }
                }

                // complete runs on the main context while the mutex is still held, so a queued
                // initialize or shutdown waits for it; it is also called with true when already
                // initialized.
                withContext(mainCoroutineContext) {
                    complete(isCoreServiceInitialized)
                }
            }
        }
    }

    /**
     * Read without the mutex, so it can still be false while an earlier initialize is pending.
     */
    override fun isInitialized(): Boolean = isCoreServiceInitialized

    override fun removeNetworkCallback(callback: ConnectivityManager.NetworkCallback) {
        logger.debug(TAG) { "removeNetworkCallback(callback: $callback) called" }
        networkCallbackUsers.remove(callback)

        // Removing an absent callback leaves the set unchanged, yet an empty set still calls
        // unregisterNetworkCallback, which does nothing when no callback is held.
        if (networkCallbackUsers.isEmpty()) {
            unregisterNetworkCallback()
        }
    }

    override fun shutdown() {
        CoroutineScope(defaultCoroutineContext).launch {
            logger.debug(TAG) { "shutdown() called" }
            // Under the mutex the flag is cleared first, then the listeners, so the empty set
            // matches the unregistered callback; a later initialize can register again.
            mutex.withLock {
                isCoreServiceInitialized = false
                networkCallbackUsers.clear()
                unregisterNetworkCallback()

                // The reference is not reset here, so a second shutdown unregisters the same
                // object again.
                appComponentCallback?.let {
                    appContext.applicationContext.unregisterComponentCallbacks(it)
                }
            }
        }
    }

    /**
     * Steps run in order: keep an existing registration, check the permission, build the
     * forwarding callback, then register it with the system.
     */
    private fun registerNetworkCallback() {
        logger.debug(TAG) { "registerNetworkCallback() called" }
        // A single registration is shared by all users, so an existing one is kept.
        if (networkCallback != null) {
            return
        }
        // Comparing with != true treats a null answer the same as a denied permission.
        if (capabilitiesHelper.isPermissionGranted(
                Manifest.permission.ACCESS_NETWORK_STATE
            ) != true
        ) {
            logger.debug(TAG) { "Missing permission '${Manifest.permission.ACCESS_NETWORK_STATE}', returning..." }
            return
        }

        // set up callback to pass through all network events
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                logger.debug(TAG) { "NetworkCallback#onAvailable(network: $network) called" }
                synchronized(networkCallbackUsers) {
                    networkCallbackUsers.forEach {
                        it.onAvailable(network)
                    }
                }
            }

            override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
                super.onBlockedStatusChanged(network, blocked)
                logger.debug(TAG) {
                    "NetworkCallback#onBlockedStatusChanged(network: $network, blocked: $blocked) called"
                }
                // Forwarding is limited to API 29 and above, the level at which
                // onBlockedStatusChanged exists on NetworkCallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    synchronized(networkCallbackUsers) {
                        networkCallbackUsers.forEach {
                            it.onBlockedStatusChanged(network, blocked)
                        }
                    }
                }
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                logger.debug(TAG) {
                    "NetworkCallback#onCapabilitiesChanged(network: $network, " +
                        "networkCapabilities: $networkCapabilities) called"
                }
                synchronized(networkCallbackUsers) {
                    networkCallbackUsers.forEach {
                        it.onCapabilitiesChanged(network, networkCapabilities)
                    }
                }
            }

            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                super.onLinkPropertiesChanged(network, linkProperties)
                logger.debug(TAG) {
                    "NetworkCallback#onLinkPropertiesChanged(network: $network, " +
                        "linkProperties: $linkProperties) called"
                }
                synchronized(networkCallbackUsers) {
                    networkCallbackUsers.forEach {
                        it.onLinkPropertiesChanged(network, linkProperties)
                    }
                }
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                logger.debug(TAG) {
                    "NetworkCallback#onLosing(network: $network, maxMsToLive: $maxMsToLive) called"
                }
                synchronized(networkCallbackUsers) {
                    networkCallbackUsers.forEach {
                        it.onLosing(network, maxMsToLive)
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                logger.debug(TAG) { "NetworkCallback#onLost(network: $network) called" }
                synchronized(networkCallbackUsers) {
                    networkCallbackUsers.forEach {
                        it.onLost(network)
                    }
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                logger.debug(TAG) { "NetworkCallback#onUnavailable() called" }
                // Forwarding is limited to API 26 and above, the level at which onUnavailable
                // exists on NetworkCallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    synchronized(networkCallbackUsers) {
                        networkCallbackUsers.forEach {
                            it.onUnavailable()
                        }
                    }
                }
            }
        }
        // prefer the default network callback, fall back to a wifi network request
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && registerNetworkCallbackForApi24Plus()) {
            return
        } else {
            registerNetworkCallbackForApi21Plus()
        }
    }

    /**
     * NewApi is suppressed because the only caller checks SDK_INT against N before calling.
     */
    @SuppressLint("NewApi")
    private fun registerNetworkCallbackForApi24Plus(): Boolean {
        try {
            // Returns false when networkCallback is null or on any exception, which lets
            // registerNetworkCallback fall back to the Wi-Fi request.
            networkCallback?.let { connectivityManager.registerDefaultNetworkCallback(it) }
                ?: return false
        } catch (e: SecurityException) {
            logger.warn(TAG, { "Android 11 Security exception bug when calling 'connectivityManager.registerDefaultNetworkCallback'" }, e)
            return false
        } catch (e: Exception) {
            logger.warn(TAG, { "Exception when calling 'connectivityManager.registerDefaultNetworkCallback'" }, e)
            return false
        }

        return true
    }

    /**
     * Requests only networks with Wi-Fi transport, so listeners hear about Wi-Fi networks rather
     * than the default network; a failure is only logged and nothing is returned.
     */
    private fun registerNetworkCallbackForApi21Plus() {
        try {
            networkCallback?.let {
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
                    .let { networkRequest ->
                        connectivityManager.registerNetworkCallback(networkRequest, it)
                    }
            }
        } catch (e: Exception) {
            logger.warn(TAG, { "Exception when calling 'connectivityManager.registerNetworkCallback'" }, e)
        }
    }

    private fun unregisterNetworkCallback() {
        networkCallback?.let {
            try {
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: Exception) {
                logger.warn(TAG, { "Exception when calling 'connectivityManager.unregisterNetworkCallback()'" }, e)
            }
            // The reference is cleared even when unregistering threw, so the next
            // registerNetworkCallback builds and registers a new callback.
            networkCallback = null
        }
    }

    companion object {
        private const val TAG = "CoreServiceImpl"
        /**
         * Appears only in the initialize success log.
         */
        private const val INITIALIZE_FOR_SHUTDOWN_SCENARIO = "for_shutdown"
    }
}
