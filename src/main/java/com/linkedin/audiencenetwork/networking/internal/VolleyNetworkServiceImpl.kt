package com.linkedin.audiencenetwork.networking.internal

/**
 * Log tag that labels this service's messages.
 */
private const val TAG = "VolleyNetworkServiceImpl"
