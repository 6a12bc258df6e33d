/*
 * Handles clicks on RecapStatusFragment views by action code. Codes 0 and 1 play a click animation
 * through AnimationHelper.animateClick, passing 0.98f and a RecapActionRunnable for the same code.
 * Any other code calls the fragment's thirdListener at once if it is set.
 */
package com.belmevex.mytest.fragment.recap;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.mvvm.view.activity.event.RecapPageCallback;

public final class RecapClickListener implements View.OnClickListener {

    public RecapClickListener(RecapStatusFragment recapStatusFragment, int action) {
        this.action = action;
        this.owner  = recapStatusFragment;
    }

    public final int action;
    public final RecapStatusFragment owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RecapStatusFragment fragment = this.owner;
                AnimationHelper.animateClick(view, new RecapActionRunnable(fragment, 0), 0.98f);
                break;
            }
            case 1: {
                RecapStatusFragment fragment2 = this.owner;
                AnimationHelper.animateClick(view, new RecapActionRunnable(fragment2, 1), 0.98F);
                break;
            }
            default: {
                // This path runs without the click animation, and a null listener makes the click
                // do nothing.
                RecapPageCallback listener = this.owner.thirdListener;
                if (listener != null) {
                    listener.execute();
                }
            }
        }
    }
}
