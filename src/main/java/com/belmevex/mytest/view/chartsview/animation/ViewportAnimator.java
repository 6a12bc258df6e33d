/*
 * Moves a chart's visible viewport smoothly from startViewport to targetViewport over 300 ms. On
 * each animation frame the four edges are interpolated linearly by the animator's fraction. The
 * result is written into the shared tempViewport and handed to the chart view. When the animation
 * ends, the target itself is applied.
 */
package com.belmevex.mytest.view.chartsview.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

import chart.ChartView;

import com.belmevex.mytest.data.my_model.model_chart.Viewport;

@SuppressLint("NewApi")
public class ViewportAnimator implements ViewportAnimatable, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public ChartAnimationListener listener = new NoOpAnimationListener();
    public final ChartView chartView;
    public final ValueAnimator animator;
    /**
     * Both startViewport and targetViewport are read on every frame, so they must hold the wanted
     * values before the animator runs; tempViewport is refilled for each frame, so no Viewport is
     * allocated per frame.
     */
    public final Viewport startViewport = new Viewport();
    public final Viewport targetViewport = new Viewport();
    public final Viewport tempViewport = new Viewport();

    public ViewportAnimator(ChartView chartView) {
        this.chartView = chartView;
        ValueAnimator raw = ValueAnimator.ofFloat(0.0F, 1.0F);
        raw.addListener(this);
        raw.addUpdateListener(this);
        raw.setDuration(300L);
        this.animator = raw;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Applying the target directly leaves the chart exactly on the target rather than on the
        // last interpolated frame.
        this.chartView.setCurrentViewport(this.targetViewport);
        this.listener.getClass();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();

        // Interpolate each edge between the start and target viewports
        float targetLeft = targetViewport.left;
        float startLeft = startViewport.left;
        // For example, left moving from 0 to 100 with fraction 0.25 gives 0 + 100 × 0.25 = 25.
        float left = startLeft + (targetLeft - startLeft) * fraction;

        float targetTop = targetViewport.top;
        float startTop = startViewport.top;
        float top = startTop + (targetTop - startTop) * fraction;

        float targetRight = targetViewport.right;
        float startRight = startViewport.right;
        float right = startRight + (targetRight - startRight) * fraction;

        float targetBottom = targetViewport.bottom;
        float startBottom = startViewport.bottom;
        float bottom = startBottom + (targetBottom - startBottom) * fraction;

        tempViewport.set(left, top, right, bottom);
        this.chartView.setCurrentViewport(tempViewport);
    }
}
