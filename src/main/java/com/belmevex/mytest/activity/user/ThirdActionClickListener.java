/*
 * Forwards clicks on the forgot-password text to SigninActivity.action, and ButterKnife's
 * debouncing base class drops repeat clicks until the main thread re-enables clicking.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdActionClickListener extends DebouncingOnClickListener {
    public final SigninActivity target;

    public ThirdActionClickListener(SigninActivity deep) {
        this.target = deep;
    }

    @Override
    public final void doClick(View view) {
        this.target.action(view);
    }
}
