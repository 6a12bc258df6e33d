/*
 * Acts only while the fragment's canAnimate flag is set and an activity is attached. It clears the
 * flag so the work happens once per arming, then registers a global-layout listener on the premium
 * package list so scrolling waits until layout has placed it.
 */
package com.belmevex.mytest.fragment.home;

import android.view.ViewTreeObserver;

class RegisterLayoutListenerTask implements Runnable {
    public final UpgradeFragment fragment;

    public RegisterLayoutListenerTask(UpgradeFragment upgradeFragment) {
        this.fragment = upgradeFragment;
    }

    @Override
    public final void run() {
        UpgradeFragment upgradeFragment = this.fragment;
        if (upgradeFragment.canAnimate && upgradeFragment.getActivity() != null) {
            upgradeFragment.canAnimate = false;
            ViewTreeObserver viewTreeObserver = upgradeFragment.rv_premium_package.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ScrollToPremiumListener(this));
        }
    }
}
