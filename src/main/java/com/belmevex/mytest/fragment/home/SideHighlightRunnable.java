/*
 * Draws the vertical green line of the history-tutorial callout, on the side chosen from the
 * target's screen position, then starts the horizontal-line stage. HomeHighlightListener sets
 * alignRight when the target's y is past half the screen height. In that case the line anchors to
 * the parent's right and bottom edges; otherwise margins place it from the top left. The line is
 * half a spacing thick and starts at height 0. It goes to animateReveal with a sixth of the screen
 * width and a kind 0 SideTextAnimationRunnable that carries alignRight on.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class SideHighlightRunnable implements Runnable {
    public final HistoryTutorialListener owner;
    /**
     * True when the target is in the lower half of the screen. It selects right and bottom
     * anchoring here and the mirrored rules in the next stages.
     */
    public final boolean alignRight;

    // Position Data
    public final int xPos;
    public final int yPos;
    public final int height;
    public final RelativeLayout container;

    public SideHighlightRunnable(
            HistoryTutorialListener owner,
            boolean alignRight,
            int xPos,
            int yPos,
            int height,
            RelativeLayout container
    ) {
        this.owner = owner;
        this.alignRight = alignRight;
        this.xPos = xPos;
        this.yPos = yPos;
        this.height = height;
        this.container = container;
    }

    @Override
    public final void run() {
        PracticeFragment fragment1 = this.owner.fragment;

        View view = new View(fragment1.getContext());
        view.setId(R.id.temp_vertical_view);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                fragment1.spacing / 2, 0
        );

        // Align to the left or right according to the target position
        if (this.alignRight) {
            // On the right side
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The bottom margin is measured from the screen bottom. For a screen of 1920, y 1200,
            // height 100 and spacing 10 it is 720 + 50 + 30 = 800; the right margin is half of x.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.setMargins(
                    0,
                    0,
                    this.xPos / 2,
                    (fragment1.preferences.getHeightScreen() - this.yPos) + this.height / 2 + (fragment1.spacing * 3)
            );
        } else {
            // On the left side
            layoutParams.setMargins(
                    this.xPos / 2,
                    this.yPos + this.height / 2 + (fragment1.spacing * 3),
                    0,
                    0
            );
        }

        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(fragment1.colorGreen);
        this.container.addView(view);
        // A sixth of the screen width, 180 at 1080. The practice and recommend callouts use a
        // fifth and a quarter.
        int offset = (fragment1.preferences.getWidthScreen() / 6);

        DialogHelper.animateReveal(
                view,
                0,
                offset,
                250,
                new SideTextAnimationRunnable(
                        this.owner,
                        this.alignRight,
                        view,
                        this.container
                )
        );
    }
}
