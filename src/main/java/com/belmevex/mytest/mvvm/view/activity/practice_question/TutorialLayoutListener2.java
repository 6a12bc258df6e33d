/*
 * Responds to the tutorial view reporting a target's bounds by scheduling a line animation 300 ms
 * later on a Handler bound to the calling thread's Looper. The animation draws into the
 * RelativeLayout with id layout1 found inside the reported view, and type chooses both the
 * animator class and which bounds it receives.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.PracticeLineAnimator;
import com.belmevex.mytest.view.tutorial_view.TutorialPositionListener;

public final class TutorialLayoutListener2 implements TutorialPositionListener {
    public final PrepareActivity activity;
    /**
     * The values 0 and 2 and any other value use PrepareDividerAnimator with modes 0, 1 and 2;
     * only 1 uses PracticeLineAnimator.
     */
    public final int type;
    public final int unitSize;

    public TutorialLayoutListener2(PrepareActivity activity, int unitSize, int type) {
        this.type = type;
        this.activity = activity;
        this.unitSize = unitSize;
    }

    @Override
    public final void layoutText(View view, int left, int top, int right, int bottom) {
        switch (this.type) {
            case 0: {
                PrepareActivity activity = this.activity;
                // new Handler() needs a Looper on the calling thread, so layoutText has to be
                // called on such a thread, for example the UI thread.
                Handler handler = new Handler();
                // Each divider branch passes three bounds in its own order: top, bottom, left
                // here; left, top, bottom for type 2; left, right, bottom by default.
                handler.postDelayed(new PrepareDividerAnimator(this.unitSize, top, bottom, left, 0, ((RelativeLayout) view.findViewById(R.id.layout1)), activity), 300);
                return;
            }
            case 1: {
                PrepareActivity activity = this.activity;
                Handler handler = new Handler();
                // Only this branch passes all four bounds, in left, right, top, bottom order.
                handler.postDelayed(new PracticeLineAnimator(this.unitSize, left, right, top, bottom, ((RelativeLayout) view.findViewById(R.id.layout1)), activity), 300);
                return;
            }
            case 2: {
                PrepareActivity activity = this.activity;
                Handler handler = new Handler();
                handler.postDelayed(new PrepareDividerAnimator(this.unitSize, left, top, bottom, 1, ((RelativeLayout) view.findViewById(R.id.layout1)), activity), 300);
                return;
            }
            default: {
                PrepareActivity activity = this.activity;
                Handler handler = new Handler();
                handler.postDelayed(new PrepareDividerAnimator(this.unitSize, left, right, bottom, 2, ((RelativeLayout) view.findViewById(R.id.layout1)), activity), 300);
                return;
            }
        }
    }
}
