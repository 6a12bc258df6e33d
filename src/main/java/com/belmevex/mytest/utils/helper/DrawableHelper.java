package com.belmevex.mytest.utils.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * The name the screens use for GradientDrawableUtils: every builder there is reached as
 * DrawableHelper.x, and the few names only the screens use hand on to it.
 */
public class DrawableHelper extends GradientDrawableUtils {

    public static GradientDrawable createBackground(String shape, Integer fillColor, Integer strokeColor, Integer strokeWidth, Float radius) {
        return createDrawable(shape, fillColor, strokeColor, strokeWidth, radius);
    }

    /** An oval filled with the color resource colorId. */
    public static GradientDrawable createColorBackground(Context context, int colorId) {
        return createOvalColorDrawable(context, colorId);
    }

    public static GradientDrawable createRoundedBackground(Context context, String fillColor, float cornerRadiusDp) {
        return createRectColorDrawable(context, fillColor, cornerRadiusDp);
    }

    public static GradientDrawable createDefaultRectDrawable(Context context, int strokeWidthDp) {
        return createDefaultRectDrawable(context, (float) strokeWidthDp);
    }
}
