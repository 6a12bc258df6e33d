package com.linkedin.audiencenetwork.core.logging

/**
 * Levels of messages for Logcat output to occur. Any messages beyond this level are discarded.
 */
enum class LogcatLoggingLevel {
    /**
     * Entries run from most to least severe, with DISABLED last.
     */
    ERROR,
    WARN,
    INFO,
    DEBUG,
    DISABLED
}
