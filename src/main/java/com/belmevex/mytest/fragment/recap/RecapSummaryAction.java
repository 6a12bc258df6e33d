/*
 * Command run for a button on the recap summary page. Code 0 asks eventListener for page 2, code 1
 * asks it for page 1, and any other code hands the fragment's own index to retryListener. A null
 * listener makes its branch a no-op.
 */
package com.belmevex.mytest.fragment.recap;

import app.callback2.Command;
import com.belmevex.mytest.mvvm.view.activity.event.RecapPageCallback;

public final class RecapSummaryAction implements Command {
    /**
     * Pages 1 and 2 are swapped compared with RecapSkillAction, and RecapSummaryClickListener's
     * remapping offsets this, so both pages end up with the same button-to-page result.
     */
    public final int index;
    public final RecapSummaryFragment fragment;

    public RecapSummaryAction(RecapSummaryFragment recapSummaryFragment, int fragmentIndex) {
        this.index = fragmentIndex;
        this.fragment = recapSummaryFragment;
    }

    @Override
    public final void execute() {
        switch (this.index) {
            case 0:
                RecapPageCallback eventListener = fragment.eventListener;
                if (eventListener != null) {
                    eventListener.onIndexChange(2);
                }
                break;
            case 1:
                RecapPageCallback eventListener2 = fragment.eventListener;
                if (eventListener2 != null) {
                    eventListener2.onIndexChange(1);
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
