/*
 * Keeps the bottom sheet of a BsDisplayFragment from resting collapsed and closes the fragment
 * once the sheet is hidden; slide offsets are ignored.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class PremiumBottomSheetCallback2 extends BottomSheetBehavior.BottomSheetCallback {
    public final BsDisplayFragment dialog;
    public final BottomSheetBehavior behavior;

    public PremiumBottomSheetCallback2(final BsDisplayFragment dialog, final BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(@NonNull final View bottomSheet, final int state) {
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, 3 is STATE_EXPANDED and 5 is STATE_HIDDEN, so
        // a collapse is sent straight back to expanded.
        if (state == 4) {
            behavior.setState(3);
        } else if (state == 5) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
    }
}
