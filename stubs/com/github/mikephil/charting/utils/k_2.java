// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. k_2 is the R8 name of Utils; c is
// convertDpToPixel, by the screen's density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class k_2 {
    private k_2() {
    }

    /** convertDpToPixel. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
