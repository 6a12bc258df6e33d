/*
 * Billing connection listener: a successful setup queues a product query on the UI thread, and a
 * lost service connection clears the activity's billingConnected flag.
 */
package com.belmevex.mytest.activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillingSetupListener implements BillingClientStateListener {
    public final MainActivity activity;

    public BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the billing library's OK. Any other code leaves the query unstarted.
        if (result.getResponseCode() == 0) {
            ProductQueryTask task = new ProductQueryTask(this, 2);
            activity.runOnUiThread(task);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        activity.billingConnected = false;
    }
}
