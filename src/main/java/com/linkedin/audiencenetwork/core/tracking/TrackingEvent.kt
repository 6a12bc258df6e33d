package com.linkedin.audiencenetwork.core.tracking

/**
 * A tracking event with its headers and topic.
 */
interface TrackingEvent {
    val header: EventHeader
    val mobileHeader: MobileHeader
    /**
     * Carries only the page key, which defaults to UNKNOWN.
     */
    val requestHeader: RequestHeader
    val topic: String
}
