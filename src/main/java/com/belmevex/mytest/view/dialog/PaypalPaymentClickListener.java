/*
 * Handles clicks for several views of BottomSheetPaymentPaypal, choosing the behaviour by the mode
 * it was built with. Mode 0 copies a fixed account string to the clipboard and, when analytics is
 * set, logs a click event with Kind account_name. The other modes call
 * AnimationHelper.animateClick with 0.96 and hand it a SupportOptionAction.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PaypalPaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetPaymentPaypal dialog;

    public PaypalPaymentClickListener(final BottomSheetPaymentPaypal dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                this.dialog.copyToClipboard("payment@mail.example");
                if (dialog.analytics != null) {
                    Bundle bundle = AppHelpers.bundleOf("Kind", "account_name");
                    dialog.analytics.logEvent("payment_popup_bank_inf_click", bundle);
                }

                return;
            case 1:
                // The action index differs from the mode: mode 1 runs action 1, mode 2 runs action
                // 0 and any other mode runs action 2.
                AnimationHelper.animateClick(view, new SupportOptionAction(this.dialog, 1), 0.96F);
                return;
            case 2:
                AnimationHelper.animateClick(view, new SupportOptionAction(this.dialog, 0), 0.96F);
                return;
            default:
                AnimationHelper.animateClick(view, new SupportOptionAction(this.dialog, 2), 0.96F);
        }
    }
}
