package app.bridge2

/**
 * The ad SDK's file cache that FileCachingHolder holds. Ads load nothing in this build, so nothing
 * is cached; only the type is named.
 */
class FileCache
