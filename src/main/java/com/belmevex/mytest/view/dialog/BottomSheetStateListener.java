/*
 * Keeps a level-select dialog's bottom sheet fully open: a collapse is turned back into an
 * expansion, and hiding the sheet dismisses the dialog.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
  public final BottomSheetBehavior behavior;
  public final LevelSelectDialog dialog;

  public BottomSheetStateListener(LevelSelectDialog dialog, BottomSheetBehavior behavior) {
    this.dialog = dialog;
    this.behavior = behavior;
  }

  @Override
  public void onSlide(View view, float slideOffset) {

  }

  @Override
  public void onStateChanged(View view, int s) {
    // Re-expanding on collapse means the sheet never rests half-open, so only a full hide closes
    // the dialog.
    if (s == BottomSheetBehavior.STATE_COLLAPSED) {
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    } else if (s == BottomSheetBehavior.STATE_HIDDEN) {
      this.dialog.dismiss();
    }
  }
}
