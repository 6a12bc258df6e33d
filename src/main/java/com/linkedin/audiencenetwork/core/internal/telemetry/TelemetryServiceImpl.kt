/*
 * Buffers telemetry events in three in-memory queues, one per severity, and posts them in batches
 * to the /lanSdkTelemetryEvents action endpoint. reportEvent logs each event, serializes it to a
 * JsonObject and appends it to its severity's queue, then flushes that queue once it reaches its
 * threshold or when the caller forces it. forceSendEvents flushes all three queues, and the
 * constructor registers it as a CoreService app component callback. Each queue is locked on
 * itself, events leave a queue only after a successful response, and shutdown drops whatever is
 * still queued.
 */
package com.linkedin.audiencenetwork.core.internal.telemetry

import app.annotation.MemberAnnotation
import app.annotation.Provider
import app.annotation.SingletonAnnotation
import com.linkedin.audiencenetwork.core.CoreService
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.networking.HttpRequestGenerator
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

private const val TAG = "TelemetryServiceImpl"

/**
 * A queue is flushed once its size after an append is at least its threshold; for example, the
 * 15th queued INFO event triggers a send, while the first 14 stay buffered.
 */
private const val INFO_EVENTS_THRESHOLD = 15

private const val WARNING_EVENTS_THRESHOLD = 10

private const val CRITICAL_EVENTS_THRESHOLD = 5

/**
 * [TelemetryService] implementation.
 */
