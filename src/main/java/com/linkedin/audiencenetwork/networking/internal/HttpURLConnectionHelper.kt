/*
 * Writes an HttpRequest onto an HttpURLConnection and turns the reply into an HttpResponse for a
 * listener. addFieldsInRequest sets the method and headers and writes the body, so it has to run
 * before the response is read. handleNetworkResponse reads the status code and passes only 200 on
 * as a success, with the headers and a body converted according to responseClass. Every other
 * status goes to onFailure. Neither method closes the connection; the caller disconnects it.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection

import org.json.JSONObject

private const val TAG = "HttpURLConnectionHelper"

internal object HttpURLConnectionHelper {
    fun addFieldsInRequest(connection: HttpURLConnection, request: HttpRequest) {
        connection.requestMethod = request.method.toString()
        request.headers.forEach { (key, value) ->
            connection.setRequestProperty(key, value)
        }
        // A body is written only when contentBlock exists and returns a non-null string. The
        // writer uses the default charset.
        request.body?.contentBlock?.invoke()?.also { requestBodyString ->
            connection.outputStream.use { outputStream ->
                BufferedWriter(OutputStreamWriter(outputStream)).use { bufferedWriter ->
                    bufferedWriter.write(requestBodyString)
                    bufferedWriter.flush()
                }
            }
        }
    }

    fun <T> handleNetworkResponse(
        connection: HttpURLConnection,
        responseClass: Class<T>,
        responseListener: HttpResponseListener<T>,
        gson: Gson?,
        logger: Logger?,
    ) {
        // Only exactly 200 counts as success, so a 201 or 204 reply is reported as a failure.
        when (connection.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                responseListener.onSuccess(
                    HttpResponse(
                        connection.responseCode,
                        getResponseHeaders(connection),
                        parseNetworkResponse(connection, responseClass, gson, logger)
                    )
                )
            }
            else -> {
                // The status code reaches the listener only inside the message text, as in
                // "Received status code 404 instead of 200."
                responseListener.onFailure(
                    "Something went wrong. Received status code ${connection.responseCode} instead of 200."
                )
            }
        }
    }

    private fun getResponseHeaders(connection: HttpURLConnection): Map<String, String> =
        buildMap {
            // headerFields includes a null key for the status line, and that key is skipped.
            connection.headerFields.forEach { (key, value) ->
                if (key != null) {
                    for (header in value) {
                        // A header with several values keeps only the last one; for example, two
                        // Set-Cookie values leave only the second in the map.
                        this[key] = header
                    }
                }
            }
        }

    private fun <T> parseNetworkResponse(
        connection: HttpURLConnection,
        responseClass: Class<T>,
        gson: Gson?,
        logger: Logger?
    ): T {
        // The whole body is read into memory once, so the text results and the byte results come
        // from the same bytes.
        val responseBytes = connection.inputStream.use { it.readBytes() }
        val inputStreamReader = InputStreamReader(responseBytes.inputStream())
        val response = StringBuilder("")
        BufferedReader(inputStreamReader).use { bufferReader ->
            var line: String? = ""

            // readLine drops line terminators, so a body of "a\nb" becomes "ab" in the String and
            // JSON results.
            while (bufferReader.readLine()?.also { line = it } != null) {
                response.append(line)
            }
        }
        val responseObject = response.toString()
        // Types are tried in order: String, JSONObject, DataModel subclass, ByteArray, and
        // otherwise a ByteArrayInputStream. A responseClass of Any or CharSequence also takes this
        // first branch, because the empty string is an instance of both.
        val result: Any? = if (responseClass.isInstance("")) {
            logger?.debug(TAG) { "Parsing response as String" }
            responseObject
        } else if (responseClass.isInstance(JSONObject())) {
            logger?.debug(TAG) { "Parsing response as JSONObject" }
            // An empty body yields null instead of a JSON parse error.
            if (responseObject.isNotEmpty()) {
                JSONObject(responseObject)
            } else null
        } else if (DataModel::class.java.isAssignableFrom(responseClass)) {
            logger?.debug(TAG) { "Parsing response as ${responseClass.simpleName} data model" }
            // With a null gson the result is null.
            gson?.fromJson(responseObject, responseClass)
        } else if (ByteArray::class.java.isAssignableFrom(responseClass)) {
            logger?.debug(TAG) { "Parsing response as ByteArray" }
            // The raw bytes keep the line breaks that the text branches lose.
            responseBytes
        } else {
            logger?.debug(TAG) { "Parsing response as ByteArrayInputStream" }
            responseBytes.inputStream()
        }
        // T is erased, so nothing is checked here; a null or mismatched result surfaces only where
        // the caller uses it.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
