/*
 * Drives a view's size from a ValueAnimator. On each frame it writes the animated value into the
 * layout height (mode 0 and every value except 1) or the width (mode 1), then requests layout. The
 * optional callback runs whenever the value equals targetSize.
 */
package com.belmevex.mytest.utils.helper;

import android.animation.ValueAnimator;
import android.view.View;

import app.callback2.Command;

public final class ViewSizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final Command callback;
    public final int mode;
    public final int targetSize;

    public ViewSizeAnimatorListener(View view, int targetSize, Command callback, int mode) {
        this.mode = mode;
        this.view = view;
        this.targetSize = targetSize;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                // The animator must produce Integer values, for example from ValueAnimator.ofInt;
                // a Float value throws ClassCastException on this cast.
                int value = (int) animator.getAnimatedValue();
                // The view must already have layout params; they are changed in place, and
                // requestLayout applies the change.
                view.getLayoutParams().height = value;
                view.requestLayout();
                // Fires on exact equality: animating 0 to 300 fires on the frame whose value is
                // 300. It can fire on more than one frame if the value repeats, and never if the
                // animator stops short.
                if (value == targetSize) {
                    if (callback != null) {
                        callback.execute();
                    }
                }
                return;
            case 1:
                int value2 = (int) animator.getAnimatedValue();
                // Mode 1 is the only branch that changes the width; the height is left as it was.
                view.getLayoutParams().width = value2;
                view.requestLayout();
                if (value2 == targetSize) {
                    if (callback != null) {
                        callback.execute();
                    }
                }
                return;
            default:
                // This default branch matches mode 0, so any value other than 1 animates the
                // height.
                int value3 = (int) animator.getAnimatedValue();
                view.getLayoutParams().height = value3;
                view.requestLayout();
                if (value3 == targetSize) {
                    if (callback != null) {
                        callback.execute();
                    }
                }
                return;
        }
    }
}
