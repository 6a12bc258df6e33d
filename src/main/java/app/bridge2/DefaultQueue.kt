package app.bridge2

/**
 * What QueueFactory.DEFAULT makes: the ad SDK's default request queue. Ads load nothing in this
 * build, so nothing is queued; only the type is named.
 */
class DefaultQueue
