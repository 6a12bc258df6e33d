/*
 * Slides the rating panel down by its own current height while fading it to transparent over 500
 * ms. ContinueAnimatorListener then hides the panel and shows the answer and continue cards.
 */
package com.belmevex.mytest.activity.practice;

import app.callback2.Command;

class RatingAnimationTask implements Command {
    public final PracticeResultActivity activity;

    public RatingAnimationTask(PracticeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        PracticeResultActivity activity = this.activity;
        activity.layout_rating.animate().translationY(activity.layout_rating.getHeight()).alpha(0.0f).setDuration(500L).setListener(new ContinueAnimatorListener(this));
    }
}
