/*
 * Extends BaseViewGroup with an empty dispatchDraw, so children aren't drawn.
 */
package app.canvas

import android.content.Context
import android.graphics.Canvas

class CustomDrawView(context: Context) : BaseViewGroup(context) {

    override fun dispatchDraw(canvas: Canvas) {}
}
