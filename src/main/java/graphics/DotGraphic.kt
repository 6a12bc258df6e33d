/*
 * Immutable dot style: required size, fill color, shape (a circle unless given) and optional
 * border.
 */
package graphics

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class DotGraphic(
    val size: Dp,
    val color: Color = Color.Unspecified,
    val shape: Shape = CircleShape,
    val borderWidth: Dp? = null,
    val borderColor: Color = color
)
