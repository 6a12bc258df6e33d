/*
 * Click listener that plays a press animation at scale 0.96 and passes the follow-up to a
 * SavedTipsActionHandler chosen by mode: mode 0 casts the activity to DetailGrammarTheoryActivity
 * with handler mode 1, any other mode casts to RegisterJLPTExamActivity with handler mode 2.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ScaleClickListener implements View.OnClickListener {

    public final int mode;

    public final com.belmevex.mytest.activity.BaseActivity activity;

    public ScaleClickListener(com.belmevex.mytest.activity.BaseActivity activity, int mode) {
        this.mode =  mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        com.belmevex.mytest.activity.BaseActivity base = activity;
        // A mode that does not match the activity's actual class throws ClassCastException on the
        // first click.
        switch (mode) {
            case 0:
                DetailGrammarTheoryActivity activity =
                        (DetailGrammarTheoryActivity) base;
                AnimationHelper.animateClick(v, new SavedTipsActionHandler(activity, 1), 0.96F);
                break;
            default:
                RegisterJLPTExamActivity activityRegister =
                        (RegisterJLPTExamActivity) base;
                AnimationHelper.animateClick(v, new SavedTipsActionHandler(activityRegister, 2), 0.96F);
                break;
        }
    }
}
