/*
 * Draws a dashed line through the centre of the view, either horizontal or vertical. The
 * constructor reads the dash sizes and orientation from the theme's DividerView attributes,
 * falling back to fixed pixel defaults. It builds a single Paint that onDraw reuses on every draw.
 */
package com.belmevex.mytest.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import com.belmevex.mytest.R;

public class DividerView extends View {

    public final int orientation;
    public final Paint dividerPaint;

    public DividerView(Context context, int orientation, int color) {
        super(context, null);
        // 0 draws a horizontal line, anything else a vertical one
        int defaultOrientation = orientation == 0 ? 0 : 1;
        // No AttributeSet is passed, so only theme values or the defaults below apply.
        TypedArray array = context.getTheme().obtainStyledAttributes(null, R.styleable.DividerView, 0, 0);
        int radius;
        int pattern;
        int width;
        int dashColor;
        try {
            radius = array.getDimensionPixelSize(1, 12);
            pattern = array.getDimensionPixelSize(2, 15);
            width = array.getDimensionPixelSize(3, 10);
            // color is a color resource id, resolved here to its value.
            dashColor = context.getResources().getColor(color);
            this.orientation = array.getInt(4, defaultOrientation);
        } finally {
            // Recycled in finally so the TypedArray is released even when a lookup throws.
            array.recycle();
        }
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dashColor);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(width);
        // DashPathEffect alternates on and off lengths: pattern px of line, then radius px of gap,
        // by default 15 and 12.
        dividerPaint.setPathEffect(new DashPathEffect(new float[]{pattern, radius}, 0));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float center;
        if (orientation == 0) {
            // Horizontal case: a line across the full width at half the height.
            center = getHeight() * 0.5f;
            canvas.drawLine(0, center, getWidth(), center, dividerPaint);
        } else {
            center = getWidth() * 0.5f;
            canvas.drawLine(center, 0, center, getHeight(), dividerPaint);
        }
    }
}
