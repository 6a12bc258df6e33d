/*
 * A bottom-sheet state callback for the premium fragment that ties the sheet's settled states to
 * the fragment's lifetime.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Holds the behavior it is registered on, so it can change that same sheet's state from inside the
 * callback.
 */
class PremiumBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BsPremiumFragment fragment;
    public final BottomSheetBehavior<View> behavior;

    public PremiumBottomSheetCallback(BsPremiumFragment fragment,BottomSheetBehavior<View> behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    // Keeps the sheet expanded and dismisses the fragment once it is hidden.
    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                // A collapsed sheet is sent back up, so the sheet comes to rest either expanded or
                // hidden.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                fragment.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
