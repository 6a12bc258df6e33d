/*
 * Sends debounced taps on the gender view to EditUserProfileFragment.actionEdit, which does
 * nothing while canEdit is false.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderClickListener extends DebouncingOnClickListener {
    public final EditUserProfileFragment target;

    public GenderClickListener(EditUserProfileFragment editUserProfileFragment) {
        this.target = editUserProfileFragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.actionEdit(view);
    }
}
