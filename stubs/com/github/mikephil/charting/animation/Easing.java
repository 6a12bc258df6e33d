// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. Easing, with
// its EasingFunction (a TimeInterpolator).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInOutQuad = input -> {
        input *= 2f;
        if (input < 1f) return 0.5f * input * input;
        return -0.5f * ((--input) * (input - 2f) - 1f);
    };
}
