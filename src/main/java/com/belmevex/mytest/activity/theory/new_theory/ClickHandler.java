/*
 * Click listener for NewTheoryActivity views: it asks AnimationHelper to scale the tapped view to
 * 0.96, with a LessonActionListener as the callback. That listener gets action 5 when type is 0
 * and action 6 for any other type. In LessonActionListener.execute, 5 finishes the activity, and 6
 * opens learning progress or, when signed out, a prompt that leads to sign-in.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final NewTheoryActivity activity;

    public ClickHandler(NewTheoryActivity param1NewTheoryActivity, int param1Int) {
        this.type = param1Int;
        this.activity = param1NewTheoryActivity;
    }

    @Override
    public final void onClick(View paramView) {
        int defaultTab;
        switch (this.type) {
            case 0:
                defaultTab = NewTheoryActivity.DEFAULT_TAB;
                AnimationHelper.animateScale(
                        paramView, new LessonActionListener(this.activity, 5), 0.96f);
                return;
            default:
                defaultTab = NewTheoryActivity.DEFAULT_TAB;
                AnimationHelper.animateScale(
                        paramView, new LessonActionListener(this.activity, 6), 0.96f);
                return;
        }
    }
}
