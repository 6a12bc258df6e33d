/*
 * Receives each frame of a ValueAnimator and routes it by kind. Kinds 0 and 1 pass an s7_2 owner,
 * the stored view and the animator to N0_2, while other kinds treat owner as a D0_2 and call a()
 * without the animator.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.D0_2;

import com.inmobi.media.N0_2;
import com.inmobi.media.s7_2;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;
    public final View view;

    /**
     * Owner is typed Object, so the caller must supply an s7_2 for kinds 0 and 1 and a D0_2
     * otherwise, or every frame throws ClassCastException.
     */
    public ValueAnimatorListener(View view, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                N0_2.a((s7_2) owner, view, valueAnimator);
                return;
            case 1:
                N0_2.b((s7_2) owner, view, valueAnimator);
                return;
            default:
                ((D0_2) owner).a();
                return;
        }
    }
}
