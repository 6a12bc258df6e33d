/*
 * Holds mutable defaults for TelemetryEvent's buildType and variant; changes affect only events
 * built afterwards.
 */
package com.linkedin.audiencenetwork.core.telemetry

object TelemetryEventConstants {
    var sdkBuildType: SdkBuildType = SdkBuildType.PRODUCTION
    var sdkVariant: SdkVariant = SdkVariant.THIRD_PARTY
}
