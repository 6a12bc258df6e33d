package com.linkedin.audiencenetwork.core.auth

import com.linkedin.audiencenetwork.core.Service

/**
 * Defines the [AuthenticationService] interface that must be implemented by
 * any service that handles authentication requests.
 */
public interface AuthenticationService : Service {
    /**
     * Returns the current access token, or null if there is none.
     */
    fun getAccessToken(): AccessToken?

    /**
     * Fetches an access token.
     *
     * @return the access token, or null if the fetch has failed.
     */
    suspend fun fetchAccessToken(): AccessToken?

    /**
     * Revokes the current access token.
     *
     * @return Boolean value indicating whether the access token for the user
     * is cleared.
     */
    fun revokeAccessToken(): Boolean

    /**
     * Gets the client session UUID
     */
    fun getClientSessionUUID(): String
}
