/*
 * Casts the holder's networkManager and displayMetrics values to WindowManager and DisplayMetrics
 * and wraps them in a WindowWrapper; a mismatched type throws ClassCastException.
 */
package app.bridge2

import android.util.DisplayMetrics
import android.view.WindowManager

class WindowFactory(private val holder: AndroidComponents) : () -> Any {
    override fun invoke(): Any = WindowWrapper(holder.networkManager.value as WindowManager, holder.displayMetrics.value as DisplayMetrics)
}
