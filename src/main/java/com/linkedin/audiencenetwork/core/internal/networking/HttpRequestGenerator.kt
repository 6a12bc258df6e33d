package com.linkedin.audiencenetwork.core.internal.networking

import android.net.Uri
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpRequestBody
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "HttpRequestGenerator"

/**
 * Builds GET and POST requests against the configured host with the headers and body format each
 * route expects.
 */
internal object HttpRequestGenerator {
    /**
     * Only GET and POST are handled directly. Any other method is reported and then built as GET.
     * liUncaughtExceptionHandler is only consulted for that report and for body generation.
     */
    fun generate(
        httpMethod: HttpRequest.Method,
        requestPath: String,
        headers: Map<String, String> = emptyMap(),
        requestContentType: String = Routes.APPLICATION_JSON_CONTENT_TYPE,
        responseContentType: String = Routes.APPLICATION_JSON_CONTENT_TYPE,
        queryParameters: Map<String, String> = emptyMap(),
        bodyParameters: Map<String, String> = emptyMap(),
        httpRequestBody: HttpRequestBody? = null,
        liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
        authority: String? = null,
        shouldRetryRequest: Boolean = false,
    ): HttpRequest =
        when (httpMethod) {
            HttpRequest.Method.GET ->
                generateGetRequest(
                    requestPath,
                    headers,
                    requestContentType,
                    responseContentType,
                    queryParameters,
                    authority,
                    shouldRetryRequest,
                )

            HttpRequest.Method.POST ->
                generatePostRequest(
                    requestPath,
                    headers,
                    requestContentType,
                    responseContentType,
                    queryParameters,
                    bodyParameters,
                    httpRequestBody,
                    liUncaughtExceptionHandler,
                    authority,
                    shouldRetryRequest,
                )

            else -> {
                // If the handler returns instead of throwing, the request still goes out as GET,
                // so callers always receive a request.
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                    TAG,
                    { "Unsupported HTTP method: $httpMethod, assuming GET in production" },
                )
                generateGetRequest(
                    requestPath,
                    headers,
                    requestContentType,
                    responseContentType,
                    queryParameters,
                    authority,
                    shouldRetryRequest,
                )
            }
        }

    /**
     * will generate and return a type [HttpRequest] that corresponds to the following
     * 1) method is [HttpRequest.Method.GET].
     * 2) host is [authority] or else [Routes.LINKEDIN_HOST] and path is [requestPath].
     * 3) the supplied [headers] are added on top of the default headers.
     * 4) will generate query parameter(s) if it is supplied by [queryParameters].
     */
    private fun generateGetRequest(
        requestPath: String,
        headers: Map<String, String> = emptyMap(),
        requestContentType: String,
        responseContentType: String,
        queryParameters: Map<String, String>,
        authority: String?,
        shouldRetryRequest: Boolean,
    ): HttpRequest {
        val httpRequest =
            generateHttpRequest(
                requestPath,
                headers,
                requestContentType,
                responseContentType,
                queryParameters,
                authority,
                shouldRetryRequest,
            )
        // generateHttpRequest leaves the method unset, so it must be assigned here before
        // returning.
        httpRequest.method = HttpRequest.Method.GET
        return httpRequest
    }

    /**
     * will generate and return a type [HttpRequest] that corresponds to the following
     * 1) method is [HttpRequest.Method.POST].
     * 2) host is [authority] or else [Routes.LINKEDIN_HOST] and path is [requestPath].
     * 3) append query parameters if specified.
     * 4) set [Routes.HTTP_METHOD_OVERRIDE_KEY] to GET, except for the token, ODP models and telemetry paths.
     * 5) use [httpRequestBody] if given, else build body parameters in supported format based on [bodyParameters].
     */
    private fun generatePostRequest(
        requestPath: String,
        headers: Map<String, String> = emptyMap(),
        requestContentType: String,
        responseContentType: String,
        queryParameters: Map<String, String>,
        bodyParameters: Map<String, String>,
        httpRequestBody: HttpRequestBody? = null,
        liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
        authority: String?,
        shouldRetryRequest: Boolean,
    ): HttpRequest {
        val httpRequest =
            generateHttpRequest(
                requestPath,
                headers,
                requestContentType,
                responseContentType,
                queryParameters,
                authority,
                shouldRetryRequest,
            )
        // Set after construction because the shared builder never assigns a method.
        httpRequest.method = HttpRequest.Method.POST
        // These three paths keep real POST semantics. Every other POST carries
        // X-HTTP-Method-Override: GET, which asks the server to handle it as a GET.
        if (requestPath != Routes.AUTH_TOKEN_PATH && requestPath != Routes.ODP_PROXY_GRAPH_MODELS_PATH && requestPath != Routes.LAN_SDK_TELEMETRY_EVENTS_PATH) {
            httpRequest.headers[Routes.HTTP_METHOD_OVERRIDE_KEY] = "GET"
        }
        // An explicit body always wins, and bodyParameters are then ignored entirely.
        httpRequest.body =
            httpRequestBody
                ?: generateRequestBody(
                    requestPath,
                    requestContentType,
                    bodyParameters,
                    liUncaughtExceptionHandler,
                )
        return httpRequest
    }

    /**
     * will generate and return a type [HttpRequest] with [Uri] parameters:
     * - [Uri.Builder.scheme] that is [Routes.HTTPS_SCHEME]
     * - [Uri.Builder.authority] that is [authority] or else [Routes.LINKEDIN_HOST]
     * - [Uri.Builder.encodedPath] that host paths are [requestPath]
     * - [Uri.Builder.appendQueryParameter] that query parameters are [queryParameters]
     * - the supplied [headers] are added on top of the default headers
     * - [HttpRequest.shouldRetryRequest] whether retries are allowed
     *
     * Note: [HttpRequest.getBody], [HttpRequest.getMethod], [Routes.HTTP_METHOD_OVERRIDE_KEY]
     * fields are not set.
     *
     */
    private fun generateHttpRequest(
        requestPath: String,
        headers: Map<String, String> = emptyMap(),
        requestContentType: String,
        responseContentType: String,
        queryParameters: Map<String, String>,
        authority: String?,
        shouldRetryRequest: Boolean,
    ): HttpRequest {
        val builder =
            Uri
                .Builder()
                .scheme(Routes.HTTPS_SCHEME)
                .authority(authority ?: Routes.LINKEDIN_HOST)
                .encodedPath(requestPath)
        // Parameters are appended in the map's iteration order. An empty map produces a URL with
        // no query string.
        queryParameters.entries.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        // appendQueryParameter percent-encodes values, and decoding the whole URL reverses that. A
        // value "a b" becomes "a%20b" in the built Uri and "a b" in the request URL.
        val decodedUri = Uri.decode(builder.build().toString())
        val httpRequest = HttpRequest(decodedUri)

        // The same three paths that skip the method override also get no Content-Type header from
        // here.
        if (requestPath != Routes.AUTH_TOKEN_PATH && requestPath != Routes.ODP_PROXY_GRAPH_MODELS_PATH && requestPath != Routes.LAN_SDK_TELEMETRY_EVENTS_PATH) {
            httpRequest.headers[Routes.REQUEST_CONTENT_TYPE_KEY] = requestContentType
        }
        httpRequest.headers[Routes.RESTLI_PROTOCOL_VERSION_KEY] =
            Routes.RESTLI_PROTOCOL_VERSION_VALUE
        // Only the ODP models path omits Accept. Every other request, including token and
        // telemetry requests, sends it.
        if (requestPath != Routes.ODP_PROXY_GRAPH_MODELS_PATH) {
            httpRequest.headers[Routes.RESPONSE_CONTENT_TYPE_KEY] = responseContentType
        }

        // Caller headers are applied last, so they replace any default set above (Content-Type,
        // Accept, protocol version).
        for ((key, value) in headers) {
            httpRequest.headers[key] = value
        }
        httpRequest.shouldRetryRequest = shouldRetryRequest
        return httpRequest
    }

    /**
     * will generate and return a type [HttpRequestBody] that will convey the appropriate request body
     * 1) Build body parameters in url-encoded format based on [bodyParameters] if [requestContentType]
     * is [Routes.APPLICATION_FORM_URL_ENCODED_CONTENT_TYPE].
     * 2) Build body parameters in JSON format based on [bodyParameters] if [requestContentType] is [Routes.APPLICATION_JSON_CONTENT_TYPE]
     * 3) Build body parameters as JSON for [Routes.AUTH_TOKEN_PATH], else as key=value lines, if [requestContentType]
     * is [Routes.APPLICATION_TEXT_PLAIN_CONTENT_TYPE].
     * 4) Default to building body parameters in JSON format based on [bodyParameters] if [requestContentType] is not implemented.
     */
    private fun generateRequestBody(
        requestPath: String,
        requestContentType: String,
        bodyParameters: Map<String, String>,
        liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    ): HttpRequestBody {
        when (requestContentType) {
            Routes.APPLICATION_FORM_URL_ENCODED_CONTENT_TYPE -> {
                return HttpRequestBody(requestContentType) {
                    // Keys and values are joined as given, in map order. {a=1, b=2} gives
                    // "a=1&b=2", and an empty map gives "".
                    bodyParameters.entries.map { "${it.key}=${it.value}" }.joinToString("&")
                }
            }
            Routes.APPLICATION_JSON_CONTENT_TYPE -> {
                return HttpRequestBody(requestContentType) {
                    val request = JSONObject()
                    bodyParameters.forEach { (key, value) ->
                        when (key) {
                            // The value must be JSON object text. It is nested as an object rather
                            // than a string, and JSONObject throws JSONException on malformed
                            // text.
                            Routes.LAN_SDK_CLIENT_KEY -> {
                                request.put(key, JSONObject(value))
                            }

                            // The value must be JSON array text, nested as an array. Malformed
                            // text makes JSONArray throw JSONException.
                            Routes.EVENTS_KEY -> {
                                request.put(key, JSONArray(value))
                            }

                            else -> {
                                request.put(key, value)
                            }
                        }
                    }
                    request.toString()
                }
            }
            Routes.APPLICATION_TEXT_PLAIN_CONTENT_TYPE -> {
                // The token path sends a JSON body even when labelled text/plain. Only
                // lanSdkClient is parsed here, so "events" stays a plain string.
                return if (requestPath == Routes.AUTH_TOKEN_PATH) {
                    HttpRequestBody(requestContentType) {
                        val request = JSONObject()
                        bodyParameters.forEach { (key, value) ->
                            when (key) {
                                Routes.LAN_SDK_CLIENT_KEY -> {
                                    request.put(key, JSONObject(value))
                                }

                                else -> {
                                    request.put(key, value)
                                }
                            }
                        }
                        request.toString()
                    }
                } else {
                    HttpRequestBody(requestContentType) {
                        // One pair per line. {a=1, b=2} gives "a=1\nb=2".
                        bodyParameters.entries.joinToString("\n") { "${it.key}=${it.value}" }
                    }
                }
            }
            else -> {
                // Unknown content types fall back to a JSON-labelled body in which every value is
                // stored as a string. lanSdkClient and events are not parsed here.
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                    TAG,
                    { "Unsupported requestContentType: $requestContentType assuming application/json in production" },
                )
                return HttpRequestBody(Routes.APPLICATION_JSON_CONTENT_TYPE) {
                    val request = JSONObject()
                    bodyParameters.forEach { (key, value) -> request.put(key, value) }
                    request.toString()
                }
            }
        }
    }
}
