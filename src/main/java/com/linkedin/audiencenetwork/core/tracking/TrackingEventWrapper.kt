package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.SerializationStrategy

/**
 * Wrapper class for events which require sending
 *
 * @property [eventBody] The event to serialize and send
 * @property [eventInfo] Meta information about the event
 * @property [eventBodySerializer] The serializer provided for the appropriate [eventBody].
 */
data class TrackingEventWrapper<Event: TrackingEvent>(
    val eventBody: Event,
    val eventInfo: EventInfo,
    val eventBodySerializer: SerializationStrategy<Event>
)
