/*
 * SDK variants a TelemetryEvent can record in its variant field.
 */
package com.linkedin.audiencenetwork.core.telemetry

enum class SdkVariant {
    LINKEDIN_FIRST_PARTY,
    THIRD_PARTY,
    CUSTOM
}
