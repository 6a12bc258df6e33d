/*
 * Serves two buttons of a BottomSheetPaymentRu, chosen by mode. Mode 0 clears the sheet's
 * dismissResult flag, passes "email" to its adapterListener and logs a support-click event. Every
 * other mode only dismisses the sheet.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.activity.user.InvoicesSkuActions;
import com.belmevex.mytest.utils.AppHelpers;

public final class RuPaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetPaymentRu sheet0;

    public RuPaymentClickListener(BottomSheetPaymentRu sheet, int mode) {
        this.mode = mode; this.sheet0 = sheet;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                var sheet0 = this.sheet0;
                // The flag is cleared even when adapterListener is null.
                sheet0.dismissResult = false;
                InvoicesSkuActions listener = sheet0.adapterListener;
                // The listener is null-checked because the sheet may have none attached; the
                // analytics event is still logged either way.
                if (listener != null) listener.onSelect("email");
                if (sheet0.analytics != null) {
                    Bundle params = AppHelpers.bundleOf("Kind", "email");
                    sheet0.analytics.logEvent("payment_popup_support_click", params);
                }
                return;
            default:
                this.sheet0.dismiss();
        }
    }
}
