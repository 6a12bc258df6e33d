/*
 * Carries an interceptor's decision on whether a request may proceed, with an optional reason.
 */
package com.linkedin.audiencenetwork.core.networking

data class HttpInterceptResult(val proceed: Boolean, val reason: String?)
