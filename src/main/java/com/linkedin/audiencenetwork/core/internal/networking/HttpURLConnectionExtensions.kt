package com.linkedin.audiencenetwork.core.internal.networking

import java.net.HttpURLConnection

internal object HttpURLConnectionExtensions {
    /**
     * will automatically disconnect from an [HttpURLConnection] when the [block] finishes,
     * also when it throws, essentially closing any connection to the server.
     *
     * @param block is a lambda function that works with the connection
     */
    fun HttpURLConnection.use(block: (HttpURLConnection) -> Unit) {
        // disconnect runs whether block returns or throws, and any exception from block still
        // propagates to the caller.
        try {
            block(this)
        } finally {
            disconnect()
        }
    }
}
