package graphics;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

/**
 * Background shapes built by GradientDrawableUtils. Colours are given either as "#RRGGBB" strings
 * or as colour resource ids; corner radii arrays are raw pixels, single radii are in dp.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** Filled rectangle of a colour resource with per-corner radii. */
    public static GradientDrawable createRoundedBackground(Context context, int colorRes, float[] radii) {
        return GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(context, colorRes), radii);
    }

    /** Filled rectangle of a colour string with one corner radius in dp. */
    public static GradientDrawable roundedBackground(Context context, String color, float radiusDp) {
        return GradientDrawableUtils.createRectColorDrawable(context, color, radiusDp);
    }

    public static GradientDrawable createBackground(Context context, String color, float radiusDp) {
        return GradientDrawableUtils.createRectColorDrawable(context, color, radiusDp);
    }

    /** Filled rectangle of a colour string with per-corner radii. */
    public static GradientDrawable createGradientBackground(String color, float[] radii) {
        return GradientDrawableUtils.createCornerColorDrawable(color, radii);
    }

    /** Rectangle filled and outlined in one colour resource, stroke width and radius in dp. */
    public static GradientDrawable getRoundedBackground(Context context, int colorRes, float strokeWidthDp, float radiusDp) {
        return GradientDrawableUtils.createRectDrawable(context, colorRes, colorRes, strokeWidthDp, radiusDp);
    }

    /** Unfilled rectangle outlined in a colour resource, stroke width and radius in dp. */
    public static GradientDrawable strokedBackground(Context context, int colorRes, float strokeWidthDp, float radiusDp) {
        return GradientDrawableUtils.createDrawable("RECTANGLE", null, ContextCompat.getColor(context, colorRes),
                (int) com.belmevex.mytest.utils.helper.DialogHelper.scaleDimension(strokeWidthDp, context),
                com.belmevex.mytest.utils.helper.DialogHelper.scaleDimension(radiusDp, context));
    }
}
