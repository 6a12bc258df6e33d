/*
 * Writes SDK log lines to logcat, filtered by a configured level. Each public level method
 * forwards to logMessage. logMessage drops the call when filtered out and maps the level to an
 * android.util.Log priority. It then builds and prints one line tagged prefix-module inside a new
 * coroutine on the IO context.
 */
package com.linkedin.audiencenetwork.core.internal.logging

import android.content.Context
import android.util.Log

import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.SdkProperty
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.logging.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Publishes log messages to the on device log buffer.
 *
 * logMessage builds and writes the message on the IO coroutine context
 * instead of the calling thread.
 */
internal class LogcatLogger constructor(
    private val appContext: Context,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    @param:SdkProperty("LAN_SDK_PREFIX_TAG") private val prefixTag: String,
    private val moduleTag: String,
    override val logcatLoggingLevel: LogcatLoggingLevel
) : Logger {

    /**
     * Relies on the declaration order of LogcatLoggingLevel: a level passes only when its ordinal
     * is at most the configured level's ordinal. A configured DISABLED blocks every level.
     */
    private fun isLoggable(logLevel: LogcatLoggingLevel) =
        logcatLoggingLevel != LogcatLoggingLevel.DISABLED &&
            logLevel.ordinal <= logcatLoggingLevel.ordinal

    private fun logMessage(
        logLevel: LogcatLoggingLevel,
        classTag: String,
        msg: (() -> String)?,
        throwable: Throwable?
    ) {
        if (!isLoggable(logLevel))
            return
        val logLevelInt = when (logLevel) {
            LogcatLoggingLevel.ERROR -> Log.ERROR
            LogcatLoggingLevel.WARN -> Log.WARN
            LogcatLoggingLevel.INFO -> Log.INFO
            LogcatLoggingLevel.DEBUG -> Log.DEBUG
            // A DISABLED message level returns without logging, and this branch keeps the when
            // exhaustive.
            LogcatLoggingLevel.DISABLED -> return
        }

        // The message lambda runs on the IO worker, not on the caller's thread, so the id and name
        // logged are the worker's.
        CoroutineScope(ioCoroutineContext).launch {
            // Example: msg returning "x" plus a throwable gives "x : " followed by the stack
            // trace. A null msg with no throwable gives "Empty/NULL log message".
            val msgExplicit = (msg?.invoke() ?: "").let {
                if (throwable != null) {
                    if (it.isNotEmpty()) "$it : ${Log.getStackTraceString(throwable)}"
                    else Log.getStackTraceString(throwable)
                } else it
            }.ifEmpty { "Empty/NULL log message" }
            val threadInformation = "[${Thread.currentThread().id}-${Thread.currentThread().name}]"
            Log.println(logLevelInt, "${prefixTag}-${moduleTag}", "$threadInformation $classTag: $msgExplicit")
        }
    }

    override fun debug(classTag: String, msg: (() -> String)?, throwable: Throwable?) {
        logMessage(LogcatLoggingLevel.DEBUG, classTag, msg, throwable)
    }

    override fun error(classTag: String, msg: (() -> String)?, throwable: Throwable?) {
        logMessage(LogcatLoggingLevel.ERROR, classTag, msg, throwable)
    }

    override fun info(classTag: String, msg: (() -> String)?, throwable: Throwable?) {
        logMessage(LogcatLoggingLevel.INFO, classTag, msg, throwable)
    }

    override fun warn(classTag: String, msg: (() -> String)?, throwable: Throwable?) {
        logMessage(LogcatLoggingLevel.WARN, classTag, msg, throwable)
    }
}
