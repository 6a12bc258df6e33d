package com.linkedin.audiencenetwork.core.logging

/**
 * The SDK's interface for logging.
 */
interface Logger {
    /**
     * The Logcat logging level in effect for this logger.
     */
    val logcatLoggingLevel: LogcatLoggingLevel

    /**
     * Writes a debug logging message.
     * @param classTag the name of the class that is debug logging
     * @param msg the relevant content of the debug message
     * @param throwable any detail on an error or exception to be logged
     */
    fun debug(classTag: String, msg: (() -> String)? = null, throwable: Throwable? = null)

    /**
     * Writes an error logging message.
     * @param classTag the name of the class that is error logging
     * @param msg the relevant content of the error message
     * @param throwable any detail on an error or exception to be logged
     */
    fun error(classTag: String, msg: (() -> String)? = null, throwable: Throwable? = null)

    /**
     * Writes an informational logging message.
     * @param classTag the name of the class that is logging informational messages
     * @param msg the relevant content of the informational message
     * @param throwable any detail on an error or exception to be logged
     */
    fun info(classTag: String, msg: (() -> String)? = null, throwable: Throwable? = null)

    /**
     * Writes a warning logging message.
     * @param classTag the name of the class that is warn logging
     * @param msg the relevant content of the warning message
     * @param throwable any detail on an error or exception to be logged
     */
    fun warn(classTag: String, msg: (() -> String)? = null, throwable: Throwable? = null)
}
