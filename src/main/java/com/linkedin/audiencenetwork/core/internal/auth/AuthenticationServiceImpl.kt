/*
 * Holds the SDK's access token and client session id, and obtains tokens from the server. A token
 * is looked up first in memory and then in the network service's cache. fetchAccessToken posts the
 * client description and API key to the token endpoint, wraps the callback-based network call as a
 * suspending result, and stores a good token in both places. initialize runs once under the mutex
 * on the IO context: it restores or creates the session id, fetches a token, and reports the
 * outcome on the main context. Revoking or shutting down clears the token and issues a new session
 * id.
 */
package com.linkedin.audiencenetwork.core.internal.auth

import android.content.Context
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.SdkProperty
import com.linkedin.audiencenetwork.core.auth.AccessToken
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.ServiceUtils
import com.linkedin.audiencenetwork.core.internal.networking.HttpRequestGenerator
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventType
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext


private const val TAG = "AuthenticationServiceImpl"

// The key for the clientSessionUUID
private const val CLIENT_SESSION_UUID_KEY = "CLIENT_SESSION_UUID"

@Singleton
@ExperimentalCoroutinesApi
internal class AuthenticationServiceImpl @Inject constructor(
    private val appContext: Context,
    @param:ModuleType("CORE_MODULE") private val logger: Logger,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    @param:CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    @param:CoroutineContextType("MAIN_COROUTINE_CONTEXT") private val mainCoroutineContext: CoroutineContext,
    private val mutex: Mutex,
    @param:ModuleType("CORE_MODULE") private val keyValueStore: KeyValueStore,
    @param:SdkProperty("CLIENT_API_KEY") private val clientApiKey: String,
    private val networkService: NetworkService,
    private val accessTokenBuilder: AccessTokenBuilder,
    private val lanSdkDataProvider: Provider<LanSdkDataProvider>,
    private val telemetryService: TelemetryService,
    private val clock: Clock
) : AuthenticationService {
    /**
     * Set only by a successful fetch and cleared by revokeAccessToken. While it is null,
     * getAccessToken falls back to the cache entry "x-li-access-token".
     */
    internal var accessTokenInMemory: AccessToken? = null
    /**
     * Written from coroutines on the IO context, under the mutex in initialize and without it in
     * shutdown. Volatile makes each write visible to the other threads that read it.
     */
    @Volatile
    internal var isAuthenticationServiceInitialized = false
    /**
     * Stays empty until initialize restores a stored id or refreshClientSessionUUID generates one.
     * When the provider is LanSdkDataProviderImpl, this id becomes clientSessionId in the client
     * JSON that fetchAccessToken sends.
     */
    private var clientSessionUUID: String = ""
    override fun getAccessToken(): AccessToken? {
        var accessToken = accessTokenInMemory
        if (accessToken == null) {
            accessToken = networkService.getCachedDataModel("x-li-access-token", AccessToken.serializer())
        }
        // A warning event is reported only when both lookups miss. A cache hit is not copied into
        // accessTokenInMemory, so later calls read the cache again.
        if (accessToken == null) {
            telemetryService.reportEvent(
                TelemetryEvent(
                    TelemetryEventType.ACCESS_TOKEN_READ_FROM_CACHE_FAILED,
                    TelemetryEventSeverity.WARNING,
                    clock.getCurrentTimestamp().timestampInMillis,
                    "Couldn't read 'AccessToken' from network cache"
                )
            )
        }
        // The token is returned without an expiry check; isInitialized is where hasExpired is
        // applied.
        return accessToken
    }

    override fun getClientSessionUUID(): String = clientSessionUUID

    /**
     * The field changes at once, but persisting runs in a separate coroutine, so the store can
     * briefly still hold the previous id. initialize reads the value back under the same
     * "CLIENT_SESSION_UUID" key.
     */
    private fun refreshClientSessionUUID() {
        clientSessionUUID = UUID.randomUUID().toString()
        CoroutineScope(ioCoroutineContext).launch {
            keyValueStore.put("CLIENT_SESSION_UUID", clientSessionUUID)
        }
    }

    override suspend fun fetchAccessToken(): AccessToken? {
        // The whole request, including building the client JSON on the provider, runs on the IO
        // context, whichever context the caller is on.
        return withContext(ioCoroutineContext) {
            val request =
                HttpRequestGenerator.generate(
                    HttpRequest.Method.POST,
                    urlEndPoint = "/lanSdkAccessTokens",
                    urlParams =
                        mapOf(
                            "X-RestLi-Method" to "action"
                        ),
                    acceptHeaderValue = "text/plain",
                    contentTypeHeaderValue = "application/json",
                    httpParams = mapOf("action" to "create"),
                    bodyParams =
                        mapOf(
                            "lanSdkClient" to lanSdkDataProvider.get().getLanSdkClientInJSONFormat(),
                            "clientSecret" to clientApiKey
                        ),
                    uncaughtExceptionHandler = liUncaughtExceptionHandler,
                    shouldAddLanipClientTokenHeader = true
                )
            // Bridges the listener callbacks to a suspending result. Each path checks isActive
            // before resuming, so a continuation that was cancelled or already resumed is not
            // resumed again.
            suspendCancellableCoroutine<AccessToken?> { continuation ->
                networkService.execute(
                    request = request,
                    responseListener = object : HttpResponseListener<JSONObject> {
                        override fun onSuccess(response: HttpResponse<JSONObject>) {
                            logger.debug(
                                "AuthenticationServiceImpl",
                                { "onSuccess(response: $response)" }
                            )
                            // optJSONObject returns null when "value" is absent, so the fallback
                            // branch below runs when the body, the value object or the built token
                            // is missing.
                            response.body?.optJSONObject("value")?.let { json ->
                                accessTokenBuilder
                                    .build(json) as? AccessToken
                            }?.let { accessToken ->
                                accessTokenInMemory = accessToken
                                // Cached under the same key that getAccessToken reads and
                                // revokeAccessToken removes, with the token's expiration time
                                // passed along.
                                networkService.putDataModelInCache(
                                    "x-li-access-token",
                                    AccessToken.serializer(),
                                    accessToken,
                                    accessToken.expirationTimeInMillis()
                                )
                                if (continuation.isActive) {
                                    continuation.resume(accessToken, null)
                                }
                            } ?: run {
                                telemetryService.reportEvent(
                                    TelemetryEvent(
                                        TelemetryEventType.ACCESS_TOKEN_FETCH_FAILED,
                                        TelemetryEventSeverity.CRITICAL,
                                        clock.getCurrentTimestamp().timestampInMillis,
                                        "Failed to fetch 'AccessToken' from server; reason: Response body is null"
                                    )
                                )
                                // Resuming with null makes initialize treat the fetch as failed,
                                // leaving the service uninitialized.
                                if (continuation.isActive) {
                                    continuation.resume(null, null)
                                }
                            }
                        }

                        override fun onFailure(
                            reason: String,
                            httpStatusCode: Int
                        ) {
                            // Any failure the network service reports ends the same way as an
                            // unusable body: a critical telemetry event, then a null result.
                            telemetryService.reportEvent(
                                TelemetryEvent(
                                    TelemetryEventType.ACCESS_TOKEN_FETCH_FAILED,
                                    TelemetryEventSeverity.CRITICAL,
                                    clock.getCurrentTimestamp().timestampInMillis,
                                    "Failed to fetch 'AccessToken' from server; reason: $reason, httpStatusCode: $httpStatusCode"
                                )
                            )
                            if (continuation.isActive) {
                                continuation.resume(null, null)
                            }
                        }
                    },
                    responseClass = JSONObject::class.java
                )
            }
        }
    }

    override fun initialize(complete: (isSuccess: Boolean) -> Unit) {
        val scope = CoroutineScope(ioCoroutineContext)
        scope.launch {
            logger.debug("AuthenticationServiceImpl", { "initialize() called" })
            // The mutex serialises concurrent initialize calls. A second call waits for the first
            // call's fetch to finish and then takes the already-initialized branch.
            mutex.withLock {
                if (!isAuthenticationServiceInitialized) {
                    var scenario = ""
                    // In the shutdown scenario the service is marked initialized without touching
                    // the session id or fetching a token.
                    if (ServiceUtils.isInitializedForShutdown(appContext)) {
                        isAuthenticationServiceInitialized = true
                        scenario = "for_shutdown"
                    } else {
                        val current = keyValueStore.getString("CLIENT_SESSION_UUID")
                        // A stored non-empty id is reused, so the session id persists across
                        // process restarts. A null or empty value leads to a new one being
                        // generated.
                        if (!current.isNullOrEmpty()) {
                            clientSessionUUID = current
                        } else {
                            refreshClientSessionUUID()
                        }
                        // The flag becomes true only when the fetch returns a token. On failure it
                        // stays false, so the next initialize call runs the whole sequence again.
                        isAuthenticationServiceInitialized = fetchAccessToken() != null
                    }
                    logger.debug("AuthenticationServiceImpl", {
                        "initialize($scenario) success? $isAuthenticationServiceInitialized"
                    })
                } else {
                    logger.debug("AuthenticationServiceImpl", { "Already initialized!" })
                }
                // The callback runs on the main context while the mutex is still held, on every
                // call including "Already initialized!". A slow callback therefore delays any
                // waiting initialize call.
                withContext(mainCoroutineContext) {
                    complete(isAuthenticationServiceInitialized)
                }
            }
        }
    }

    /**
     * Ignores isAuthenticationServiceInitialized. A missing token gives null, and null == false is
     * false; so the result is true only for a token whose hasExpired returns false at the current
     * time.
     */
    override fun isInitialized(): Boolean = getAccessToken()?.hasExpired(clock.getCurrentTimestamp().timestampInMillis) == false

    /**
     * Runs in this order: issue a new session id, drop the in-memory token, then delete the cached
     * entry. It returns whatever removeDataFromCache reports.
     */
    override fun revokeAccessToken(): Boolean {
        refreshClientSessionUUID()
        accessTokenInMemory = null
        return networkService.removeDataFromCache("x-li-access-token")
    }

    /**
     * Works asynchronously and without the mutex. The flag is cleared before the token is revoked,
     * so a later initialize call will run its full sequence again.
     */
    override fun shutdown() {
        val scope = CoroutineScope(ioCoroutineContext)
        scope.launch {
            logger.info("AuthenticationServiceImpl", { "shutdown() called" })
            isAuthenticationServiceInitialized = false
            revokeAccessToken()
        }
    }

}
