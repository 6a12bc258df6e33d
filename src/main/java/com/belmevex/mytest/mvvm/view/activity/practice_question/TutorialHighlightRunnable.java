/*
 * Draws the tutorial's first highlight bar. It adds a green view of width size/2 to the given
 * RelativeLayout, then hands it to DialogHelper.animateReveal with 0, a quarter of the screen
 * width, 250 and a TutorialTextBuilder to run next. Mode 0 places the bar from the top-left and
 * chains builder mode 1. Any other mode pins it to the parent's bottom-right corner and chains
 * builder mode 0.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class TutorialHighlightRunnable implements Runnable {
    public final int mode;
    public final PracticeTypeActivity activity;
    public final int size;
    public final int offsetX;
    public final int offsetY;
    public final int paddingY;
    public final RelativeLayout layout;

    public TutorialHighlightRunnable(PracticeTypeActivity activity, int size, int offsetX, int offsetY, int paddingY, RelativeLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.size = size;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.paddingY = paddingY;
        this.layout = layout;
    }

    @Override
    public final void run() {
        int paddingY = this.paddingY;
        int offsetY = this.offsetY;
        int offsetX = this.offsetX;
        switch (mode) {
            case 0:
                RelativeLayout.LayoutParams params2;
                View v = new View(activity.getApplicationContext());
                v.setId(R.id.vertical_left);
                // The bar starts with zero height, so nothing shows until its size is changed.
                params2 = new RelativeLayout.LayoutParams(size/2, 0);
                // Example: size 10, offsetX 40, offsetY 200 and paddingY 20 give a left margin of
                // 20 and a top margin of 10 + 200 + 30 = 240.
                params2.setMargins(offsetX / 2, paddingY / 2 + offsetY + size * 3, 0, 0);
                v.setLayoutParams(params2);
                v.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
                layout.addView(v);
                DialogHelper.animateReveal(v, 0, (activity.appHelper.getWidthScreen() / 4), 250, new TutorialTextBuilder(activity, size, v, layout, 1));
                break;
            default:
                RelativeLayout.LayoutParams params1;
                View v1 = new View(activity.getApplicationContext());
                v1.setId(R.id.vertical_left);
                params1 = new RelativeLayout.LayoutParams(size/2, 0);
                params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                int bottom = activity.appHelper.getHeightScreen();
                // Example: screen height 1920, offsetY 1500, size 10 and paddingY 20 give a bottom
                // margin of 1920 - 1500 + 10 + 10 = 440; the right margin is offsetX/4.
                params1.setMargins(0, 0, offsetX / 4, bottom - offsetY + size + paddingY / 2);
                v1.setLayoutParams(params1);
                v1.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
                layout.addView(v1);
                DialogHelper.animateReveal(v1, 0, (activity.appHelper.getWidthScreen() / 4), 250, new TutorialTextBuilder(activity, size, v1, layout, 0));
                break;
        }
    }
}
