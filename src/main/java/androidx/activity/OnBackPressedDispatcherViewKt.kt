package androidx.activity

import android.view.View
import com.belmevex.mytest.R
import kotlin.sequences.firstOrNull
import kotlin.sequences.generateSequence
import kotlin.sequences.mapNotNull

/**
 * Traverses from this [View] through its parents and returns the first
 * [OnBackPressedDispatcherOwner] found, or null if none are found.
 */
fun View.findOnBackPressedDispatcherOwner(): OnBackPressedDispatcherOwner? =
    generateSequence(this, ParentViewFinder)
        .mapNotNull(DispatcherOwnerTagFinder)
        .firstOrNull()

/**
 * Set the [OnBackPressedDispatcherOwner] associated with this [View].
 *
 * This is read by [findOnBackPressedDispatcherOwner].
 */
fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner?) {
    // Passing null clears the tag, so later lookups from this view reach its ancestors. A non-null
    // owner set here wins over any owner set higher up.
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
