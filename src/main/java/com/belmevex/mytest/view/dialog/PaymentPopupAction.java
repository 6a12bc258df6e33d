/*
 * Handles the payment sheet's taps and its bill response in one object whose action code picks the
 * behaviour. Codes 0 to 3 copy the trimmed text of one info view to the clipboard and log
 * payment_popup_bank_inf_click with a matching Kind. Code 5 saves the QR code, and codes 6 to 9
 * forward a choice string to the sheet's listener. The response path starts the QR image load
 * through QrLoadListener and passes the transaction code to VnPaymentTask on the UI thread.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.belmevex.mytest.data.user.VirtualBill;

import api.callback.ResponseCallback;
import app.callback2.Command;
import retrofit2.Response;
import com.belmevex.mytest.utils.AppHelpers;

public final class PaymentPopupAction implements Command, ResponseCallback {
    /**
     * Selects the branch in execute; onResponse ignores it and behaves the same for every code.
     */
    public final int action;
    public final BottomSheetPaymentVn sheet;

    public PaymentPopupAction(BottomSheetPaymentVn sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public void execute() {
        switch (action) {
            case 0:
                sheet.copyToClipboard(sheet.tv_name_cty.getText().toString().trim());
                if (sheet.analytics != null) {
                    Bundle bundle = AppHelpers.bundleOf("Kind", "account_name");
                    sheet.analytics.logEvent("payment_popup_bank_inf_click", bundle);
                }
                return;
            case 1:
                sheet.copyToClipboard(sheet.tv_name_bank.getText().toString().trim());
                if (sheet.analytics != null) {
                    Bundle bundle = AppHelpers.bundleOf("Kind", "bank_name");
                    sheet.analytics.logEvent("payment_popup_bank_inf_click", bundle);
                }
                return;
            case 2:
                sheet.copyToClipboard(sheet.tv_content.getText().toString().trim());
                if (sheet.analytics != null) {
                    Bundle bundle = AppHelpers.bundleOf("Kind", "content");
                    sheet.analytics.logEvent("payment_popup_bank_inf_click", bundle);
                }
                return;
            case 3:
                sheet.copyToClipboard(sheet.tv_stk.getText().toString().trim());
                if (sheet.analytics != null) {
                    Bundle bundle = AppHelpers.bundleOf("Kind", "account_number");
                    sheet.analytics.logEvent("payment_popup_bank_inf_click", bundle);
                }
                return;
            case 5:
                sheet.saveQrCode();
                return;
            case 6:
                if (sheet.listener != null)
                    sheet.listener.onSelect("detail_invoice");
                return;
            case 7:
                // Codes 7 to 9 clear dismissResult before notifying the listener, so anything the
                // listener triggers already sees false; codes 0 to 6 leave it unchanged.
                sheet.dismissResult = false;
                if (sheet.listener != null)
                    sheet.listener.onSelect("support_tech");
                if (sheet.analytics != null) {
                    Bundle bundle = AppHelpers.bundleOf("Kind", "fanpage");
                    sheet.analytics.logEvent("payment_popup_support_click", bundle);
                }
                return;
            case 8:
                sheet.dismissResult = false;
                if (sheet.listener != null)
                    sheet.listener.onSelect("email");
                if (sheet.analytics != null) {
                    Bundle bundle = AppHelpers.bundleOf("Kind", "email");
                    sheet.analytics.logEvent("payment_popup_support_click", bundle);
                }
                return;
            case 9:
                sheet.dismissResult = false;
                if (sheet.listener != null)
                    sheet.listener.onSelect("hotline");
                if (sheet.analytics != null) {
                    Bundle bundle = AppHelpers.bundleOf("Kind", "hotline");
                    sheet.analytics.logEvent("payment_popup_support_click", bundle);
                }
                return;
            // Code 4 and any unlisted code land here and put the sheet into its loading state with
            // flags true, false, false.
            default:
                sheet.setLoadingState(true, false, false);
        }
    }

    @Override
    public void onResponse(Response response) {
        String transaction_code;
        if (response != null) {
            // Only 200 or 201 with a body counts as success, and the body is cast to VirtualBill.
            // Any other status, a missing body or a null response yields a null transaction code.
            if ((response.code() == 200 || response.code() == 201) && response.body() != null) {
                VirtualBill bill = (VirtualBill) response.body();
                // Show the QR code only while the sheet is still attached
                if (bill.getQrcode_url() != null && sheet.getContext() != null && sheet.isAdded()) {
                    Glide.with(sheet).load(bill.getQrcode_url()).listener(new QrLoadListener(sheet, bill))
                            .into(sheet.qr_test);
                }
                // A bill without a transaction code yields an empty string, which keeps it apart
                // from the null that marks failure.
                transaction_code = bill.getTransaction_code() != null ? bill.getTransaction_code() : "";
            } else {
                transaction_code = null;
            }
        } else {
            transaction_code = null;
        }
        // With no activity, VnPaymentTask is never posted, on success and on failure alike.
        if (sheet.getActivity() != null)
            sheet.getActivity().runOnUiThread(new VnPaymentTask(sheet, transaction_code, 0));
    }
}
