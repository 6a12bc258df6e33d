/*
 * Sends a tracking event as a JSON POST on the IO coroutine context and suspends until the network
 * service calls back, turning that callback into a ResultWrapper. The request body is a JSON
 * object with the event's body and info under two fixed keys. An anonymous listener resumes the
 * suspended coroutine with a Failure or with SuccessWithoutData.
 */
package com.linkedin.audiencenetwork.core.internal.tracking

import app.annotation.MemberAnnotation
import app.annotation.SingletonAnnotation
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.data.ResultWrapper
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.networking.HttpRequestGenerator
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpRequestBody
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.tracking.TrackingEvent
import com.linkedin.audiencenetwork.core.tracking.TrackingEventWrapper
import com.linkedin.audiencenetwork.core.tracking.TrackingService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * Top-level key for the event body, paired with the info key below.
 */
private const val TRACKING_EVENT_BODY_JSON_KEY = "eventBody"
private const val TRACKING_EVENT_INFO_JSON_KEY = "eventInfo"

@SingletonAnnotation
@ExperimentalCoroutinesApi
internal class TrackingServiceImpl @MemberAnnotation constructor(
    private val networkService: NetworkService,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler
) : TrackingService {

    /**
     * Runs entirely on ioCoroutineContext and returns only once a listener callback resumes it, or
     * the caller's coroutine is cancelled.
     */
    override suspend fun <Event : TrackingEvent> send(event: TrackingEventWrapper<Event>): ResultWrapper<Unit> {
        return withContext(ioCoroutineContext) {
            // Use a JSON serializer for this
            val requestBody = HttpRequestBody("application/json") {
                // With encodeDefaults on, properties left at their default values are still
                // written, so a field that defaults to 0 appears as 0 instead of being dropped.
                val json = Json {
                    encodeDefaults = true
                }
                buildJsonObject {
                    // The body goes through the serializer carried by the wrapper because Event is
                    // generic here, while eventInfo is encoded from its declared type.
                    put(TRACKING_EVENT_BODY_JSON_KEY,
                        json.encodeToJsonElement(
                            event.eventBodySerializer,
                            event.eventBody
                        ))
                    put(TRACKING_EVENT_INFO_JSON_KEY,
                        json.encodeToJsonElement(
                            event.eventInfo
                        ))
                }.toString()
            }

            val request = HttpRequestGenerator.generate(
                method = HttpRequest.Method.POST,
                host = "www.events-tracking.example",
                path = "/event",
                body = requestBody,
                liUncaughtExceptionHandler = liUncaughtExceptionHandler
            )

            // Suspends until the network service calls back. The result of this block is what send
            // returns.
            suspendCancellableCoroutine<ResultWrapper<Unit>> { continuation ->
                networkService.execute(
                    request,
                    object : HttpResponseListener<JSONObject> {
                        // The status code survives only as text in metadata, for example "HTTP
                        // Status Code: 500".
                        override fun onFailure(reason: String, httpStatusCode: Int) {
                            // This skips resuming a continuation that was already resumed or
                            // cancelled, since a second resume would throw.
                            if (continuation.isActive) {
                                continuation.resume(
                                    ResultWrapper.Failure(
                                        description = reason,
                                        metadata = "HTTP Status Code: $httpStatusCode"
                                    ),
                                    null
                                )
                            }
                        }

                        // The response content is ignored, so every success reports
                        // SuccessWithoutData.
                        override fun onSuccess(response: HttpResponse<JSONObject?>) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    ResultWrapper.SuccessWithoutData,
                                    null
                                )
                            }
                        }
                    },
                    JSONObject::class.java
                )
            }
        }
    }
}
