/*
 * Handles the billing acknowledgement result for one purchase. On success it hands the purchase,
 * its mode and its voucher to PurchaseCompleteRunnable on MainActivity's UI thread.
 */
package com.belmevex.mytest.activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final int mode;
    public final ObjectVoucher.Voucher voucher;

    public PurchaseAcknowledgeListener(MainActivity mainActivity, Purchase purchase, int i, ObjectVoucher.Voucher voucher) {
        this.activity = mainActivity;
        this.purchase = purchase;
        this.mode = i;
        this.voucher = voucher;
    }

    public final MainActivity activity;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int i = MainActivity.UNSET_TAB;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Response code 0 is the billing library's OK. For any other code nothing further happens
        // here.
        if (billingResult.getResponseCode() == 0) {
            int i2 = this.mode;
            ObjectVoucher.Voucher voucher = this.voucher;
            Purchase purchase = this.purchase;
            // runOnUiThread moves the completion step onto the main thread, whatever thread
            // delivered this callback.
            mainActivity.runOnUiThread(new PurchaseCompleteRunnable(mainActivity, purchase, i2, voucher));
        }
    }
}
