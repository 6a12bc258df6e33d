/*
 * Draws a thin green connector line into a RelativeLayout, starts its reveal, and hands the next
 * step to another animator. The constructor used fixes the mode: the first (mode 0) serves
 * PracticeUpgradeActivity and chains a PracticeTextAnimator, the second (mode 1) serves
 * PrepareActivity and chains a PrepareIntroAnimator. Both paths add a view with id line_absolute
 * and zero height, then pass it to DialogHelper.animateReveal with 0, a quarter of the screen
 * width and 250.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareIntroAnimator;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class PracticeLineAnimator implements Runnable {
    /**
     * Set only by the constructors: 0 means activity is a PracticeUpgradeActivity and 1 means a
     * PrepareActivity, and run casts on that basis.
     */
    public final int mode;
    public final BaseActivity activity;
    public final int leftMargin;
    public final int offsetX;
    public final int height;
    public final int index;
    public final int extraOffset;
    public final RelativeLayout container;

    public PracticeLineAnimator(
            PracticeUpgradeActivity activity,
            int leftMargin,
            int offsetX,
            int height,
            int index,
            RelativeLayout container,
            int extraOffset) {
        this.mode = 0;
        this.activity = activity;
        this.leftMargin = leftMargin;
        this.offsetX = offsetX;
        this.height = height;
        this.index = index;
        this.container = container;
        this.extraOffset = extraOffset;
    }

    public PracticeLineAnimator(
            int leftMargin,
            int offsetX,
            int height,
            int index,
            int extraOffset,
            RelativeLayout container,
            PrepareActivity prepareActivity) {
        this.mode = 1;
        this.activity = prepareActivity;
        this.leftMargin = leftMargin;
        this.offsetX = offsetX;
        this.height = height;
        this.index = index;
        this.extraOffset = extraOffset;
        this.container = container;
    }

   @Override
    public final void run() {
        int offset = this.offsetX;
        int lineHeight = this.height;
        BaseActivity BaseActivity = this.activity;
        switch (this.mode) {
            case 0:
                int initialIndex = PracticeUpgradeActivity.INITIAL_INDEX;
                // The cast holds because mode 0 is only set by the constructor that takes a
                // PracticeUpgradeActivity.
                PracticeUpgradeActivity upgradeActivity = (PracticeUpgradeActivity) BaseActivity;
                View view = new View(upgradeActivity.getApplicationContext());
                view.setId(R.id.line_absolute);
                // The width is 2 scaled by DialogHelper.scaleDimension, and the height starts at
                // 0.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        (int) DialogHelper.scaleDimension(2.0f, upgradeActivity.getApplicationContext()), 0);
                int width = (lineHeight/2) + offset;
                int index = this.index;
                // The top margin is index*3 + height/2 + offsetX; for example, height 100, offsetX
                // 20 and index 10 give 30 + 50 + 20 = 100.
                layoutParams.setMargins(this.leftMargin, (index * 3) + width, 0, 0);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(upgradeActivity.getResources().getColor(R.color.color_green_2));
                RelativeLayout relativeLayout = this.container;
                relativeLayout.addView(view);
                // The chained PracticeTextAnimator uses the constructor with the container third,
                // so it runs in its mode 0 with this index as its size and extraOffset as its
                // type.
                DialogHelper.animateReveal(
                        view, 0, (upgradeActivity.appHelper.getWidthScreen() / 4), 250,
                        new PracticeTextAnimator(upgradeActivity, view, relativeLayout, index, this.extraOffset));
                return;
            default:
                PrepareActivity prepareActivity = (PrepareActivity) BaseActivity;
                prepareActivity.getClass();
                View lineView = new View(prepareActivity.getApplicationContext());
                lineView.setId(R.id.line_absolute);
                int leftMargin = this.leftMargin;
                // In this mode, leftMargin sets the line width (half of it) rather than a margin.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(leftMargin / 2, 0);
                // The left margin is offsetX minus a third of height; the bottom margin is screen
                // height minus index plus extraOffset, e.g. 2000 - 1500 + 40 = 540.
                layoutParams2.setMargins(offset - (lineHeight / 3), 0, 0, prepareActivity.appHelper.getHeightScreen().intValue() - this.index + this.extraOffset);
                // 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the bottom margin is measured from
                // the container's bottom edge.
                layoutParams2.addRule(12);
                lineView.setLayoutParams(layoutParams2);
                lineView.setBackgroundColor(prepareActivity.getResources().getColor(R.color.color_green_2));
                RelativeLayout relativeLayout3 = this.container;
                relativeLayout3.addView(lineView);
                DialogHelper.animateReveal(
                        lineView, 0, (prepareActivity.appHelper.getWidthScreen() / 4), 250,
                        new PrepareIntroAnimator(prepareActivity, leftMargin, lineView, relativeLayout3, 3));
                return;
        }
    }
}
