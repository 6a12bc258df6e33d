/*
 * Routes debounced clicks from the purchase-now card to the fragment's action(View), the same
 * handler the restore and FAQ listeners call.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseNowClickListener extends DebouncingOnClickListener {
    public final UpgradeFragment fragment;

    public PurchaseNowClickListener(UpgradeFragment upgradeFragment) {
        fragment = upgradeFragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.action(view);
    }
}
