/*
 * Runs the support choices of a BottomSheetPaymentPaypal, chosen by mode. Mode 0 logs a fanpage
 * event and opens a messaging page picked by the sheet's language. Mode 1 logs an email event,
 * runs otherListener and closes the sheet. Any other mode only closes it. Modes 0 and 1 both clear
 * shouldRefresh before acting.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Bundle;

import app.callback2.Command;
import com.belmevex.mytest.activity.user.InvoicesSkuActions;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.AppHelpers;

public final class SupportOptionAction implements Command {
    public final int mode;
    public final BottomSheetPaymentPaypal sheet0;

    public SupportOptionAction(BottomSheetPaymentPaypal sheet, int mode) {
        this.mode = mode; this.sheet0 = sheet;
    }
    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                var sheet0 = this.sheet0;
                if (sheet0.analytics != null) {
                    Bundle params = AppHelpers.bundleOf("Kind", "fanpage");
                    sheet0.analytics.logEvent("payment_popup_support_click", params);
                }
                // The flag is cleared before the page opens, even when no activity is attached and
                // nothing gets opened.
                sheet0.shouldRefresh = false;
                // Only the exact code "vi" picks the first page, and every other language gets the
                // second; language must not be null, because equals is called on it.
                if (sheet0.getActivity() != null)
                    DialogHelper.openUrl(sheet0.getActivity(), sheet0.language.equals("vi")
                            ? "https://www.facebook.com/messages/t/100000000000001"
                            : "https://www.facebook.com/messages/t/100000000000002");
                return;
            case 1:
                var sheet1 = this.sheet0;
                if (sheet1.analytics != null) {
                    Bundle params = AppHelpers.bundleOf("Kind", "email");
                    sheet1.analytics.logEvent("payment_popup_support_click", params);
                }
                sheet1.shouldRefresh = false;
                InvoicesSkuActions listener = sheet1.otherListener;
                // otherListener runs before dismiss, while the sheet is still showing.
                if (listener != null) listener.execute();
                sheet1.dismiss();
                return;
            default:
                this.sheet0.dismiss();
        }
    }
}
