/*
 * Animation listener that makes the word FAB invisible once the animation ends; it reaches the
 * button through the FabController's fragment and ignores start and repeat.
 */
package com.belmevex.mytest.fragment.review;

import android.view.View;
import android.view.animation.Animation;

class FabHideAnimationListener implements Animation.AnimationListener {
    public final WordReviewFragment.FabController parent;
    public FabHideAnimationListener(WordReviewFragment.FabController parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        WordReviewFragment fragment = this.parent.fragment;
        // INVISIBLE rather than GONE, so the button keeps its layout space.
        fragment.fab_word.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
