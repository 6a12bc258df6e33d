package app.bridge2

/**
 * The token generator SdkIdentityHolder is built with. Ads load nothing in this build, so no
 * token is made; only the type is named.
 */
class Api
