/*
 * Couples a BottomSheetBehavior to the Paypal payment sheet it belongs to. The collapse branch
 * needs the behavior reference to push the state back, and the hidden branch needs the sheet
 * reference so it can dismiss the dialog fragment.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Keeps the sheet expanded: a collapse snaps it back open, hiding it closes the dialog.
class PaypalSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetPaymentPaypal sheet;
    public final BottomSheetBehavior behavior;
    public PaypalSheetCallback(BottomSheetPaymentPaypal sheet, BottomSheetBehavior behavior) {
        this.sheet = sheet; this.behavior = behavior;
    }
    @Override
    public final void onStateChanged(@NonNull View bs, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.dismiss();
        }
    }
    /**
     * Slide offsets are ignored, and only the settled states COLLAPSED and HIDDEN trigger work;
     * EXPANDED, DRAGGING and SETTLING pass through untouched.
     */
    @Override
    public final void onSlide(@NonNull View bs, float slideOffset) {
    }
}
