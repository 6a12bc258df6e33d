package com.linkedin.audiencenetwork.networking.internal

/**
 * This is private to the file, so it does not clash with the helper's TAG.
 */
private const val TAG = "HttpURLConnectionServiceImpl"
