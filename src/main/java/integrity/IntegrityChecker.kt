/*
 * Asks NativeDetector to classify a text under the integrity feature and reports a hit unless the
 * answer is "none"; throwables inside the check go to RuntimeGuard.report instead of escaping.
 */
package integrity

import detection.NativeDetector
import guard.RuntimeGuard

object IntegrityChecker {
    @JvmField
    var checkFailed: Boolean = false
    @JvmField
    var checkDisabled = false

    fun checkIntegrity(text: String): Boolean {
        if (RuntimeGuard.isDisabled(this)) return false
        return try {
            // Stays null when the guard trips or the prediction throws; null is not "none".
            var fail: String? = null
            if (!RuntimeGuard.isDisabled(this)) {
                try {
                    // The numeric input is always 30 zeros, so only the text differs between
                    // calls.
                    val input = FloatArray(30)
                    for (i in 0..29) {
                        input[i] = 0f.toFloat()
                    }
                    // A null result or null first entry falls back to "none" and so to false; any
                    // other first entry, such as a label string, yields true.
                    fail = NativeDetector.run(
                        NativeDetector.Feature.MTML_INTEGRITY_DETECT,
                        arrayOf(input),
                        arrayOf(text)
                    ).takeIf { it != null }?.get(0) ?: "none"
                } catch (e: Throwable) {
                    RuntimeGuard.report(this, e)
                }
            }
            "none" != fail
        } catch (e: Throwable) {
            RuntimeGuard.report(this, e)
            // A throwable reaching the outer block, for example from the second guard check or
            // from report, gives false.
            false
        }
    }
}
