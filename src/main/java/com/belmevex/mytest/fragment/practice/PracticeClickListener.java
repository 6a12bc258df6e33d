/*
 * Maps clicks on the practice audio and card controls to fragment actions, chosen by action. The
 * three audio buttons pass the view and a PracticeCallbackDispatcher to AnimationHelper with a
 * 0.96 factor, and the dispatcher's execute does the work: 0 toggles play and pause, 1 rewinds 5
 * seconds and 2 skips 5 seconds forward.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PracticeClickListener implements View.OnClickListener {
    public final int action;
    public final PracticeQuestionFragment target;

    public PracticeClickListener(PracticeQuestionFragment practiceQuestionFragment, int action) {
        this.action = action;
        this.target = practiceQuestionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PracticeQuestionFragment practiceQuestionFragment = this.target;
                AnimationHelper.animate(view, new PracticeCallbackDispatcher(practiceQuestionFragment, 8), 0.96f);
                return;
            case 1:
                PracticeQuestionFragment practiceQuestionFragment2 = this.target;
                AnimationHelper.animate(view, new PracticeCallbackDispatcher(practiceQuestionFragment2, 6), 0.96f);
                return;
            case 2:
                PracticeQuestionFragment practiceQuestionFragment3 = this.target;
                AnimationHelper.animate(view, new PracticeCallbackDispatcher(practiceQuestionFragment3, 7), 0.96f);
                return;
            case 3:
                // Action 3 toggles the card directly, without going through AnimationHelper.
                this.target.toggleCardVisibility();
                return;
            default:
                // Any value other than 0 to 3 ends up here.
                PracticeQuestionFragment practiceQuestionFragment4 = this.target;
                // The close view is hidden before the content is bound again.
                practiceQuestionFragment4.binding.closeView.setVisibility(View.GONE);
                practiceQuestionFragment4.bindQuestionContent();
                return;
        }
    }
}
