/*
 * Ends a rating-panel animation by setting the panel to GONE and showing the answer and continue
 * cards. It does the same as ContinueAnimatorListener, but holds the activity directly instead of
 * a RatingAnimationTask.
 */
package com.belmevex.mytest.activity.practice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RatingAnimatorListener extends AnimatorListenerAdapter {
    public final PracticeResultActivity activity;

    public RatingAnimatorListener(PracticeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        PracticeResultActivity activity = this.activity;
        activity.layout_rating.setVisibility(View.GONE);
        activity.card_answer.setVisibility(View.VISIBLE);
        activity.card_continue.setVisibility(View.VISIBLE);
    }
}
