/*
 * Turns a JSON object holding a token string and a lifetime in seconds into an AccessToken,
 * stamped with the clock's current time when it is parsed. Only the JSONObject overload produces a
 * model; the other three build variants always return null. A missing or unreadable field is
 * logged as a warning and yields null instead of throwing.
 */
package com.linkedin.audiencenetwork.core.internal.auth

import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.auth.AccessToken
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.data.DataModelBuilder
import com.linkedin.audiencenetwork.core.logging.Logger

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "AccessTokenBuilder"

/**
 * The [DataModelBuilder] to build [AccessToken].
 *
 * @property logger Object to perform logging.
 * @property clock Object to perform clock-related operations.
 */
@Singleton
open class AccessTokenBuilder @Inject constructor(
    @ModuleType("CORE_MODULE") private val logger: Logger,
    private val clock: Clock
) : DataModelBuilder {
    override suspend fun build(): DataModel? {
        return null
    }

    override fun build(response: JSONObject): DataModel? {
        return try {
            // getString and getLong throw JSONException when the key is absent or its value cannot
            // be converted; both cases land in the catch below. For example,
            // {"token":"abc","expiresInSeconds":3600} yields a token with a 3600-second lifetime
            // counted from the timestamp read on the next line.
            val accessTokenStr: String = response.getString(KEY_ACCESS_TOKEN)
            val expiresInSeconds: Long = response.getLong(KEY_EXPIRES_IN_SECONDS)
            val currentTimestamp: Long = clock.getCurrentTimestamp().timestampInMillis
            AccessToken(accessTokenStr, expiresInSeconds, currentTimestamp)
        } catch (e: JSONException) {
            logger.warn(TAG, {
                "Failed to map JSON element " +
                        "for response: $response" +
                        " while building 'AccessToken'"
            }, e)
            null
        }
    }

    override suspend fun buildWithRestLiEncoding(): String? {
        return null
    }

    override fun build(response: JSONArray): DataModel? {
        return null
    }
}

/**
 * Field names read from the response object; they must match its keys exactly.
 */
private const val KEY_ACCESS_TOKEN: String = "token"
private const val KEY_EXPIRES_IN_SECONDS: String = "expiresInSeconds"
