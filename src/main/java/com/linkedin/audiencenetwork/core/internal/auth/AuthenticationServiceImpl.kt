package com.linkedin.audiencenetwork.core.internal.auth

/**
 * Tag passed to the logger for messages from this file.
 */
private const val TAG = "AuthenticationServiceImpl"

// The key for the clientSessionUUID
private const val CLIENT_SESSION_UUID_KEY = "CLIENT_SESSION_UUID"
