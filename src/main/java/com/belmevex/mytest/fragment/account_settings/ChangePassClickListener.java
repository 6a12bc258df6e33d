/*
 * Sends debounced taps on the change-password button to EditUserProfileFragment.action, which
 * drops them while a save is running.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePassClickListener extends DebouncingOnClickListener {
    public final EditUserProfileFragment target;

    public ChangePassClickListener(EditUserProfileFragment editUserProfileFragment) {
        this.target = editUserProfileFragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.action(view);
    }
}
