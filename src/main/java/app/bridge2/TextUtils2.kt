/*
 * Decodes Base64 text after trim removes line breaks and surrounding blanks that the decoder would
 * reject.
 */
package app.bridge2

import android.util.Base64
import com.belmevex.mytest.utils.AppHelpers

// Drops line breaks, then strips leading and trailing characters up to and including the space
internal fun trim(s: String): String {
    val newS = s.replace("\n", "")
    var start = 0
    var end = newS.length - 1
    var endStarted = false
    // Empty or all-blank input leaves start past end, so an empty string is returned.
    while (start <= end) {
        val c = newS[if (!endStarted) start else end]
        // The Char difference is an Int, so any code up to space counts as blank; for example "\t
        // ab \r" trims to "ab".
        val charEqualOrLessThanSpace = c - ' ' <= 0
        if (!endStarted) {
            if (!charEqualOrLessThanSpace) {
                endStarted = true
            } else {
                start++
            }
        } else {
            if (!charEqualOrLessThanSpace) {
                break
            }
            end--
        }
    }
    return newS.subSequence(start, end + 1).toString()
}

fun decodeBase64(encodedString: String): String {
    // Any decoding failure is logged and yields an empty string, so callers can't tell bad input
    // from empty input.
    return try {
        String(
            Base64.decode(
                trim(encodedString),
                Base64.NO_WRAP,
            ),
            Charsets.UTF_8,
        )
    } catch (e: Exception) {
        AppHelpers.logError("Cannot decode base64 string ", LogTags.UI, e)
        ""
    }
}
