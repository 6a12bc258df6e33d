/*
 * Runnable posted for RoutePracticeFragment whose kind picks one UI step: advancing the countdown,
 * showing the search view with the empty layout, or refreshing the current page.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

public final class RouteFragmentTask implements Runnable {
    public final int kind;
    public final RoutePracticeFragment fragment;

    public RouteFragmentTask(RoutePracticeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Finishes when the countdown is used up, otherwise steps it down by one.
                RoutePracticeFragment rf1 = this.fragment;
                int count = rf1.remainingSeconds;
                // Example: with remainingSeconds at 2, the first two runs step 2 to 1 and 1 to 0,
                // redrawing the timer each time; the third run finds 0 and finishes the practice.
                // Each run is a single step, so how often it is posted sets the tick rate.
                if (count == 0) {
                    rf1.finishPractice();
                } else {
                    count--;
                    rf1.remainingSeconds = count;
                    rf1.updateTimer();
                }
                return;
            case 1:
                RoutePracticeFragment rf2 = this.fragment;
                // This is the step RouteFragmentCallbacks kind 11 posts to the UI thread.
                rf2.binding.searchView.setVisibility(View.VISIBLE);
                rf2.binding.emptyLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                RoutePracticeFragment rf3 = this.fragment;
                // Kind 2 and every other kind refresh the page at currentPosition, and do nothing
                // when no adapter exists.
                if (rf3.pagerAdapter != null) {
                    rf3.pagerAdapter.refreshItem(rf3.currentPosition);
                }
                return;
            default:
                RoutePracticeFragment rf4 = this.fragment;
                if (rf4.pagerAdapter != null) {
                    rf4.pagerAdapter.refreshItem(rf4.currentPosition);
                    return;
                }
                return;
        }
    }
}
