/*
 * Implements NetworkService on a Volley RequestQueue that is built at construction, and also uses
 * that queue's cache as a key-value store for data models serialized with kotlinx JSON. Callers
 * must construct the service, then call inject to fill the lateinit dependencies, then call
 * initialize; calling execute or the cache methods before inject throws
 * UninitializedPropertyAccessException. initialize starts the queue while holding the injected
 * mutex, unless a shared-preference flag marks the run as being for shutdown, and then sets the
 * volatile flag that isInitialized reads. execute runs the request side of any matching
 * interceptors before queueing and their response side before the caller's listener. shutdown
 * clears the flag and stops the queue on the IO context.
 */
package com.linkedin.audiencenetwork.networking.internal

import android.content.Context
import com.android.volley.Cache
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext


private const val TAG = "VolleyNetworkServiceImpl"


/**
 * [NetworkService] implementation backed by a Volley request queue.
 *
 * After construction, [inject] and [initialize] must be called to complete the initialization.
 */
internal open class VolleyNetworkServiceImpl constructor(
    private val appContext: Context,
    private val gson: Gson,
    @CoroutineContextType("DEFAULT_COROUTINE_CONTEXT") private val defaultCoroutineContext:
        CoroutineContext,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    @CoroutineContextType("MAIN_COROUTINE_CONTEXT") private val mainCoroutineContext:
        CoroutineContext
) : NetworkService {
    private lateinit var clock: Clock
    /**
     * Written from IO coroutines in initialize and shutdown and read by isInitialized on any
     * thread, so it is volatile.
     */
    @Volatile
    internal var isVolleyNetworkServiceInitialized: Boolean = false
    /**
     * Serialises initialize calls so that only the first one does the setup work.
     */
    private lateinit var mutex: Mutex
    private lateinit var telemetryService: TelemetryService
    /**
     * Built eagerly from appContext; initialize and shutdown start and stop it.
     */
    private val queue: RequestQueue = Volley.newRequestQueue(appContext)
    private lateinit var liUncaughtExceptionHandler: LiUncaughtExceptionHandler
    private lateinit var logger: Logger

    override fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptor: HttpInterceptor?
    ) {
        // A null interceptor becomes an empty list, so the request goes straight to the queue.
        execute(
            request,
            listener,
            responseClass,
            httpInterceptor?.let { listOf(it) } ?: emptyList()
        )
    }

    /**
     * The key must match one used in putDataModelInCache. The stored bytes are decoded as UTF-8
     * JSON with the given deserializer.
     */
    override fun <T> getCachedDataModel(key: String, deserializer: DeserializationStrategy<T>): T? {
        try {
            val byteArray = queue.cache[key]
            // A missing entry, one without data or an expired one returns null.
            if (byteArray?.data != null && !byteArray.isExpired()) {
                val json = byteArray.data.toString(Charsets.UTF_8)
                return Json.decodeFromString(deserializer, json)
            }
        } catch (ex: SerializationException) {
            // A decoding failure is reported, and if that call returns, the method falls through
            // to return null.
            liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                TAG, ex = ex
            )
        }
        return null
    }

    override fun initialize(complete: (Boolean) -> Unit) {
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug(TAG, { "initialize() called" })
            // A second concurrent call waits here, then finds the flag set and only logs.
            mutex.withLock {
                if (isVolleyNetworkServiceInitialized) {
                    logger.debug(TAG, { "Already initialized!" })
                } else {
                    // Used only in the log message.
                    var scenario = ""
                    val prefs = appContext.getSharedPreferences(
                        "init_for_shutdown_shared_preferences", Context.MODE_PRIVATE
                    )
                    // When this flag in the private preferences file is true, the queue is not
                    // started, yet the service is still marked initialized.
                    val isForShutdown =
                        prefs.getBoolean("initialization_for_shutdown", false)

                    if (isForShutdown) {
                        scenario = "for_shutdown"
                    } else {
                        queue.start()
                    }
                    isVolleyNetworkServiceInitialized = true
                    logger.debug(
                        TAG, { "initialize($scenario) success? " +
                            isVolleyNetworkServiceInitialized }
                    )
                }

                // The callback runs on the main context on both branches, while the lock is still
                // held, and receives the flag value at that moment.
                withContext(mainCoroutineContext) {
                    complete(isVolleyNetworkServiceInitialized)
                }
            }
        }
    }

    /**
     * Injects the members that aren't constructor dependencies.
     */
    fun inject(
        liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
        logger: Logger,
        telemetryService: TelemetryService,
        mutex: Mutex,
        clock: Clock
    ) {
        // These fields are lateinit, so this must run before execute, initialize, shutdown or any
        // cache method.
        this.liUncaughtExceptionHandler = liUncaughtExceptionHandler
        this.logger = logger
        this.telemetryService = telemetryService
        this.mutex = mutex
        this.clock = clock
    }

    /**
     * Becomes false again as soon as the shutdown coroutine runs.
     */
    override fun isInitialized(): Boolean {
        return isVolleyNetworkServiceInitialized
    }

    @Throws(SerializationException::class)
    override fun <T> putDataModelInCache(
        key: String,
        serializer: SerializationStrategy<T>,
        value: T,
        ttl: Long?
    ) {
        // The value is stored as UTF-8 JSON, so getCachedDataModel must be given a matching
        // deserializer.
        val cacheEntry = Cache.Entry().apply {
            data = Json.encodeToString(serializer, value).toByteArray(Charsets.UTF_8)
            d = clock.currentTimestamp.timestampInMillis
            // Volley's isExpired compares ttl with the current time in milliseconds, so a given
            // ttl acts as an absolute expiry moment rather than a duration. A null ttl becomes
            // Long.MAX_VALUE, which never expires.
            ttl?.let { this.ttl = it } ?: run {
                this.ttl = Long.MAX_VALUE
            }
        }
        // An existing entry under the same key is replaced.
        queue.cache.put(key, cacheEntry)
    }

    /**
     * Returns true whenever an entry exists, including an expired one, and false if there was
     * nothing to remove.
     */
    override fun removeDataFromCache(key: String): Boolean {
        return queue.cache[key]?.let { cacheValue ->
            queue.cache.remove(key)
            true
        } ?: false
    }

    /**
     * The work runs asynchronously and without the mutex, so isInitialized can still return true
     * for a moment after this returns.
     */
    override fun shutdown() {
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug(TAG, { "shutdown() called" })
            isVolleyNetworkServiceInitialized = false
            queue.stop()
        }
    }

    override fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptors: List<HttpInterceptor>
    ) {
        logger.debug(TAG, { "execute(${request.url}) called" })

        // The wrapper lets the response side of the interceptors see a successful response before
        // the caller's listener does. Status-coded failures pass straight through to the listener.
        val responseListener = object : HttpResponseListener<T> {
            override fun onFailure(reason: String, httpStatusCode: Int) {
                return listener.onFailure(reason, httpStatusCode)
            }

            override fun onSuccess(response: HttpResponse) {
                // shouldIntercept is asked again at response time, and matching interceptors run
                // in list order.
                for (interceptor in httpInterceptors) {
                    if (interceptor.shouldIntercept(request)) {
                        interceptor.intercept(response)
                    }
                }
                return listener.onSuccess(response)
            }
        }

        val volleyRequest = VolleyHttpRequest(
            request, responseListener, responseClass, liUncaughtExceptionHandler, logger, gson,
            ioCoroutineContext, telemetryService
        )

        if (httpInterceptors.isEmpty()) {
            logger.debug(
                TAG, { "No HttpInterceptor for the request, adding it directly to RequestQueue" }
            )
            logger.debug(
                TAG, { "Executing network request: " + request }
            )
            queue.add(volleyRequest)
        } else {
            // Each interceptor's shouldIntercept may be called up to three times per request:
            // here, in the loop below, and again on success.
            if (httpInterceptors.none { it.shouldIntercept(request) }) {
                logger.debug(
                    TAG, { "HttpInterceptors doesn't require interception, adding the request " +
                        "to RequestQueue" }
                )
                logger.debug(
                    TAG, { "Executing network request: " + request }
                )
                queue.add(volleyRequest)
                return
            }
            // Matching interceptors run in list order, and the first one whose result has proceed
            // false ends the call. For example, with A matching and proceeding, B not matching,
            // and C matching and refusing: A runs, B is skipped, C stops the request, and nothing
            // is queued.
            for (httpInterceptor in httpInterceptors) {
                if (httpInterceptor.shouldIntercept(request)) {
                    val result = httpInterceptor.intercept(request)
                    if (!result.proceed) {
                        logger.warn(
                            TAG, { "One of the HttpInterceptors doesn't want to proceed, " +
                                "returning the request" }
                        )
                        // The original listener is called here, through the overload without a
                        // status code, and the request never reaches the queue.
                        listener.onFailure(
                            "One of the HttpInterceptors doesn't want to proceed, request is " +
                            "returned"
                        )
                        return
                    }
                }
            }
            logger.debug(
                TAG, { "All of the HttpInterceptors want to proceed, adding the request to " +
                    "RequestQueue with headers: ${request.headers}" }
            )
            logger.debug(
                TAG, { "Executing network request: " + request }
            )
            queue.add(volleyRequest)
        }
    }
}
