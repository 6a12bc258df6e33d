/*
 * Serves RouteDailyFragment in two roles. As a scroll listener it tells themeHelper whether the
 * content is being scrolled further down. As a Command it plays a one-off scale animation on
 * layout_route_daily. The fragment's isLoading flag guards execute, and
 * RouteDailyAnimationListener resets it when the animation ends.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import app.callback2.Command;
import app.callback2.ToggleListener;

import com.belmevex.mytest.R;

public final class RouteDailyScrollListener implements Command, NestedScrollView.OnScrollChangeListener {
    public final RouteDailyFragment fragment;

    public RouteDailyScrollListener(RouteDailyFragment routeDailyFragment) {
        this.fragment = routeDailyFragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int x, int oldScrollX, int y) {
        ToggleListener themeHelper = this.fragment.themeHelper;
        if (themeHelper != null) {
            // By NestedScrollView's listener signature, x is the new vertical offset and y the old
            // one; the flag is true only when the offset grew from above zero, e.g. 120 after 80.
            themeHelper.onToggle(1, x > y && y > 0);
        }
    }

    @Override
    public void execute() {
        RouteDailyFragment routeDailyFragment = this.fragment;
        // Ignored while an animation is running, so repeated calls don't restart it.
        if (!routeDailyFragment.isLoading) {
            routeDailyFragment.isLoading = true;
            Animation loadAnimation = AnimationUtils.loadAnimation(routeDailyFragment.mainActivity, R.anim.scale_decreases_and_restores);
            loadAnimation.setAnimationListener(new RouteDailyAnimationListener(routeDailyFragment));
            routeDailyFragment.layout_route_daily.startAnimation(loadAnimation);
        }
    }
}
