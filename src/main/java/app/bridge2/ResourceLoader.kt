package app.bridge2

/**
 * What ObjectFactory makes: the ad SDK's resource loader. Ads load nothing in this build, so it
 * loads nothing; only the type is named.
 */
class ResourceLoader
