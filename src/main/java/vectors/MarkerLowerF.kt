/*
 * Holds one mutable static e_2 field, starting null; nothing here assigns it.
 */
package vectors

import androidx.compose.ui.graphics.vector.e_2
import kotlin.jvm.internal.SourceDebugExtension

@SourceDebugExtension([])
class MarkerLowerF {
    companion object {
        @JvmField
        var vector: e_2? = null
    }
}