@SingletonAnnotation
internal class TelemetryServiceImpl @MemberAnnotation constructor(
    @param:ModuleType("CORE_MODULE")
    private val logger: Logger,
    coreService: CoreService,
    private val networkService: NetworkService,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    @param:CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
    private val lanSdkDataProvider: Provider<LanSdkDataProvider>
) : TelemetryService {
    /**
     * The capacity passed here is only an initial size, so a queue keeps growing past its
     * threshold while requests fail, and reportEvent, sendEvents and shutdown each synchronize on
     * the queue object itself.
     */
    private val infoEventsBufferQueue: ArrayDeque<JsonObject> = ArrayDeque(INFO_EVENTS_THRESHOLD)
    private val warningEventsBufferQueue: ArrayDeque<JsonObject> = ArrayDeque(WARNING_EVENTS_THRESHOLD)
    private val criticalEventsBufferQueue: ArrayDeque<JsonObject> = ArrayDeque(CRITICAL_EVENTS_THRESHOLD)

    init {
        // Whenever CoreService invokes this callback, every non-empty queue is flushed, not only
        // one that has reached its threshold.
        coreService.addAppComponentCallback {
            forceSendEvents()
        }
    }

    private fun logEvent(event: TelemetryEvent, forceSend: Boolean) {
        val msg = { "reportEvent(forceSend: $forceSend) called for $event" }
        // Log level follows the event's severity
        when (event.severity) {
            TelemetryEventSeverity.INFO -> logger.info(TAG, msg)
            TelemetryEventSeverity.WARNING -> logger.warn(TAG, msg)
            TelemetryEventSeverity.CRITICAL -> logger.error(TAG, msg)
        }
    }

    /**
     * Sends a whole queue as one request without emptying it; the queue only shrinks in onSuccess,
     * so a failed request leaves its events queued for the next flush.
     */
    private fun sendEvents(eventsBufferQueue: ArrayDeque<JsonObject>) {
        // An empty queue returns here and launches no coroutine or request.
        if (eventsBufferQueue.isEmpty()) {
            return
        }

        CoroutineScope(ioCoroutineContext).launch {
            // Copying under the lock fixes the batch, so appends from reportEvent during the
            // request neither change the body nor get removed on success.
            val sentEvents = synchronized(eventsBufferQueue) { eventsBufferQueue.toList() }
            val httpRequest = HttpRequestGenerator.generate(
                method = HttpRequest.Method.POST,
                path = "/lanSdkTelemetryEvents",
                headers = mapOf("X-RestLi-Method" to "action"),
                contentType = "application/json",
                queryParams = mapOf("action" to "submit"),
                body = mapOf(
                    "lanSdkClient" to lanSdkDataProvider.get().lanSdkClientInJSONFormat,
                    "events" to "$sentEvents"
                ),
                exceptionHandler = liUncaughtExceptionHandler
            )

            networkService.execute(httpRequest, object : HttpResponseListener<JSONObject> {
                override fun onSuccess(response: HttpResponse<JSONObject>) {
                    logger.debug(TAG, { "onSuccess(response: $response)" })
                    // This removes only the events that were sent; events added between building
                    // the body and receiving this response stay queued.
                    synchronized(eventsBufferQueue) {
                        // Identity comparison keeps a later event that is equal in content to a
                        // sent one, since it is a different JsonObject instance.
                        eventsBufferQueue.removeAll { queued -> sentEvents.any { it === queued } }
                    }
                }

                // Nothing is removed here, so the events are sent again with the next flush of
                // this queue.
                override fun onFailure(reason: String, httpStatusCode: Int) {
                    logger.warn(TAG, {
                        "Failed to send events to the server; reason: $reason, httpStatusCode: $httpStatusCode"
                    })
                }
            }, JSONObject::class.java)
        }
    }

    /**
     * Each queue is handed to sendEvents separately, so up to three independent requests are
     * launched, one per non-empty severity.
     */
    override fun forceSendEvents() {
        logger.debug(TAG, { "forceSendEvents() called" })
        logger.debug(TAG, { "Dispatching ${infoEventsBufferQueue.size} INFO events to the server" })
        sendEvents(infoEventsBufferQueue)
        logger.debug(TAG, { "Dispatching ${warningEventsBufferQueue.size} WARNING events to the server" })
        sendEvents(warningEventsBufferQueue)
        logger.debug(TAG, { "Dispatching ${criticalEventsBufferQueue.size} CRITICAL events to the server" })
        sendEvents(criticalEventsBufferQueue)
    }

    /**
     * forceSend flushes only the queue for this event's severity; the other two queues are left
     * untouched.
     */
    override fun reportEvent(event: TelemetryEvent, forceSend: Boolean) {
        logEvent(event, forceSend)
        // Encoding happens once per event, and the same JsonObject instance is what onSuccess
        // later matches by identity.
        val eventJsonObject = Json.encodeToJsonElement(TelemetryEvent.serializer(), event).jsonObject
        when (event.severity) {
            TelemetryEventSeverity.INFO -> {
                synchronized(infoEventsBufferQueue) { infoEventsBufferQueue.addLast(eventJsonObject) }
                // For example, with nine WARNING events queued, a tenth makes the size 10, which
                // meets WARNING_EVENTS_THRESHOLD and sends all ten.
                if (infoEventsBufferQueue.size >= INFO_EVENTS_THRESHOLD || forceSend) {
                    logger.debug(TAG, { "Dispatching ${infoEventsBufferQueue.size} INFO events to the server" })
                    sendEvents(infoEventsBufferQueue)
                }
            }

            TelemetryEventSeverity.WARNING -> {
                synchronized(warningEventsBufferQueue) { warningEventsBufferQueue.addLast(eventJsonObject) }
                if (warningEventsBufferQueue.size >= WARNING_EVENTS_THRESHOLD || forceSend) {
                    logger.debug(TAG, { "Dispatching ${warningEventsBufferQueue.size} WARNING events to the server" })
                    sendEvents(warningEventsBufferQueue)
                }
            }

            TelemetryEventSeverity.CRITICAL -> {
                synchronized(criticalEventsBufferQueue) { criticalEventsBufferQueue.addLast(eventJsonObject) }
                if (criticalEventsBufferQueue.size >= CRITICAL_EVENTS_THRESHOLD || forceSend) {
                    logger.debug(TAG, { "Dispatching ${criticalEventsBufferQueue.size} CRITICAL events to the server" })
                    sendEvents(criticalEventsBufferQueue)
                }
            }
        }
    }

    /**
     * The queues are cleared on the IO context without a final flush, so any events still buffered
     * are discarded rather than sent.
     */
    override fun shutdown() {
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug(TAG, { "shutdown() called" })
            synchronized(infoEventsBufferQueue) { infoEventsBufferQueue.clear() }
            synchronized(warningEventsBufferQueue) { warningEventsBufferQueue.clear() }
            synchronized(criticalEventsBufferQueue) { criticalEventsBufferQueue.clear() }
        }
    }
}
