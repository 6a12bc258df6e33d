/*
 * Once the animation ends, hides the activity's rating layout and shows the answer and continue
 * cards, so the cards appear only after it finishes.
 */
package com.belmevex.mytest.activity.practice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RatingHideAnimationListener extends AnimatorListenerAdapter {
    public final PracticeResultActivity activity;

    public RatingHideAnimationListener(PracticeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the rating layout takes no space.
        activity.layout_rating.setVisibility(View.GONE);
        activity.card_answer.setVisibility(View.VISIBLE);
        activity.card_continue.setVisibility(View.VISIBLE);
    }
}
