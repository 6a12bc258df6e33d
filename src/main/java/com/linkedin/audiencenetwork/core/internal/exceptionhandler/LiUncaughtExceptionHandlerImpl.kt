/*
 * Installs a process-wide default uncaught-exception handler that wraps the previous default
 * handler, but only when the HANDLE_SDK_CRASHES_GRACEFULLY property is true. When a thread dies,
 * the wrapper asks shouldHandle whether any stack frame belongs to a com.linkedin.audiencenetwork
 * class. If so, the crash becomes an AssertionError logged at error level through the core-module
 * logger. Otherwise it goes to the wrapped handler.
 */
package com.linkedin.audiencenetwork.core.internal.exceptionhandler

import app.annotation.MemberAnnotation
import app.annotation.SingletonAnnotation

import android.content.Context

import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.SdkProperty
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger

private const val TAG = "LiUncaughtExceptionHandlerImpl"

@SingletonAnnotation
class LiUncaughtExceptionHandlerImpl @MemberAnnotation constructor(
    private val appContext: Context,
    @ModuleType("CORE_MODULE") private val logger: Logger,
    @SdkProperty("HANDLE_SDK_CRASHES_GRACEFULLY") private val handleSdkCrashesGracefully: Boolean
) : LiUncaughtExceptionHandler {

    /**
     * Runs once when the instance is built. It reads the current default before replacing it, so
     * that handler can still receive exceptions that do not come from this package.
     */
    init {
        if (handleSdkCrashesGracefully) {
            Thread.setDefaultUncaughtExceptionHandler(
                UncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), this)
            )
        }
    }

    override fun shouldHandle(thread: Thread, exception: Throwable): Boolean {
        // Checks every frame, not only the top one, so an exception thrown in app code but passing
        // through a com.linkedin.audiencenetwork frame is still claimed.
        return exception.stackTrace.any { it.className.startsWith("com.linkedin.audiencenetwork") }
    }

    override fun reportNonFatalAndThrowInDebug(classTag: String, msg: (() -> String)?, throwable: Throwable?) {
        val logMsg = msg?.invoke()
        // Keeps whichever of message and cause is present; when both are null, a bare
        // AssertionError is logged.
        val exception = when {
            logMsg != null && throwable != null -> AssertionError(logMsg, throwable)
            logMsg != null -> AssertionError(logMsg)
            throwable != null -> AssertionError(throwable)
            else -> AssertionError()
        }
        logger.error(classTag, { "Throwing non fatal exception" }, exception)
    }

    class UncaughtExceptionHandler(
        private val encapsulatedUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
        private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler
    ) : Thread.UncaughtExceptionHandler {

        // Crashes originating in the SDK are reported as non-fatal; all others are
        // passed on to the previously set default handler, if any.
        override fun uncaughtException(thread: Thread, exception: Throwable) {
            if (liUncaughtExceptionHandler.shouldHandle(thread, exception)) {
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(TAG, throwable = exception)
            } else {
                encapsulatedUncaughtExceptionHandler?.uncaughtException(thread, exception)
            }
        }
    }
}
