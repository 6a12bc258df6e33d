/*
 * On click, copies one bank detail to the clipboard through DialogHelper. If an analytics instance
 * was given, it then logs a payment_popup_bank_inf_click event whose Kind names the copied detail.
 * The index fixed at construction picks the row: 0 is the bank name, 1 the account name, and any
 * other value the account number.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.data.other.DoubleString;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class BankInfoCopyListener implements View.OnClickListener {
    public final int index;
    /**
     * Raw list whose positions 0 to 2 must hold DoubleString entries; the copied text is each
     * entry's getV2 value, and a shorter list throws IndexOutOfBoundsException on click.
     */
    public final ArrayList items;
    public final Activity activity;
    public final FirebaseAnalytics analytics;

    public BankInfoCopyListener(ArrayList items, Activity activity, FirebaseAnalytics analytics, int index) {
        this.index = index;
        this.items = items;
        this.activity = activity;
        this.analytics = analytics;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Row 0 is copied and logged with Kind bank_name.
                String str = ((DoubleString) items.get(0)).getV2();
                DialogHelper.copyToClipboard(activity, str);
                FirebaseAnalytics firebaseAnalytics = analytics;
                // A null analytics only skips logging; the copy has already happened by this
                // point.
                if (firebaseAnalytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Kind", "bank_name");
                    firebaseAnalytics.logEvent("payment_popup_bank_inf_click", bundle);
                    break;
                }
                break;
            case 1:
                // Row 1 is logged with Kind account_name.
                String str2 = ((DoubleString) items.get(1)).getV2();
                DialogHelper.copyToClipboard(activity, str2);
                FirebaseAnalytics firebaseAnalytics2 = analytics;
                if (firebaseAnalytics2 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("Kind", "account_name");
                    firebaseAnalytics2.logEvent("payment_popup_bank_inf_click", bundle2);
                    return;
                }
                return;
            // Every index other than 0 or 1, negatives included, copies row 2 and logs Kind
            // account_number.
            default:
                String str3 = ((DoubleString) items.get(2)).getV2();
                DialogHelper.copyToClipboard(activity, str3);
                FirebaseAnalytics firebaseAnalytics3 = analytics;
                if (firebaseAnalytics3 != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("Kind", "account_number");
                    firebaseAnalytics3.logEvent("payment_popup_bank_inf_click", bundle3);
                    return;
                }
                return;
        }
    }
}
