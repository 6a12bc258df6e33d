/*
 * Keeps the practice overview bottom sheet from resting collapsed. BottomSheetBehavior state 4
 * (STATE_COLLAPSED) is set back to 3 (STATE_EXPANDED), and 5 (STATE_HIDDEN) dismisses the
 * OverViewPracticeDialog. Slides and all other states are ignored.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class PaymentSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final OverViewPracticeDialog dialog;
    public final BottomSheetBehavior behavior;

    public PaymentSheetCallback(OverViewPracticeDialog dialog, BottomSheetBehavior behavior) {
        super();
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {

    }

    @Override
    public final void onStateChanged(View view, int state) {
        switch(state) {
            case 4:
                behavior.setState(3);
                break;
            case 5:
                dialog.dismiss();
                break;
        }
    }

}
