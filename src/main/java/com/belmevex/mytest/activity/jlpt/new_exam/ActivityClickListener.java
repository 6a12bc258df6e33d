/*
 * Routes a click to one action on its activity, chosen by kind: 0 closes the prepare screen, 1
 * reloads the exam, 2 starts the test, and any other kind runs an answer action on a skill-test
 * activity. Kinds 1, 2 and the default hand their action to AnimationHelper.animateClick with the
 * value 0.98.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity target;
    public final int kind;

    public ActivityClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.target;
        switch (kind) {
            case 0:
                ((PrepareTestActivity) activity).finish();
                break;
            case 1:
                // Callback kind 5 matches no case in PrepareTestCallback.execute, so it takes the
                // default branch there, which calls loadExam.
                AnimationHelper.animateClick(view, new PrepareTestCallback((PrepareTestActivity) activity, 5), 0.98f);
                break;
            case 2:
                AnimationHelper.animateClick(view, new PrepareTestCallback((PrepareTestActivity) activity, 4), 0.98f);
                break;
            default:
                AnimationHelper.animateClick(view, new AllAnswerActionListener((AllAnswerSkillTestActivity) activity), 0.98f);
        }
    }
}
