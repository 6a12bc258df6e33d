package com.belmevex.mytest.fragment.account_settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the birthday view. It forwards to actionEdit, so taps need canEdit.
 */
class BirthDayClickListener extends DebouncingOnClickListener {
    public final EditUserProfileFragment target;

    public BirthDayClickListener(EditUserProfileFragment editUserProfileFragment) {
        this.target = editUserProfileFragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.actionEdit(view);
    }
}
