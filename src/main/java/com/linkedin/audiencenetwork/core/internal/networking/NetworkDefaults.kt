package com.linkedin.audiencenetwork.core.internal.networking

/**
 * default responses for server side requests
 */
internal object NetworkDefaults {
    /**
     * Shared fallback string, so checks compare against this constant rather than a literal.
     */
    internal const val DEFAULT_STRING_VALUE = "unknown"
}
