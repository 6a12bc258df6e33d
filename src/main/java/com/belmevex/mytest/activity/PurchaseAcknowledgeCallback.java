/*
 * Serves two roles, picked by constructor. The first constructor fixes mode 2 and holds a Purchase
 * and voucher for onAcknowledgePurchaseResponse. On success, that method completes the purchase on
 * the UI thread and reports sale tracking. The second constructor holds a pending sync list, an
 * email and a voucher string for onData. Each practice (mode 0) or test (other modes) sync reply
 * drops the list's head, saves the rest and calls syncPractice again, limited by the activity's
 * maxRetry.
 */
package com.belmevex.mytest.activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.utils.other.NetworkUtils;

import app.callback2.DataListener;
import app.storage.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PurchaseAcknowledgeCallback implements DataListener, AcknowledgePurchaseResponseListener {
    public final int mode;
    public final BaseActivity activity;
    /**
     * A Purchase in mode 2, otherwise the ArrayList of pending sync items.
     */
    public final Object payload;
    /**
     * The purchase value string in mode 2, otherwise the email that keys the saved list.
     */
    public final String tag;
    /**
     * An ObjectVoucher.Voucher in mode 2, otherwise a voucher String.
     */
    public final Object voucher;

    public PurchaseAcknowledgeCallback(BaseActivity activity, String value, Purchase payload, ObjectVoucher.Voucher voucher) {
        mode = 2;

        this.activity = activity;
        this.tag = value;
        this.payload = payload;
        this.voucher = voucher;
    }

    public PurchaseAcknowledgeCallback(MainActivity mA, ArrayList listPractices, String email, String voucher, int type) {
        mode = type;

        activity = mA;
        payload = listPractices;
        tag = email;
        this.voucher = voucher;
    }

    @Override
    public void onData(Object obj) {
        switch (mode) {
            case 0:
                JsonResultPostSyncPractice response_p = (JsonResultPostSyncPractice) obj;
                MainActivity mainActivity_p = (MainActivity) activity;
                // A null reply or one without a user counts as a failure and uses up one retry.
                // With no network, retries drop to 0 so no further sync is requested.
                if (response_p == null || response_p.getUser() == null) {
                    mainActivity_p.maxRetry--;
                    if (!NetworkUtils.isNetworkAvailable(mainActivity_p)) {
                        mainActivity_p.maxRetry = 0;
                    }
                }
                ArrayList list_practices = (ArrayList) payload;
                // The head item is removed whether or not the reply succeeded. With 3 items and
                // maxRetry 2, a failed reply leaves maxRetry at 1, removes one item and syncs the
                // remaining 2.
                if (!list_practices.isEmpty() && mainActivity_p.maxRetry > 0) {
                    list_practices.remove(0);
                    mainActivity_p.appHelper.setListDataSyncPracticeLater(tag, list_practices);
                    mainActivity_p.syncPractice(tag, (String) voucher, list_practices);
                }
                break;
            default:
                JsonResultPostSyncTest response_t = (JsonResultPostSyncTest) obj;
                MainActivity mainActivity_t = (MainActivity) activity;
                if (response_t == null || response_t.getUser() == null) {
                    mainActivity_t.maxRetry--;
                    if (!NetworkUtils.isNetworkAvailable(mainActivity_t)) {
                        mainActivity_t.maxRetry = 0;
                    }
                }
                ArrayList list_tests = (ArrayList) payload;
                if (!list_tests.isEmpty() && mainActivity_t.maxRetry > 0) {
                    list_tests.remove(0);
                    // Test items are saved and sent through the same methods as practice items.
                    mainActivity_t.appHelper.setListDataSyncPracticeLater(tag, list_tests);
                    mainActivity_t.syncPractice(tag, (String) voucher, list_tests);
                }
                break;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any other response code ends here, without completion or tracking.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            activity.runOnUiThread(new PurchaseCompletionTask(activity, tag, (Purchase) payload, (ObjectVoucher.Voucher) voucher));

            // Track purchases made within a day of the sale notification
            if (activity.appHelper.getTimeStampNotify() > 0) {
                long checkPurchase = System.currentTimeMillis() - activity.appHelper.getTimeStampNotify();
                // 86400000 ms is 24 hours, and requiring a positive gap ignores notify times later
                // than now.
                if (checkPurchase > 0 && checkPurchase < 86400000) {
                    // turnSaleLocal reads as 0 when preferences are missing.
                    int turnSale = activity.appHelper.sharedPreferences == null ? 0 : activity.appHelper.sharedPreferences
                            .getInt("turnSaleLocal", 0);
                    String identifier = CommonUtils.concatIntSandwich(turnSale, "auto_sale_", "_bought");
                    // Sent only when this identifier has not been tracked yet and turnSale is at
                    // most 3.
                    if (!activity.appHelper.isTrackingUserMigii(identifier) && turnSale <= 3) {
                        // The request body has the shape {"content": [{"tag": identifier}]}.
                        HashMap<String, Object> postParam = new HashMap<>();
                        List<HashMap<String, String>> content_value = new ArrayList<>();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("tag", identifier);
                        content_value.add(hashMap);
                        postParam.put("content", content_value);

                        activity.swaggerRepository.userTracking(activity.appHelper.getUserField(0), postParam,
                                new ActivityCallbackHandler(activity, identifier));
                    }
                    // Logged for any purchase inside the window, whether or not the tracking
                    // request was sent.
                    activity.logAnalyticsEvent(identifier, "true");
                }
            }
        }
    }
}
