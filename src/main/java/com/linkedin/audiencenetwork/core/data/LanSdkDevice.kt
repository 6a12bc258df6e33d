package com.linkedin.audiencenetwork.core.data

import kotlinx.serialization.Serializable

/**
 * LAN SDK device.
 *
 * @param osVersion OS version of the device
 * @param clientType Type of the client
 * @param osName Name of the OS of the device
 * @param deviceModel Model name of the device
 */
@Serializable
data class LanSdkDevice(
    val osVersion: String,
    val clientType: String,
    val osName: String,
    val deviceModel: String,
) : DataModel {

    /**
     * JSON key names for this model; each string equals its property name, which is also the field
     * name kotlinx serialization uses by default.
     */
    companion object {
        const val CLIENT_TYPE_KEY = "clientType"

        const val DEVICE_MODEL_KEY = "deviceModel"

        const val OS_NAME_KEY = "osName"

        const val OS_VERSION_KEY = "osVersion"
    }
}
