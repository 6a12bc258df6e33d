/*
 * Turns a click into an animated click: the clicked view and a new ActivityCallAction are handed
 * to AnimationHelper.animateClick with the value 0.96f.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import com.belmevex.mytest.activity.PurchaseActionListener;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final PurchaseActionListener activity;

    public ActivityClickListener(PurchaseActionListener activity,
            int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 passes action code 1. Every other mode passes code 0, not only mode 1; for
        // example, mode 5 behaves like mode 1.
        switch (mode) {
            case 0:
                AnimationHelper.animateClick(v, new ActivityCallAction(activity, 1), 0.96f);
                break;
            default:
                AnimationHelper.animateClick(v, new ActivityCallAction(activity, 0), 0.96f);
                break;
        }
    }
}
