package com.linkedin.audiencenetwork.core

import javax.inject.Qualifier

/**
 * Qualifier that tells apart the injected coroutine contexts by name: "DEFAULT_COROUTINE_CONTEXT",
 * "MAIN_COROUTINE_CONTEXT" or "IO_COROUTINE_CONTEXT".
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CoroutineContextType(val value: String)
