// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. ComponentBase, with the R8 field
// names the decompiled code sets: a = enabled, b = xOffset, c = yOffset, d = typeface,
// e = textSize (px), f = textColor.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    public boolean a = true;
    public float b = 5f;
    public float c = 5f;
    public Typeface d = null;
    public float e = Utils.convertDpToPixel(10f);
    public int f = Color.BLACK;

    /** In dp, kept between 6 and 24 as the library does). */
    public void setTextSize(float size) {
        if (size > 24f) size = 24f;
        if (size < 6f) size = 6f;
        e = Utils.convertDpToPixel(size);
    }

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }
}
