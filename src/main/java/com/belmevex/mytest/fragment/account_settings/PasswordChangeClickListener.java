/*
 * Sends debounced taps on the change-password save button to ChangePasswordFragment.action, which
 * drops them while isSaving is true.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordChangeClickListener extends DebouncingOnClickListener {
    public final ChangePasswordFragment target;

    public PasswordChangeClickListener(ChangePasswordFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.action(view);
    }
}
