/*
 * Animation listener that, when its animation ends, reaches the evaluate fragment through the
 * response listener it holds and runs that fragment's resultListener if one is set; start and
 * repeat do nothing.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;

import com.belmevex.mytest.activity.route.RouteEvaluateCallback;

class RouteLoadEvaluateAnimationListener implements Animation.AnimationListener {
    public final RouteLoadEvaluateFragment.EvaluateResponseListener fragmentHolder;

    public RouteLoadEvaluateAnimationListener(RouteLoadEvaluateFragment.EvaluateResponseListener holder) {
        this.fragmentHolder = holder;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        RouteEvaluateCallback callback = this.fragmentHolder.fragment.resultListener;
        if (callback != null) callback.execute();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
