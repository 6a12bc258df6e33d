/*
 * Watches one payment sheet's BottomSheetBehavior. The callback keeps a reference to that same
 * behavior so onStateChanged can push it straight back to expanded.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class PaymentSheetCallback2 extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetPaymentVn sheet;

    public final BottomSheetBehavior bottomSheetBehavior;

    public PaymentSheetCallback2(BottomSheetPaymentVn bsvn, BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bsvn;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    // Keeps the sheet expanded instead of collapsed and closes it when hidden
    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.dismiss();
        }
    }

    /**
     * Slide offsets are ignored; only settled states matter, and states other than collapsed and
     * hidden pass through untouched.
     */
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {

    }

}
