package com.linkedin.audiencenetwork.core.telemetry

/**
 * Interface for reporting AN SDK telemetry events
 */
interface TelemetryService {
    fun forceSendEvents()
    fun shutdown()
    /**
     * Java callers must pass forceSend explicitly, because the default applies only from Kotlin.
     */
    fun reportEvent(event: TelemetryEvent, forceSend: Boolean = false)
}
