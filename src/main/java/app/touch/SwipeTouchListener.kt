/*
 * Routes touch events by type: 0 goes to SwipeCardView.handleTouch, 1 passes the target, view and
 * event to a static method of the target's class, and others feed the target's gesture detector.
 * For those others the event counts as consumed only on ACTION_MOVE, and a null target or detector
 * skips detection.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import com.belmevex.mytest.view.other.SwipeCardView
import gesture.GestureHolder

class SwipeTouchListener(
    val target: Any?,
    val type: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (type) {
            0 -> SwipeCardView.handleTouch(target as SwipeCardView, event)
            1 -> com.vungle.ads.internal.ui.view.a_2.a(target as com.vungle.ads.internal.ui.view.a_2, v, event)
            else -> {
                (target as GestureHolder?)?.detector?.onTouchEvent(event)
                event.action == MotionEvent.ACTION_MOVE
            }
        }
    }
}
