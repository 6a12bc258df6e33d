/*
 * Extends Volley's DefaultRetryPolicy so that a request is retried only when its failure carries
 * an HTTP status outside a fixed set of codes, and a telemetry warning is reported once the retry
 * budget runs out. The defaults are a 2500 ms initial timeout, 4 retries and a backoff multiplier
 * of 2.0.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventType
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService

internal class VolleyRetryPolicy(
    initialTimeoutMs: Int = 2500,
    private val maxNumRetries: Int = 4,
    private val backoffMultiplier: Float = 2.0f,
    private val telemetryService: TelemetryService
) : DefaultRetryPolicy(initialTimeoutMs, maxNumRetries, backoffMultiplier) {
    private var initialTimeoutMs: Int = initialTimeoutMs

    private fun shouldRetry(error: VolleyError): Boolean {
        // Failures without a network response, such as timeouts, are not retried. For example, 503
        // retries, while 404 and a timeout do not.
        val statusCode = error.networkResponse?.statusCode ?: return false
        return when (statusCode) {
            in 200..299, 304 -> false
            400, 401, 403, 404, 413, 509 -> false
            else -> true
        }
    }

    @Throws(VolleyError::class)
    override fun retry(error: VolleyError) {
        if (shouldRetry(error)) {
            try {
                // The parent raises the timeout by timeout times multiplier on each call, so 2500
                // becomes 7500 and then 22500. It throws once the retry count passes
                // maxNumRetries, which allows four retries and five attempts in all.
                super.retry(error)
            } catch (exception: VolleyError) {
                telemetryService.reportEvent(
                    TelemetryEvent(
                        eventType = TelemetryEventType.NETWORK_REQUEST_RETRY_LIMIT_REACHED,
                        severityLevel = TelemetryEventSeverity.WARNING,
                        timestamp = System.currentTimeMillis(),
                        message = "Network request retry limit reached."
                    )
                )
                // Rethrowing makes Volley stop and hand the error to deliverError.
                throw exception
            }
        } else {
            // Throwing here ends retrying immediately for non-retryable statuses.
            throw error
        }
    }
}
