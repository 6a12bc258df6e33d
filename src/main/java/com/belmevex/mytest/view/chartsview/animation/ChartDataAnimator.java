/*
 * Animates chart data by running a ValueAnimator from 0 to 1 and feeding its progress to the
 * chart. On each frame the fraction goes to the chart data's update, the renderer updates, and a
 * redraw is scheduled. The end callback calls finish on the data and then refreshes in the same
 * way. This class is registered as both the listener and the update listener of the public
 * animator, which callers start.
 */
package com.belmevex.mytest.view.chartsview.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

import chart.ChartView;

@SuppressLint("NewApi")
public class ChartDataAnimator implements ChartAnimatable, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public ChartAnimationListener listener;
    public final ChartView chartView;
    public final ValueAnimator valueAnimator;

    public ChartDataAnimator(ChartView chartView) {
        this.chartView = chartView;
        ValueAnimator raw = ValueAnimator.ofFloat(0.0F, 1.0F);
        raw.addListener(this);
        raw.addUpdateListener(this);
        this.valueAnimator = raw;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChartView view = this.chartView;
        // The data changes first so that renderer.update works from the final values;
        // postInvalidateOnAnimation then redraws on the next display frame.
        view.getChartData().finish();
        view.renderer.update();
        view.postInvalidateOnAnimation();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ChartView view = this.chartView;
        float fraction = animator.getAnimatedFraction();
        // The data's update receives the same 0-to-1 fraction that the animator reports for this
        // frame.
        view.getChartData().update(fraction);
        view.renderer.update();
        view.postInvalidateOnAnimation();
    }
}
