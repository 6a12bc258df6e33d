/*
 * Handles clicks on the list screen; the action code decides the effect. 0 reloads the exam list
 * and 1 closes the screen. 2, 3 and 4 switch the exam type to 0, 1 or 3. Any other code passes a
 * ListTestCallback of type 3 to a click animation at scale 0.98.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ListTestClickListener implements View.OnClickListener {
    public final ListTestActivity activity;
    public final int action;
    public ListTestClickListener(ListTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        ListTestActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.loadExamList();
                return;
            case 1:
                // Closing is ignored while loading is true.
                if (!activity.loading) {
                    activity.finish();
                }
                return;
            case 2:
                // A switch is skipped when that type is already selected or a load is running, so
                // loads never overlap. examType is set first, so updateTabStyles and loadExamList
                // run with the new value.
                if (activity.examType != 0 && !activity.loading) {
                    activity.examType = 0;
                    activity.updateTabStyles();
                    activity.loadExamList();
                }
                return;
            case 3:
                if (activity.examType != 1 && !activity.loading) {
                    activity.examType = 1;
                    activity.updateTabStyles();
                    activity.loadExamList();
                }
                return;
            case 4:
                if (activity.examType != 3 && !activity.loading) {
                    activity.examType = 3;
                    activity.updateTabStyles();
                    activity.loadExamList();
                }
                return;
            default:
                ListTestCallback callback = new ListTestCallback(activity, 3);
                AnimationHelper.animateClick(view, callback, 0.98f);
                return;
        }
    }
}
