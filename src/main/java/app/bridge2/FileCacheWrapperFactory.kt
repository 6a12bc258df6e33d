/*
 * A shared function that wraps any FileCache in a new FileCachingHolder on each call.
 */
package app.bridge2

class FileCacheWrapperFactory private constructor() : (FileCache) -> FileCachingHolder {

    companion object {
        val DEFAULT = FileCacheWrapperFactory()
    }

    override fun invoke(fc: FileCache): FileCachingHolder = FileCachingHolder(fc)
}
