/*
 * Declares an empty annotated class with no members or behavior.
 */
package app.haptic

import androidx.compose.runtime.internal.O_2

@O_2
internal class HapticHolder
