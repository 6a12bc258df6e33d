/*
 * Exposes a download's request id and its request URI as a string.
 */
package app.bridge2

import com.google.android.exoplayer2.offline.Download

data class DownloadWrapper(
    val download: Download,
) {
    fun getId(): String {
        return download.request.id
    }
    fun getUri(): String {
        return download.request.uri.toString()
    }
}
