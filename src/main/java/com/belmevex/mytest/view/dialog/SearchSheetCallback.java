/*
 * Watches the voice search sheet's BottomSheetBehavior. The callback keeps a reference to that
 * same behavior so onStateChanged can push it straight back to expanded.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SearchSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BsVoiceSearchFragment fragment;

    public final BottomSheetBehavior bottomSheetBehavior;

    public SearchSheetCallback(BsVoiceSearchFragment bs, BottomSheetBehavior bottomSheetBehavior) {
        this.fragment = bs;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    // Keeps the sheet expanded instead of collapsed and closes it when hidden
    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss();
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
