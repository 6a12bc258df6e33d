package com.linkedin.audiencenetwork.core.data

import kotlinx.serialization.Serializable

/**
 * Represents the LanSdkClient payload. Used to serialize DTOs to JSON.
 */
@Serializable
data class LanSdkClient(
    val clientSessionUUID: String,
    val device: LanSdkDevice,
    val publisher: LanSdkPublisher
) : DataModel {
    companion object {
        /**
         * The field name for the lanSdkClient object.
         */
        const val LAN_SDK_CLIENT_KEY = "lanSdkClient"

        /**
         * These keys equal the constructor property names, so renaming either side must keep them
         * in step.
         */
        const val CLIENT_SESSION_UUID_KEY = "clientSessionUUID"
        const val DEVICE_KEY = "device"
        const val PUBLISHER_KEY = "publisher"
    }
}
