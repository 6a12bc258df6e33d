/*
 * Declares a service that both caches serializable models by string key and runs HTTP requests.
 * Cache writes take a serializer and an optional time-to-live, and reads take the matching
 * deserializer. Each execute call reports its outcome to a listener as a response typed by the
 * given class, with one or more interceptors applied.
 */
package com.linkedin.audiencenetwork.core.networking

import com.linkedin.audiencenetwork.core.Service
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/**
 * Using HttpRequest, make a call to execute method and receive data through the HttpResponseListener.
 */
interface NetworkService : Service {
    fun <T> getCachedDataModel(key: String, deserializer: DeserializationStrategy<T>): T?
    fun <T> putDataModelInCache(
        key: String,
        serializer: SerializationStrategy<T>,
        value: T,
        ttl: Long? = null
    )
    fun removeDataFromCache(key: String): Boolean
    fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptors: List<HttpInterceptor>
    )

    /**
     * Single-interceptor form whose interceptor defaults to null when omitted.
     */
    fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptor: HttpInterceptor? = null
    )
}
