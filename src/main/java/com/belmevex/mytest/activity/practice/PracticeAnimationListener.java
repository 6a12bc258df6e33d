/*
 * Chains the note panel's enter animations one view at a time. When the animation for the view at
 * index ends, it asks the activity to animate index + 1 of the same list.
 */
package com.belmevex.mytest.activity.practice;

import android.view.animation.Animation;

import java.util.ArrayList;

class PracticeAnimationListener implements Animation.AnimationListener {
    public final PracticeUpgradeActivity activity;
    public final int index;
    public final ArrayList list;

    public PracticeAnimationListener(PracticeUpgradeActivity practiceUpgradeActivity, int index, ArrayList arrayList) {
        this.activity = practiceUpgradeActivity;
        this.index = index;
        this.list = arrayList;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Each end moves the chain forward by exactly one view. The list is shared, not copied, so
        // changing it during the chain changes what comes next.
        this.activity.runEnterAnimation(this.index + 1, this.list);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
