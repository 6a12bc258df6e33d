package com.linkedin.audiencenetwork.core.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Every build overload may return null, so callers must handle that case. The suspend overloads
 * take no response body.
 */
interface DataModelBuilder {
    /**
     * Builds a [DataModel] using the JSON response body returned by any API.
     *
     * @return A [DataModel].
     */
    fun build(response: JSONObject): DataModel?

    /**
     * Builds a [DataModel] using the JSON Array response body returned by any API.
     *
     * @return A [DataModel].
     */
    fun build(response: JSONArray): DataModel?

    /**
     * Builds a [DataModel].
     *
     * @return A [DataModel].
     */
    suspend fun build(): DataModel?

    /**
     * Builds a Rest.li encoded representation of the [DataModel].
     *
     * @return The encoded string.
     */
    suspend fun buildWithRestLiEncoding(): String?
}
