/*
 * Contract for reporting a non-fatal failure with a lazily built message, and for deciding whether
 * a thread's exception should be handled.
 */
package com.linkedin.audiencenetwork.core.exceptionhandler

interface LiUncaughtExceptionHandler {
    fun reportNonFatalAndThrowInDebug(classTag: String, msg: (() -> String)? = null, throwable: Throwable? = null)
    fun shouldHandle(thread: Thread, exception: Throwable): Boolean
}
