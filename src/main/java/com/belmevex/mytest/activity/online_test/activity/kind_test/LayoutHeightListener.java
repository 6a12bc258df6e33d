/*
 * Reads the app bar's height once after layout and stores it in the activity's remainingTime
 * field; the listener removes itself first, so later layout passes skip the work.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.view.ViewTreeObserver;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TestOnlineExamActivity activity;

    public LayoutHeightListener(TestOnlineExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        TestOnlineExamActivity activity = this.activity;
        ViewTreeObserver treeObserver = activity.binding.appBarLayout.getViewTreeObserver();
        treeObserver.removeOnGlobalLayoutListener(this);
        activity.remainingTime = activity.binding.appBarLayout.getHeight();
    }
}
