/*
 * Adapts a core HttpRequest into a Volley request: the body, content type and headers are read
 * from that HttpRequest whenever Volley asks for them, and retrying is switched on only for
 * requests that ask for it. Volley calls parseNetworkResponse off the main thread to turn the raw
 * bytes into T according to responseClass, and wraps the result with the status code and headers
 * in an HttpResponse. deliverResponse and deliverError then pass the outcome to the listener from
 * a coroutine launched on the IO context. Any parsing exception is reported and turned into a
 * ParseError, so it reaches the listener through deliverError.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.android.volley.ParseError as E_2
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "VolleyHttpRequest"

/**
 * The enum's ordinal is passed as Volley's method code, so HttpRequest.method must be declared in
 * the same order as Volley's Request.Method constants. The error listener given here does nothing
 * because deliverError is overridden and never calls it.
 */
internal class VolleyHttpRequest<T>(
    private val request: HttpRequest,
    val listener: HttpResponseListener<T>,
    private val responseClass: Class<T>,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler?,
    private val logger: Logger?,
    private val gson: Gson,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
    telemetryService: TelemetryService
) : Request<HttpResponse<T>>(
    request.method.ordinal,
    request.url,
    // Errors are delivered through deliverError()
    Response.ErrorListener { }
) {
    init {
        // Without this flag, the retry policy Volley's Request constructor installs by default
        // stays in place.
        if (request.shouldRetryRequest) {
            retryPolicy = VolleyRetryPolicy(telemetryService = telemetryService)
            // Both switches make Volley's network layer consult the retry policy for connection
            // failures and server errors instead of failing at once.
            setShouldRetryConnectionErrors(true)
            setShouldRetryServerErrors(true)
        }
    }

    // A null error delivers nothing to the listener.
    override fun deliverError(error: VolleyError?) {
        CoroutineScope(ioCoroutineContext).launch {
            error?.let {
                val responseCode = it.networkResponse?.statusCode
                val message = it.stackTraceToString()

                // Failures without a network response, such as timeouts or no connection, have no
                // status code and use the one-argument onFailure.
                if (responseCode != null) {
                    listener.onFailure(message, responseCode)
                } else {
                    listener.onFailure(message)
                }
            }
        }
    }

    // contentBlock is invoked each time Volley asks for the body and is encoded with the platform
    // default charset. A request without a body sends an empty array.
    override fun getBody(): ByteArray {
        return request.body?.contentBlock?.invoke()?.toByteArray(Charset.defaultCharset())
            ?: ByteArray(0)
    }

    // Falls back to Volley's form-encoded default when the request declares no content type.
    override fun getBodyContentType(): String {
        return request.body?.contentType
            ?: super.getBodyContentType()
    }

    override fun getHeaders(): Map<String, String> {
        return request.headers
    }

    override fun parseNetworkResponse(
        response: NetworkResponse?
    ): Response<HttpResponse<T>> {
        // A null response becomes a ParseError. Exceptions thrown while building the HttpResponse,
        // including JSON errors from the private overload, are reported and also become a
        // ParseError.
        val response: Response<HttpResponse<T>> = try {
            response?.let {
                logger?.debug(TAG, { "parseNetworkResponse() called; response: ${it.data}" })

                val httpResponse = HttpResponse(
                    it.statusCode,
                    it.headers,
                    parseNetworkResponse(it, responseClass)
                )

                // The cache entry comes from the response's caching headers, so Volley's cache
                // follows what the server sent.
                Response.success(
                    httpResponse,
                    HttpHeaderParser.parseCacheHeaders(it)
                )
            } ?: Response.error(E_2(response))
        } catch (e: Exception) {
            liUncaughtExceptionHandler?.reportNonFatalAndThrowInDebug(
                tag = TAG,
                throwable = e
            )
            Response.error(E_2(e))
        }

        return response
    }

    override fun deliverResponse(response: HttpResponse<T>) {
        CoroutineScope(ioCoroutineContext).launch {
            listener.onSuccess(response)
        }
    }

    /**
     * Parses the network response
     *
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun parseNetworkResponse(
        response: NetworkResponse,
        responseClass: Class<T>
    ): T? = when {
        // The order of the branches matters. isInstance("") asks whether a String fits
        // responseClass, so Any::class.java or CharSequence::class.java also take this branch and
        // get a String.
        responseClass.isInstance("") -> {
            logger?.debug(TAG, { "Parsing response as String" })
            String(response.data) as T?
        }
        // An empty body gives null instead of the JSONException that JSONObject("") would throw.
        responseClass.isInstance(JSONObject()) -> {
            logger?.debug(TAG, { "Parsing response as JSONObject" })
            run {
                val responseString = String(response.data)
                if (responseString.isNotEmpty()) {
                    JSONObject(responseString) as T?
                } else {
                    null
                }
            }
        }
        DataModel::class.java.isAssignableFrom(responseClass) -> {
            logger?.debug(TAG, { "Parsing response as ${responseClass.simpleName}} data model" })

            val json = String(response.data)

            // Malformed JSON throws inside Gson; the caller turns that into a ParseError.
            gson.fromJson(json, responseClass)
        }
        ByteArray::class.java.isAssignableFrom(responseClass) -> {
            logger?.debug(TAG, { "Parsing response as ByteArray" })
            response.data as T?
        }
        else -> {
            logger?.debug(TAG, { "Parsing response as ByteArrayInputStream" })
            // Every other class, for example InputStream::class.java, receives a stream over the
            // response bytes.
            ByteArrayInputStream(response.data) as T
        }
    }
}
