/*
 * Reports a fixed rating for one survey row to the adapter's listener, which is read when the
 * command runs. Mode chooses the rating string, and the mapping is not in order: 0 gives "2", 1
 * gives "5", 2 gives "4", 3 gives "1", and any other mode gives "3". SurveyChoiceClickListener
 * pairs each icon with the mode that yields that icon's own number.
 */
package com.belmevex.mytest.adapter.other;

import com.belmevex.mytest.view.dialog.SurveyCallback;

import app.callback2.Command;

public final class SurveyAnswerRunnable implements Command {
    public final int mode;
    public final SurveyAdapter adapter;
    public final int position;

    public SurveyAnswerRunnable(SurveyAdapter surveyAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = surveyAdapter;
        this.position = position;
    }

    @Override // app.callback2.Command
    public final void execute() {
        switch (this.mode) {
            case 0:
                SurveyCallback surveyCallback = this.adapter.listener;
                // If no listener is set when the command runs, the answer is dropped; every branch
                // checks this the same way.
                if (surveyCallback != null) {
                    surveyCallback.onSurveyAnswerChanged(this.position, "2");
                    return;
                }
                return;
            case 1:
                SurveyCallback surveyCallback2 = this.adapter.listener;
                if (surveyCallback2 != null) {
                    surveyCallback2.onSurveyAnswerChanged(this.position, "5");
                    return;
                }
                return;
            case 2:
                SurveyCallback surveyCallback3 = this.adapter.listener;
                if (surveyCallback3 != null) {
                    surveyCallback3.onSurveyAnswerChanged(this.position, "4");
                    return;
                }
                return;
            case 3:
                SurveyCallback surveyCallback4 = this.adapter.listener;
                if (surveyCallback4 != null) {
                    surveyCallback4.onSurveyAnswerChanged(this.position, "1");
                    return;
                }
                return;
            default:
                SurveyCallback surveyCallback5 = this.adapter.listener;
                if (surveyCallback5 != null) {
                    surveyCallback5.onSurveyAnswerChanged(this.position, "3");
                    return;
                }
                return;
        }
    }
}
