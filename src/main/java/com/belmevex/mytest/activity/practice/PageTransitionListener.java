/*
 * Chains exit animations. When one view's animation ends, that view is hidden and the activity's
 * runExitAnimation is called for index + 1 with the same item list. The items are therefore
 * handled one after another rather than all at once.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

class PageTransitionListener implements Animation.AnimationListener {
    public final PracticeUpgradeActivity activity;
    public final View view;
    public final int index;
    public final ArrayList items;
    public PageTransitionListener(PracticeUpgradeActivity activity, View view, int index, ArrayList items) {
        this.activity = activity;
        this.view = view;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the finished view also gives up its layout space.
        view.setVisibility(View.GONE);
        activity.runExitAnimation(index + 1, items);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
