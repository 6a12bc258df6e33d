// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. b_2 is the R8 name of Easing, C_2
// of its EasingFunction (a TimeInterpolator); a is Easing.Linear.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class b_2 {
    public interface C_2 extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /** Linear. */
    public static final C_2 a = input -> input;
    public static final C_2 EaseInOutQuad = input -> {
        input *= 2f;
        if (input < 1f) return 0.5f * input * input;
        return -0.5f * ((--input) * (input - 2f) - 1f);
    };
}
