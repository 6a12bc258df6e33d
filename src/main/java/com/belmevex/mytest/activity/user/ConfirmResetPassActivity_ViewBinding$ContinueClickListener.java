/*
 * Forwards clicks on btn_continue to ConfirmResetPassActivity.action, where canSubmit and the
 * current step decide what happens; DebouncingOnClickListener drops rapid repeat clicks before
 * doClick is reached.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmResetPassActivity_ViewBinding$ContinueClickListener extends DebouncingOnClickListener {
    public final ConfirmResetPassActivity activity;

    public ConfirmResetPassActivity_ViewBinding$ContinueClickListener(ConfirmResetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.action(view);
    }
}
