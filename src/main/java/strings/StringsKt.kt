/*
 * ASCII-only case helpers that leave letters outside A to Z and a to z unchanged.
 */
package strings

internal fun String.capitalize(): String {
    if (isEmpty()) return this
    val c = this[0]
    // Only a leading a to z letter is uppercased, so "ab" becomes "Ab" while "éa" stays unchanged.
    if (c in 'a'..'z') {
        val uc = c.uppercaseChar()
        return uc + this.substring(1)
    }
    return this
}

/**
 * Throws an index exception when i is outside s.
 */
internal fun isUpperCaseAt(i: Int, s: String): Boolean {
    val c = s[i]
    return c in 'A'..'Z'
}

internal fun String.toLowerCaseAscii(): String = buildString(this@toLowerCaseAscii.length) {
    for (i in this@toLowerCaseAscii.indices) {
        val ch = this@toLowerCaseAscii[i]
        append(if (ch in 'A'..'Z') ch.lowercaseChar() else ch)
    }
}
