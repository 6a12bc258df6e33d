/*
 * Holds a process-wide safe-mode flag that only enableSafeMode and disableSafeMode can change.
 */
package com.linkedin.audiencenetwork.core.exceptionhandler

object ExceptionUtils {
    var isSafeModeEnabled: Boolean = false
        private set

    fun enableSafeMode() {
        isSafeModeEnabled = true
    }

    fun disableSafeMode() {
        isSafeModeEnabled = false
    }
}
