/*
 * Routes exam screen clicks by int mode. Modes 0 to 4 play a press animation scaled to 0.96 and
 * hand a matching ExamCallbacks mode to it, while any other mode hides the guide layout. Mode 1
 * also marks the current question in the pager adapter before its animation starts.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class TestOnlineExamClickListener implements View.OnClickListener {
    public final int mode;
    public final TestOnlineExamActivity activity;

    public TestOnlineExamClickListener(TestOnlineExamActivity testOnlineExamActivity, int mode) {
        this.mode = mode;
        this.activity = testOnlineExamActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TestOnlineExamActivity testOnlineExamActivity = this.activity;
                String str = TestOnlineExamActivity.TEST_JSON_FILE_NAME;
                // Mode 0 maps to ExamCallbacks mode 9, and modes 1 to 4 map to 8, 4, 7 and 5.
                AnimationHelper.animateClick(view, new ExamCallbacks(testOnlineExamActivity, 9), 0.96f);
                return;
            case 1:
                int position = this.activity.currentPosition;
                // A position of -1 skips the mark, but the animation and its callback still run.
                if (position != -1) {
                    this.activity.pagerAdapter.setMarked(position, true);
                }
                AnimationHelper.animateClick(view, new ExamCallbacks(this.activity, 8), 0.96f);
                return;
            case 2:
                TestOnlineExamActivity testOnlineExamActivity2 = this.activity;
                String str2 = TestOnlineExamActivity.TEST_JSON_FILE_NAME;
                AnimationHelper.animateClick(view, new ExamCallbacks(testOnlineExamActivity2, 4), 0.96f);
                return;
            case 3:
                TestOnlineExamActivity testOnlineExamActivity3 = this.activity;
                String str3 = TestOnlineExamActivity.TEST_JSON_FILE_NAME;
                AnimationHelper.animateClick(view, new ExamCallbacks(testOnlineExamActivity3, 7), 0.96f);
                return;
            case 4:
                TestOnlineExamActivity testOnlineExamActivity4 = this.activity;
                String str4 = TestOnlineExamActivity.TEST_JSON_FILE_NAME;
                AnimationHelper.animateClick(view, new ExamCallbacks(testOnlineExamActivity4, 5), 0.96f);
                return;
            default:
                // Only the guide is hidden; the overlay keeps its visibility.
                this.activity.binding.layoutGuide.setVisibility(View.GONE);
                return;
        }
    }
}
