/*
 * Debounced click listener for btn_ok; it only forwards the tapped view to the fragment's action,
 * which tells buttons apart by id.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
    public final BsRouteSettingFragment fragment;

    public OkClickListener(BsRouteSettingFragment bsRouteSettingFragment) {
        this.fragment = bsRouteSettingFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.action(view);
    }
}
