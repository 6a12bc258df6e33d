/*
 * Handles the end of the scale animation that RouteDailyScrollListener.execute starts: it clears
 * the fragment's isLoading flag and then calls homeListener if one is set.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;

import com.belmevex.mytest.fragment.home.HomeRouteCallback;

class RouteDailyAnimationListener implements Animation.AnimationListener {
    public final RouteDailyFragment fragment;

    public RouteDailyAnimationListener(RouteDailyFragment routeDailyFragment) {
        this.fragment = routeDailyFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        RouteDailyFragment routeDailyFragment = this.fragment;
        // Cleared before homeListener runs, so a call back into execute from there can start a new
        // animation.
        routeDailyFragment.isLoading = false;
        HomeRouteCallback homeRouteCallback = routeDailyFragment.homeListener;
        if (homeRouteCallback != null) {
            homeRouteCallback.execute();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
