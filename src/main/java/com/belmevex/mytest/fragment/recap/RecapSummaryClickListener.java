/*
 * Click handler for the summary page's buttons; it passes the view, a new RecapSummaryAction and
 * 0.98f to AnimationHelper.animateClick. Codes are remapped: 0 becomes action 2 (retry with the
 * page index), 1 becomes action 0 (page 2), and 2 or any other code becomes action 1 (page 1). The
 * net button-to-page mapping therefore matches the skill page.
 */
package com.belmevex.mytest.fragment.recap;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RecapSummaryClickListener implements View.OnClickListener {
    public final int index;
    public final RecapSummaryFragment fragment;

    public RecapSummaryClickListener(RecapSummaryFragment recapSummaryFragment, int fragmentIndex) {
        this.index = fragmentIndex;
        this.fragment = recapSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                RecapSummaryFragment recapSummaryFragment = this.fragment;
                AnimationHelper.animateClick(view, new RecapSummaryAction(recapSummaryFragment, 2), 0.98f);
                break;

            case 1:
                RecapSummaryFragment recapSummaryFragment1 = this.fragment;
                AnimationHelper.animateClick(view, new RecapSummaryAction(recapSummaryFragment1, 0), 0.98f);
                break;

            default:
                RecapSummaryFragment recapSummaryFragment2 = this.fragment;
                AnimationHelper.animateClick(view, new RecapSummaryAction(recapSummaryFragment2, 1), 0.98f);
                break;
        }
    }
}
