/*
 * Keeps the exam overview bottom sheet from resting collapsed. BottomSheetBehavior state 4
 * (STATE_COLLAPSED) is set back to 3 (STATE_EXPANDED), and 5 (STATE_HIDDEN) dismisses the
 * BsOverViewExamFragment. Slides and all other states are ignored.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BsOverViewSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BsOverViewExamFragment overview;
    public final BottomSheetBehavior behavior;

    public BsOverViewSheetCallback(BsOverViewExamFragment overview, BottomSheetBehavior behavior) {
        super();
        this.overview = overview;
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {

    }

    @Override
    public final void onStateChanged(View view, int state) {
        switch(state) {
            case 4:
                behavior.setState(3);
                break;
            case 5:
                overview.dismiss();
                break;
        }
    }

}
