/*
 * Watches the state of the sheet shown by BsSeeMoreHistory; onSlide is left empty, so drag offsets
 * are ignored.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The sheet does not stay in state 4, because that state is answered with setState(3). State 5 dismisses
 * BsSeeMoreHistory.
 */
class SeeMoreBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BsSeeMoreHistory dialog;
    public final BottomSheetBehavior behavior;

    public SeeMoreBottomSheetCallback(final BsSeeMoreHistory dialog, final BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(@NonNull final View bottomSheet, final int state) {
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, 3 is STATE_EXPANDED and 5 is STATE_HIDDEN;
        // other states, such as dragging or settling, pass without action.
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
