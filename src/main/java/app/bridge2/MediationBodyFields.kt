/*
 * Only the mediation name is required; both versions may be null.
 */
package app.bridge2

internal data class MediationBodyFields(
    val mediationName: String,
    val libraryVersion: String?,
    val adapterVersion: String?,
)
