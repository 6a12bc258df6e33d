/*
 * Wraps an Int source code; equality and hash follow the value, and toString names 1 Touch, 2
 * Keyboard and anything else Error.
 */
package app.input

import annotations.InlineValue

@InlineValue
internal class InputSource(val value: Int) {

    override fun equals(other: Any?): Boolean {
        return other is InputSource && value == other.value
    }

    override fun hashCode(): Int = value

    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }

    companion object InputSourceConstants
}
