/*
 * Reacts to a BaseActivity's billing connection result: a successful setup posts the in-app
 * product query to the UI thread, and a lost connection clears the activity's billingStarted flag.
 */
package com.belmevex.mytest.activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillingSetupListener2 implements BillingClientStateListener {

    public final BaseActivity activity;

    public BillingSetupListener2(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Any response code other than OK is ignored, so no product query runs.
            activity.runOnUiThread(new ProductQueryTask(this, 0));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        activity.billingStarted = false;
    }
}
