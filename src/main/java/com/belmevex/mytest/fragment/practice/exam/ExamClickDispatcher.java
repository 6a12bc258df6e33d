/*
 * Maps a view click to a playback or panel action on ExamQuestionSplitFragment, chosen by the int
 * action set at construction.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ExamClickDispatcher implements View.OnClickListener {

    public final int action;
    public final ExamQuestionSplitFragment fragment;

    public ExamClickDispatcher(final ExamQuestionSplitFragment f, final int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Actions 0, 1 and the default give AnimationHelper.animateClick an ExamActionDispatcher
        // command for rewind (1), skip forward (5) or play/pause (6). Action 2 toggles the panel
        // directly, without animateClick.
        switch (action) {
            case 0 -> AnimationHelper.animateClick(v, new ExamActionDispatcher(fragment, 1), 0.96f);
            case 1 -> AnimationHelper.animateClick(v, new ExamActionDispatcher(fragment, 5), 0.96f);
            case 2 -> fragment.togglePanel();
            default -> AnimationHelper.animateClick(v, new ExamActionDispatcher(fragment, 6), 0.96f);
        }
    }
}
