/*
 * Detects the soft keyboard on each global layout pass by comparing the root view height with the
 * bottom of the visible window frame. It then resizes view_container so the container stays above
 * the keyboard. The activity's keyboardVisible and keyboardHeight fields hold the last state, so
 * layout params change only when the state or the height changes. Setting them starts another
 * layout pass, which then finds nothing new.
 */
package com.belmevex.mytest.activity.user.event_certificate;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EventGetCertificateActivity activity;

    public KeyboardLayoutListener(EventGetCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        activity.view_container.getWindowVisibleDisplayFrame(r);
        int screenHeight = activity.view_container.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        // For example, with a screen of 2000 and a frame bottom of 1200, the gap is 800, which is
        // more than 300, so the keyboard counts as shown and the container gets height 1200. A gap
        // of 100 stays under the 15% threshold.
        if (keypadHeight > screenHeight * 0.15) {
            if (!activity.keyboardVisible || activity.keyboardHeight != keypadHeight) {
                activity.keyboardVisible = true;
                activity.keyboardHeight = keypadHeight;
                // A frame bottom of 0 falls back to MATCH_PARENT instead of giving the container
                // zero height.
                FrameLayout.LayoutParams params = r.bottom == 0
                        ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, r.bottom);
                activity.view_container.setLayoutParams(params);
            }
        } else {
            if (activity.keyboardVisible || activity.keyboardHeight != keypadHeight) {
                activity.keyboardVisible = false;
                activity.keyboardHeight = keypadHeight;
                // Once the keyboard is hidden, the container takes the full root height, or
                // MATCH_PARENT if the root has not been measured yet.
                FrameLayout.LayoutParams params = screenHeight == 0
                        ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
                activity.view_container.setLayoutParams(params);
            }
        }
    }
}
