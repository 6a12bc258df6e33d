// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, served by no registry here), with
// only the members the app calls: a ProgressBar whose indeterminate drawable is an animated sprite.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** An animated drawable in one color; the animation runs while it is started. */
public abstract class Sprite extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private int color = 0xFFFFFFFF;
    private int alpha = 255;
    private ValueAnimator animator;
    protected float fraction;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** How long one cycle of the animation lasts, in ms. */
    protected long getDuration() {
        return 2000;
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(getDuration());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(this);
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fraction = (float) animation.getAnimatedValue();
        invalidateSelf();
    }
}
