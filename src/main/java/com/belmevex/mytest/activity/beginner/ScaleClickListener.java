/*
 * Click listener for CompleteAlphabetActivity that runs AnimationHelper's click animation at scale
 * 0.98 and passes it a FragmentSwitchCallback, whose Command finishes the activity.
 */
package com.belmevex.mytest.activity.beginner;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ScaleClickListener implements View.OnClickListener {
    public final int action;
    public final CompleteAlphabetActivity activity;

    public ScaleClickListener(CompleteAlphabetActivity completeAlphabetActivity, int action) {
        this.action = action;
        this.activity = completeAlphabetActivity;
    }

    @Override
    public final void onClick(View view) {
        CompleteAlphabetActivity activity = this.activity;
        // Both branches do the same thing, so the action code has no effect on the result.
        switch (action) {
            case 0:
                AnimationHelper.animateClick(view, new FragmentSwitchCallback(activity), 0.98F);
                break;
            default:
                AnimationHelper.animateClick(view, new FragmentSwitchCallback(activity), 0.98F);
                break;
        }
    }
}
