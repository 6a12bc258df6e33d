/*
 * Stateless value type: every instance equals every other, hashes to 0, and prints "LongPress".
 */
package app.haptic

import annotations.InlineValue

@InlineValue
internal class LongPressEvent {

    override fun equals(other: Any?): Boolean {
        return other is LongPressEvent
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "LongPress"

    companion object
}
