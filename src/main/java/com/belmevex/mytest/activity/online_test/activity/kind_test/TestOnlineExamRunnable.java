/*
 * Runs small tasks for the exam screen, chosen by int mode: mode 0 is one timer tick, mode 1 shows
 * the guide with its overlay, and modes 2 and above reselect the current page in the pager
 * adapter.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.view.View;

import com.belmevex.mytest.adapter.route.RouteAdapter;

public final class TestOnlineExamRunnable implements Runnable {
    public final int mode;
    public final TestOnlineExamActivity activity;

    public TestOnlineExamRunnable(TestOnlineExamActivity testOnlineExamActivity, int mode) {
        this.mode = mode;
        this.activity = testOnlineExamActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TestOnlineExamActivity testOnlineExamActivity = this.activity;
                int secondsLeft = testOnlineExamActivity.secondsLeft;
                // The exam finishes on the tick after the timer reaches 0: starting from 2
                // seconds, the ticks show 1, then 0, then finish.
                if (secondsLeft == 0) {
                    testOnlineExamActivity.finishExam();
                    return;
                }
                int remaining = secondsLeft - 1;
                testOnlineExamActivity.secondsLeft = remaining;
                testOnlineExamActivity.updateTimer();
                return;
            case 1:
                this.activity.binding.viewOverlay.setVisibility(View.VISIBLE);
                this.activity.binding.layoutGuide.setVisibility(View.VISIBLE);
                return;
            case 2:
                RouteAdapter routeAdapter = this.activity.pagerAdapter;
                // The adapter may not exist yet, and then the reselect is skipped.
                if (routeAdapter != null) {
                    routeAdapter.selectItem(this.activity.currentPosition);
                }
                return;
            default:
                RouteAdapter routeAdapter2 = this.activity.pagerAdapter;
                if (routeAdapter2 != null) {
                    routeAdapter2.selectItem(this.activity.currentPosition);
                }
                return;
        }
    }
}
