/*
 * Runnable that starts a given Animation on a layout_route_data view, reached either directly from
 * a load-data fragment (mode 0) or, for any other mode, through the fragment held by an evaluate
 * response listener; the target must match the mode or the cast fails.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;

public final class RouteAnimationStarter implements Runnable {
    public final int mode;
    public final Animation animation;
    public final Object target;

    public RouteAnimationStarter(Object target, Animation animation, int mode) {
        this.mode = mode;
        this.target = target;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RouteLoadDataFragment fragment = (RouteLoadDataFragment) target;
                fragment.layout_route_data.startAnimation(animation);
                break;
            default:
                RouteLoadEvaluateFragment.EvaluateResponseListener holder = (RouteLoadEvaluateFragment.EvaluateResponseListener) target;
                holder.fragment.layout_route_data.startAnimation(animation);
        }
    }
}
