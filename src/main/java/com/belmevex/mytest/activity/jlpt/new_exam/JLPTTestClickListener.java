/*
 * Turns view clicks on the exam screen into ExamNavigator actions; clickType picks the action
 * code, and each click first plays through AnimationHelper.animateClick.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class JLPTTestClickListener implements View.OnClickListener {

    public final int clickType;

    public final JLPTTestActivity activity;

    public JLPTTestClickListener(JLPTTestActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JLPTTestActivity activity = this.activity;
        switch (this.clickType) {
            // Type 0 leads to action 4 (back), 1 to 9 (report), 2 to 15 (pause), 3 to 8 (submit),
            // 4 to 6 (explanation), 5 to 1 (bookmark), 6 to 14 (overview) and 7 to 7 (settings,
            // with a deeper 0.96 scale).
            case 0:
                AnimationHelper.animateClick(view, new ExamNavigator(activity, 4), 0.98F);
                return;
            case 1:
                AnimationHelper.animateClick(view, new ExamNavigator(activity, 9), 0.98F);
                return;
            case 2:
                AnimationHelper.animateClick(view, new ExamNavigator(activity, 15), 0.98F);
                return;
            case 3:
                AnimationHelper.animateClick(view, new ExamNavigator(activity, 8), 0.98F);
                return;
            case 4:
                AnimationHelper.animateClick(view, new ExamNavigator(activity, 6), 0.98F);
                return;
            case 5:
                AnimationHelper.animateClick(view, new ExamNavigator(activity, 1), 0.98F);
                return;
            case 6:
                AnimationHelper.animateClick(view, new ExamNavigator(activity, 14), 0.98F);
                return;
            case 7:
                AnimationHelper.animateClick(view, new ExamNavigator(activity, 7), 0.96F);
                return;
            // Any other type hides the overlay directly, with no animation.
            default:
                activity.binding.overlayView.setVisibility(View.GONE);
                return;
        }
    }
}
