/*
 * Forwards clicks on the sign-in button to SigninActivity.action, and ButterKnife's debouncing
 * base class drops repeat clicks until the main thread re-enables clicking.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener extends DebouncingOnClickListener {
    public final SigninActivity target;

    public ActionClickListener(SigninActivity deep) {
        this.target = deep;
    }

    @Override
    public final void doClick(View view) {
        this.target.action(view);
    }
}
