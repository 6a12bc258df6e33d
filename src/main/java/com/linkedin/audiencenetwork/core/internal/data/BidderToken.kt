/*
 * Serializable bidder token whose JSON form uses the short keys ver, ifa and lmt.
 */
package com.linkedin.audiencenetwork.core.internal.data

import com.linkedin.audiencenetwork.core.data.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BidderToken(
    @SerialName("ver") val schemaVersion: String,
    @SerialName("ifa") val advertisingId: String?,
    @SerialName("lmt") val limitAdTracking: String?,
) : DataModel {
    companion object {
        /**
         * Schema version label intended for the ver field.
         */
        const val SCHEMA_VERSION = "v3"
    }
}
