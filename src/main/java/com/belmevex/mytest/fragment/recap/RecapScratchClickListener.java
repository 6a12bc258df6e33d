/*
 * Click handler for RecapTaskFragment's views, chosen by type: 0 animates and then finishes the
 * activity through RecapDialogTask, 1 finishes at once without animation, and other types animate
 * and then open the scratch dialog.
 */
package com.belmevex.mytest.fragment.recap;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RecapScratchClickListener implements View.OnClickListener {
    public final RecapTaskFragment fragment;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AnimationHelper.animateClick(view, new RecapDialogTask(this.fragment, 0), 0.98f);
                return;
            case 1:
                // Both checks keep finish from being called on a fragment that is already detached
                // from its activity.
                if (this.fragment.isAdded() && this.fragment.getActivity() != null) {
                    this.fragment.getActivity().finish();
                }
                return;
            default:
                RecapTaskFragment recapTaskFragment = this.fragment;
                AnimationHelper.animateClick(view, new RecapDialogTask(recapTaskFragment, 1), 0.98f);
                return;
        }
    }

    public RecapScratchClickListener(RecapTaskFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
