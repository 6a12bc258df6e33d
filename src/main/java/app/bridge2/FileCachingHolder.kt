/*
 * Holds a single FileCache reference so it can be passed around as one value.
 */
package app.bridge2

class FileCachingHolder(
    val fileCaching: FileCache
)
