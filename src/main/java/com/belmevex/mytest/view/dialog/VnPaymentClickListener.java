/*
 * Each tap plays the click animation and then runs a new PaymentPopupAction for the
 * BottomSheetPaymentVn. The listener's mode serves only as a key into the table below. Modes 0 to
 * 7 map to action modes 9, 5, 6, 0, 1, 3, 2 and 7, and every other mode maps to 8.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

// Maps each button of the Vietnamese payment sheet to its PaymentPopupAction mode.
public final class VnPaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetPaymentVn sheet0;

    public VnPaymentClickListener(BottomSheetPaymentVn sheet, int mode) {
        this.mode = mode; this.sheet0 = sheet;
    }
    @Override
    public final void onClick(View v) {
        // The nine action modes used across the cases are all different, so no two buttons share
        // an action. For example, a listener built with mode 5 runs action mode 3.
        switch (mode) {
            case 0:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 9), 0.98F);
                return;
            case 1:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 5), 0.98F);
                return;
            case 2:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 6), 0.98F);
                return;
            case 3:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 0), 0.98F);
                return;
            case 4:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 1), 0.98F);
                return;
            case 5:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 3), 0.98F);
                return;
            case 6:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 2), 0.98F);
                return;
            case 7:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 7), 0.98F);
                return;
            // Mode 8 and any unexpected value end here, so a wrong mode triggers action 8 instead
            // of failing.
            default:
                AnimationHelper.animateClick(v, new PaymentPopupAction(sheet0, 8), 0.98F);
        }
    }
}
