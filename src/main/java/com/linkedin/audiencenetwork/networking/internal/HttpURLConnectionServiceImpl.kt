/*
 * Implements NetworkService on top of HttpURLConnection. inject has to run before initialize,
 * shutdown or execute, since those read the lateinit logger and mutex. initialize and shutdown
 * toggle a volatile flag on the IO context, and execute does not consult that flag. execute runs
 * request interceptors, opens a Firebase-instrumented connection and delegates request writing and
 * response parsing to HttpURLConnectionHelper. It wraps the caller's listener so that interceptors
 * see successful responses first. The caller's listener is called on the IO coroutine, and only
 * initialize's callback is moved to the main context. The cache methods store nothing.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy


private const val TAG = "HttpURLConnectionServiceImpl"

class HttpURLConnectionServiceImpl(
    private val gson: Gson,
    @CoroutineContextType("MAIN_COROUTINE_CONTEXT") private val mainCoroutineContext: CoroutineContext,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext
) : NetworkService {
    /**
     * Volatile, so a write made on an IO thread is seen by isInitialized callers on other threads.
     */
    @Volatile
    private var isHttpURLConnectionServiceInitialized: Boolean = false
    private lateinit var liUncaughtExceptionHandler: LiUncaughtExceptionHandler
    private lateinit var logger: Logger
    private lateinit var mutex: Mutex

    /**
     * Initializes the HttpURLConnectionService.
     * Executes the [complete] lambda on the main context with a boolean indicating whether the service is
     * initialized. There's no need to initialize multiple times, an attempt to initialize the module twice will
     * be ignored.
     */
    override fun initialize(complete: (Boolean) -> Unit) {
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug(LOG_TAG, { "initialize() called" })
            // The mutex comes from inject, so concurrent initialize calls run one at a time; the
            // second finds the flag set and only logs.
            mutex.withLock {
                when {
                    isInitialized() -> {
                        logger.debug(LOG_TAG, { "Already initialized!" })
                    }
                    else -> {
                        isHttpURLConnectionServiceInitialized = true
                    }
                }
                // complete runs while the lock is still held, so a queued initialize waits until
                // complete returns.
                withContext(mainCoroutineContext) {
                    // The flag is read after being set, so it is true unless a shutdown ran in
                    // between.
                    complete(isInitialized())
                }
            }
        }
    }

    /**
     * Dependency injection entry point
     */
    fun inject(
        liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
        logger: Logger,
        mutex: Mutex
    ) {
        this.liUncaughtExceptionHandler = liUncaughtExceptionHandler
        this.logger = logger
        this.mutex = mutex
    }

    /**
     * Returns true if [HttpURLConnectionServiceImpl] is initialized, false otherwise.
     */
    override fun isInitialized() = isHttpURLConnectionServiceInitialized

    /**
     * Marks the service as no longer initialized.
     */
    override fun shutdown() {
        // shutdown takes no lock and is asynchronous, so isInitialized can still return true just
        // after shutdown returns.
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug(LOG_TAG, { "shutdown() called" })
            isHttpURLConnectionServiceInitialized = false
        }
    }

    /**
     * No cache is kept, so every lookup misses.
     */
    override fun <T> getCachedDataModel(key: String, deserializer: DeserializationStrategy<T>): T? {
        // do nothing
        return null
    }

    override fun <T> putDataModelInCache(
        key: String,
        serializer: SerializationStrategy<T>,
        value: T,
        ttl: Long?
    ) {
        // do nothing
    }

    /**
     * The removal is reported as successful even though nothing is stored.
     */
    override fun removeDataFromCache(key: String): Boolean {
        // do nothing
        return true
    }

    override fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptor: HttpInterceptor?
    ) {
        // Wraps a single optional interceptor into a list so that both overloads share one path.
        val httpInterceptors =
            if (httpInterceptor == null) {
                emptyList()
            } else {
                listOf(httpInterceptor)
            }
        execute(request, listener, responseClass, httpInterceptors)
    }

    override fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptors: List<HttpInterceptor>
    ) {
        // Logged on the caller's thread before launching, so inject must already have run.
        logger.debug(LOG_TAG, { "execute(${request.url}) called" })
        CoroutineScope(ioCoroutineContext).launch {
            // Interceptors are asked in list order. The first one that matches the request and
            // returns proceed false stops everything: later interceptors are not asked, no
            // connection is opened and the listener gets onFailure.
            httpInterceptors.forEach { interceptor ->
                if (interceptor.shouldIntercept(request) && !interceptor.intercept(request).proceed) {
                    // someone doesn't want the request to continue, return the request
                    logger.warn(LOG_TAG, { "One of the HttpInterceptors doesn't want to proceed, returning the request" })
                    listener.onFailure("One of the HttpInterceptors doesn't want to proceed, returning the request")
                    return@launch
                }
            }

            // On success, each interceptor that matches the request sees the response before the
            // caller's listener; failures pass straight through.
            val httpResponseListener = object : HttpResponseListener<T> {
                override fun onSuccess(response: HttpResponse) {
                    httpInterceptors.forEach { interceptor ->
                        if (interceptor.shouldIntercept(request)) {
                            interceptor.intercept(response)
                        }
                    }
                    listener.onSuccess(response)
                }

                override fun onFailure(reason: String, httpStatusCode: Int) {
                    listener.onFailure(reason, httpStatusCode)
                }
            }
            // A malformed URL or a failure to open the connection is reported to the listener;
            // there is nothing to disconnect yet.
            val httpURLConnection = try {
                FirebasePerfUrlConnection.instrument(URL(request.url)
                    .openConnection()) as HttpURLConnection
            } catch (e: Exception) {
                logger.error(LOG_TAG, { "Something went wrong. Reason: ${e.message}" })
                listener.onFailure("Something went wrong. Reason: ${e.message}")
                return@launch
            }
            val httpURLConnectionHelper = HttpURLConnectionHelper

            // Exceptions from writing, connecting, reading or parsing become onFailure with the
            // exception message. This includes an exception thrown by the listener's own
            // onSuccess, so that listener can then also receive onFailure.
            try {
                httpURLConnectionHelper.addFieldsInRequest(httpURLConnection, request)
                httpURLConnection.connect()
                httpURLConnectionHelper.handleNetworkResponse(
                    httpURLConnection,
                    responseClass,
                    httpResponseListener,
                    gson,
                    logger
                )
            } catch (e: Exception) {
                logger.error(LOG_TAG, { "Something went wrong. Reason: ${e.message}" })
                listener.onFailure("Something went wrong. Reason: ${e.message}")
            } finally {
                // Runs on success, failure and exception alike, so the connection is always
                // released.
                httpURLConnection.disconnect()
            }
        }
    }

    companion object {
        /**
         * The tag used by every log call in this class.
         */
        private const val LOG_TAG = "HttpURLConnectionServiceImpl"
    }
}
