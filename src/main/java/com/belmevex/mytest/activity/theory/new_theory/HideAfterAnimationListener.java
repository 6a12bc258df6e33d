/*
 * Hides the activity's floating button once an animation ends, so a fade-out leaves it GONE rather
 * than only faded; the start and repeat callbacks do nothing.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.View;
import android.view.animation.Animation;

class HideAfterAnimationListener implements Animation.AnimationListener {
    public final TheoryKanjiActivity activity;

    public HideAfterAnimationListener(TheoryKanjiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.binding.floatingButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
