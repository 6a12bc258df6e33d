/*
 * Routes debounced clicks from the FAQ text view to the fragment's shared action(View) handler,
 * passing the clicked view along.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqClickListener extends DebouncingOnClickListener {
    public final UpgradeFragment fragment;

    public FaqClickListener(UpgradeFragment upgradeFragment) {
        fragment = upgradeFragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.action(view);
    }
}
