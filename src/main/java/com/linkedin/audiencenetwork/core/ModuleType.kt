package com.linkedin.audiencenetwork.core

import javax.inject.Qualifier

/**
 * Qualifier that names the SDK module a binding belongs to, e.g. "CORE_MODULE".
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleType(val value: String)
