package com.belmevex.mytest.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for btn_contact. It also forwards to SigninActivity.action.
 */
class SecondActionClickListener extends DebouncingOnClickListener {
    public final SigninActivity target;

    public SecondActionClickListener(SigninActivity deep) {
        this.target = deep;
    }

    @Override
    public final void doClick(View view) {
        this.target.action(view);
    }
}
