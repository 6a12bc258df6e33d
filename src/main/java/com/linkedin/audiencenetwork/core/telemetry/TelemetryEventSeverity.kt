/*
 * Severity levels a TelemetryEvent carries in its severity field.
 */
package com.linkedin.audiencenetwork.core.telemetry

enum class TelemetryEventSeverity {
    INFO,
    WARNING,
    CRITICAL
}
