package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.Serializable

/**
 * Represents the Mobile header
 *
 * @param osName operating system name
 */
@Serializable
data class MobileHeader(
    val osName: String = "Android",
)
