/*
 * Routes taps on MainActivity views to an action chosen by the clickType fixed at construction.
 * Some codes forward straight to the home route fragment, and the others play a click animation
 * carrying a MainActivityCallback with an action code.
 */
package com.belmevex.mytest.activity;

import android.view.View;

import com.belmevex.mytest.fragment.home.HomeRouteFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value outside 0 to 6, negatives included, takes the
     * default branch.
     */
    public final int clickType;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int clickType) {
        this.clickType = clickType;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (clickType) {
            case 0: {
                int i = MainActivity.UNSET_TAB;
                // Code 0 becomes MainActivityCallback action 13. Codes 5 and 6 below map to 8 and
                // 6, and the default maps to 9, all with scale factor 0.96.
                AnimationHelper.animateClick(view, new MainActivityCallback(mainActivity, 13), 0.96f);
                return;
            }
            case 1:
                // Codes 1 to 4 pass the same number to dispatchAction. While routeFragment is
                // null, the tap does nothing.
                HomeRouteFragment homeRouteFragment = mainActivity.routeFragment;
                if (homeRouteFragment != null) homeRouteFragment.dispatchAction(1);
                return;
            case 2:
                HomeRouteFragment homeRouteFragment2 = mainActivity.routeFragment;
                if (homeRouteFragment2 != null) homeRouteFragment2.dispatchAction(2);
                return;
            case 3:
                HomeRouteFragment homeRouteFragment3 = mainActivity.routeFragment;
                if (homeRouteFragment3 != null) homeRouteFragment3.dispatchAction(3);
                return;
            case 4:
                HomeRouteFragment homeRouteFragment4 = mainActivity.routeFragment;
                if (homeRouteFragment4 != null) homeRouteFragment4.dispatchAction(4);
                return;
            case 5: {
                int i = MainActivity.UNSET_TAB;
                AnimationHelper.animateClick(view, new MainActivityCallback(mainActivity, 8), 0.96f);
                return;
            }
            case 6: {
                int i = MainActivity.UNSET_TAB;
                AnimationHelper.animateClick(view, new MainActivityCallback(mainActivity, 6), 0.96f);
                return;
            }
            default: {
                int i = MainActivity.UNSET_TAB;
                // The default branch is the only one that logs an analytics event before
                // animating.
                mainActivity.logFirebaseEvent(null, "Event_Tet_BottomIcon_click");
                AnimationHelper.animateClick(view, new MainActivityCallback(mainActivity, 9), 0.96f);
                return;
            }
        }
    }
}
