/*
 * Forwards clicks on ic_back to ConfirmResetPassActivity.action, which finishes the activity for
 * that id; DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmResetPassActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final ConfirmResetPassActivity activity;

    public ConfirmResetPassActivity_ViewBinding$BackClickListener(ConfirmResetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.action(view);
    }
}
