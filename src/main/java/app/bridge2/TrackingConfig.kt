/*
 * Immutable tracking settings: an enable flag, a blacklist, a nullable endpoint, event limits and
 * persistence options.
 */
package app.bridge2

data class TrackingConfig(
    val isEnabled: Boolean,
    val blackList: List<String>,
    val endpoint: String?,
    val eventLimit: Int,
    val windowDuration: Int,
    val persistenceEnabled: Boolean,
    val persistenceMaxEvents: Int
)
