package com.belmevex.mytest.mvvm.view.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the sheet open. A collapse is turned back into the expanded state, and hiding the sheet
 * dismisses the fragment.
 */
class BottomSheetStateCallback extends BottomSheetBehavior.b_2 {
    public final ExplainSkillsFragment fragment;
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(ExplainSkillsFragment fragment, BottomSheetBehavior behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    @Override
    public final void c(int newState, View view) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.H(BottomSheetBehavior.STATE_EXPANDED);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss();
        }
    }

    @Override
    public final void b(View view) {
    }
}
