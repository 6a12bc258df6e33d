/*
 * Forwards clicks from btn_back to AccountSettingsActivity.action; DebouncingOnClickListener drops
 * rapid repeat clicks before doClick is reached.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingsActivity_ViewBinding$ActionClickListener extends DebouncingOnClickListener {
    public final AccountSettingsActivity activity;

    public AccountSettingsActivity_ViewBinding$ActionClickListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.action(view);
    }
}
