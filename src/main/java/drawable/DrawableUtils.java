package drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

/**
 * Background shapes built by GradientDrawableUtils. Corner radii arrays are raw pixels, single
 * radii are in dp.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** Filled rectangle of a colour resource with one corner radius in dp. */
    public static GradientDrawable createRoundedBackground(Context context, int colorRes, float radiusDp) {
        return GradientDrawableUtils.createRectDrawable(context, colorRes, colorRes, 0f, radiusDp);
    }

    /** Filled rectangle of a colour resource with per-corner radii. */
    public static GradientDrawable createRoundedBackground(Context context, int colorRes, float[] radii) {
        return GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(context, colorRes), radii);
    }

    public static GradientDrawable createCornerDrawable(Context context, int colorRes, float[] radii) {
        return GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(context, colorRes), radii);
    }

    /** Filled rectangle of a colour string with one corner radius in dp. */
    public static GradientDrawable createRoundedDrawable(Context context, String color, float radiusDp) {
        return GradientDrawableUtils.createRectColorDrawable(context, color, radiusDp);
    }
}
