/*
 * When an animation ends, adds the activity's currentFragment view into fragment_question and
 * plays exitAnimation on that container. Start and repeat events are ignored.
 */
package com.belmevex.mytest.activity.beginner;

import android.view.animation.Animation;

class QuestionAnimationListener implements Animation.AnimationListener {
    public final QuestionsAlphabetActivity activity;

    public QuestionAnimationListener(QuestionsAlphabetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // addView throws IllegalStateException if currentFragment already has a parent, so the
        // view must be detached before this animation ends.
        activity.fragment_question.addView(activity.currentFragment);
        activity.fragment_question.startAnimation(activity.exitAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
