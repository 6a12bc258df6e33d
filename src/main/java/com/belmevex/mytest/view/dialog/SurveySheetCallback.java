/*
 * Couples a BottomSheetBehavior to the SurveyDialogFragment it belongs to. The collapse branch
 * needs the behavior reference to push the state back, and the hidden branch needs the dialog
 * reference so it can dismiss the fragment.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Keeps the sheet expanded: a collapse snaps it back open, hiding it closes the dialog.
class SurveySheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SurveyDialogFragment dialog;
    public final BottomSheetBehavior behavior;
    public SurveySheetCallback(SurveyDialogFragment dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog; this.behavior = behavior;
    }
    @Override
    public final void onStateChanged(@NonNull View bs, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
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
