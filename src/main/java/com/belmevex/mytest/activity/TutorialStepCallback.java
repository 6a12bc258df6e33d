/*
 * Receives the text bounds of a tutorial view through layoutText and, 300 ms later, runs a
 * DividerLineRunnable on that view's layout1 RelativeLayout, passing step and total through. kind
 * picks the runnable's own kind: 1 maps to 0, 2 to 1, 3 to 2, 0 to 4, and any other value to 3.
 * Each call makes a new Handler on the calling thread's Looper, so layoutText must run on a thread
 * that has one.
 */
package com.belmevex.mytest.activity;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialPositionListener;

public final class TutorialStepCallback implements TutorialPositionListener {
    public final MainActivity activity;
    public final int step;
    public final int total;
    /**
     * Selects the layoutText branch and, through it, the DividerLineRunnable kind; values outside
     * 0-3 use the kind-3 mapping.
     */
    public final int kind;

    public TutorialStepCallback(MainActivity activity, int step, int total, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.step = step;
        this.total = total;
    }

    @Override
    public final void layoutText(View view, int left, int top, int right, int bottom) {

        switch (this.kind) {

            case 0: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;

                // layout1 must exist in view and be a RelativeLayout, or the cast fails.
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout1);

                // this step passes bottom and left in place of left and right
                DividerLineRunnable dividerLineRunnable = new DividerLineRunnable(mainActivity, bottom, top, left, this.step, layout, this.total, 4);

                // Every branch waits the same 300 ms before the runnable runs.
                new Handler().postDelayed(dividerLineRunnable, 300L);
                break;
            }

            case 1: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;

                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout1);

                // The other branches pass the bounds in their received order and differ only in
                // the final kind.
                DividerLineRunnable dividerLineRunnable = new DividerLineRunnable(mainActivity, left, top, right, this.step, layout, this.total, 0);

                new Handler().postDelayed(dividerLineRunnable, 300L);
                break;
            }

            case 2: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;

                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout1);

                DividerLineRunnable dividerLineRunnable = new DividerLineRunnable(mainActivity, left, top, right, this.step, layout, this.total, 1);

                new Handler().postDelayed(dividerLineRunnable, 300L);
                break;
            }

            case 3: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;

                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout1);

                DividerLineRunnable dividerLineRunnable = new DividerLineRunnable(mainActivity, left, top, right, this.step, layout, this.total, 2);

                new Handler().postDelayed(dividerLineRunnable, 300L);
                break;
            }

            default: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;

                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout1);

                DividerLineRunnable dividerLineRunnable = new DividerLineRunnable(mainActivity, left, top, right, this.step, layout, this.total, 3);

                new Handler().postDelayed(dividerLineRunnable, 300L);
                break;
            }
        }
    }
}
