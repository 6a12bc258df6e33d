package vectors

import androidx.compose.ui.graphics.vector.e_2
import kotlin.jvm.internal.s0_2

@s0_2
class MarkerLowerO {
    companion object {
        /**
         * Public static field with no accessors; starts null, so readers must check.
         */
        @JvmField
        var vector: e_2? = null
    }
}
