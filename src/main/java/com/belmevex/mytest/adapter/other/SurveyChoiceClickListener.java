/*
 * Click handler for one rating icon in a survey row. It passes the clicked view and a
 * SurveyAnswerRunnable for the same row to AnimationHelper.animate with a factor of 0.98.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class SurveyChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final SurveyAdapter adapter;
    public final int position;

    public SurveyChoiceClickListener(SurveyAdapter surveyAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = surveyAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener's mode is the icon index, and each index maps to the runnable mode that
        // reports the icon's 1-based number: 0 to 3 ("1"), 1 to 0 ("2"), 2 to 4 ("3"), 3 to 2
        // ("4"), and 4 or higher to 1 ("5").
        switch (this.mode) {
            case 0:
                SurveyAdapter surveyAdapter = this.adapter;
                AnimationHelper.animate(view, new SurveyAnswerRunnable(surveyAdapter, this.position, 3), 0.98f);
                return;
            case 1:
                SurveyAdapter surveyAdapter2 = this.adapter;
                AnimationHelper.animate(view, new SurveyAnswerRunnable(surveyAdapter2, this.position, 0), 0.98f);
                return;
            case 2:
                SurveyAdapter surveyAdapter3 = this.adapter;
                AnimationHelper.animate(view, new SurveyAnswerRunnable(surveyAdapter3, this.position, 4), 0.98f);
                return;
            case 3:
                SurveyAdapter surveyAdapter4 = this.adapter;
                AnimationHelper.animate(view, new SurveyAnswerRunnable(surveyAdapter4, this.position, 2), 0.98f);
                return;
            default:
                SurveyAdapter surveyAdapter5 = this.adapter;
                AnimationHelper.animate(view, new SurveyAnswerRunnable(surveyAdapter5, this.position, 1), 0.98f);
                return;
        }
    }
}
