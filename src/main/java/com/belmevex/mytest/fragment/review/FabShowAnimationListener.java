/*
 * Animation listener that makes the word FAB visible once the animation ends; it reaches the
 * button through the FabController's fragment and ignores start and repeat.
 */
package com.belmevex.mytest.fragment.review;

import android.view.View;
import android.view.animation.Animation;

class FabShowAnimationListener implements Animation.AnimationListener {
    public final WordReviewFragment.FabController parent;
    public FabShowAnimationListener(WordReviewFragment.FabController parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        WordReviewFragment fragment = this.parent.fragment;
        // Visibility is changed only at the end, never when the animation starts.
        fragment.fab_word.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
