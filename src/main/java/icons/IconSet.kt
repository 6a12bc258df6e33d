/*
 * Object with one nullable, reassignable vector icon, starting null, exposed to Java directly.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconSet {
    @JvmField
    var icon: ImageVector? = null
}
