/*
 * Debounced click listener, attached by BsLogin_ViewBinding to the sign-in card, that passes each
 * click and its view to BsLogin.action.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SigninClickListener extends DebouncingOnClickListener {
    public final BsLogin val$target;

    public SigninClickListener(BsLogin bsLogin) {
        this.val$target = bsLogin;
    }

    @Override
    public void doClick(View view) {
        this.val$target.action(view);
    }
}
