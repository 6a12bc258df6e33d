/*
 * Click handler for the result screen. Kind 0 leaves through showRateSurveyOrFinish. Any other
 * kind gives AnimationHelper.animateClick the view, a kind-2 ResultTestEvaluateCallback and 0.98f,
 * and that callback's execute loads the answered questions.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ResultTestEvaluateClickListener implements View.OnClickListener {
    public final int kind;

    public final ResultTestEvaluateActivity activity;

    public ResultTestEvaluateClickListener(ResultTestEvaluateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultTestEvaluateActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.showRateSurveyOrFinish();
                return;
            default:
                AnimationHelper.animateClick(view, new ResultTestEvaluateCallback(activity, 2), 0.98f);
                return;
        }
    }
}
