package com.linkedin.audiencenetwork.core.data

import kotlinx.serialization.Serializable

/**
 * MobilePublisher used by LanSDK
 *
 * @param appVersion Version of the application that is being used.
 * @param sdkVersion Version of the SDK.
 * @param bundleId Identifier that identifies the application.
 */
@Serializable
data class MobilePublisher(
    val appVersion: String,
    val sdkVersion: String,
    val bundleId: String,
) : DataModel {

    /**
     * Each key string equals its property name, so these line up with the default serialized field
     * names.
     */
    companion object {
        const val APP_VERSION_KEY = "appVersion"
        const val SDK_VERSION_KEY = "sdkVersion"
        const val BUNDLE_ID_KEY = "bundleId"
    }
}
