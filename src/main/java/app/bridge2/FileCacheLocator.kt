/*
 * Resolves cache files under the precache directory and exposes its "exoplayer-cache" subdirectory
 * as the cache directory.
 */
package app.bridge2

import android.content.Context
import java.io.File

class FileCacheLocator(context: Context) : FileCache {
    private val precacheDir = FileCacheLocations(context.cacheDir).precacheDir
    private val exoCacheDir: File

    init {
        // The queue location is resolved but not kept.
        FileCacheLocations(context.cacheDir).precacheQueueDir
        exoCacheDir = File(precacheDir, "exoplayer-cache")
    }

    /**
     * The id becomes the file name directly under the precache directory.
     */
    override fun fileFor(id: String): File = File(precacheDir, id)

    override fun cacheDirectory() = exoCacheDir
}
