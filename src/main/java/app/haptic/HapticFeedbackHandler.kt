/*
 * Calls performHapticFeedback with 9 on the held view whenever perform runs.
 */
package app.haptic

import androidx.compose.runtime.internal.O_2
import androidx.compose.ui.platform.m_2

@O_2
class HapticFeedbackHandler(val view: m_2) : LevelBackCallback {

    override fun perform() {
        view.performHapticFeedback(9)
    }
}
