// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, served by no registry here), with
// only the members the app calls: a ProgressBar whose indeterminate drawable is an animated sprite.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

/** Two circles growing and shrinking in turn. */
public class DoubleBounce extends Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float first = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * fraction));
        float second = 1f - first;
        paint.setColor(getColor());
        paint.setAlpha(getAlpha() * 6 / 10);
        canvas.drawCircle(cx, cy, radius * first, paint);
        canvas.drawCircle(cx, cy, radius * second, paint);
    }
}
