/*
 * Serializable data model that wraps one MobilePublisher as the publisher part of the SDK's data.
 */
package com.linkedin.audiencenetwork.core.data

import kotlinx.serialization.Serializable

/**
 * LanSDK Publisher.
 *
 * @param mobilePublisher LanSDK MobilePublisher
 */
@Serializable
data class LanSdkPublisher(
    val mobilePublisher: MobilePublisher,
) : DataModel {

    companion object {
        /**
         * The key's text matches the mobilePublisher property name.
         */
        const val MOBILE_PUBLISHER_KEY = "mobilePublisher"
    }
}
