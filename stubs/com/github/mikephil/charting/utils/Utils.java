// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. Utils:
// convertDpToPixel, by the screen's density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
