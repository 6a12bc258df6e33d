package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the Event Header
 *
 * @param memberId member ID
 * @param service service string
 * @param guid GUID string
 * @param timestampInMillis timestamp in milliseconds
 * @param server server string
 */
@Serializable
data class EventHeader(
    val memberId: Int = 0,
    val service: String = "",
    val guid: String = "",
    @SerialName("time") val timestampInMillis: Long,
    val server: String = "",
)
