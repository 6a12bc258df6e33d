/*
 * An Animation subclass whose willChangeBounds reports that it alters the bounds of the view it
 * runs on.
 */
package com.belmevex.mytest.utils.other;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CustomAnimation extends Animation {
    @Override
    public final boolean willChangeBounds() {
        return true;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        throw null;
    }
}
