/*
 * Adds a use helper that runs a block on an HttpURLConnection, then disconnects it even if the
 * block throws.
 */
package com.linkedin.audiencenetwork.networking.internal

import java.net.HttpURLConnection

object HttpURLConnectionExtensions {
    inline fun HttpURLConnection.use(block: (HttpURLConnection) -> Unit) {
        try {
            block(this)
        } finally {
            disconnect()
        }
    }
}
