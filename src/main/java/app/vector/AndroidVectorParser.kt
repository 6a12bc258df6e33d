/*
 * All instances compare equal to one another, and toString returns a fixed string reporting a null
 * xmlParser and config 0.
 */
package app.vector

import androidx.compose.runtime.internal.O_2

@O_2
internal class AndroidVectorParser {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=null, config=0)"
    }
}
