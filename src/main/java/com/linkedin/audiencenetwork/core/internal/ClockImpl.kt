/*
 * Produces the current time as a Timestamp that pairs wall-clock milliseconds since the epoch with
 * the device's default time zone ID, both read fresh on each call.
 */
package com.linkedin.audiencenetwork.core.internal

import app.annotation.MemberAnnotation
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.Timestamp
import java.util.TimeZone

/**
 * Clock implementation that can get Timestamp data
 */
class ClockImpl @MemberAnnotation constructor(): Clock {
    override fun getCurrentTimestamp(): Timestamp {
        return Timestamp(
            System.currentTimeMillis(),
            TimeZone.getDefault().id
        )
    }
}
