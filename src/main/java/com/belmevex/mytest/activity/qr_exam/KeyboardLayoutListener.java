package com.belmevex.mytest.activity.qr_exam;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks the content view to the area above the soft keyboard while it is shown, and restores
 * full height when it hides.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final QRScannerActivity activity;

  public KeyboardLayoutListener(QRScannerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout() {
    final QRScannerActivity activity = this.activity;
    Rect r = new Rect();
    // r receives the visible part of the window; its bottom edge moves up when the keyboard opens.
    activity.binding.root.getWindowVisibleDisplayFrame(r);
    int screenHeight = activity.binding.root.getRootView().getHeight();

    // r.bottom is the position above soft keypad or device button.
    // if keypad is shown, the r.bottom is smaller than that before.
    int keypadHeight = screenHeight - r.bottom;

    // Example: screen 2000, r.bottom 1200 gives 800, above the 300 threshold, so the keyboard
    // counts as shown.
    if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
      // Only update when the state or height changes; setLayoutParams triggers another layout
      // pass, so unconditional updates would loop.
      if (!activity.scanned || activity.retryCount != keypadHeight) {
        activity.scanned = true;
        activity.retryCount = keypadHeight;
        activity.binding.root.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, r.bottom));
      }
    } else {
      // Restores MATCH_PARENT once, when the keyboard is hidden or its height changes.
      if (activity.scanned || activity.retryCount != keypadHeight) {
        activity.scanned = false;
        activity.retryCount = keypadHeight;
        activity.binding.root.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      }
    }
  }
}
