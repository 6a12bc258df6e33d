/*
 * Animation listener that, once the animation it is attached to ends, runs the load-data
 * fragment's success callback when one is set; start and repeat are ignored.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;

class RouteLoadDataAnimationListener implements Animation.AnimationListener {
    public final RouteLoadDataFragment fragment;

    public RouteLoadDataAnimationListener(RouteLoadDataFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.fragment.successCallback != null) {
            this.fragment.successCallback.execute();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
