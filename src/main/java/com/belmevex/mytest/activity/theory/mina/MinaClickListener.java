/*
 * Click listener for the Mina screen's two buttons: it passes the clicked view, a 0.96 scale and a
 * MinaTheoryCallback to AnimationHelper.animateClick, and the callback's type picks the action.
 */
package com.belmevex.mytest.activity.theory.mina;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class MinaClickListener implements View.OnClickListener {
    public final MinaTheoryActivity activity;
    public final int type;

    public MinaClickListener(MinaTheoryActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MinaTheoryActivity activity = this.activity;
        switch (type) {
            case 0:
                int i = MinaTheoryActivity.DEFAULT_VALUE;
                // Type 0, the back button, gets callback type 2, whose execute takes the default
                // branch and finishes the activity.
                AnimationHelper.animateClick(view, new MinaTheoryCallback(activity, 2), 0.96f);
                break;
            default:
                i = MinaTheoryActivity.DEFAULT_VALUE;
                // Any other type, such as the progress button's 1, gets callback type 1, which
                // opens learning progress or asks the user to sign in.
                AnimationHelper.animateClick(view, new MinaTheoryCallback(activity, 1), 0.96f);
        }
    }
}
