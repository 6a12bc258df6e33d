/*
 * Double-click handler that toggles the fragment's answer display, but only when hasExplains()
 * reports there is something to show.
 */
package com.belmevex.mytest.fragment.practice.exam;

import com.belmevex.mytest.utils.doubleclick.DoubleClickCallback;

class PracticeDoubleClickListener implements DoubleClickCallback {
    public final ExamQuestionFragment fragment;

    public PracticeDoubleClickListener(ExamQuestionFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    @Override
    public final void onDoubleClick() {
        ExamQuestionFragment practiceFragment = this.fragment;
        if (practiceFragment.hasExplains()) {
            practiceFragment.toggleAnswer();
        }
    }
}
