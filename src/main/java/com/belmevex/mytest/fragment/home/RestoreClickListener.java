/*
 * Routes debounced clicks from the restore button to the fragment's action(View), passing the
 * clicked view so one handler serves several buttons.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RestoreClickListener extends DebouncingOnClickListener {
    public final UpgradeFragment fragment;

    public RestoreClickListener(UpgradeFragment upgradeFragment) {
        fragment = upgradeFragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.action(view);
    }
}
