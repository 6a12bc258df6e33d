package com.linkedin.audiencenetwork.core.tracking

import com.linkedin.audiencenetwork.core.data.ResultWrapper

/**
 * A service that accepts [TrackingEvent]s and sends them
 */
interface TrackingService {
    /**
     * Sends the wrapped [event].
     */
    suspend fun <Event: TrackingEvent> send(event: TrackingEventWrapper<Event>): ResultWrapper<Unit>
}
