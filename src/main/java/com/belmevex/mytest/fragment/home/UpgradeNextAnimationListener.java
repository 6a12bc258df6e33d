/*
 * Chains icon-showing animations: when one animation ends, the fragment is asked to animate in the
 * icon at the next index of the same list. Unlike HideImageAnimationListener, it leaves the
 * visibility of the finished view unchanged.
 */
package com.belmevex.mytest.fragment.home;

import android.view.animation.Animation;

import java.util.ArrayList;

class UpgradeNextAnimationListener implements Animation.AnimationListener {
    public final UpgradeFragment fragment;
    public final int index;
    public final ArrayList items;

    public UpgradeNextAnimationListener(UpgradeFragment upgradeFragment, int index, ArrayList items) {
        this.fragment = upgradeFragment;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int next = index + 1;
        fragment.animateIconIn(next, items);
    }
}
