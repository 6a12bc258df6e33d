/*
 * Bottom-sheet state callback for BottomSheetQuitPractice. It keeps the sheet from resting
 * half-open and closes the fragment once the sheet is hidden.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class QuitSheetCallback
extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetQuitPractice sheet;
    public final BottomSheetBehavior behavior;

    public QuitSheetCallback(BottomSheetQuitPractice bottomSheetQuitPractice, BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetQuitPractice;
        this.behavior = bottomSheetBehavior;
    }

    /**
     * Slide progress is ignored; only final states matter.
     */
    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Thu gọn thì mở rộng lại, ẩn thì đóng sheet
        if (newState == 4) {
            // States 4, 3 and 5 are BottomSheetBehavior STATE_COLLAPSED, STATE_EXPANDED and
            // STATE_HIDDEN. Forcing expanded means a drag either springs back or hides the sheet.
            this.behavior.setState(3);
        } else if (newState == 5) {
            // The allowing-state-loss variant lets the dismiss go through even after the host has
            // saved its instance state.
            this.sheet.dismissAllowingStateLoss();
        }
    }
}
