/*
 * Handles the exam screen's buttons: each click mode hands AnimationHelper.animateClick an
 * ExamCallback with a mapped mode. 0 to 4 resumes or checks the free limit, 1 to 1 toggles the
 * bookmark, 2 to 9 opens the overview, 3 to 12 opens display settings at scale 0.96, 4 to 21 acts
 * as a back press, 5 to 5 reports, 6 to 3 pauses, and any other mode gives 8, submit.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ExamClickListener implements View.OnClickListener {

    public final int mode;
    public final JLPTOnlineExamActivity activity;

    public ExamClickListener(JLPTOnlineExamActivity userActivity, int mode) {
        this.mode = mode;
        this.activity = userActivity;
    }

    @Override
    public final void onClick(View view) {
        JLPTOnlineExamActivity userActivity = this.activity;
        switch (mode) {
            case 0:
                AnimationHelper.animateClick(view, new ExamCallback(userActivity, 4), 0.98f);
                return;

            case 1:
                AnimationHelper.animateClick(view, new ExamCallback(userActivity, 1), 0.98f);
                return;

            case 2:
                AnimationHelper.animateClick(view, new ExamCallback(userActivity, 9), 0.98f);
                return;

            case 3:
                AnimationHelper.animateClick(view, new ExamCallback(userActivity, 12), 0.96f);
                return;

            case 4:
                AnimationHelper.animateClick(view, new ExamCallback(userActivity, 21), 0.98f);
                return;

            case 5:
                AnimationHelper.animateClick(view, new ExamCallback(userActivity, 5), 0.98f);
                return;

            case 6:
                AnimationHelper.animateClick(view, new ExamCallback(userActivity, 3), 0.98f);
                return;

            default:
                AnimationHelper.animateClick(view, new ExamCallback(userActivity, 8), 0.98f);
        }
    }
}
