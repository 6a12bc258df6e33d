package com.linkedin.audiencenetwork.core

import com.linkedin.audiencenetwork.core.data.DataModel
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.serialization.Serializable

/**
 * Data class that represents a timestamp.
 * @param timestampInMillis checkpoint in milliseconds
 * @param timeZone timezone of the timestamp. Default is device's timezone
 */
@Serializable
data class Timestamp(
    val timestampInMillis: Long,
    val timeZone: String = TimeZone.getDefault().id,
) : DataModel {
    /**
     * Returns checkpoint in milliseconds taking into account the timezone
     */
    fun toLocal(): Long {
        // TimeZone.getTimeZone falls back to GMT for an unknown ID, which gives a zero offset.
        val clientTimeZone: java.util.TimeZone = java.util.TimeZone.getTimeZone(timeZone)
        // The offset is taken at this instant, so it includes daylight saving. For example, a zone
        // at UTC-4 gives -14,400,000 ms.
        val offset: Int = clientTimeZone.getOffset(timestampInMillis)
        // The result is local wall-clock millis, not an epoch instant. Comparing it with other UTC
        // values gives wrong results.
        return timestampInMillis + offset
    }

    /**
     * Returns the absolute value of difference from another Timestamp in milliseconds
     *
     */
    fun getAbsoluteDifferenceInMillis(anotherTimestamp: Timestamp): Long {
        // The zone is ignored here, as in the comparisons below. Only the UTC epoch millis are
        // compared.
        return abs(timestampInMillis - anotherTimestamp.timestampInMillis)
    }

    /**
     * Returns true if the timestamp is greater than the given timestamp, false otherwise.
     */
    fun isGreaterThan(other: Timestamp): Boolean = timestampInMillis > other.timestampInMillis

    /**
     * Returns true if the timestamp is greater than or equals to the given timestamp, false otherwise.
     */
    fun isGreaterThanOrEqualsTo(other: Timestamp): Boolean = timestampInMillis >= other.timestampInMillis

    /**
     * Returns true if the timestamp is lesser than the given timestamp, false otherwise.
     */
    fun isLessThan(other: Timestamp): Boolean = timestampInMillis < other.timestampInMillis

    /**
     * Returns true if the timestamp is lesser than or equals to the given timestamp, false otherwise.
     */
    fun isLessThanOrEqualsTo(other: Timestamp): Boolean = timestampInMillis <= other.timestampInMillis

    /**
     * Returns a Timestamp that is adjusted by adding the given number of milliseconds.
     */
    operator fun plus(millis: Long): Timestamp =
        Timestamp(timestampInMillis = timestampInMillis + millis, timeZone = timeZone)

    /**
     * Returns a Timestamp that is adjusted by subtracting the given number of milliseconds.
     */
    operator fun minus(millis: Long): Timestamp =
        Timestamp(timestampInMillis = timestampInMillis - millis, timeZone = timeZone)
}
