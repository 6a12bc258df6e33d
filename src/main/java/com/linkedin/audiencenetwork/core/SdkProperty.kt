package com.linkedin.audiencenetwork.core

import javax.inject.Qualifier

/**
 * Qualifier for a value the SDK is set up with, named by its key, e.g. "CLIENT_VERSION",
 * "CLIENT_API_KEY" or "LAN_SDK_PREFIX_TAG".
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkProperty(val value: String)
