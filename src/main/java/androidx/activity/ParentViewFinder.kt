/*
 * Steps one level up the view tree, yielding null when the parent isn't a View.
 */
package androidx.activity

import android.view.View

internal object ParentViewFinder : (View) -> View? {
    override fun invoke(view: View): View? = view.parent as? View
}
