package com.belmevex.mytest.fragment.route;

import android.view.ViewTreeObserver;

// Stores the app bar height once it has been laid out.
class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RoutePracticeFragment fragment;

    public LayoutHeightListener(RoutePracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed on the first call so later layouts, such as the app bar animating to 0, cannot
        // overwrite rootHeight.
        fragment.binding.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.rootHeight = fragment.binding.appBarLayout.getHeight();
    }
}
