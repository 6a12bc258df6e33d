/*
 * Click handler for the practice screen's buttons. Each kind plays the click animation and then
 * runs a RouteFragmentCallbacks command, mapping kinds 0 to 4 onto command kinds 6 (done
 * callback), 2 (report dialog), 3 (refresh page), 4 (back) and 7 (display sheet).
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RouteFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final RoutePracticeFragment fragment;

    public RouteFragmentClickListener(RoutePracticeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AnimationHelper.animateClick(v, new RouteFragmentCallbacks(this.fragment, 6), 0.96f);
                return;
            case 1:
                RoutePracticeFragment rf2 = this.fragment;
                int i = rf2.currentPosition;
                // Before the report dialog opens, the current page is paused with true; -1 means
                // no page is selected.
                if (i != -1) {
                    rf2.pagerAdapter.pauseItem(i, true);
                }
                AnimationHelper.animateClick(v, new RouteFragmentCallbacks(this.fragment, 2), 0.96f);
                return;
            case 2:
                AnimationHelper.animateClick(v, new RouteFragmentCallbacks(this.fragment, 3), 0.96f);
                return;
            case 3:
                AnimationHelper.animateClick(v, new RouteFragmentCallbacks(this.fragment, 4), 0.96f);
                return;
            case 4:
                AnimationHelper.animateClick(v, new RouteFragmentCallbacks(this.fragment, 7), 0.96f);
                return;
            default:
                // Any kind above 4 hides the empty layout at once, without the click animation.
                this.fragment.binding.emptyLayout.setVisibility(View.GONE);
                return;
        }
    }
}
