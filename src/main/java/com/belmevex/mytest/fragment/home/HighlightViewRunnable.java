/*
 * Draws the first, vertical green line of a tutorial callout beside a highlighted target, then
 * starts the next animation stage. HomeHighlightListener posts it with a delay once the tutorial
 * view reports where the target is. kind decides how listener is read: 0 as a
 * PracticeLayoutListener, any other value as a RecommendLayoutListener. The listener's real type
 * must match kind, or the cast throws. Once the line is in the container, it goes to
 * DialogHelper.animateReveal along with a kind 0 animation runnable of the matching family, which
 * draws the horizontal line.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class HighlightViewRunnable implements Runnable {
    /**
     * 0 selects the practice branch; every other value selects the recommend branch.
     */
    public final int kind;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Target position and size as reported by the tutorial view's position callback; only half of
     * xPos and half of height are used.
     */
    public final int xPos;
    public final int yOffset;
    public final int height;
    public final RelativeLayout container;

    public HighlightViewRunnable(
            ViewTreeObserver.OnGlobalLayoutListener listener,
            int xPos,
            int yOffset,
            int height,
            RelativeLayout container,
            int kind
    ) {
        this.kind = kind;
        this.listener = listener;
        this.xPos = xPos;
        this.yOffset = yOffset;
        this.height = height;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PracticeLayoutListener store = (PracticeLayoutListener) listener;
                PracticeFragment practiceFragment = store.fragment;
                practiceFragment.getClass();
                View view = new View(practiceFragment.getContext());
                view.setId(R.id.temp_vertical_view);
                // Thickness is half the fragment spacing; the height starts at 0 and the view is
                // then handed to animateReveal.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(practiceFragment.spacing / 2, 0);
                // The line starts below the target's vertical centre. For example, y 400, height
                // 100 and spacing 10 give a top margin of 400 + 50 + 30 = 480, and an x of 200
                // gives a left margin of 100.
                layoutParams.setMargins(this.xPos / 2, this.yOffset + this.height / 2 + (practiceFragment.spacing * 3), 0, 0);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(practiceFragment.colorGreen);
                container.addView(view);
                // Passes 0 and a fifth of the screen width (216 on a 1080-wide screen) to the
                // reveal. The follow-up kind 0 runnable uses this view as the anchor for the
                // horizontal line.
                DialogHelper.animateReveal(view, 0, (practiceFragment.preferences.getWidthScreen() / 5), 250, new PracticeAnimationRunnable(store, view, container, 0));
                return;
            default:
                RecommendLayoutListener store2 = (RecommendLayoutListener) listener;
                PracticeFragment practiceFragment2 = store2.fragment;
                View verticalLine = new View(practiceFragment2.getContext());
                verticalLine.setId(R.id.temp_vertical_view);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(practiceFragment2.spacing / 2, 0);
                layoutParams2.setMargins(this.xPos / 2, this.yOffset + (this.height / 2) + (practiceFragment2.spacing * 3), 0, 0);
                verticalLine.setLayoutParams(layoutParams2);
                verticalLine.setBackgroundColor(practiceFragment2.colorGreen);
                container.addView(verticalLine);
                // Same layout as the practice branch, except that a quarter of the screen width is
                // passed (270 at 1080) and the follow-up is a RecommendAnimationRunnable.
                DialogHelper.animateReveal(verticalLine, 0, (practiceFragment2.preferences.getWidthScreen() / 4), 250, new RecommendAnimationRunnable(store2, verticalLine, container, 0));
                return;
        }
    }
}
