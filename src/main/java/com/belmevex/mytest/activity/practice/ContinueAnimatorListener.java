/*
 * When the rating panel's slide-out animation ends, this listener removes the panel from layout
 * and shows the answer and continue cards on the activity held by the RatingAnimationTask that
 * started the animation.
 */
package com.belmevex.mytest.activity.practice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ContinueAnimatorListener extends AnimatorListenerAdapter {
    public final RatingAnimationTask parent;

    public ContinueAnimatorListener(RatingAnimationTask parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        PracticeResultActivity activity = this.parent.activity;
        activity.layout_rating.setVisibility(View.GONE);
        activity.card_answer.setVisibility(View.VISIBLE);
        activity.card_continue.setVisibility(View.VISIBLE);
    }
}
