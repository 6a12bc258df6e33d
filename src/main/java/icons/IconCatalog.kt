/*
 * Singleton holding one mutable vector icon, null until assigned, exposed to Java as a field.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconCatalog {
    @JvmField
    var icon: ImageVector? = null
}
