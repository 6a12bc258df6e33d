/*
 * Maps view clicks to fragment actions by mode. Modes 0 to 2 pass AnimationHelper.animateClick a
 * PracticeCallback command: 2 toggles audio, 5 seeks back 5 s and 7 seeks forward 5 s. Mode 3
 * hides the overlay and sets up the views, and any other mode toggles the collapse state.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PracticeClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PracticeQuestionFragment2 fragment;

    public PracticeClickListener2(PracticeQuestionFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: // OnClickListener
                AnimationHelper.animateClick(view, new PracticeCallback(fragment, 2), 0.96f);
                break;
            case 1: // OnClickListener
                AnimationHelper.animateClick(view, new PracticeCallback(fragment, 5), 0.96f);
                break;
            case 2: // OnClickListener
                AnimationHelper.animateClick(view, new PracticeCallback(fragment, 7), 0.96f);
                break;
            case 3: // OnClickListener
                // The overlay is hidden before setupViews runs.
                fragment.binding.overlayView.setVisibility(View.GONE);
                fragment.setupViews();
                break;
            default: // OnClickListener
                fragment.toggleCollapse();
                break;
        }
    }
}
