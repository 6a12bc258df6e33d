/*
 * Sends debounced taps on the remove-account text to EditUserProfileFragment.action, the same
 * entry point that save and change password use.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemoveAccountClickListener extends DebouncingOnClickListener {
    public final EditUserProfileFragment target;

    public RemoveAccountClickListener(EditUserProfileFragment editUserProfileFragment) {
        this.target = editUserProfileFragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.action(view);
    }
}
