package com.linkedin.audiencenetwork.core

/**
 * Build-wide switches of the SDK.
 */
object LinkedInAudienceNetworkConfig {
    /**
     * False picks the Volley network service, true the HttpURLConnection one.
     */
    @JvmField
    var httpURLConnectionEnabled: Boolean = false
}
