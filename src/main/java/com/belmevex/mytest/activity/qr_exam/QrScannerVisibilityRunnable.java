/*
 * Sets the scanner screen's loading overlay on the UI thread. Action 1 shows it and every other
 * action hides it.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.view.View;

public final class QrScannerVisibilityRunnable implements Runnable {

    /**
     * Callers pass 0 after an error response, 1 from action 4, 2 on dialog dismiss and 3 after the
     * premium action. Only 1 behaves differently.
     */
    public final int action;
    public final QRScannerActivity activity;

    public QrScannerVisibilityRunnable(QRScannerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1: {
                activity.binding.loadingView.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                activity.binding.loadingView.setVisibility(View.GONE);
                break;
            }
            case 3: {
                activity.binding.loadingView.setVisibility(View.GONE);
                break;
            }
            default: {
                activity.binding.loadingView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
