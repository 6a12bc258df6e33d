/*
 * Draws a TextView on a filled circle with a ring around it. Each draw forces the view square,
 * paints a circle in the stroke color, then a smaller circle in the solid color inset by
 * strokeWidth, and finally lets TextView draw the text over both.
 */
package com.belmevex.mytest.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;
import com.belmevex.mytest.R;

@SuppressLint("AppCompatCustomView")
public class CircularTextView extends TextView {

    public int strokeColor;
    public float strokeWidth;

    public int solidColor;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setColor(solidColor);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // The larger side becomes the diameter; if the minimum size differs, setHeight and
        // setWidth fix both dimensions to it, so a 60 x 40 view is asked to become 60 x 60.
        int diameter = Math.max(h, w);
        int radius = diameter / 2;
        if (this.getMinHeight() != diameter || this.getMinWidth() != diameter) {
            this.setHeight(diameter);
            this.setWidth(diameter);
        }

        canvas.drawCircle(diameter / 2f, diameter / 2f, radius, strokePaint);
        // Shrinking the inner circle by strokeWidth leaves a ring of that width in the stroke
        // color.
        canvas.drawCircle(diameter / 2f, diameter / 2f, radius - strokeWidth, circlePaint);
        super.draw(canvas);
    }

    public void setSolidColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        this.solidColor = Color.parseColor(color);
        this.setTextColor(getResources().getColor(R.color.color_white_2));
    }

    public void setStrokeColor(String color) {
        this.strokeColor = Color.parseColor(color);
    }

    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels: 2 dp at density 3 gives 6 px.
        this.strokeWidth = dp * scale;
    }
}
