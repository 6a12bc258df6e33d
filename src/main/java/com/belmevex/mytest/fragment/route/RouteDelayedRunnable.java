/*
 * Runnable posted with a fragment and a mode: modes 0 and 1 both run the load-data fragment's
 * error callback when one is set, and every other mode treats the target as the route detail
 * fragment.
 */
package com.belmevex.mytest.fragment.route;

import com.belmevex.mytest.fragment.BaseEventFragment;

public final class RouteDelayedRunnable implements Runnable {
    public final int mode;
    public final BaseEventFragment target;

    public RouteDelayedRunnable(BaseEventFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RouteLoadDataFragment fragment = (RouteLoadDataFragment) target;
                if (fragment.errorCallback != null)
                    fragment.errorCallback.execute();
                break;
            case 1:
                RouteLoadDataFragment fragment1 = (RouteLoadDataFragment) target;
                if (fragment1.errorCallback != null)
                    fragment1.errorCallback.execute();
                break;
            default:
                RouteDetailFragment fragment2 = (RouteDetailFragment) target;
                // The intro is recorded as seen before the first tutorial page is shown, so the
                // flag is already stored even if showing the tutorial throws.
                fragment2.preferences.setIntroScreenSeen("route_detail");
                fragment2.showTutorial(0);
        }
    }
}
