package com.linkedin.audiencenetwork.core;

/**
 * Source of the current time. Declared in Java so that Kotlin callers may read it both as
 * getCurrentTimestamp() and as the property currentTimestamp.
 */
public interface Clock {
    Timestamp getCurrentTimestamp();
}
