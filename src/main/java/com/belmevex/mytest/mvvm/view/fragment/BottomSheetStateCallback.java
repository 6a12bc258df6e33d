/*
 * Reacts to a bottom sheet's state changes so it never rests collapsed: a collapse is turned
 * straight back into expanded, and a hidden sheet dismisses the owning ExplainSkillsFragment.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ExplainSkillsFragment fragment;
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(ExplainSkillsFragment fragment, BottomSheetBehavior behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Other states, such as dragging or settling, are ignored, and the slide offset is not
        // used.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss();
        }
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }
}
