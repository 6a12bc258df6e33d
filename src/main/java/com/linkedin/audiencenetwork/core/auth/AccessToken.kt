package com.linkedin.audiencenetwork.core.auth

import com.linkedin.audiencenetwork.core.data.DataModel
import kotlinx.serialization.Serializable

/**
 * Defines the [AccessToken] type that is used to encapsulate the data
 * corresponding to an access token obtained during app authentication.
 */
@Serializable
data class AccessToken(
    val token: String,

    /**
     * The expiration time of the token in seconds
     */
    private val expiresInSeconds: Long,

    private val generatedTimeInMillis: Long
) : DataModel {
    /**
     * Returns the expiration time of the token in millis
     */
    fun expirationTimeInMillis(): Long {
        // Seconds are scaled to millis before adding the generation time. For example, 3600 s
        // generated at 1000000 ms expires at 4600000 ms.
        return expiresInSeconds * 1000 + generatedTimeInMillis
    }

    /**
     * Checks whether the token has expired based on the time passed in
     * by the caller.
     */
    fun hasExpired(
        currentTimeInMillis: Long
    ) : Boolean {
        // The comparison is strict, so the token still counts as valid at exactly its expiration
        // millisecond.
        return expirationTimeInMillis() < currentTimeInMillis
    }

    companion object {
        /**
         * The name of the field for the access token in a Generate Access
         * Token API response.
         */
        const val ACCESS_TOKEN_KEY = "token"

        /**
         * The name of the field for the token expiration time, in seconds,
         * in a Generate Access Token API response.
         */
        const val ACCESS_TOKEN_EXPIRES_IN_KEY = "expiresInSeconds"

        /**
         * The key used to store the generated token in the cache.
         */
        const val ACCESS_TOKEN_CACHE_KEY = "x-li-access-token"
    }
}
