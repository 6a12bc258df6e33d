/*
 * Command that routes a press on a recap skill page to the fragment's callbacks. Code 0 asks
 * eventListener for page 1, code 1 asks it for page 2, and any other code hands the fragment's own
 * index to retryListener. Each branch does nothing while its listener is null.
 */
package com.belmevex.mytest.fragment.recap;

import app.callback2.Command;
import com.belmevex.mytest.mvvm.view.activity.event.RecapPageCallback;

public final class RecapSkillAction implements Command {
    /**
     * Chosen by RecapSkillClickListener, which remaps the button codes before they reach here.
     */
    public final int index;
    public final RecapSkillFragment fragment;

    public RecapSkillAction(RecapSkillFragment recapSkillFragment, int fragmentIndex) {
        this.index = fragmentIndex;
        this.fragment = recapSkillFragment;
    }

    @Override
    public final void execute() {
        switch (this.index) {
            case 0:
                RecapPageCallback eventListener = fragment.eventListener;
                if (eventListener != null) {
                    eventListener.onIndexChange(1);
                }
                break;
            case 1:
                RecapPageCallback eventListener2 = fragment.eventListener;
                if (eventListener2 != null) {
                    eventListener2.onIndexChange(2);
                }
                break;
            default:
                RecapPageCallback retryListener = fragment.retryListener;
                if (retryListener != null) {
                    retryListener.onIndexChange(fragment.fragmentIndex);
                }
                break;
        }
    }
}
