/*
 * Animates a view's layout height between 0 and targetHeight, growing when down is true and
 * shrinking otherwise, by setting the height and requesting layout on each frame.
 */
package com.belmevex.mytest.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class DropDownAnim extends Animation {
    private final int targetHeight;
    private final View view;
    private final boolean down;

    public DropDownAnim(View view, int targetHeight, boolean down) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.down = down;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For target 200 at time 0.25 this gives 50 when down and 150 otherwise.
        int newHeight = (int) (down ? targetHeight * interpolatedTime : targetHeight * (1 - interpolatedTime));
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
