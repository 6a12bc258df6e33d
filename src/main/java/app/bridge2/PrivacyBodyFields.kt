/*
 * Privacy values for a request body; every field is nullable, so each may be absent independently.
 */
package app.bridge2

import org.json.JSONObject

internal data class PrivacyBodyFields(
    val openRtbConsent: Int?,
    val whitelistedPrivacyStandardsList: ArrayList<*>?,
    val openRtbGdpr: Int?,
    val openRtbCoppa: Int?,
    val privacyListAsJson: JSONObject?,
    val piDataUseConsent: String?,
    val tcfString: String?,
)
