package app.bridge2

/**
 * The ad SDK's network request queue that RequestQueueFactory makes and RequestExecutor holds. Ads
 * load nothing in this build, so nothing is queued; only the type is named.
 */
class RequestQueue
