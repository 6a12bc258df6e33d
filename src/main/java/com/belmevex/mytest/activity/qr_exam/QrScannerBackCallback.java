/*
 * Waits for the QR scanner activity's context to become available, then has that activity run its
 * one-time member injection.
 */
package com.belmevex.mytest.activity.qr_exam;

class QrScannerBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final QRScannerActivity activity;

    public QrScannerBackCallback(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        activity.injectIfNeeded();
    }
}
