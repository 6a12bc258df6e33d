/*
 * When the animation ends, removes the rating layout from view and reveals the answer and continue
 * cards in its stead.
 */
package com.belmevex.mytest.activity.practice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RatingHideListener extends AnimatorListenerAdapter {
    public final PracticeResultActivity activity;

    public RatingHideListener(PracticeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the rating layout no longer takes space.
        activity.layout_rating.setVisibility(View.GONE);
        activity.card_answer.setVisibility(View.VISIBLE);
        activity.card_continue.setVisibility(View.VISIBLE);
    }
}
