package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BsLoginSheetCallback extends BottomSheetBehavior.b_2 {

    public final BsLogin login;
    public final BottomSheetBehavior behavior;

    public BsLoginSheetCallback(BsLogin login, BottomSheetBehavior behavior) {
        super();
        this.login = login;
        this.behavior = behavior;
    }

    @Override
    public final void b(View view) {

    }

    @Override
    public final void c(int state, View view) {
        // State 4 is answered with H(3) on the same behavior, state 5 dismisses the login sheet,
        // and other states are ignored.
        switch(state) {
            case 4:
                behavior.H(3);
                break;
            case 5:
                login.dismiss();
                break;
        }
    }

}
