/*
 * Five-argument factory that builds a player object from the given context, surface view,
 * callbacks and listener, together with two values read from the owner.
 */
package app.bridge2

import android.content.Context
import android.view.SurfaceView

internal class SurfaceViewFactory(private val owner: com.chartboost.sdk.impl.p_2) :
    (Context, SurfaceView, SessionCallbacks?, TutorialCloseDismissListener, PlayerOptions) -> Any {

    override fun invoke(
        cxt: Context,
        s: SurfaceView,
        callbacks: SessionCallbacks?,
        h: TutorialCloseDismissListener,
        options: PlayerOptions,
    ): Any {
        // Reads owner.q and owner.y on every call and casts them to PlayerBackend and Function3; a
        // value of another type throws ClassCastException.
        return com.chartboost.sdk.impl.b0_2(
            cxt,
            owner.q.value as PlayerBackend,
            s,
            callbacks,
            h,
            owner.y.value as Function3<*, *, *, *>
        )
    }
}
