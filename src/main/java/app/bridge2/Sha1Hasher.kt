/*
 * Returns the SHA-1 of a string's UTF-8 bytes as lowercase hex.
 */
package app.bridge2

import java.math.BigInteger
import java.security.MessageDigest

internal fun sha1Hex(s: String): String {
    val bytes = s.toByteArray(Charsets.UTF_8)
    val hasher = MessageDigest.getInstance("SHA-1") // SHA-1 algorithm
    val sha1sum = hasher.digest(bytes)
    // A 20-byte digest gives "%040x", so leading zero bytes that the BigInteger drops come back as
    // padding.
    val toolongit = "%0" + (sha1sum.size shl 1) + "x"
    return String.format(toolongit, BigInteger(1, sha1sum))
}
