/*
 * Tracks whether the soft keyboard is open on the reset-password screen and resizes the container
 * to fit. On each global layout pass it measures how much of the root view lies below the visible
 * window frame. It calls setContainerHeight only when the shown state or that height has changed.
 */
package com.belmevex.mytest.activity.user;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class ResetPassLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ConfirmResetPassActivity activity;

    public ResetPassLayoutListener(ConfirmResetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ConfirmResetPassActivity confirmResetPassActivity = activity;
        Rect r = new Rect();
        confirmResetPassActivity.view_container.getWindowVisibleDisplayFrame(r);
        int screenHeight = confirmResetPassActivity.view_container.getRootView().getHeight();
        // For example, a root height of 2000 and a visible bottom of 1200 give 800, which is above
        // the threshold of 300, so the container is set to 1200.
        int keypadHeight = screenHeight - r.bottom;

        // the keyboard counts as shown once it covers more than 15% of the root view
        if (keypadHeight > screenHeight * 0.15) {
            // resendPending holds the last shown state and retryCount holds the last measured
            // height, so repeated identical layout passes do not resize again.
            if (!confirmResetPassActivity.resendPending || confirmResetPassActivity.retryCount != keypadHeight) {
                confirmResetPassActivity.resendPending = true;
                confirmResetPassActivity.retryCount = keypadHeight;
                confirmResetPassActivity.setContainerHeight(r.bottom);
            }
        } else {
            if (confirmResetPassActivity.resendPending || confirmResetPassActivity.retryCount != keypadHeight) {
                confirmResetPassActivity.resendPending = false;
                confirmResetPassActivity.retryCount = keypadHeight;
                confirmResetPassActivity.setContainerHeight(screenHeight);
            }
        }
    }
}
