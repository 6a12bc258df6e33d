/*
 * One-shot global-layout listener that stores the bottom layout's height in the activity once
 * layout has run and the height is known.
 */
package com.belmevex.mytest.activity.practice;

import android.view.ViewTreeObserver;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PracticeUpgradeActivity activity;
    public LayoutHeightListener(PracticeUpgradeActivity activity) {
        this.activity = activity;
    }
       @Override
    public final void onGlobalLayout() {
        // It unregisters itself first so later layout passes don't fire it again, and the height
        // is read just once.
        activity.binding.bottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.bottomLayoutHeight = activity.binding.bottomLayout.getHeight();
    }
}
