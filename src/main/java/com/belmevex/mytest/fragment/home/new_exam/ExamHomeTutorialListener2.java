/*
 * Handles the two ways the exam home tutorial ends: closing clears MainActivity's tutorialShown
 * flag, shows practice tab 1 and logs a close event, while dismissing selects tab 3.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

// close/dismiss guide logic
class ExamHomeTutorialListener2 implements TutorialDismissListener {
    public final ExamHomeFragment fragment;

    public ExamHomeTutorialListener2(ExamHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClose() {
        ExamHomeFragment f = this.fragment;
        if (f.getActivity() instanceof MainActivity) {
            ((MainActivity) f.getActivity()).tutorialShown = false;
            ((MainActivity) f.getActivity()).showPracticeTab(1);
        }
        // Logged even when the host activity is not a MainActivity.
        f.logEvent(null, "home_guilde_close_guide_click");
    }

    @Override
    public final void onDismiss() {
        ExamHomeFragment f = this.fragment;
        if (f.getActivity() instanceof MainActivity) {
            ((MainActivity) f.getActivity()).selectTab(3);
        }
    }
}
