/*
 * Handles clicks on the practice result screen: each click plays a 0.96 scale animation through
 * AnimationHelper and passes it a task chosen by type.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PracticeResultClickListener implements View.OnClickListener {

    public final int type;
    public final PracticeResultActivity activity;

    public PracticeResultClickListener(PracticeResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Type 0 runs RatingAnimationTask, while types 1 and 2 map to callback types 1 and 0 (hide
        // the rating panel, or hide it and open feedback). Any other type maps to callback type 2,
        // which stores the rating flag and requests a review.
        switch (type) {
            case 0:
                AnimationHelper.scaleOnClick(v, new RatingAnimationTask(activity), 0.96f);
                return;
            case 1:
                AnimationHelper.scaleOnClick(v, new PracticeResultCallback(activity, 1), 0.96f);
                return;
            case 2:
                AnimationHelper.scaleOnClick(v, new PracticeResultCallback(activity, 0), 0.96f);
                return;
            default:
                AnimationHelper.scaleOnClick(v, new PracticeResultCallback(activity, 2), 0.96f);
        }
    }
}
