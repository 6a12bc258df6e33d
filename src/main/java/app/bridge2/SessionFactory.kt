/*
 * Creates a new AnimationClickAction on each call from the context, androidInfo, the value of
 * p_2's A member and the event tracker.
 */
package app.bridge2

import com.chartboost.sdk.impl.p_2

internal class SessionFactory(
    private val androidComponent: AndroidComponent,
    private val sdkComponent: p_2
) : () -> (AnimationClickAction) {
    override fun invoke(): AnimationClickAction {
        return AnimationClickAction(androidComponent.context, androidComponent.androidInfo, sdkComponent.A.value, androidComponent.eventTracker)
    }
}
