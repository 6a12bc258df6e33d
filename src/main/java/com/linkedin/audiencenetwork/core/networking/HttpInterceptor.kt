package com.linkedin.audiencenetwork.core.networking

/**
 * A HttpInterceptor allows for interception before or after an HTTP Request.
 *
 * Implement this interface and pass your implementation as a parameter to NetworkService.execute method.
 * The shouldIntercept method is called to see if the request should be intercepted. If shouldIntercept returns true,
 * the intercept method will be called with the httpRequest.
 */
interface HttpInterceptor {
    fun shouldIntercept(httpRequest: HttpRequest): Boolean
    fun intercept(httpRequest: HttpRequest): HttpInterceptResult
    /**
     * Response-side hook returns nothing, so it can observe the response but cannot replace it.
     */
    fun <T> intercept(httpResponse: HttpResponse<T>)
}
