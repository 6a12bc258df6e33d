package com.linkedin.audiencenetwork.core

import javax.inject.Qualifier

/**
 * Qualifier for a Semaphore binding, keyed by the number of permits it is created with.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SemaphorePermits(val value: Int)
