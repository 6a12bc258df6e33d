/*
 * Reads the back-press dispatcher owner from a view's tag, giving null when the tag is missing or
 * holds another type.
 */
package androidx.activity

import android.view.View
import com.belmevex.mytest.R

internal object DispatcherOwnerTagFinder : (View) -> OnBackPressedDispatcherOwner? {
    override fun invoke(view: View): OnBackPressedDispatcherOwner? =
        view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner

}
