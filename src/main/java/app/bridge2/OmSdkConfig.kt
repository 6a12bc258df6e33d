/*
 * Immutable settings record. Its defaults turn the feature and verification off, require 1 visible
 * dip with no minimum duration, check every 100 ms, and set a traversal limit of 25.
 */
package app.bridge2

data class OmSdkConfig(
    val enabled: Boolean = false,
    val verificationEnabled: Boolean = false,
    val minVisibleDips: Int = 1,
    val minVisibleDurationMs: Int = 0,
    val visibilityCheckIntervalMs: Long = 100L,
    val traversalLimit: Int = 25,
    val verificationList: List<*>? = null
) {
    /**
     * Labels the output OmSdkModel and prints enabled as isEnabled, so the text differs from the
     * default data-class form.
     */
    override fun toString(): String {
        return "OmSdkModel(isEnabled=$enabled, verificationEnabled=$verificationEnabled, " +
                "minVisibleDips=$minVisibleDips, minVisibleDurationMs=$minVisibleDurationMs, " +
                "visibilityCheckIntervalMs=$visibilityCheckIntervalMs, traversalLimit=$traversalLimit, " +
                "verificationList=$verificationList)"
    }
}
