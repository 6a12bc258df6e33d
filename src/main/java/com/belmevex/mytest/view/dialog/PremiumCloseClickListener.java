/*
 * Click handler for the premium sheet: actionId 0 closes the fragment, and every other id calls
 * AnimationHelper.animateClick with a new PremiumPackageListener.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PremiumCloseClickListener implements View.OnClickListener {
    public final int actionId;
    public final BsPremiumFragment fragment;

    public PremiumCloseClickListener(BsPremiumFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: { // BsPremiumFragment
                fragment.dismiss();
                break;
            }

            default: {
                // No break follows, but this is the last label, so nothing falls through.
                AnimationHelper.animateClick(view, new PremiumPackageListener(fragment), 0.98f);
            }

        }
    }
}
