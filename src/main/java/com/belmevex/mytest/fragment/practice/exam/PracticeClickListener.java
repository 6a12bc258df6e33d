/*
 * Routes clicks on the exam question screen by type. Types 0 to 2 pass the view, a
 * PracticeCallbacks command and 0.96 to AnimationHelper.animateClick. Type 3 hides the retry
 * layout and rebuilds the views, and any other type toggles the answer display.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PracticeClickListener implements View.OnClickListener {
    public final int type;
    public final ExamQuestionFragment fragment;

    public PracticeClickListener(ExamQuestionFragment practiceFragment, int type) {
        this.type = type;
        this.fragment = practiceFragment;
    }

    @Override
    public final void onClick(View view) {
        // Through PracticeCallbacks.execute, type 0 maps to command 3 (toggle playback), type 1 to
        // command 7 (falls through to the 5-second rewind) and type 2 to command 4 (5-second
        // forward).
        switch (this.type) {
            case 0:
                ExamQuestionFragment practiceFragment = this.fragment;
                AnimationHelper.animateClick(view, new PracticeCallbacks(practiceFragment, 3), 0.96f);
                return;
            case 1:
                ExamQuestionFragment practiceFragment2 = this.fragment;
                AnimationHelper.animateClick(view, new PracticeCallbacks(practiceFragment2, 7), 0.96f);
                return;
            case 2:
                ExamQuestionFragment practiceFragment3 = this.fragment;
                AnimationHelper.animateClick(view, new PracticeCallbacks(practiceFragment3, 4), 0.96f);
                return;
            case 3:
                ExamQuestionFragment practiceFragment4 = this.fragment;
                // The retry layout is hidden before the views are rebuilt.
                practiceFragment4.binding.retryLayout.setVisibility(View.GONE);
                practiceFragment4.setupViews();
                return;
            default:
                this.fragment.toggleAnswer();
                return;
        }
    }
}
