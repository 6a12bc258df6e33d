package ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

/**
 * Filled rectangles with per-corner radii (raw pixels), built by GradientDrawableUtils.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static GradientDrawable roundedBackground(Context context, int colorRes, float[] radii) {
        return fromColorRes(context, colorRes, radii);
    }

    public static GradientDrawable fromColorRes(Context context, int colorRes, float[] radii) {
        return GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(context, colorRes), radii);
    }

    public static GradientDrawable fromColor(String color, float[] radii) {
        return GradientDrawableUtils.createCornerColorDrawable(color, radii);
    }
}
