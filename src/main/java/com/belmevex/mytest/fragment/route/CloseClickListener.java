package com.belmevex.mytest.fragment.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_close, forwarded to the fragment's shared action handler.
 * For RoutePrepareEvaluateFragment closing is not guarded by isActionRunning, so it still works
 * after start was tapped.
 */
class CloseClickListener extends DebouncingOnClickListener {
    public final BsRouteSettingFragment fragment;
    public final RoutePrepareEvaluateFragment prepareFragment;

    public CloseClickListener(BsRouteSettingFragment bsRouteSettingFragment) {
        this.fragment = bsRouteSettingFragment;
        this.prepareFragment = null;
    }

    public CloseClickListener(final RoutePrepareEvaluateFragment fragment) {
        this.fragment = null;
        this.prepareFragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        if (this.prepareFragment != null) {
            this.prepareFragment.action(view);
            return;
        }
        this.fragment.action(view);
    }
}
