/*
 * One click listener class serves several buttons of InvoicesSkuActivity, and the actionId fixed
 * at construction picks what a click does. Most codes play a press animation and then hand off to
 * InvoicesSkuActions with a remapped code. Codes 1 and 2 act on payment choices directly and log
 * an analytics event.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

import payment.BoxType;
import app.ui.view.CurrencyOptionView;

public final class InvoicesSkuClickListener implements View.OnClickListener{
    public final int actionId;
    public final InvoicesSkuActivity activity;


    public InvoicesSkuClickListener(InvoicesSkuActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Click code 0 becomes action 3, 3 becomes 9, 4 becomes 7, 5 becomes 6, 6 becomes 8, and
        // any other code becomes 5; only code 0 uses the 0.96 press scale.
        switch (actionId) {
            case 0:
                AnimationHelper.animateClick(view, new InvoicesSkuActions(activity, 3), 0.96F);
                break;
            case 1:
                // The payment goes straight to the callback only when exactly one option exists;
                // the event is logged either way.
                if (activity.paymentOptions.size() == 1) {
                    CurrencyOptionView option = (CurrencyOptionView) activity.paymentOptions.get(0);
                    activity.paymentCallback.onTheory(option.getBoxType());
                }

                activity.logFirebaseEvent(null, "premium_payment_bank_click");
                break;
            case 2:
                activity.logFirebaseEvent(null, "premium_payment_store_click");
                // Without an applied voucher, the store selection gets a null code.
                activity.selectBoxType(
                        BoxType.apple,
                        activity.voucher != null ? activity.voucher.getMyVoucher() : null
                );
                break;
            case 3:
                AnimationHelper.animateClick(view, new InvoicesSkuActions(activity, 9), 0.98F);
                break;
            case 4:
                AnimationHelper.animateClick(view, new InvoicesSkuActions(activity, 7), 0.98F);
                break;
            case 5:
                AnimationHelper.animateClick(view, new InvoicesSkuActions(activity, 6), 0.98F);
                break;
            case 6:
                AnimationHelper.animateClick(view, new InvoicesSkuActions(activity, 8), 0.98F);
                break;
            default:
                AnimationHelper.animateClick(view, new InvoicesSkuActions(activity, 5), 0.98F);
                break;
        }
    }
}
