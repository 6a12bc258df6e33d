package app.locale

import androidx.compose.runtime.L0_2
import java.util.Locale

/**
 * Wraps a [Locale]; equality, hash code and string form use its language tag.
 */
@L0_2
class LocaleKey(val locale: Locale) {
    companion object

    /**
     * Keys built from different Locale objects are equal when their language tags match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        return this.locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    /**
     * Hashing the same tag as equals keeps keys consistent in hash-based collections.
     */
    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
