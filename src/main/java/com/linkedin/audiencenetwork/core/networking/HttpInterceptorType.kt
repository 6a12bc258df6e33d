package com.linkedin.audiencenetwork.core.networking

import javax.inject.Qualifier

/**
 * An annotation to describe the interceptor type of HTTP Interceptor.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpInterceptorType(val value: String) {
    companion object {
        /**
         * Injection points must use this exact string for the qualifier to match.
         */
        const val AUTHENTICATED = "AUTHENTICATED"
    }
}
