/*
 * Builds GradientDrawable backgrounds for views. createDrawable is the core: it sets the shape, an
 * optional fill, an optional stroke and one corner radius. Most helpers only convert their inputs
 * before calling it, parsing color strings with Color.parseColor, looking up color resource ids
 * with ContextCompat.getColor and passing sizes through DialogHelper.scaleDimension.
 * createCornerDrawable serves the helpers that give corners separate radii, and the last four
 * methods are aliases for existing helpers.
 */
package com.belmevex.mytest.utils.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;

public class GradientDrawableUtils {

    /**
     * Builds a rectangle with a single fill and per-corner radii. A null color throws
     * NullPointerException when it is unboxed. radii goes to setCornerRadii as given, read as x
     * and y pairs for the top-left, top-right, bottom-right and bottom-left corners.
     */
    public static GradientDrawable createCornerDrawable(Integer color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static GradientDrawable createDrawable(
            String shape, Integer fillColor, Integer strokeColor, Integer strokeWidth, Float radius) {
        GradientDrawable drawable = new GradientDrawable();

        // Any shape other than "RECTANGLE" or "OVAL" yields a rectangle; a null shape throws
        // NullPointerException here.
        if (shape.equals("RECTANGLE")) {
            drawable.setShape(GradientDrawable.RECTANGLE);
        } else if (shape.equals("OVAL")) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setShape(GradientDrawable.RECTANGLE);
        }

        // A null fill leaves the drawable with no color set, so whatever is behind the view shows
        // through.
        if (fillColor != null) {
            drawable.setColor(fillColor);
        }

        // A stroke is drawn only when both its color and its width are given; either one alone is
        // ignored.
        if (strokeColor != null && strokeWidth != null) {
            drawable.setStroke(strokeWidth, strokeColor);
        }

        // radius is unboxed, so it must not be null; the helpers pass 0f when no rounding is
        // wanted.
        drawable.setCornerRadius(radius);

        return drawable;
    }

    // GradientDrawable dạng OVAL với màu nền lấy từ resource
    public static GradientDrawable createOvalColorDrawable(Context context, Integer color) {
        // color is a color resource id, not a color value; it is resolved here before an oval with
        // no stroke is built.
        Integer colorInt = ContextCompat.getColor(context, color);
        return createDrawable("OVAL", colorInt, null, null, 0f);
    }

    // GradientDrawable dạng OVAL (Chấp nhận String color và sử dụng Color.parseColor)
    public static GradientDrawable createOvalDrawable(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it can't read, such as one
        // that has no leading '#' and is not a known color name.
        return createDrawable("OVAL", Color.parseColor(color), null, null, 0f);
    }

    // OVAL có màu nền và viền màu
    public static GradientDrawable createOvalStrokeDrawable(Context context, String fillColor, String strokeColor, Float strokeWidthDp) {
        int fillColorInt = Color.parseColor(fillColor);
        int strokeColorInt = Color.parseColor(strokeColor);
        // The cast to int drops any fraction of the scaled width, so a scaled value of 2.75 gives
        // a 2-pixel stroke.
        int strokeWidthPx = (int) DialogHelper.scaleDimension(strokeWidthDp, context);

        return createDrawable("OVAL", fillColorInt, strokeColorInt, strokeWidthPx, 0f);
    }

    public static GradientDrawable createOvalBorderDrawable(Context context) {
        // Cấu hình Viền
        int strokeWidthPx = (int) DialogHelper.scaleDimension(2f, context);

        // Outline-only oval: no fill, and a teal_700 stroke with a scaled width of 2.
        return createDrawable(
                "OVAL",
                null,
                ContextCompat.getColor(context, R.color.teal_700),
                strokeWidthPx,
                0f
        );
    }

    public static GradientDrawable createRectBorderDrawable(Context context, Integer colorId, float cornerRadiusDp) {
        int strokeWidthPx = (int) DialogHelper.scaleDimension(2f, context);
        // Unlike the stroke width, the corner radius keeps its fraction because it stays a float.
        float cornerRadiusPx = DialogHelper.scaleDimension(cornerRadiusDp, context);

        return createDrawable(
                "RECTANGLE",
                null, // Fill transparent
                ContextCompat.getColor(context, colorId), // Stroke
                strokeWidthPx,
                cornerRadiusPx
        );
    }

    public static GradientDrawable createRectDrawable(
            Context context,
            Integer fillId,
            Integer strokeId,
            float strokeWidthDp,
            float cornerRadiusDp
    ) {
        // Both arguments are color resource ids, and ContextCompat.getColor must resolve each one
        // before the drawable is built.
        int fillColorInt = ContextCompat.getColor(context, fillId);
        int strokeColorInt = ContextCompat.getColor(context, strokeId);

        int strokeWidthPx = (int) DialogHelper.scaleDimension(strokeWidthDp, context);
        float cornerRadiusPx = DialogHelper.scaleDimension(cornerRadiusDp, context);

        return createDrawable(
                "RECTANGLE",
                fillColorInt,
                strokeColorInt,
                strokeWidthPx,
                cornerRadiusPx
        );
    }

