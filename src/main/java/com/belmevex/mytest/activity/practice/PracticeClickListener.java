/*
 * Click listener that plays AnimationHelper.animateClick on the tapped view with factor 0.96 and
 * hands it a PracticeActionTask to run as the follow-up action.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PracticeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PracticeClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0, whose target is a TipsPrepareCardListener, maps to task mode 0, which calls
        // setupCardStack. Any other mode, whose target is a PracticeAnswerActivity, maps to task
        // mode 2, which finishes that activity. Task mode 1 is not produced here.
        switch (this.mode) {
        case 0: {
            TipsPrepareCardListener listener = (TipsPrepareCardListener) this.target;
            PracticeActionTask task = new PracticeActionTask(listener, 0);
            AnimationHelper.animateClick(view, task, 0.96F);
            break;
        }
        default: {
            PracticeAnswerActivity activity = (PracticeAnswerActivity) this.target;
            PracticeActionTask task = new PracticeActionTask(activity, 2);
            AnimationHelper.animateClick(view, task, 0.96F);
        }
        }

    }
}
