package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the Event Info
 *
 * @param sdkId sdk identifier
 * @param eventName event name
 * @param topicName topic name
 */
@Serializable
data class EventInfo(
    @SerialName("appId") val sdkId: String = "com.linkedin.android.LinkedinAudienceNetwork",
    val eventName: String,
    val topicName: String,
)
