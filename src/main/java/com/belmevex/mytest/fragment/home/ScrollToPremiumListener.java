/*
 * Scrolls the upgrade fragment's scroll view to the premium package list after a layout pass. If
 * the list, preferences or context is missing it returns without unregistering, so a later layout
 * pass can try again.
 */
package com.belmevex.mytest.fragment.home;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

class ScrollToPremiumListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RegisterLayoutListenerTask owner;

    public ScrollToPremiumListener(RegisterLayoutListenerTask registerLayoutListenerTask) {
        this.owner = registerLayoutListenerTask;
    }

    @Override
    public final void onGlobalLayout() {
        UpgradeFragment fragment = this.owner.fragment;
        if (fragment.rv_premium_package == null || fragment.preferences == null || fragment.getContext() == null) {
            return;
        }

        ViewTreeObserver viewTreeObserver = fragment.rv_premium_package.getViewTreeObserver();

        // Remove listener to avoid repeated calls
        viewTreeObserver.removeOnGlobalLayoutListener(this);

        // Calculate scroll position
        int y = (int) fragment.rv_premium_package.getY();

        // Scroll the NestedScrollView
        NestedScrollView scrollView = fragment.scrollView;
        // smoothScrollBy takes deltas, so x is moved back to 0 and y by the list's position minus
        // the current scroll; for example, a list at y=800 with scrollY=300 scrolls by 500.
        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), y - scrollView.getScrollY());
    }
}
