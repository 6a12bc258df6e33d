package com.linkedin.audiencenetwork.core.data

/**
 * Represents time range [startTimestampInMillis, endTimestampInMillis]
 * @param startTimestampInMillis The start time of the interval represented in milliseconds relative to the UTC epoch(January 1, 1970 00:00:00 UTC)
 * @param endTimestampInMillis The end time of the interval represented in milliseconds relative to the UTC epoch(January 1, 1970 00:00:00 UTC)
 */
data class TimeRange(
    val startTimestampInMillis: Long,
    val endTimestampInMillis: Long
) : DataModel
