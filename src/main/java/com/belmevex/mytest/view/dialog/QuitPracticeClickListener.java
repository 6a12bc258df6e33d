/*
 * Click handler for the quit-practice buttons. Each click is handed to
 * AnimationHelper.animateClick at scale 0.98, together with a QuitPracticeAction carrying the
 * matching code.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class QuitPracticeClickListener implements View.OnClickListener {
    public final int action;
    public final com.belmevex.mytest.view.dialog.BottomSheetQuitPractice practice;
    public QuitPracticeClickListener(BottomSheetQuitPractice practice,int action) {
        this.action = action;
        this.practice = practice;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AnimationHelper.animateClick(view, new QuitPracticeAction(practice,0), 0.98f);
                return;
            // Any action other than 0 maps to code 1, the path that dismisses and then runs the
            // callback.
            default:
                AnimationHelper.animateClick(view, new QuitPracticeAction(practice,1), 0.98f);
        }
    }
}
