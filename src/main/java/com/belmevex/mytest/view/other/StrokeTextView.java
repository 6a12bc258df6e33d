/*
 * Draws the text twice in onDraw: first as an outline in strokeColor at strokeWidth, then filled
 * in the normal text color on top of it, giving the text a border.
 */
package com.belmevex.mytest.view.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belmevex.mytest.R;

public class StrokeTextView extends AppCompatTextView {

    public int strokeColor = Color.BLACK;
    /**
     * In pixels; getDimension turns the XML dimension into pixels, and the default of 4 applies
     * when no attributes are given.
     */
    public float strokeWidth = 4f;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            // index 0: stroke color, index 1: stroke width
            strokeColor = a.getColor(0, strokeColor);
            strokeWidth = a.getDimension(1, strokeWidth);
            a.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        int originalColor = getCurrentTextColor();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        setTextColor(strokeColor);
        super.onDraw(canvas);

        // Restoring the FILL style and the original color before the second pass makes it fill the
        // glyphs, and leaves the paint as it was found.
        paint.setStyle(Paint.Style.FILL);
        setTextColor(originalColor);
        super.onDraw(canvas);
    }
}
