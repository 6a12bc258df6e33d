/*
 * Watches the state of BsCreateExam's bottom sheet, keeping the sheet from resting collapsed and
 * dismissing the sheet once it is hidden. Slide offsets are ignored.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class CreateExamSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BsCreateExam sheet;
    public final BottomSheetBehavior behavior;

    public CreateExamSheetCallback(BsCreateExam sheet, BottomSheetBehavior behavior) {
        this.sheet = sheet;
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // A collapsed sheet is expanded again; a hidden one closes the dialog.
        if (newState == 4) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so a drag down to collapsed springs back
            // fully open on the behavior passed in.
            this.behavior.setState(3);
        } else if (newState == 5) {
            this.sheet.dismiss();
        }

    }
}