    public static GradientDrawable createRectColorDrawable(
            Context context,
            String fillColor,
            float cornerRadiusDp
    ) {
        // Fill only; passing null for both stroke arguments skips setStroke.
        int fillColorInt = Color.parseColor(fillColor);
        float cornerRadiusPx = DialogHelper.scaleDimension(cornerRadiusDp, context);

        return createDrawable(
                "RECTANGLE",
                fillColorInt,
                null,
                null,
                cornerRadiusPx
        );
    }

    /**
     * Like the three-argument form, with one radius for the top corners and one for the bottom
     * corners.
     */
    public static GradientDrawable createRectColorDrawable(
            Context context,
            String fillColor,
            float topRadiusDp,
            float bottomRadiusDp
    ) {
        // Each radius is scaled separately; for example, top 12 and bottom 0 round only the upper
        // corners.
        float top = DialogHelper.scaleDimension(topRadiusDp, context);
        float bottom = DialogHelper.scaleDimension(bottomRadiusDp, context);
        // The first four entries are the x and y radii of the two top corners, and the last four
        // are those of the two bottom corners.
        return createCornerDrawable(Color.parseColor(fillColor),
                new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
    }

    public static GradientDrawable createCornerColorDrawable(
            String fillColor,
            float... cornerRadii
    ) {
        // cornerRadii are passed on unscaled, unlike in the dp helpers, and are expected as eight
        // values in setCornerRadii order.
        int fillColorInt = Color.parseColor(fillColor);
        return createCornerDrawable(fillColorInt, cornerRadii);
    }

    public static GradientDrawable createRectStrokeDrawable(
            Context context,
            String fillColor,
            String strokeColor,
            Float strokeWidthDp,
            Float cornerRadiusDp
    ) {
        int fillColorInt = Color.parseColor(fillColor);
        int strokeColorInt = Color.parseColor(strokeColor);

        // Same as createRectDrawable, but it takes hex strings instead of resource ids.
        int strokeWidthPx = (int) DialogHelper.scaleDimension(strokeWidthDp, context);
        float cornerRadiusPx = DialogHelper.scaleDimension(cornerRadiusDp, context);

        return createDrawable(
                "RECTANGLE",
                fillColorInt,
                strokeColorInt,
                strokeWidthPx,
                cornerRadiusPx
        );
    }

    public static GradientDrawable createRectStrokeOnlyDrawable(
            Context context,
            String strokeColor,
            Float strokeWidthDp,
            Float cornerRadiusDp
    ) {
        // Border-only rectangle: the fill is left unset, so only the stroke is drawn.
        int strokeColorInt = Color.parseColor(strokeColor);
        int strokeWidthPx = (int) DialogHelper.scaleDimension(strokeWidthDp, context);
        float cornerRadiusPx = DialogHelper.scaleDimension(cornerRadiusDp, context);

        return createDrawable(
                "RECTANGLE",
                null,
                strokeColorInt, // Stroke
                strokeWidthPx,
                cornerRadiusPx
        );
    }

    public static GradientDrawable createDefaultRectDrawable(Context context, Float strokeWidthDp) {
        int strokeColorInt = ContextCompat.getColor(context, R.color.button_unavailable);
        int strokeWidthPx = (int) DialogHelper.scaleDimension(strokeWidthDp, context);
        // The corner radius is fixed at a scaled 16 and the stroke color is always
        // button_unavailable; only the stroke width varies.
        float cornerRadiusPx = DialogHelper.scaleDimension(16f, context);

        return createDrawable(
                "RECTANGLE",
                null, // Fill transparent
                strokeColorInt, // Stroke
                strokeWidthPx,
                cornerRadiusPx
        );
    }

    public static GradientDrawable createRoundedRectDrawable(Context context, String fillHex, String strokeHex, Float strokeWidthDp, Float cornerRadiusDp) {
        // Builds the same drawable as createRectStrokeDrawable, with the conversions written
        // inline.
        return createDrawable(
                "RECTANGLE",
                Color.parseColor(fillHex),
                Color.parseColor(strokeHex),
                (int) DialogHelper.scaleDimension(strokeWidthDp, context),
                DialogHelper.scaleDimension(cornerRadiusDp, context)
        );
    }

    // The names the dictionary adapters call: a filled rectangle with a border, and a border only.

    public static GradientDrawable createFilledBorderBackground(Context context, String fillColor, String strokeColor, float strokeWidthDp, float cornerRadiusDp) {
        // Its float arguments are boxed to Float to fit createRectStrokeDrawable.
        return createRectStrokeDrawable(context, fillColor, strokeColor, strokeWidthDp, cornerRadiusDp);
    }

    public static GradientDrawable createBorderBackground(Context context, String strokeColor, float strokeWidthDp, float cornerRadiusDp) {
        return createRectStrokeOnlyDrawable(context, strokeColor, strokeWidthDp, cornerRadiusDp);
    }

    public static GradientDrawable createRoundedBackground(int color, float[] radii) {
        // Delegates to createCornerDrawable with the int color boxed to Integer.
        return createCornerDrawable(color, radii);
    }

    public static GradientDrawable createStroke(Context context, float strokeWidthDp) {
        // Same drawable as createDefaultRectDrawable: a rectangle with radius 16 and a
        // button_unavailable border.
        return createDefaultRectDrawable(context, strokeWidthDp);
    }
}
