/*
 * Turns a click on one of BsReasonRejectPayment's reason views into a RejectReasonAction, run
 * through AnimationHelper.animateClick with 0.98. The index is remapped: 0 stays 0, 1 becomes 3, 2
 * becomes 4, 3 becomes 1, 4 becomes 2, 5 stays 5, 6 becomes 7 and any other index becomes the
 * cancel type 6. For example, index 1 yields type 3, which reads tv_2 and reports change_purchase.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RejectReasonClickListener implements View.OnClickListener {

    /**
     * Only 0 to 6 have their own case; every other value takes the default.
     */
    public final int index;

    public final BsReasonRejectPayment dialog;

    public RejectReasonClickListener(final BsReasonRejectPayment dialog, final int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0:
                AnimationHelper.animateClick(view, new RejectReasonAction(this.dialog, 0), 0.98F);
                return;
            case 1:
                AnimationHelper.animateClick(view, new RejectReasonAction(this.dialog, 3), 0.98F);
                return;
            case 2:
                AnimationHelper.animateClick(view, new RejectReasonAction(this.dialog, 4), 0.98F);
                return;
            case 3:
                AnimationHelper.animateClick(view, new RejectReasonAction(this.dialog, 1), 0.98F);
                return;
            case 4:
                AnimationHelper.animateClick(view, new RejectReasonAction(this.dialog, 2), 0.98F);
                return;
            case 5:
                AnimationHelper.animateClick(view, new RejectReasonAction(this.dialog, 5), 0.98F);
                return;
            case 6:
                AnimationHelper.animateClick(view, new RejectReasonAction(this.dialog, 7), 0.98F);
                return;
            default:
                AnimationHelper.animateClick(view, new RejectReasonAction(this.dialog, 6), 0.98F);
        }
    }
}
