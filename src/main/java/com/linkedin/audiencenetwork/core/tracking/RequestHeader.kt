package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.Serializable

/**
 * Request header of a [TrackingEvent], sent alongside [MobileHeader] and [EventHeader].
 * Only pageKey is included.
 */
@Serializable
data class RequestHeader(
    val pageKey: String = "UNKNOWN"
)
