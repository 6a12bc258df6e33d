/*
 * Adds one coloured divider View to the given container and starts a reveal animation on it, with
 * the kind choosing where the line is placed. Kind 0 aligns it top-right, kind 1 bottom-left with
 * a margin derived from the screen height, and any other kind bottom-left with a margin that
 * includes the view model's rewardedCount. Each branch gives DialogHelper.animateReveal the
 * zero-height view, 0, a quarter of the screen width and 250, plus a PrepareIntroAnimator with
 * code 0, 2 or 1.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class PrepareDividerAnimator implements Runnable {
    /**
     * Taken from the constructor's id argument, not from the first one.
     */
    public final int kind;
    public final PrepareActivity activity;
    /*Divider animation*/
    public final int lineWidth;
    public final int leftMargin;
    public final int topMargin;
    public final int bottomOffset;
    public final RelativeLayout container;

    public PrepareDividerAnimator(int p1, int px1, int py1, int py2, int id, RelativeLayout container, PrepareActivity activity) {
        this.kind = id;
        this.activity = activity;
        this.lineWidth = p1;
        this.leftMargin = px1;
        this.topMargin = py1;
        this.bottomOffset = py2;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // TOP RIGHT
                View line1 = new View(this.activity.getApplicationContext());
                // All three branches give the new line the same id, R.id.view2.
                line1.setId(R.id.view2);
                // The line is half of lineWidth wide and starts with zero height; for example, a
                // lineWidth of 200 gives a width of 100.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(this.lineWidth / 2, 0);
                // The top margin is leftMargin plus half of topMargin, and the right margin is
                // half of bottomOffset; values 40, 100 and 60 give a top of 90 and a right of 30.
                params1.setMargins(0, leftMargin + (topMargin / 2), bottomOffset / 2, 0);
                params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                line1.setLayoutParams(params1);
                line1.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVersionUpdate));
                this.container.addView(line1);
                DialogHelper.animateReveal(line1, 0, (this.activity.appHelper.getWidthScreen() / 4), 250, new PrepareIntroAnimator(this.activity, lineWidth, line1, this.container, 0));
                break;
            case 1:
                // BOTTOM LEFT
                View line2 = new View(this.activity.getApplicationContext());
                line2.setId(R.id.view2);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(this.lineWidth / 2, 0);
                // The bottom margin comes from the screen height; a height of 1920, topMargin 800
                // and bottomOffset 50 give 1920 - 800 + 50 = 1170.
                params2.setMargins(leftMargin, 0, 0, this.activity.appHelper.getHeightScreen() - topMargin + bottomOffset);

                params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                line2.setLayoutParams(params2);
                line2.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVersionUpdate));
                this.container.addView(line2);
                DialogHelper.animateReveal(line2, 0, (this.activity.appHelper.getWidthScreen() / 4), 250, new PrepareIntroAnimator(this.activity, lineWidth, line2, this.container, 2));
                break;
            default:
                // BOTTOM LEFT
                View line3 = new View(this.activity.getApplicationContext());
                line3.setId(R.id.view2);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(this.lineWidth / 2, 0);
                // The line moves left by a third of topMargin, so 100 and 90 give 70, and
                // rewardedCount is added to the bottom offset.
                params3.setMargins(leftMargin - topMargin / 3, 0, 0, bottomOffset + this.activity.viewModel.rewardedCount);
                params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                line3.setLayoutParams(params3);
                line3.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVersionUpdate));
                this.container.addView(line3);
                DialogHelper.animateReveal(line3, 0, (this.activity.appHelper.getWidthScreen() / 4), 250, new PrepareIntroAnimator(this.activity, lineWidth, line3, this.container, 1));
                break;
        }
    }
}
