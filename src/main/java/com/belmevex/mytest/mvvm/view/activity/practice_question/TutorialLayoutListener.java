/*
 * Receives the paddings of a tutorial view and finds its layout1 container. It then posts a
 * TutorialHighlightRunnable to run 300 ms later on a Handler bound to the calling thread's looper.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialPositionListener;

public final class TutorialLayoutListener implements TutorialPositionListener {
    public final int mode;
    public final PracticeTypeActivity activity;
    public final int size;

    public TutorialLayoutListener(PracticeTypeActivity activity, int size, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.size = size;
    }

    @Override
    public final void layoutText(View view, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        // Mode 0 posts a runnable in mode 0, and any other mode posts mode 1. Both pass
        // paddingLeft as offsetX, paddingRight as offsetY and paddingBottom as paddingY, and leave
        // paddingTop unused.
        switch (mode) {
            case 0:
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout1);
                Handler handler = new Handler();
                handler.postDelayed(
                        new TutorialHighlightRunnable(
                                activity, size, paddingLeft, paddingRight, paddingBottom, layout, 0
                        ),
                        300L
                );
                break;
            default:
                RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.layout1);
                Handler handler1 = new Handler();
                handler1.postDelayed(
                        new TutorialHighlightRunnable(
                                activity, size, paddingLeft, paddingRight, paddingBottom, layout1, 1
                        ),
                        300L
                );
                break;
        }
    }
}
