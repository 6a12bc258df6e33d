package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class PaymentSheetCallback extends BottomSheetBehavior.b_2 {

    public final OverViewPracticeDialog dialog;
    public final BottomSheetBehavior behavior;

    public PaymentSheetCallback(OverViewPracticeDialog dialog, BottomSheetBehavior behavior) {
        super();
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void b(View view) {

    }

    @Override
    public final void c(int state, View view) {
        // State 4 is answered with H(3) on the same behavior, state 5 dismisses this dialog, and
        // other states are ignored.
        switch(state) {
            case 4:
                behavior.H(3);
                break;
            case 5:
                dialog.dismiss();
                break;
        }
    }

}
