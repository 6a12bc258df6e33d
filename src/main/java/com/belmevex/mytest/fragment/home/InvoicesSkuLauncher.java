/*
 * Runnable that opens InvoicesSkuActivity for a chosen month, passing the month and a SKU list as
 * JSON in the intent extras.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Intent;

import com.belmevex.mytest.activity.user.InvoicesSkuActivity;

public final class InvoicesSkuLauncher implements Runnable {

    /**
     * Used only to reach the upgrade fragment that starts the activity.
     */
    public final UpgradeFragment.UpgradeSelectionListener owner;

    public final int month;
    public final String skuJson;

    public InvoicesSkuLauncher(
            UpgradeFragment.UpgradeSelectionListener owner,
            int month,
            String skuJson) {
        this.owner = owner;
        this.month = month;
        this.skuJson = skuJson;
    }

    @Override
    public final void run() {
        UpgradeFragment fragment = owner.fragment;
        // The fragment's mainActivity serves as the Intent context, and the activity is started
        // through the fragment.
        Intent intent = new Intent(fragment.mainActivity, InvoicesSkuActivity.class);
        intent.putExtra("INT_MONTH", month);
        intent.putExtra("JSON_LIST_SKU", skuJson);
        fragment.startActivity(intent);
    }
}
